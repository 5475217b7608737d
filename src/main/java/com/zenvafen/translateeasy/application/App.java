/*
 * Boots the application process. onCreate installs logging and RxJava error routing first, records
 * the singleton, builds the Dagger ApplicationComponent and injects this object. It then hands the
 * injected helpers to the learning module's DILearn manager and initialises rating, launch
 * counting and the database. Static accessors expose the instance and the component to code
 * without a Context, and both return null until onCreate has run. Billing is built on first
 * request, and getManager rebuilds DILearn if it is still unset.
 */
package com.zenvafen.translateeasy.application;

import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.LearnDIInterface;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.application.di.ApplicationComponent;
import com.zenvafen.translateeasy.application.di.ApplicationModule;
import com.zenvafen.translateeasy.application.di.DaggerApplicationComponent;
import com.zenvafen.translateeasy.application.di.PremiumModule;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;

import timber.log.Timber;

public class App extends MultiDexApplication
        implements LearnDIInterface, PremiumPriridexDI.Provider {

    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher conversationPanelLauncher;
    @Inject
    LanguageHelper languageHelper;

    /**
     * Static so getApplicationComponent works from anywhere; onCreate assigns it once per process.
     */
    private static ApplicationComponent applicationComponent;
    private static App instance;

    private DILearn diLearn;
    private Billing billing;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Timber and the Rx error handler go in before anything else, so failures while building
        // the component are already logged and routed.
        configureTimber();
        configureRxJava();

        // Set before the component is built, so anything the modules reach through getInstance
        // already sees this App.
        App.instance = this;

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .premiumModule(new PremiumModule())
                .build();

        // Fills premiumHelper, conversationPanelLauncher and languageHelper. This must run before
        // DILearn is constructed below, which reads those fields.
        applicationComponent.inject(this);

        diLearn = new DILearn(
                this,
                premiumHelper,
                conversationPanelLauncher
        );

        AppRating.init(this, 2, 2);
        AppLaunchCount.init(this);
        // onCreate runs once per process, so the count rises by one per process start.
        AppLaunchCount.getInstance().increaseLaunchCount();

        DatabaseManager.init(this);

        // A builder with no detection enabled, so setVmPolicy replaces any earlier VM policy with
        // an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    private void configureRxJava() {
        // Handles errors RxJava could not deliver to a subscriber. UndeliverableException is
        // unwrapped to its cause first, so an IOException from a disposed network call is dropped
        // silently, as are interruptions. NullPointerException, IllegalArgumentException and
        // IllegalStateException go to the thread's uncaught handler. Anything else becomes a
        // Timber warning, which CrashlyticsReportingTree forwards.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            if ((e instanceof IOException) || (e instanceof SocketException)) {
                return;
            }
            if (e instanceof InterruptedException) {
                return;
            }
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // The uncaught handler treats these exactly as if they had been thrown on this
                // thread.
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
            Timber.w(e, "Undeliverable exception received, not sure what to do");
        });
    }

    private void configureTimber() {
        Timber.plant(new CrashlyticsReportingTree());
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public DILearn getManager() {
        // Builds the manager here only if onCreate has not yet set it, passing whatever the
        // injected fields hold at that moment.
        if (diLearn == null)
            diLearn = new DILearn(
                    this,
                    premiumHelper,
                    conversationPanelLauncher
            );
        return diLearn;
    }

    @Override
    public PremiumPriridexDI getPremiumPriridexDI() {
        // Reads the static component, so this needs onCreate to have built it first.
        return applicationComponent.getPremiumPriridexDI();
    }

    /**
     * Checkout's billing, which the legacy GoPremiumActivity buys through: one for the app, built
     * on the first call.
     */
    public Billing getBilling() {
        // A fresh ApplicationModule is made just to call its provider. The result is cached in
        // billing, so later calls return the same object.
        if (billing == null)
            billing = new ApplicationModule(this).provideBilling();
        return billing;
    }

    /**
     * A tree which logs important information for crash reporting.
     */

    private static class CrashlyticsReportingTree extends Timber.Tree {
        /**
         * Names of the Crashlytics custom keys attached to each report.
         */
        private static final String K_PRIORITY = "priority";
        private static final String K_TAG = "tag";
        private static final String K_MESSAGE = "message";

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug lines are dropped, so only info, warn, error and assert reach
            // Crashlytics.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            // A message logged without a throwable is wrapped in a new Exception, so
            // recordException still receives a stack trace taken from this logging path.
            if (t == null) {
                t = new Exception(message);
            }

            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            // Custom keys are overwritten on every call, so a report shows only the last priority,
            // tag and message, while log() keeps the full breadcrumb trail.
            firebaseCrashlytics.setCustomKey(K_PRIORITY, priority);
            firebaseCrashlytics.setCustomKey(K_TAG, tag);
            firebaseCrashlytics.setCustomKey(K_MESSAGE, message);
            firebaseCrashlytics.log(message);
            firebaseCrashlytics.recordException(t);
        }
    }
}
