package com.dorbeno.learn;

import android.app.Application;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.LearnDIInterface;
import com.sellevex.premium.PremiumHelperBase;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.SubscriptionInfo;
import com.sellevex.premium.launcher.PanelCreator;
import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;

/**
 * Host of the learn screens in tests, in place of the app's App: it hands DILearn a premium helper
 * (unpaid until a purchase is processed) and the conversation panel launcher set up as the app does.
 */
public class LearnTestApplication extends Application implements LearnDIInterface {

    private static final SubscriptionInfo YEARLY = new SubscriptionInfo("learn_test_premium_yearly", 30);

    private final PremiumHelperBase premiumHelper = new PremiumHelperBase() {
        @Override
        public ProductsManager getProductsManager() {
            throw new UnsupportedOperationException("not used by the learn screens");
        }

        @Override
        public PanelCreator getPanelCreator() {
            throw new UnsupportedOperationException("not used by the learn screens");
        }

        @Override
        public SubscriptionInfo getSubscriptionYearly() {
            return YEARLY;
        }

        @Override
        public SubscriptionInfo getSubscriptionWeekly() {
            return YEARLY;
        }

        @Override
        public SubscriptionInfo getSubscriptionMonthly() {
            return YEARLY;
        }

        @Override
        public SubscriptionInfo getSubscriptionLimitedOffer() {
            return YEARLY;
        }

        @Override
        public SubscriptionInfo getSubscriptionYearlyTrial() {
            return YEARLY;
        }
    };

    private DILearn manager;

    @Override
    public void onCreate() {
        super.onCreate();
        ConversationPanelLauncher conversationPanelLauncher = new ConversationPanelLauncher()
                .appIcon(R.drawable.ic_easy_toolbar_title_free)
                .appName(R.string.app_name)
                .appPrefix("tv");
        manager = new DILearn(this, premiumHelper, conversationPanelLauncher);
    }

    /** Billing reports a purchase of the yearly subscription: the user becomes premium. */
    public void purchasePremium() {
        premiumHelper.processPurchase(new Purchase(YEARLY.getProductId()));
    }

    @Override
    public DILearn getManager() {
        return manager;
    }
}
