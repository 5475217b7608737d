/*
 * Hands three caller-supplied objects to the application graph: a Context, a PremiumHelper and a
 * ConversationPanelLauncher. Each @Provides method returns its stored field unchanged, and the
 * Application scope makes the component ask for each one only once.
 */
package com.dorbeno.learn.dependencyInjection.application;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.dependencyInjection.LearnScopes;

import dagger.Provides;

@dagger.Module
public class LearnApplicationModule {

    private final Context context;
    private final PremiumHelper premiumHelper;
    private final ConversationPanelLauncher conversationPanelLauncher;


    /**
     * No argument is checked here. A null only fails later, when the matching factory's get() runs
     * checkNotNull and throws NullPointerException.
     */
    public LearnApplicationModule(Context context, PremiumHelper premiumHelper, ConversationPanelLauncher conversationPanelLauncher) {
        this.context = context;
        this.premiumHelper=premiumHelper;
        this.conversationPanelLauncher = conversationPanelLauncher;
    }


    @LearnScopes.Application
    @Provides
    Context provideContext() {
        return context;
    }

    @LearnScopes.Application
    @Provides
    PremiumHelper providePremiumHelper() {
        return premiumHelper;
    }

    @LearnScopes.Application
    @Provides
    ConversationPanelLauncher provideConversationPanelLauncher() {
        return conversationPanelLauncher;
    }


}
