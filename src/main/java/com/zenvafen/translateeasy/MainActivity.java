/*
 * Runs the app's main screen: a tab bar and a pager with four pages (translator, history,
 * conversation, learning categories), plus the handling for every callback those pages raise. It
 * plays text-to-speech audio, reusing a cached sound file or synthesizing a new one, and keeps the
 * newest files in the cache. It also covers voice input, sharing, the clipboard, deleting history
 * and toggling favorites, and it opens premium panels, ads, rating and exit dialogs, subscription
 * reminders and the purchase flow. The pending speech or share request lives in static fields, so
 * it survives a storage-permission prompt and the permission result can resume it. The static page
 * index brings the pager back to the same page in a new instance. onCreate must bind views and
 * inject dependencies before building the view model or the pager.
 */
package com.zenvafen.translateeasy;

import static android.text.Html.FROM_HTML_MODE_COMPACT;
import static com.sellevex.premium.model.PremiumPanelReason.CROWN;
import static com.sellevex.premium.model.PremiumPanelReason.EXIT_PANEL;
import static com.sellevex.premium.model.PremiumPanelReason.FIRST;
import static com.sellevex.premium.model.PremiumPanelReason.OTHER;
import static com.sellevex.premium.model.PremiumPanelReason.PUSH_NOTIFICATION;
import static com.sellevex.premium.model.PremiumPanelReason.TRANSLATION_SIZE_LIMIT;
import static com.sellevex.premium.model.PremiumPanelReason.UNDEFINED;
import static com.zenvafen.dialogs.DialogStyle.PRIRIDEX;
import static com.zenvafen.dialogs.DialogStyle.TRANSLATE_VOICE;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.InterstitialAdDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.subscriptionExpiration.ReminderExpiredSubscriptionDialog;
import com.sellevex.sound.tts.TextToSpeechService;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.dorbeno.learn.fragments.CategoriesFragment;
import com.dorbeno.learn.model.Language;
import com.shehabic.droppy.DroppyMenuPopup;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.ToResult;
import com.zenvafen.translateeasy.Fragment.FragmentLanguageSpinner;
import com.zenvafen.translateeasy.Fragment.FragmentTranslator;
import com.zenvafen.translateeasy.Fragment.ShareTranslationListener;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistory;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord;
import com.zenvafen.translateeasy.Fragment.talk.FragmentTalk;
import com.zenvafen.translateeasy.ads.NativeAdsDialogsDelegate;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.config.AppConfigService;
import com.zenvafen.translateeasy.main.MainActivityAdsDelegate;
import com.zenvafen.translateeasy.tutorial.TutorialActivity;
import com.zenvafen.translateeasy.utils.Utils;
import com.zenvafen.translateeasy.viewmodel.MainActivityVMFactory;
import com.zenvafen.translateeasy.viewmodel.MainActivityViewModel;
import com.zenvafen.translateeasy.viewpager.CustomMainViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Acts as the listener for the translator, language spinner, history record and conversation
 * fragments and for the subscription reminder dialog, so those pieces reach one another only
 * through this activity.
 */
public class MainActivity extends AppCompatActivity implements FragmentTranslator.OnFragmentInteractionListener,
        FragmentLanguageSpinner.OnFragmentInteractionListener, FragmentHistoryRecord.OnFragmentInteractionListener,
        ShareTranslationListener, FragmentTalk.OnFragmentTalkListener, ReminderExpiredSubscriptionDialog.Listener {

    public static final String INCOMING_SHARED_TEXT = "INCOMING_SHARED_TEXT";
    public static final String LAUNCH_FROM_SHARING = "LAUNCH_FROM_SHARING";
    /**
     * Request code that initPurchaseProcess hands to the purchase flow. onActivityResult has no
     * case for it, so its result falls to the default branch and goes on to the subscription
     * listener.
     */
    public static final int CHECKOUT_REQUEST = 101;

    private static final int ADS_ERROR_RETRY = 1;
    private static final long ADS_ERROR_RETRY_DELAY = 10000;
    /**
     * Activity-result code for the speech recognizer. It shares the value 1 with a permission
     * request code, but activity results and permission results are dispatched separately, so the
     * two do not clash.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 1;
    private static final int SHARE_SOUND_REQUEST = 2;

    /**
     * Permission request codes. onRequestPermissionsResult uses them to resume whichever action
     * (share sound, clear cache, speak) asked for storage access.
     */
    public static final int REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND = 0;
    private static final int REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE = 1;
    private static final int REQUEST_WRITE_STORAGE_FROM_SPEAK = 2;
    /**
     * Used both as the adapter's page count and as the pager's offscreen limit. With four pages
     * and a limit of four, the pager keeps each page's fragment once it has been created.
     */
    private static final int TAB_SIZE = 4;

    /**
     * Set to this in onCreate before initViewPager, because SectionsPagerAdapter.getItem reads it
     * for page 3 to reach the Application.
     */
    public MainActivity activity;

    @BindView(R.id.view_pager)
    CustomMainViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.thank_image)
    ImageView thankImage;

    /**
     * Stays null until initViewPager runs, and the getTranslatorFragment, getHistoryFragment and
     * getConversationFragment helpers return null while it is.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Filled from the SHARE_TEXT extra by handleIncomingIntent and passed to FragmentTranslator
     * when the adapter creates page 0.
     */
    public String incomingSharedText = null;
    /**
     * When true, pressing back on the first tab finishes the activity instead of showing the exit
     * panel.
     */
    public boolean launchFromSharing = false;
    /**
     * Holds the history entry whose star was last toggled in onSelectedStarColor.
     */
    private static FromResult fromResult;
    private Animation animUp;
    private Animation animDown;
    /**
     * Result of the latest share or speak request. It is static and is written before the
     * permission check, so onRequestPermissionsResult can replay shareSound or speak with the same
     * result.
     */
    private static ToResult toResult;
    /**
     * Callback of the latest speak request. playFile reports to it when playback ends, and the
     * stopSpeak calls made on page changes, clears, translations and shares pass it in.
     */
    private static SpeakCallback speakCallback;
    /**
     * Static, so a new instance of this activity reopens the page the user last selected.
     * onPageSelected updates it.
     */
    private static int CURRENT_VIEW_PAGER_PAGE_INDEX = 0;
    /**
     * Launch-day count at which initAppLaunch shows the limited offer again with reason OTHER.
     */
    private static final int DAYS_LIMIT = 6;
    /**
     * When the intent extra under K_BUNDLE_FOR equals this value, processBundles opens the limited
     * offer with reason PUSH_NOTIFICATION and holds back the launch-time offers.
     */
    private static final String BUNDLE_FOR_LIMIT_OFFER = "bundle_for_limit_offer";
    private static final String K_BUNDLE_FOR = "k_bundle_for";
    /**
     * Number of most recently modified sound files that deleteOldFiles keeps in the cache folder.
     */
    private static final int MAX_FILES = 30;

    /**
     * Fragment tag under which both the pre-expiration and the post-expiration reminder dialogs
     * are shown.
     */
    private static final String TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED = "D_REMINDER_SUBSCRIPTION";
    /**
     * Premium panel requests. onActivityResult handles code 1000 by chaining the limited offer.
     * The other codes reach the default branch and go to the subscription listener.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM_FOR_CROWN = 1000;
    private static final int REQUEST_CODE_SHOW_PREMIUM_FOR_LIMIT = 1001;
    private static final int REQUEST_CODE_BANNER_UNDEFINED = 2001;
    private static final int REQUEST_CODE_BANNER_TALK = 2002;
    public static final int REQUEST_CODE_BANNER_ANY_LIMIT = 2003;
    /**
     * Intent extra key written by start and read by handleIncomingIntent.
     */
    private static final String SHARE_TEXT = "SHARE_TEXT";
    /**
     * Records which reminder was shown last: true for pre-expiration, false for post-expiration.
     * subscriptionAdviceShowed uses it to pick which view-model record to update.
     */
    private boolean mAdvicePreExpiration;

    private MainActivityViewModel viewModel;

    /**
     * The injected fields stay null until App.getApplicationComponent().inject(this) runs in
     * onCreate, so nothing may use them before that call.
     */
    @Inject
    Speaker speaker;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    AppSettings appSettings;
    @Inject
    TextToSpeechService textToSpeechService;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    MainActivityAdsDelegate adsDelegate;
    @Inject
    SubscriptionListener subscriptionListener;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    MainActivityVMFactory vmFactory;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    /**
     * Collects the RxJava subscriptions from initPurchaseProcess and loadProducts.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Opens the main screen carrying shared text under SHARE_TEXT, fades between screens and
     * finishes the calling activity, so back does not return to it.
     */
    public static void start(Activity activity, String sharedText) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(SHARE_TEXT, sharedText);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // ButterKnife must bind the views here, before initViewPager and the other methods use
        // tabLayout, viewPager or mainLayout.
        ButterKnife.bind(this);

        Utils.setOrientation(this);

        // Injection has to come before the ViewModel lookup, because vmFactory is one of the
        // injected fields.
        App.getApplicationComponent().inject(this);

        viewModel = ViewModelProviders.of(this, vmFactory).get(MainActivityViewModel.class);

        // This call comes after Utils.setOrientation, so whatever that helper requested is
        // replaced by portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before initViewPager, because the pager adapter reads this field when it builds
        // page 3.
        activity = this;

        // Can open a premium panel or the tutorial before the pager exists, because it reads only
        // the intent and the launch counters.
        processBundles();

        // Slide animations used when the conversation tab hides the tab bar and when leaving it
        // shows the bar again.
        animUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        animDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        initViewPager();

        handleIncomingIntent();

        // The TTS initialization result is only logged. Nothing here waits for it.
        textToSpeechService.init(this, success -> Timber.i("Inicializado TTS: %s", success));

        if (incomingSharedText == null) {
            Timber.d("init rate my app");
        }

        // The ads delegate is created only for users who are not premium at start-up; for the
        // others it shows no ad and its onDestroy does nothing.
        if (!premiumHelper.isUserPremium()) {
            initializeAdsDelegate();
        }

        // Runs last, once the view model and premium state are available, to decide whether a
        // subscription reminder dialog appears.
        checkShowSubscriptionExpiredReminder();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The billing flows of the subscription reminder start from this screen (Settings and the
        // premium panels hand over their own while they show).
        subscriptionListener.start(this);
        // Premium status may have changed while this screen was in the background, so native ads
        // are removed from the history lists once the user is premium.
        updatePurchaseSubscription();
    }

    @Override
    public void onDestroy() {
        // The ads delegate is torn down before the TTS service is shut down and before the
        // framework's own destroy.
        destroyAdsDelegate();
        textToSpeechService.shutdown();
        super.onDestroy();
    }

    @SuppressWarnings({"EmptyMethod", "MissingSuperCall"})
    @Override
    public void onBackPressed() {
        // Back is resolved in this order. A visible conversation page consumes it first. On tab 0,
        // when not launched from sharing, the exit panel opens. On any other tab, back selects tab
        // 0. On tab 0 after launching from sharing, the activity finishes. For example, back on
        // the history tab (1) moves to the translator tab, and a second back opens the exit panel.
        if (!tellFragments()) {
            if (!launchFromSharing && tabLayout.getSelectedTabPosition() == 0) {
                showPromptExitPanel();
            } else {
                if (tabLayout.getSelectedTabPosition() != 0) {
                    Objects.requireNonNull(tabLayout.getTabAt(0)).select();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Returns true only when the conversation tab (position 2) is selected and a FragmentTalk is
     * among the attached fragments. In that case the fragment's doBack handles back and the
     * activity does nothing more.
     */
    private boolean tellFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment f : fragments) {
            if (f instanceof FragmentTalk && tabLayout.getSelectedTabPosition() == 2) {
                FragmentTalk fragmentTalk = (FragmentTalk) f;

                fragmentTalk.doBack();
                return true;
            }
        }

        return false;
    }

    /**
     * Pins the requested orientation to the sensor-driven variant of the current orientation,
     * landscape or portrait. onTranslate calls it just before trying to show an interstitial.
     */
    private void backupOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Starts a PRIRIDEX-style dialog builder and attaches the native ad provider only when one is
     * given and the user is not premium. Premium users therefore get the same dialog without the
     * ad slot.
     */
    private CustomDialog.Builder initCustomDialog(NativeAdsDialogsDelegate nativeAdsDelegate) {
        CustomDialog.Builder builder = new CustomDialog.Builder(PRIRIDEX);

        if (nativeAdsDelegate != null && !premiumHelper.isUserPremium()){
            builder.nativeAdDelegateProvider(nativeAdsDelegate);
        }

        return builder;
    }

    /**
     * Shows the rating dialog unless rating has been disabled. Pressing rate records the rating in
     * the settings and opens the store page for the given package id.
     */
    private void initAppRating() {
        if (!AppRating.getInstance().isRateMyAppDisabled()) {
            CustomDialog talkDialog = initCustomDialog(adsDelegate.getRateDialog())
                    .titleIconRes(R.drawable.ic_star_white_48dp)
                    .title(R.string.rate_us_title)
                    .message(R.string.please_take_a_monent_to_rate)
                    .positive(R.string.rate)
                    .negative(R.string.button_no_thanks)
                    .build(this);
            talkDialog.setButtonListener(button -> {
                if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                    appSettings.setRated();
                    Helper.showPlayStoreForApp(MainActivity.this, "com.zenvafen.translatevoice");
                }
            });

            talkDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * For example, an intent carrying k_bundle_for = bundle_for_limit_offer opens the limited
     * offer with reason PUSH_NOTIFICATION. The method then calls initAppLaunch with true, which
     * holds back the FIRST and OTHER offers on that launch.
     */
    private void processBundles() {
        boolean showLimitedOfferForBundle = BUNDLE_FOR_LIMIT_OFFER.equals(this.getIntent().getStringExtra(K_BUNDLE_FOR));

        if (showLimitedOfferForBundle) {
            Timber.d("Lanzando panel de oferta limitada");
            premiumHelper.openPremiumActivity(
                    limitedOfferPanelLauncher.newBuilder()
                            .panelPremiumReason(PUSH_NOTIFICATION)
                            .build(this, null));
        }

        initAppLaunch(showLimitedOfferForBundle);
    }

    /**
     * Does nothing at all, not even the tutorial check, when the counter says the advertisement
     * state cannot be updated yet. Otherwise it bumps the day and launch counts and picks at most
     * one panel. A first init opens the FIRST offer. Launch day six with panels allowed opens the
     * OTHER offer and resets the days. Any other launch with panels allowed and a non-premium user
     * opens the conversation panel.
     */
    private void initAppLaunch(boolean dontShowLimitedOffert) {

        if (!AppLaunchCount.getInstance().canUpdateAdvertisement()) {
            return;
        }

        AppLaunchCount.getInstance().increaseLaunchDay();
        AppLaunchCount.getInstance().increaseLaunchCount();

        if (AppLaunchCount.getInstance().isFirstInit()) {

            // When a push-notification offer suppresses this one, the first-init flag stays set,
            // so the FIRST offer is tried again on a later launch.
            if (!dontShowLimitedOffert) {
                AppLaunchCount.getInstance().setIsFirstInitKey(false);
                showLimitedOfferPanel(FIRST);
            }
        } else if (AppLaunchCount.getInstance().getLaunchDaysCount() == DAYS_LIMIT &&
                AppLaunchCount.getInstance().canShowPanel()) {

            // Likewise, the day counter is reset only when the offer is actually requested here. A
            // suppressed launch on day six leaves the counter unchanged.
            if (!dontShowLimitedOffert) {
                AppLaunchCount.getInstance().resetLaunchDays();
                showLimitedOfferPanel(OTHER);
            }
        } else if (AppLaunchCount.getInstance().canShowPanel() && !premiumHelper.isUserPremium()) {
            // Clears the can-show flag before opening the panel, so this undefined-reason panel is
            // not offered again on the next launch while the flag stays false.
            AppLaunchCount.getInstance().setCanShowPanelKey(false);
            premiumHelper.openPremiumActivity(
                    mConversationPanelLauncher.newBuilder()
                            .panelPremiumReason(UNDEFINED)
                            .build(this, REQUEST_CODE_BANNER_UNDEFINED));
        }

        initTutorial();
    }

    /**
     * Premium users get no limited offer. For everyone else the can-show flag is cleared first, so
     * the launch logic will not stack a second panel on top.
     */
    private void showLimitedOfferPanel(PremiumPanelReason reason) {
        if (!premiumHelper.isUserPremium()) {
            AppLaunchCount.getInstance().setCanShowPanelKey(false);
            premiumHelper.openPremiumActivity(
                    limitedOfferPanelLauncher.newBuilder()
                            .panelPremiumReason(reason)
                            .build(this, null));
        }
    }

    /**
     * Reads the policy flag from the private apprater preferences and starts the tutorial while it
     * is still false.
     */
    private void initTutorial() {
        boolean policyAccepted = getSharedPreferences("apprater", 0)
                .getBoolean("policy", false);

        if (!policyAccepted) {
            TutorialActivity.start(this, true);
        }
    }

    /**
     * Warns that the translation size limit was reached. The go-premium button opens the
     * conversation panel with reason TRANSLATION_SIZE_LIMIT under code 1001, whose result ends up
     * in the default branch of onActivityResult.
     */
    public void showTranslationLimitDialog() {
        CustomDialog talkDialog = new CustomDialog.Builder(PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.translation_limit_warning)
                .positive(R.string.go_premium)
                .negative(R.string.close)
                .build(this);
        talkDialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                premiumHelper.openPremiumActivity(
                        mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(TRANSLATION_SIZE_LIMIT)
                                .build(this, REQUEST_CODE_SHOW_PREMIUM_FOR_LIMIT));
            }
        });

        talkDialog.show(getSupportFragmentManager());
    }

    public void showSubscriptionDialog(String productId) {
        // The error and completion lambdas return Unit.INSTANCE because the listener's API expects
        // Kotlin function types. Errors go through processPurchaseError, so codes 10000 and -1
        // stay silent.
        subscriptionListener.openPurchase(productId, null, error -> {
            processPurchaseError(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }

    private void updatePurchaseSubscription() {
        // Requires the history fragment to be attached before touching its child list fragments,
        // so the native ads are removed only from lists that exist.
        if (premiumHelper.isUserPremium() && getHistoryFragment() != null && getHistoryFragment().isAdded()) {
                getHistoryFragment().getHistoryRecordFragment().removeNativeAds();
                getHistoryFragment().getHistoryFavoritesFragment().removeNativeAds();
        }
    }

    //    Funciones de inicialización de Views
    private void initViewPager() {

        // Tabs are added in the same order as the adapter's positions 0 to 3. The first tab is
        // tinted by hand because the listener that tints selected tabs is registered only further
        // down.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_translate_tab).setText(R.string.translator_tab));
        Objects.requireNonNull(tabLayout.getTabAt(0)).getIcon().setColorFilter(getResources()
                .getColor(R.color.ColorPrimary), PorterDuff.Mode.SRC_IN);
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_restore_tab).setText(R.string.history_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_conversation).setText(R.string.conversation_tab));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_dorbeno).setText(R.string.dorbeno_tab));

        // Create the adapter that will return a fragment for each of the tabs.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // Keeps all four pages alive, so the fragment getters reach pages that already exist
        // instead of pages that were torn down.
        viewPager.setOffscreenPageLimit(TAB_SIZE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.ColorPrimary),
                        PorterDuff.Mode.SRC_IN);
                viewPager.setCurrentItem(tab.getPosition());

                // Entering the conversation tab hides the tab bar with a slide-down. Leaving it,
                // in onTabUnselected, brings the bar back with a slide-up. closeFragmentTalk does
                // the same when the conversation page asks to close.
                if (tab.getPosition() == 2 &&
                        getConversationFragment() != null) {
                    tabLayout.startAnimation(animDown);
                    tabLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs are tinted grey, so exactly one tab icon carries the primary
                // color at a time.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN);
                if (tab.getPosition() == 2) {
                    tabLayout.startAnimation(animUp);
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        final Activity activity = this;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change hides the keyboard and stops any speech in progress. stopSpeak
                // does nothing until some speak request has set a callback.
                Helper.hideSoftKeyboard(activity);
                stopSpeak(speakCallback);

                if (tabLayout != null) {
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
                    if (selectedTab != null) {
                        selectedTab.select();
                    }
                }
                // Saved statically so that initViewPager in a later instance can reopen this page.
                CURRENT_VIEW_PAGER_PAGE_INDEX = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restores the last selected page. On the first start the index is 0, the translator tab.
        if (tabLayout != null) {
            TabLayout.Tab currentTab = tabLayout.getTabAt(CURRENT_VIEW_PAGER_PAGE_INDEX);
            if (currentTab != null) {
                currentTab.select();
            }
        }

        viewPager.setCurrentItem(CURRENT_VIEW_PAGER_PAGE_INDEX);

    }

    private void handleIncomingIntent() {
        // Only the SHARE_TEXT extra is read. Without it, incomingSharedText stays null and the
        // translator page opens empty.
        Intent i = getIntent();
        if (i.hasExtra(SHARE_TEXT)) {
            incomingSharedText = i.getStringExtra(SHARE_TEXT);
        }

    }

    /**
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each position maps to a fixed fragment: 0 translator (with any shared text), 1 history,
         * 2 conversation, 3 learning categories.
         */
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0: {
                    fragment = FragmentTranslator.newInstance(incomingSharedText);
                    break;
                }
                case 1: {
                    fragment = new FragmentHistory();
                    break;
                }
                case 2: {
                    fragment = new FragmentTalk();
                    break;
                }
                case 3: {
                    ((App) activity.getApplication()).getManager().setLanguages(Language.SPANISH, Language.ENGLISH);
                    fragment = CategoriesFragment.newInstance(getPackageName());
                    break;
                }
                default:
                    // getCount returns TAB_SIZE (4), so the pager asks only for positions 0 to 3
                    // and this null branch does not come into play.
                    fragment = null;

            }

            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_SIZE;
        }
    }

    /**
     * Returns the fragment the adapter holds for position 0 through instantiateItem and casts it.
     * The cast depends on getItem's position mapping. The result is null only before
     * initViewPager.
     */
    private FragmentTranslator getTranslatorFragment() {
        if (mSectionsPagerAdapter == null) {
            return null;
        }

        return (FragmentTranslator) mSectionsPagerAdapter.instantiateItem(viewPager, 0);
    }

    /**
     * Same lookup for position 1. Callers still check for null because the adapter may not exist
     * yet.
     */
    private FragmentHistory getHistoryFragment() {
        if (mSectionsPagerAdapter == null) {
            return null;
        }

        return (FragmentHistory) mSectionsPagerAdapter.instantiateItem(viewPager, 1);
    }

    /**
     * Same lookup for position 2. The tab listener uses it to decide whether to hide the tab bar.
     */
    private FragmentTalk getConversationFragment() {
        if (mSectionsPagerAdapter == null) {
            return null;
        }
        return (FragmentTalk) mSectionsPagerAdapter.instantiateItem(viewPager, 2);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && data != null) {
                    // The recognizer returns its candidate texts in a list, and the first one is
                    // handed to the translator page.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    if (getTranslatorFragment() != null) {
                        getTranslatorFragment().setTextFromSpeech(result.get(0));
                    }
                    Timber.d("speech: %s", result.get(0));
                }
                break;
            }
            case SHARE_SOUND_REQUEST: {
                if (resultCode == RESULT_OK && data != null) {
                    Timber.d("result code: %d", requestCode);
                    Intent share = Intent.createChooser(data, getString(R.string.share_sound));
                }
                break;
            }
            // Coming back from a crown-triggered premium panel without having bought premium
            // chains straight into the limited offer with reason CROWN.
            case REQUEST_CODE_SHOW_PREMIUM_FOR_CROWN: {
                if (!premiumHelper.isUserPremium()) {
                    premiumHelper.openPremiumActivity(
                            limitedOfferPanelLauncher.newBuilder()
                                    .panelPremiumReason(CROWN)
                                    .build(this, null));
                }
                break;
            }
            default: {
                // Every other code, including CHECKOUT_REQUEST and the premium panel codes 1001
                // and 2001 to 2003, is passed to the subscription listener first and then to the
                // framework.
                subscriptionListener.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


//  Ejecución de reconocimiento de voz
//  ----------------------------------------------------------------------------------------------------------------------------------------------------------------

    public boolean isNetworkAvailable() {
        // Counts the network as available whenever the system reports any active network info. It
        // does not check further whether that network is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        return netInfo != null;
    }

    @Override
    public void showNoNetworkDialog() {
        CustomDialog boxDialog = new CustomDialog.Builder(PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.please_check_internet)
                .positive(R.string.close)
                .build(this);
        boxDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showSomethingWentWrongDialog() {
        CustomDialog boxDialog = new CustomDialog.Builder(PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.something_went_wrong)
                .positive(R.string.close)
                .build(this);
        boxDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showRate() {
        initAppRating();
    }

    // Showing google speech input dialog
    public void promptSpeechInput(ExtendedLocale extendedLocale) {
        if (!isNetworkAvailable()) {
            showNoNetworkDialog();
            return;
        }
        Locale locale = extendedLocale.isAuto() ? languageHelper.getDefaultLocale() : extendedLocale.getLocale();
        Timber.d(locale.getDisplayName());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        if (extendedLocale.isAuto()) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.getDisplayName());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, locale.getDisplayName());
            intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, locale.getDisplayName());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
        } else {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            Timber.d(locale.getLanguage());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toString());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
        }

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // Reached when no activity can handle the recognize-speech intent. The dialog cannot
            // be cancelled, and its install button opens the store entry for the recognizer
            // package named below.
            CustomDialog googleDialog = new CustomDialog.Builder(PRIRIDEX)
                    .titleIconRes(R.drawable.ic_launcher_white)
                    .title(R.string.app_name)
                    .message(R.string.install_google)
                    .positive(R.string.install)
                    .negative(R.string.cancel)
                    .cancelable(false)
                    .build(this);
            googleDialog.setButtonListener(button -> {
                if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                    try {
                        // Tries the market: scheme first. If nothing handles it, the same package
                        // page is opened as a web URL instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
                    }

                }
            });

            googleDialog.show(getSupportFragmentManager());
        }
    }

//  Ejecución de share sound
//  ----------------------------------------------------------------------------------------------------------------------------------------------------------------

    public boolean getGrantedWriteExternalPermission() {
        // Reports whether WRITE_EXTERNAL_STORAGE is granted right now. speak, shareSound and
        // showClearSoundCache all check it before touching the sound cache.
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Each case replays the action that asked for the permission. Clearing the cache
            // reopens its dialog. Sharing and speaking reuse the static toResult and speakCallback
            // stored before the request was made.
            case REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showClearSoundCache();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                    showDenyPermissionAdviceDialog();
                }
                break;
            }
            case REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareSound(toResult);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                    showDenyPermissionAdviceDialog();
                }
                break;
            }
            case REQUEST_WRITE_STORAGE_FROM_SPEAK: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    speak(toResult, speakCallback);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED){
                    showDenyPermissionAdviceDialog();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Explains that the permission was denied. It cannot be cancelled, and OK dismisses it
     * explicitly.
     */
    private void showDenyPermissionAdviceDialog() {
        CustomDialog customDialog = new CustomDialog.Builder(PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.deny_permission_advice)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        customDialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                customDialog.dismiss();
            }
        });
        customDialog.show(getSupportFragmentManager());
    }

    private void requestWriteExternalPermission(int requestCode) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }

    /**
     * Without the permission, it requests it under the clear-cache code, and a grant calls back
     * into this method. With it, confirming deletes every file in the sounds folder, and a folder
     * that does not exist ends the step with nothing deleted.
     */
    public void showClearSoundCache() {
        if (getGrantedWriteExternalPermission()) {
            CustomDialog dialog = new CustomDialog.Builder(PRIRIDEX)
                    .titleIconRes(R.drawable.ic_delete_white)
                    .title(R.string.app_name)
                    .message(R.string.clear_sound_cache_question)
                    .positive(R.string.Ok)
                    .negative(R.string.no)
                    .build(this);
            dialog.setButtonListener(button -> {
                if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                    File soundPath = getSoundCachePath();

                    if (!soundPath.exists()) {
                        return;
                    }

                    File cachedSoundFiles[] = soundPath.listFiles();

                    for (File f : cachedSoundFiles) {
                        Timber.d("delete: %s -> %s", f.getName(), f.delete());
                    }
                }
            });

            dialog.show(getSupportFragmentManager());
        } else {
            requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_CLEAR_CACHE);
        }
    }

    /**
     * Returns the app-specific external "sounds" folder and creates it when it is missing. The
     * result is null when that storage is unavailable, which is why the existence check guards the
     * null case.
     */
    private File getSoundCachePath() {
        File path = getExternalFilesDir("sounds");

        if (path != null && !path.exists()) {
            if (path.mkdirs()) {
                Timber.d("Creado directorio sounds");
            }
        }

        return path;
    }

    /**
     * Shows a popup menu anchored to the given view. Tapping the anchor does not open it. Share
     * text sends the translated text, and share sound goes through shareSound and its permission
     * and caching path.
     */
    public void showShareOptionDialog(ToResult result, View view) {
        DroppyMenuPopup.Builder droppyBuilder = new DroppyMenuPopup.Builder(this, view);

        droppyBuilder.fromMenu(R.menu.share_menu)
                .triggerOnAnchorClick(false)
                .setOnClick((view1, id) -> {
                    Timber.d("Id: %s", String.valueOf(id));
                    switch (id) {
                        case R.id.share_text:
                            shareText(result.getText());
                            break;
                        case R.id.share_sound:
                            shareSound(result);
                            break;
                    }
                })
                .build()
                .show();
    }

    public void shareText(String textToShare) {
        // Sends plain text through the system chooser. FLAG_ACTIVITY_NEW_TASK is added to the
        // share intent itself.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, textToShare);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share, getString(R.string.share_text)));
    }

    public void shareSound(ToResult toResult) {
        // Stored before the permission check, so a grant delivered to onRequestPermissionsResult
        // can call shareSound again with the same result.
        MainActivity.toResult = toResult;

        if (getGrantedWriteExternalPermission()) {

            // Looks for a cached file named from the result's id and language code. A file that
            // already exists is shared without any network access.
            File fileToPlay = FilesUtil.getFile(this, "sounds",
                    FilesUtil.getFileName(MainActivity.toResult.getFromId(),
                            MainActivity.toResult.getLanguageCode(), false));

            if (fileToPlay.exists()) {
                showShareSoundIntent(fileToPlay);
            } else {
                if (!isNetworkAvailable()) {
                    showNoNetworkDialog();
                    return;
                }

                // Missing audio is synthesized with the configured API keys into the sounds
                // folder. On success, the folder is pruned to the newest MAX_FILES files before
                // the share chooser opens. On failure, the generic error dialog appears.
                textToSpeechService.speech(appSettings.getAppConfig().getApisKeys(),MainActivity.toResult.getText(),
                        MainActivity.toResult.getLanguageCode(), "sounds",
                        FilesUtil.getFileName(MainActivity.toResult.getFromId(),
                                MainActivity.toResult.getLanguageCode(), true),
                        new TextToSpeechService.SpeechCallback() {
                            @Override
                            public void onSuccess(File file) {
                                Timber.i("Fichero creado");
                                deleteOldFiles(file);
                                showShareSoundIntent(fileToPlay);
                            }

                            @Override
                            public void onError(Throwable t) {
                                Timber.e(t, "Ha habido un error al crear el fichero");
                                showSomethingWentWrongDialog();
                            }
                        });
            }
        } else {
            requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_SHARE_SOUND);
        }
    }

    public void showShareSoundIntent(File fileToPlay) {
        Uri uri;
        // From Android N on, the file is shared as a content URI through this app's FileProvider
        // authority. Older versions share a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MainActivity.this, "com.zenvafen.translateeasy.fileprovider",fileToPlay);
        } else {
            uri = Uri.fromFile(new File(fileToPlay.getAbsolutePath()));
        }

         Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND)
                .setType("audio/mp3");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_sound)));
    }

    public void showSnackBar(int textId) {
        // Short snackbar on the main layout, with its background tinted to the primary color.
        Snackbar snackbar = Snackbar.make(mainLayout, textId, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.ColorPrimary));
        snackbar.show();
    }

    /**
     * With a null callback, meaning no speech has been requested yet, nothing happens and the
     * speaker is left alone. Otherwise, playback stops and the callback's onDone fires, so the
     * caller can reset its state.
     */
    public void stopSpeak(SpeakCallback callback) {
        if (callback == null) {
            return;
        }
        speaker.stop();
        callback.onDone();
    }

    public void speak(ToResult toResult, SpeakCallback callback) {
        // When the app config is not ready, it is downloaded first and speak calls itself again
        // with the same arguments on success. A failed download shows the error dialog and never
        // calls the callback.
        if (appSettings.isAppConfigReady()) {
            // Stored before the permission check, so onRequestPermissionsResult can replay this
            // request, and playFile later reports to this callback.
            MainActivity.toResult = toResult;
            MainActivity.speakCallback = callback;
            if (!getGrantedWriteExternalPermission()) {
                requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_SPEAK);
            } else {
                // A second request while audio is playing is refused with a snackbar rather than
                // queued, and onStart is not called for it.
                if (speaker.isPlaying()) {
                    showSnackBar(R.string.tts_not_available);
                    return;
                }
                // A null result, or a language the helper does not list for TTS, gets a snackbar
                // and no onStart call.
                if (toResult == null || !languageHelper.isTTSLanguage(toResult.getLanguageCode())) {
                    showSnackBar(R.string.tts_is_not_available);
                    return;
                }

                // onStart fires only after every check passes. From here on, onDone always
                // follows, from playback or from a synthesis error.
                callback.onStart();

                File fileToPlay = FilesUtil.getFile(this, "sounds",
                        FilesUtil.getFileName(toResult.getFromId(),
                                toResult.getLanguageCode(), false));

                if (fileToPlay.exists()) {
                    // A cached file for this id and language plays at once. Otherwise the audio is
                    // synthesized, the folder is pruned to MAX_FILES, and the new file plays.
                    playFile(fileToPlay);
                } else {
                    textToSpeechService.speech(appSettings.getAppConfig().getApisKeys(),toResult.getText(),
                            toResult.getLanguageCode(), "sounds",
                            FilesUtil.getFileName(toResult.getFromId(),
                                    toResult.getLanguageCode(), true),
                            new TextToSpeechService.SpeechCallback() {
                                @Override
                                public void onSuccess(File file) {
                                    Timber.i("Fichero creado");
                                    deleteOldFiles(file);
                                    playFile(file);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    Timber.e(t, "Ha habido un error al crear el fichero");
                                    callback.onDone();
                                }
                            });
                }
            }
        } else {
            AppConfigService.downloadAppConfig(appSettings, new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    speak(toResult, callback);
                }

                @Override
                public void onFailure() {
                    showSomethingWentWrongDialog();
                }
            });
        }
    }

    /**
     * Reports to the static speakCallback, which holds the callback of the most recent speak call,
     * rather than to a parameter. Both finishing and failing end in onDone.
     */
    private void playFile(File file) {
        speaker.play(file.getAbsolutePath(), new Speaker.SpeakerListener() {
            @Override
            public void onFinish() {speakCallback.onDone();}

            @Override
            public void onFailure() {
                speakCallback.onDone();
            }
        });
    }

    public void copyTextToClipboard(String text) {
        // Puts the text on the system clipboard as plain text labelled "Text" and confirms with a
        // snackbar.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text", text);
        clipboard.setPrimaryClip(clip);
        showSnackBar(R.string.copied);
    }

    /**
     * On confirmation, deletes the entry's translation results from the database. When the history
     * page exists, it also removes the entry from both its record list and its favorites list, so
     * the lists match the database.
     */
    public void showDeleteHistoryDialog(FromResult fromResult) {
        CustomDialog dialog = new CustomDialog.Builder(PRIRIDEX)
                .titleIconRes(R.drawable.ic_delete_white)
                .title(R.string.app_name)
                .message(R.string.delete)
                .positive(R.string.Ok)
                .negative(R.string.no)
                .build(this);
        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                DatabaseManager.getInstance().deleteTranslationResults(fromResult);
                if (getHistoryFragment() != null) {
                    getHistoryFragment().getHistoryRecordFragment().deleteHistory(fromResult);
                    getHistoryFragment().getHistoryFavoritesFragment().removeFavoriteFromList(fromResult);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showPromptExitPanel() {
        // Premium status and the rate flag are read once when the dialog is built. The button
        // handler uses these captured values even if the state changes while the dialog is open.
        boolean isPremium = premiumHelper.isUserPremium();
        boolean needRate = appSettings.getShowRate();
        // The negative button reads "more apps" for premium users and "premium" for others. When
        // rating is not needed, the neutral button gets an empty label and icon resource 0.
        CustomDialog customDialog = initCustomDialog(adsDelegate.getExitDialog())
                .titleIconRes(R.drawable.ic_exit_to_app_white_48dp)
                .title(R.string.exit_dialog_title)
                .message(R.string.exit_question)
                .positive(R.string.yes)
                .negative(isPremium ? R.string.more_app : R.string.premium_user)
                .neutral(needRate ? getString(R.string.rate) : "")
                .neutralIconRes(needRate ? R.drawable.ic_star_yellow : 0)
                .build(this)
                ;

        customDialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    finish();
                    break;
                case NEUTRAL:
                    appSettings.setRated();
                    Helper.showPlayStoreForApp(MainActivity.this, "com.zenvafen.translateeasy");
                    break;
                case NEGATIVE:
                    if (isPremium) {
                        // Premium users are sent to the store listing. Others get the conversation
                        // premium panel with reason EXIT_PANEL.
                        Helper.launchPriridexPlayStore(MainActivity.this);
                    } else {
                        premiumHelper.openPremiumActivity(
                                mConversationPanelLauncher.newBuilder()
                                        .panelPremiumReason(EXIT_PANEL)
                                        .build(MainActivity.this, null));
                    }
                    break;
            }
        });

        customDialog.show(getSupportFragmentManager());
    }


    @Override
    public void onClearText() {
        // Clearing the input also stops any speech in progress.
        stopSpeak(speakCallback);
    }

    @Override
    public void onLimitTranslation() {
        showTranslationLimitDialog();
    }

    @Override
    public void onTranslate(FragmentTranslator.OnInterstitialShowed callback) {
        // Stops speech and pins the orientation before the interstitial. FragmentTranslator
        // resumes the translation in callback.onDone, either after the ad closes or right away.
        stopSpeak(speakCallback);
        backupOrientation();
        // With no interstitial ready (none loaded, or a premium user) the translation goes on at once.
        if (!showInterstitialAd(callback)) {
            callback.onDone();
        }
    }

    @Override
    public void onTranslateSuccess(FromResult fromResult) {
        if (getHistoryFragment() != null) {
            // A successful translation is added to the history list when the history page exists.
            // The subscription advert counter is then advanced in the settings.
            getHistoryFragment().getHistoryRecordFragment().addNewHistory(fromResult);
        }
        appSettings.addSubscriptionAdvertCountCount(MainActivity.this);
    }

    @Override
    public void onTranslateFail() {

        showSomethingWentWrongDialog();
    }

    @Override
    public void onOpenVoiceRecognition(ExtendedLocale locale) {
        // Stops speech so playback does not overlap the recognizer.
        stopSpeak(speakCallback);
        promptSpeechInput(locale);
    }

    @Override
    public void onShareTranslation(ToResult toResult, View view) {
        // Stops any speech before the share menu opens.
        stopSpeak(speakCallback);
        showShareOptionDialog(toResult, view);
    }

    @Override
    public void onSpeak(ToResult toResult, SpeakCallback callback) {
        speak(toResult, callback);
    }

    @Override
    public void onStopSpeak(SpeakCallback callback) {
        stopSpeak(callback);
    }

    @Override
    public void onCopyText(String s) {
        copyTextToClipboard(s);
    }

    @Override
    public void onSelectLanguage(String languageCode, int type) {
        // Forwards the spinner's choice to the translator page, which applies the language for the
        // given type.
        if (getTranslatorFragment() != null) {
            getTranslatorFragment().onSelectLanguage(languageCode, type);
        }
    }

    @Override
    public void swapLanguages() {
        // Here, swapping languages only clears the translator's text.
        if (getTranslatorFragment() != null) {
            getTranslatorFragment().clearText();
        }
    }

    @Override
    public void onSelectedStarColor(FromResult f) {
        // A star color of -1 means the entry is not a favorite. For example, an entry with -1 gets
        // the favorite yellow color, the favorites list reloads and the "added" toast shows. An
        // entry with a color goes back to -1, is removed from favorites and the "removed" toast
        // shows.
        fromResult = f;

        if (fromResult.getStarColor() == (-1)) {
            fromResult.setStarColor(getResources().getColor(R.color.favorite_yellow));
        } else {
            fromResult.setStarColor(-1);
        }

        // The database is updated before the lists refresh, so the reloaded favorites already
        // include the change.
        DatabaseManager.getInstance().updateFromResult(fromResult);

        if (getHistoryFragment() != null) {
            getHistoryFragment().getHistoryRecordFragment().refreshData();
            if (fromResult.getStarColor() == (-1)) {
                getHistoryFragment().getHistoryFavoritesFragment().removeFavoriteFromList(fromResult);
                Toast.makeText(this, R.string.favorite_removed, Toast.LENGTH_LONG).show();
            } else {
                getHistoryFragment().getHistoryFavoritesFragment().reloadList();
                Toast.makeText(this, R.string.favorite_added, Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onDeleteHistory(FromResult fromResult) {
        showDeleteHistoryDialog(fromResult);
    }

    @Override
    public void closeFragmentTalk() {
        // Reached when the conversation page closes itself. It returns to the translator tab and
        // slides the tab bar back into view.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        tabLayout.startAnimation(animUp);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void deleteOldFiles(File newFile) {
        // Prunes the folder holding the new file. Files are sorted newest-first by modification
        // time, and every file past index MAX_FILES - 1 is deleted. For example, with 33 files,
        // indexes 30 to 32, the three oldest, are removed.
        File folder = new File(newFile.getParent());
        if (folder.isDirectory()) {
            File allFiles[] = folder.listFiles();
            Arrays.sort(allFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            if (allFiles.length > MAX_FILES) {
                for (int i = MAX_FILES; i < allFiles.length; i++) {
                    File f = allFiles[i];
                    if (f.delete()) {
                        Timber.d("Borrado %s", f.getName());
                    }
                }
            }
        }
    }

    private void checkShowSubscriptionExpiredReminder() {
        // The pre-expiration reminder is checked first and shows whatever the premium state. The
        // post-expiration reminder is considered only for non-premium users and only when no
        // pre-expiration reminder is pending.
        String subscription = viewModel.getSubscriptionReminderPreExpiration();

        if (subscription != null) {
            showPreExpirationReminder(subscription);
        } else if (!premiumHelper.isUserPremium()) {
            subscription = viewModel.getSubscriptionReminderPostExpiration();

            if (subscription != null) {
                showPostExpirationReminder(subscription);
            }
        }
    }

    private void showPreExpirationReminder(@NonNull String subscriptionForReminder) {
        String title = getString(R.string.subscription_pre_expired_reminder_title);
        CharSequence body1 = fromHtml(getString(R.string.subscription_pre_expired_reminder_body_1, getString(R.string.subscription_expired_premium)));
        CharSequence body2 = getString(R.string.subscription_pre_expired_reminder_body_2);

        // Set before showing, so the later resubscribe or cancel callback records this reminder as
        // the pre-expiration one.
        mAdvicePreExpiration = true;

        ReminderExpiredSubscriptionDialog d =
                ReminderExpiredSubscriptionDialog.newInstance(subscriptionForReminder, title, body1, body2);
        d.show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    private void showPostExpirationReminder(@NonNull String subscriptionForReminder) {
        String title = getString(R.string.subscription_expired_reminder_title);
        String premiumText = getString(R.string.subscription_expired_premium);
        String translateVoiceText = getString(R.string.subscription_expired_translate_voice);
        CharSequence body1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1, premiumText));
        CharSequence body2 = fromHtml(getString(R.string.subscription_expired_reminder_body_2, premiumText, translateVoiceText));

        // Cleared so the dialog's callbacks record the post-expiration reminder instead.
        mAdvicePreExpiration = false;
        ReminderExpiredSubscriptionDialog d =
                ReminderExpiredSubscriptionDialog.newInstance(subscriptionForReminder, title, body1, body2);
        d.show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    @SuppressWarnings("deprecation")
    private CharSequence fromHtml(String html){
        // From Android N on, the mode-taking overload with compact mode is used. Older versions
        // use the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public void onResubscription(String productId) {
        initPurchaseProcess();
        loadProducts(productId);
        showSubscriptionDialog(productId);
        subscriptionAdviceShowed(productId);
    }

    @Override
    public void onCancelResubscription(String productId) {
        // Declining still marks the reminder as shown, exactly as accepting does.
        subscriptionAdviceShowed(productId);
    }

    public void initPurchaseProcess() {
        // Listens for the purchase result on the IO scheduler and handles it on the main thread. A
        // purchase is processed and thanked. A PurchaseError goes through processPurchaseError. A
        // listening cancellation is ignored. Any other error is logged and reported as
        // unavailable.
        compositeDisposable.add(
                subscriptionListener.initPurchaseFlow(CHECKOUT_REQUEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(purchase -> {
                        premiumHelper.processPurchase(purchase);
                        showPurchaseThank();
                    }, e -> {
                        if (e instanceof PurchaseError) {
                            processPurchaseError((PurchaseError) e);
                        } else if (!(e instanceof PurchaseListeningCancel)) {
                            Timber.e(e, "Error al realizar la compra en MainActivity");
                            showPurchaseIsNotAvailable();
                        }
                    })
        );
    }

    private void loadProducts(String productId) {
        // A null product id loads nothing. Otherwise one product is requested with a matching
        // option binding, and success and failure are only logged.
        if (productId != null) {

            List<String> skuIds = Collections.singletonList(productId);
            List<PremiumOptionBinding> premiumOptionBindings =
                    Collections.singletonList(new PremiumOptionBinding(productId));

            compositeDisposable.add(
                    subscriptionListener.loadProducts(skuIds, premiumOptionBindings)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(premiumOptionBindingResponse ->
                                            Timber.i("Loaded product with id %s", productId),
                                    e -> Timber.e(e, "Error loading subscription"),
                                    () -> {})
            );
        }
    }

    // Response codes 10000 and -1 are ignored silently
    private void processPurchaseError(PurchaseError error) {
        if (error.getResponse() == 10000 ||
                error.getResponse() == -1){
            return;
        } else{
            // Every other response code is logged with the code and reported to the user through
            // the unavailable dialog.
            Timber.e(error.getError(), "Error al realizar la compra (codigo: %d) [MainActivity]", error.getResponse());
            showPurchaseIsNotAvailable();
        }
    }

    private void subscriptionAdviceShowed(String subscription) {
        // Records the reminder as shown in the view model under the kind that was displayed last,
        // pre- or post-expiration.
        if (mAdvicePreExpiration) {

            viewModel.subscriptionPreExpirationShowed(subscription);
        } else {
            viewModel.subscriptionPostExpirationShowed(subscription);
        }
    }

    private void showPurchaseThank() {
        // Non-cancellable thank-you dialog in the TRANSLATE_VOICE style, shown after a processed
        // purchase.
        CustomDialog customDialog = new CustomDialog.Builder(TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);

        customDialog.show(getSupportFragmentManager());
    }

    private void showPurchaseIsNotAvailable() {
        // Non-cancellable notice that the purchase could not be completed, in the same style.
        CustomDialog customDialog = new CustomDialog.Builder(TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);

        customDialog.show(getSupportFragmentManager());
    }

    /**
     * Called from onCreate only for users who were not premium at start-up.
     */
    private void initializeAdsDelegate() {
        adsDelegate.onCreate(this);
    }

    private void destroyAdsDelegate(){
        adsDelegate.onDestroy();
    }

    public boolean showInterstitialAd(FragmentTranslator.OnInterstitialShowed callback){
        // The callback keeps only a weak reference to this activity. If the activity has gone by
        // the time the ad closes, preparing the next ad is skipped, but callback.onDone still runs
        // so the translation resumes.
        final WeakReference<MainActivity> weakMainActivity =
                new WeakReference<>(this);

        // Returns the delegate's answer. onTranslate reads false as "no ad shown" and calls the
        // callback itself.
        return adsDelegate.showAd(() -> {
            MainActivity mainActivity = weakMainActivity.get();

            if (mainActivity != null){
                mainActivity.adsDelegate.prepareInterstitialAd();
            }

            callback.onDone();
        });
    }

    /**
     * Logs interstitial load success and failure with the providing delegate and error type. It
     * takes no other action.
     */
    private final LoadingAdListener<InterstitialAdDelegate> interstitialAdDelegateLoadingAdListener =
            new LoadingAdListener<InterstitialAdDelegate>() {
        @Override
        public void onAdLoaded(InterstitialAdDelegate adProvider) {
            Timber.d("Interstitial cargado correctamente mediante: %s", adProvider);
        }

        @Override
        public void onAdLoadFailed(InterstitialAdDelegate adProvider, LoadingAdListener.AdLoadError errorType) {
            Timber.e("Error (%s) al cargar el Interstitial mediante: %s", errorType, adProvider);
        }
    };
}
