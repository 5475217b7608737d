/*
 * Lays out the toolbar and FragmentSetting and starts the subscription listener. For users without
 * premium it also loads a native ad and the subscription prices. Switch taps flip a flag in
 * AppSettings, and the is-getters read the flag back. A purchase runs as two Rx streams on one
 * CompositeDisposable: one waits for the result and one opens the purchase flow for a product id,
 * and both report failure to the fragment. onDestroy disposes all subscriptions and releases the
 * ad.
 */
package com.zenvafen.translateeasy.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.HelperKt;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.tutorial.TutorialActivity;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxCompletableKt;
import timber.log.Timber;

/**
 * Hosts FragmentSetting and carries out its actions: the switches kept in AppSettings, clearing the
 * history and the sound cache, the subscriptions through the billing flow, the tutorial, links and
 * contact. A cleared history is reported to the caller with RESULT_HISTORY_CLEARED.
 */
public class SettingsActivity extends AppCompatActivity implements FragmentSetting.OnFragmentInteractionListener {

    /**
     * Equal to RESULT_FIRST_USER, the first code free for results an app defines, so it cannot be
     * mistaken for RESULT_OK or RESULT_CANCELED.
     */
    public static final int RESULT_HISTORY_CLEARED = RESULT_FIRST_USER;

    /**
     * Request code given to initPurchaseFlow whenever purchase() runs.
     */
    private static final int CHECKOUT_REQUEST = 102;

    @Inject
    PremiumHelper premiumHelper;
    @Inject
    AppSettings appSettings;
    @Inject
    SubscriptionListener subscriptionListener;
    @Inject
    SettingsAdsDelegate adsDelegate;

    /**
     * Holds the price and purchase subscriptions. It is disposed in onDestroy, so no later
     * emission reaches the fragment.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentSetting fragmentSetting;
    private ViewGroup nativeAdsLayout;
    /**
     * Set only by showNativeAd, which runs only for users without premium; onDestroy checks it for
     * null.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection runs before anything below that uses an injected field.
        App.getApplicationComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        toolbar.setTitle(R.string.settings);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Started before loadPrices, and before any purchase, since both go through this listener.
        subscriptionListener.start(this);

        // On recreation the fragment manager has restored the fragment, so it is looked up instead
        // of being added a second time.
        if (savedInstanceState == null) {
            fragmentSetting = new FragmentSetting();
            // commitNow attaches the fragment before onCreate returns, so fragmentSetting is in
            // place for loadPrices.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_fragment_container, fragmentSetting)
                    .commitNow();
        } else {
            fragmentSetting = (FragmentSetting) getSupportFragmentManager().findFragmentById(R.id.settings_fragment_container);
        }

        nativeAdsLayout = findViewById(R.id.settings_native_ads_layout);
        // Premium users get neither the ad nor the price load, so nativeAdMediationDelegate stays
        // null for them.
        if (!premiumHelper.isUserPremium()) {
            showNativeAd();
            loadPrices();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen like Back and returns any result already set, such as
        // RESULT_HISTORY_CLEARED.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing comes first, so pending price or purchase callbacks cannot reach the fragment
        // during teardown.
        compositeDisposable.dispose();
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        super.onDestroy();
    }

    private void showNativeAd() {
        // The delegate gets onCreate here and onDestroy in this activity's onDestroy; the listener
        // below only logs the outcome.
        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdsLayout);
        nativeAdMediationDelegate.onCreate(this);
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError loadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", loadError, adDelegate);
            }
        });
    }

    /**
     * Puts the prices of the monthly and yearly subscriptions on the subscription card; without
     * products (billing unavailable) the card keeps the bare labels.
     */
    private void loadPrices() {
        // The subscriber reads these two bindings and not the emitted list, so the prices shown
        // are whatever loadProducts set on them.
        PremiumOptionBinding oneMonth = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        PremiumOptionBinding oneYear = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());

        compositeDisposable.add(
                subscriptionListener.loadProducts(Arrays.asList(oneMonth, oneYear))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(options -> {
                            // Skips the update when the fragment has no view, for example after
                            // its view was destroyed.
                            if (fragmentSetting.getView() == null) {
                                return;
                            }
                            // Prices show only when both products are available. With the monthly
                            // product enabled and the yearly one not, both arguments are null and
                            // the card shows its labels alone.
                            if (oneMonth.enabled.get() && oneYear.enabled.get()) {
                                fragmentSetting.updatePremiumPrice(oneMonth, oneYear);
                            } else {
                                fragmentSetting.updatePremiumPrice(null, null);
                            }
                        }, e -> {
                            Timber.e(e, "Error loading subscriptions");
                            // A failed load also falls back to the bare labels, but only while the
                            // fragment has a view.
                            if (fragmentSetting.getView() != null) {
                                fragmentSetting.updatePremiumPrice(null, null);
                            }
                        })
        );
    }

    /**
     * Two streams serve one purchase. The first ends with the purchase made or failed; the second
     * ends once the purchase flow has been opened for productId.
     */
    private void purchase(String productId) {
        compositeDisposable.add(
                subscriptionListener.initPurchaseFlow(CHECKOUT_REQUEST)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(purchase -> {
                            // The purchase goes to processPurchase before the fragment shows
                            // success.
                            premiumHelper.processPurchase(purchase);
                            fragmentSetting.showPurchaseSuccess();
                        }, e -> {
                            if (e instanceof PurchaseError) {
                                processPurchaseError((PurchaseError) e);
                            } else if (!(e instanceof PurchaseListeningCancel)) {
                                Timber.e(e, "Error al realizar la compra en SettingsActivity");
                                fragmentSetting.showPurchaseNotAvailable();
                            }
                        })
        );
        // The purchase opens once the product is loaded; a failure to load or open it ends in a
        // PurchaseError.
        compositeDisposable.add(
                RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> {
                            try {
                                // The suspend function is called from Java with the continuation
                                // that rxCompletable supplies. A PurchaseError thrown before it
                                // suspends is passed on unchanged, so the Completable fails with
                                // it.
                                return subscriptionListener.openPurchaseSuspend(productId, null, continuation);
                            } catch (PurchaseError error) {
                                // rethrow never returns. The throw in front only lets the lambda
                                // compile, as if a RuntimeException left it.
                                throw SettingsActivity.<RuntimeException>rethrow(error);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> Timber.d("Compra abierta: %s", productId), e -> {
                            if (e instanceof PurchaseError) {
                                processPurchaseError((PurchaseError) e);
                            } else {
                                Timber.e(e, "Error al abrir la compra en SettingsActivity");
                                fragmentSetting.showPurchaseNotAvailable();
                            }
                        })
        );
    }

    /**
     * Hands a PurchaseError on unchanged from a lambda that cannot declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the checked exception leaves without any throws
        // clause naming it; with T as RuntimeException the caller declares nothing.
        throw (T) throwable;
    }

    /**
     * A cancel by the user shows nothing; any other failure (billing unavailable or disconnected)
     * shows that purchases are not available.
     */
    private void processPurchaseError(PurchaseError error) {
        if (error.getResponse() == PurchaseError.CANCEL_RESPONSE) {
            return;
        }
        // The response code is logged next to the cause, so a failure other than cancel can be
        // told apart in the log.
        Timber.e(error.getError(), "Error al realizar la compra (codigo: %d) [SettingsActivity]", error.getResponse());
        fragmentSetting.showPurchaseNotAvailable();
    }

    /* FragmentSetting.OnFragmentInteractionListener */

    @Override
    public void onClearHistory() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.clear_history_question)
                .positive(R.string.yes)
                .negative(R.string.no)
                .build(this);
        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                // The history is cleared and the result set only on the positive button. No, or
                // dismissing the dialog, leaves both as they were.
                DatabaseManager.getInstance().clear();
                // The caller learns of the clear when this screen closes.
                setResult(RESULT_HISTORY_CLEARED);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Deletes the spoken translations kept in the app's "sounds" folder.
     */
    @Override
    public void onClearSoundCaches() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_delete_white)
                .title(R.string.app_name)
                .message(R.string.clear_sound_cache_question)
                .positive(R.string.Ok)
                .negative(R.string.no)
                .build(this);
        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                // getExternalFilesDir returns null when external storage is unavailable, and
                // listFiles returns null when the path is not a directory. Either case deletes
                // nothing.
                File soundPath = getExternalFilesDir("sounds");
                File[] files = soundPath != null ? soundPath.listFiles() : null;
                if (files == null) {
                    return;
                }
                // Only the folder's direct entries are deleted, and File.delete fails on a
                // subfolder that is not empty. Each result is only logged.
                for (File file : files) {
                    Timber.d("delete: %s -> %s", file.getName(), file.delete());
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClickedClearTextAfterTransaltion() {
        // Each tap inverts the stored value, so true becomes false and a second tap restores true.
        appSettings.setEnableClearTextAfterTranslation(!appSettings.isClearTextAfterTranslationEnabled());
    }

    @Override
    public void onClickedAutoSpeakTranslation() {
        appSettings.setAutoSpeakTranslation(!appSettings.isAutoSpeakTranslation());
    }

    @Override
    public void onClickedAutoTranslateFromVoice() {
        appSettings.setAutoTranslateFromVoiceRecognition(!appSettings.isAutoTranslateFromVoiceRecognition());
    }

    @Override
    public void onClickedOneMonthPremium() {
        // Monthly and yearly differ only in the product id passed to purchase().
        purchase(premiumHelper.getSubscriptionMonthly().getProductId());
    }

    @Override
    public void onClickedOneYearPremium() {
        purchase(premiumHelper.getSubscriptionYearly().getProductId());
    }

    @Override
    public void onClickTutorialAgain() {
        TutorialActivity.start(this, false);
    }

    @Override
    public void onContactUs() {
        // The mail gets the contact address and the app name from resources, and the device info
        // from HelperKt.
        HelperKt.sendEmail(this, getString(R.string.contact_us_email), getString(R.string.app_name),
                HelperKt.getDeviceInfo(this));
    }

    @Override
    public void onOpenLink(@StringRes int title, @StringRes int url) {
        // Both arguments are string resource ids: url holds the address to view, and title is the
        // chooser's heading. The chooser is shown even when only one app can open the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url)));
        startActivity(Intent.createChooser(intent, getString(title)));
    }

    @Override
    public boolean isClearTextAfterTranslationEnabled() {
        // Read from AppSettings on every call, so the value is always the one the last toggle
        // stored.
        return appSettings.isClearTextAfterTranslationEnabled();
    }

    @Override
    public boolean isAutoSpeakTranslation() {
        return appSettings.isAutoSpeakTranslation();
    }

    @Override
    public boolean isAutoTranslateFromVoiceRecognition() {
        return appSettings.isAutoTranslateFromVoiceRecognition();
    }

    @Override
    public void hideNativeAds() {
        // GONE rather than INVISIBLE, so the ad layout also gives up its space.
        nativeAdsLayout.setVisibility(View.GONE);
    }
}
