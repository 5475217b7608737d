package com.dorbeno.learn;

import android.app.Application;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.LearnDIInterface;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;

/**
 * Host of the learn screens in tests, in place of the app's App: it hands DILearn its inputs.
 */
public class LearnTestApplication extends Application implements LearnDIInterface {

    private DILearn manager;
    PremiumHelper premiumHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        premiumHelper = new PremiumHelper();
        manager = new DILearn(this, premiumHelper, new ConversationPanelLauncher());
    }

    /** Makes the user premium or unpaid. */
    public void premium(boolean premium) {
        premiumHelper.premium = premium;
    }

    @Override
    public DILearn getManager() {
        return manager;
    }
}
