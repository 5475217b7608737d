/*
 * Static helpers that turn an Activity or Context into outgoing intents: opening store listings,
 * web pages, other apps and mail composers, and sharing files through content URIs. They also
 * answer read-only queries on network state, installed packages, this app's version code and its
 * signing certificate digest. Every file-sharing method follows the same order: prepareFileUri
 * builds the URI, the intent is filled in, grantPermissionForIntent grants access to each activity
 * that resolves it, and then the intent is started. The contact-us methods pick a recipient string
 * resource and delegate to HelperKt.sendEmail. No state is kept between calls.
 */
package com.zenvafen.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.google.common.io.BaseEncoding;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import timber.log.Timber;

public class Helper {
  public static void launcZenvaFenPlayStore(Activity activity) {
    // The developer page is opened as a plain https URL, so whichever app handles web links for
    // that host receives it.
    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Tick Talk Soft");
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  //region Activity
  public static void launchActivity(Activity activity, Class pClass) {
    Intent intent = new Intent(activity, pClass);
    activity.startActivity(intent);
  }
  //endregion

  public static void showPlayStoreForApp(Activity activity, String appPackage) {
    try {
      // The market scheme is tried first so a store app can handle it. When no activity resolves
      // it, startActivity throws ActivityNotFoundException, and the catch opens the same package
      // details page over https instead.
      Uri url = Uri.parse("market://details?id=" + appPackage);
      activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    } catch (ActivityNotFoundException anfe) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
    }
  }

  public static boolean isAppInstalled(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // Flags of 0 request no extra data. Only whether the lookup throws matters, so any package
      // the PackageManager can see yields true.
      packageManager.getApplicationInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static boolean isNetWorkAvailable(Context context) {
    boolean statusConnect = false;
    ConnectivityManager connectivity = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      // Availability here only means an active network record exists. Its connection state is not
      // inspected, so any non-null record yields true.
      statusConnect = info != null;
    }

    return statusConnect;
  }

  //region SOFT_KEYBOAR
  public static void hideSoftKeyboard(final Activity activity) {
    // Without a focused view there is no window token to pass to the input method manager, so the
    // method does nothing.
    View view = activity.getCurrentFocus();
    if (view != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) activity.
              getSystemService(Activity.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }
  //endregion

  //region LAUNCH APP
  public static void launchApp(final Activity activity, String appPackage) {
    Intent appIntent = activity.getPackageManager().getLaunchIntentForPackage(appPackage);
    activity.startActivity(appIntent);
  }

  public static void launchAppOrPlayStore(Activity activity, String appPackage) {
    // The installed check decides the branch. An installed package is started through its launch
    // intent, and any other package gets its store page through showPlayStoreForApp, which has its
    // own web fallback.
    if (isAppInstalled(activity, appPackage)) {
      launchApp(activity, appPackage);
    } else {
      showPlayStoreForApp(activity, appPackage);
    }
  }
  //endregion LAUNCH APP

  //region APP_VERSION
  public static int getAppVersionCode(Context context) {
    // The value -1 is returned whenever the context, package manager or package name is null, or
    // when the lookup throws. This lets callers tell a failed read from a real version code.
    int code = -1;
    if (context != null) {
      try {
        PackageManager manager = context.getPackageManager();
        if (manager != null) {
          String packageName = context.getPackageName();
          if (packageName != null) {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionCode;
          } else {
            Timber.e("El PackageName es null");
          }
        } else {
          Timber.e("El PackageManager es null");
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    } else {
      Timber.e("El Context es null");
    }
    return code;
  }
  //endregion

  //region CONTACT_US
  private static void launchContactUs(Activity activity, String emailSubject, String contactUsId) {
    // contactUsId is the recipient string that each public launchContactUs wrapper reads from a
    // resource. The message body is the device description built by HelperKt.getDeviceInfo.
    HelperKt.sendEmail(activity,
        contactUsId,
        emailSubject, HelperKt.getDeviceInfo(activity));
  }

  public static void launchContactUsZenvaFen(Activity activity, String emailSubject) {
    launchContactUs(activity, emailSubject, activity.getString(R.string.zenvafen_contact_us));
  }

  public static void launchContactUsAppliflex(Activity activity, String emailSubject) {
    launchContactUs(activity, emailSubject, activity.getString(R.string.appliflex_contact_us));
  }

  public static void launchContactUsOffiwiz(Activity activity, String emailSubject) {
    launchContactUs(activity, emailSubject, activity.getString(R.string.offiwiz_contact_us));
  }
  //endregion

  //region TICK_TALK_SITE
  public static void openUrl(Activity activity, String title, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // The chooser makes the user pick a handler each time, with title as its heading. It is copied
    // into a new Intent before being started.
    Intent chooserIntent = Intent.createChooser(intent, title);
    activity.startActivity(new Intent(chooserIntent));
  }

  public static void launchZenvaFenWebsite(Activity activity) {
    // Each site and policy launcher reads the URL and the chooser title from string resources and
    // passes both to openUrl.
    String urlWebsite = activity.getString(R.string.zenvafen_website_url);
    String urlTitle = activity.getString(R.string.website);

    openUrl(activity, urlTitle, urlWebsite);
  }

  public static void launchPrivacyPolicy(Activity activity) {
    String urlPrivacyPolicy = activity.getString(R.string.zenvafen_privacy_policy_url);
    String urlTitle = activity.getString(R.string.privacy_policy);

    openUrl(activity, urlTitle, urlPrivacyPolicy);
  }
  //endregion

  //region OFFIWIZ
  public static void launcOffiWizPlayStore(Activity activity) {
    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Offiwiz");
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  public static void launchOffiWizWebsite(Activity activity) {
    String urlWebsite = activity.getString(R.string.offiwiz_website_url);
    String urlTitle = activity.getString(R.string.website);

    openUrl(activity, urlTitle, urlWebsite);
  }

  public static void launchOffiWizPrivacyPolicy(Activity activity) {
    String urlPrivacyPolicy = activity.getString(R.string.offiwiz_privacy_policy_url);
    String urlTitle = activity.getString(R.string.website);

    openUrl(activity, urlTitle, urlPrivacyPolicy);
  }
  //endregion

  //region PRIRIDEX
  public static void launchPriridexPlayStore(Activity activity) {
    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=8358116023073556533");
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  public static void launchPriridexWebsite(Activity activity) {
    String urlWebsite = activity.getString(R.string.priridex_website_url);
    String urlTitle = activity.getString(R.string.website);

    openUrl(activity, urlTitle, urlWebsite);
  }
  //endregion

  public static void launchPriridexPrivacyPolicy(Activity activity) {
    String privacyPolicyUrl = activity.getString(R.string.priridex_privacy_policy_url);
    String websiteTitle = activity.getString(R.string.website);

    openUrl(activity, websiteTitle, privacyPolicyUrl);
  }

  public static void launchPriridexContactUs(Activity activity, String emailSubject) {
    launchContactUs(activity, emailSubject, activity.getString(R.string.priridex_contact_us));
  }

  //region COMPARTIDIR OPCIONES
  public static void grantPermissionForIntent(Context context, Intent intent, Uri fileUri) {
    // MATCH_DEFAULT_ONLY limits results to activities that accept implicit launches in the default
    // category. For an intent with an explicit component, the list holds only that target. For one
    // without a component, every matching app receives the grant.
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      // Read and write access on this one URI are granted to each resolved package. Without the
      // grant, a receiver could not open a FileProvider content URI that points into this app's
      // files.
      context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
          | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
  }

  public static void shareTextToCamScanner(Activity activity, String textToShare) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // The explicit component sends the text straight to that package's activity. If that package
    // is not installed, startActivity throws ActivityNotFoundException.
    intent.setComponent(new ComponentName("com.zenvafen.scannerdocument",
        "zenvafen.scannerdocument.main.LoadingActivity"));
    intent.setType("text/plain");
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    intent.putExtra(Intent.EXTRA_TEXT, textToShare);

    activity.startActivity(intent);
  }

  public static Uri prepareFileUri(Activity activity, File fileToShare) {
    // The cast selects the Context overload. Without it, the call would resolve back to this
    // Activity overload and recurse.
    return prepareFileUri((Context) activity, fileToShare);
  }

  public static Uri prepareFileUri(Context context, File fileToShare) {
    Uri uriFIle;
    // Below API 23 a raw file URI is handed out. From 23 up, the URI comes from a FileProvider
    // whose authority is the application package name plus ".provider", so package a.b needs a
    // provider declared as "a.b.provider".
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      uriFIle = Uri.fromFile(fileToShare);
    } else {
      uriFIle = FileProvider.getUriForFile(context,
          context.getApplicationContext()
              .getPackageName() + ".provider", fileToShare);
    }
    return uriFIle;
  }

  public static void sharePDFToApp(Activity activity, File fileToShare, String appPackage,
                                   String appClass) {
    Uri uri = prepareFileUri(activity, fileToShare);

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setComponent(new ComponentName(appPackage, appClass));
    intent.setType("application/pdf");
    // setFlags replaces any flags already on the intent rather than adding to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // The grant below runs after the component and type are set, because queryIntentActivities
    // resolves against both.
    intent.putExtra(Intent.EXTRA_STREAM, uri);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(intent);
  }

  public static void sharePDFToAppWithOptionSelected(Activity activity, File fileToShare,
                                                     String appPackage, String appClass,
                                                     int optionSelected) {
    Uri uri = prepareFileUri(activity, fileToShare);

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setComponent(new ComponentName(appPackage, appClass));
    intent.setType("application/pdf");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // The receiving activity must read this int under the same "Option" key.
    intent.putExtra("Option", optionSelected);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(intent);
  }

  public static void shareImageToApp(Activity activity, File fileToShare, String appPackage,
                                     String appClass) {
    Uri uri = prepareFileUri(activity, fileToShare);

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setComponent(new ComponentName(appPackage, appClass));
    // The wildcard subtype lets the target accept any image format.
    intent.setType("image/*");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.putExtra(Intent.EXTRA_STREAM, uri);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(intent);
  }

  public static void sharePDFToPDFConverter(Activity activity, File fileToShare) {
    Uri uri = prepareFileUri(activity, fileToShare);

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setComponent(new ComponentName("com.zenvafen.pdfconverter",
        "com.zenvafen.pdfconverter.loading.LoadingActivity"));
    intent.setType("application/pdf");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.putExtra(Intent.EXTRA_STREAM, uri);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(intent);
  }

  public static void sharePDFToCameraTranslator(Activity activity, File fileToShare) {
    Uri uri = prepareFileUri(activity, fileToShare);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setComponent(new ComponentName("com.zenvafen.cameratranslator",
        "com.zenvafen.cameratranslator.loading.LoadingActivity"));
    intent.setType("application/pdf");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.putExtra(Intent.EXTRA_STREAM, uri);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(intent);
  }

  public static void shareSoundFile(Activity activity, File fileToShare) {
    Uri uri = prepareFileUri(activity, fileToShare);
    Intent intent = new Intent(Intent.ACTION_SEND);
    // No component is set here. The grant loop therefore reaches every app that accepts audio/mp3
    // sends, and the chooser then lets the user pick one of them under the share_sound title.
    intent.setType("audio/mp3");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.putExtra(Intent.EXTRA_STREAM, uri);

    grantPermissionForIntent(activity, intent, uri);

    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_sound)));
  }
  //endregion

  //region SIGNATURE_HELPER
  public static String getSignature(Context context) {
    return getSignature(context.getPackageManager(), context.getPackageName());
  }

  public static String getSignature(PackageManager pm, String packageName) {
    try {
      // Only the first certificate in the array is digested. A null package info, an empty array,
      // a null first entry or an unknown package name all return null.
      PackageInfo packageInfo = pm.getPackageInfo(packageName,
          PackageManager.GET_SIGNATURES);
      if (packageInfo == null
          || packageInfo.signatures == null
          || packageInfo.signatures.length == 0
          || packageInfo.signatures[0] == null) {
        return null;
      }
      return signatureDigest(packageInfo.signatures[0]);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  private static String signatureDigest(Signature sig) {
    byte[] signature = sig.toByteArray();
    try {
      // A SHA-1 digest is 20 bytes, so the base16 encoding returns 40 lowercase hex characters.
      // Null is returned if no provider supplies the algorithm.
      MessageDigest md = MessageDigest.getInstance("SHA1");
      byte[] digest = md.digest(signature);
      return BaseEncoding.base16().lowerCase().encode(digest);
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }
  //endregion
}
