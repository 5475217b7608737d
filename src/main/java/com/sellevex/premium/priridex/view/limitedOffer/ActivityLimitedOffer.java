/*
 * Opens and runs the limited-offer premium panel. A caller configures the nested Builder, whose
 * prepareIntent checks the required values, packs them into an Intent aimed at this activity and
 * adds any caller flags. Once running, the activity gets its ViewModel factory from the
 * application's PremiumPriridexDI component through inyect. It then inflates its data-bound layout
 * in onCreate and hands the view model to it. getClassVM and getViewModelFactory tell the
 * PremiumPanelActivity base which LimitedOfferVM to create and with what factory.
 */
package com.sellevex.premium.priridex.view.limitedOffer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBinding;
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI;
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.view.PremiumPanelActivity;
import com.zenvafen.dialogs.DialogStyle;

import javax.inject.Inject;

public class ActivityLimitedOffer extends PremiumPanelActivity<LimitedOfferVM> {

    /**
     * Filled only by inyect through the Priridex component; until then it stays null, so
     * getViewModelFactory returns null if asked earlier.
     */
    @Inject
    ConversationPanelVMFactory premiumPriridexPanelFactory;

    @Override
    public void inyect() {

        Application application = getApplication();
        // Fails fast with IllegalStateException when the Application does not implement
        // PremiumPriridexDI.Provider, since the injected factory has no other source here.
        if (!(application instanceof PremiumPriridexDI.Provider)) {
            throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");
        }

        ((PremiumPriridexDI.Provider) application).getPremiumPriridexDI().getPremiumPriridexComponent().inject(this);
    }

    @Override
    public Class<LimitedOfferVM> getClassVM() {
        return LimitedOfferVM.class;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return premiumPriridexPanelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout through DataBindingUtil returns the typed binding, and its vm
        // variable receives the panel's view model so the layout's expressions can read it.
        LibPremiumPriridexActivityLimitedOfferPremiumBinding dataBinding =
                DataBindingUtil.setContentView(this, com.sellevex.premium.priridex.R.layout.lib_premium_priridex_activity_limited_offer_premium);
        dataBinding.setVm(getViewModel());

        // Closing takes the same path as the system back action rather than calling finish
        // directly.
        dataBinding.imageViewClose.setOnClickListener(view -> onBackPressed());

        // LinkMovementMethod makes link spans in these texts react to taps; without it they are
        // drawn but do nothing when touched.
        dataBinding.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());

        dataBinding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class Builder extends PremiumPanelBuilder {

        /**
         * Every field is optional except mAppPrefix and mPremiumPanelReason, which prepareIntent
         * requires; ints left unset stay 0 and go into the intent as 0.
         */
        private DialogStyle mDialogStyle;
        private int mDialogTheme;
        private String mAppPrefix;
        private int mAppIcon = 0;
        private int mAppName = 0;
        private PremiumPanelReason mPremiumPanelReason;
        private String mPrimaryDescription;
        private int mFlags;

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder dialogStyle(DialogStyle dialogStyle) {
            mDialogStyle = dialogStyle;
            return this;
        }

        public Builder dialogTheme(int dialogTheme) {
            mDialogTheme = dialogTheme;
            return this;
        }

        public Builder appPrefix(String appPrefix) {
            mAppPrefix = appPrefix;
            return this;
        }

        public Builder appIcon(int appIcon) {
            mAppIcon = appIcon;
            return this;
        }

        public Builder appName(int appName) {
            mAppName = appName;
            return this;
        }

        public Builder premiumPanelReason(PremiumPanelReason premiumPanelReason) {
            mPremiumPanelReason = premiumPanelReason;
            return this;
        }

        public Builder primaryDescription(String primaryDescription) {
            mPrimaryDescription = primaryDescription;
            return this;
        }

        /**
         * Replaces any earlier value; prepareIntent adds these flags on top of whatever the Intent
         * already holds, so the default 0 adds none.
         */
        public Builder flags(int flags) {
            mFlags = flags;
            return this;
        }

        @Override
        protected Intent prepareIntent(Context context) {
            // Targets this activity explicitly; the two required values are checked right after,
            // so nothing is written into the intent when either is missing.
            Intent intent = new Intent(context, ActivityLimitedOffer.class);
            if (mAppPrefix == null) {
                throw new IllegalArgumentException("Ha olvidado establecer el prefijo de la aplicación antes de construir el panel premium");
            }
            if (mPremiumPanelReason == null) {
                throw new IllegalArgumentException("Ha olvidado establecer la razón por la que se abre el panel premium");
            }
            // The shared base helper writes the common panel extras; primary_description is
            // specific to this panel and is null when never set.
            PremiumPanelActivity.Companion.prepareIntent(intent, mDialogStyle, mDialogTheme, mAppIcon, mAppName, mAppPrefix, mPremiumPanelReason);
            intent.putExtra("primary_description", mPrimaryDescription);

            intent.addFlags(mFlags);

            return intent;
        }
    }
}
