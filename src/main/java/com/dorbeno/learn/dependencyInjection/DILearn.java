/*
 * Holds the app-wide Dagger graph and a per-language subgraph created from it. The application
 * component is built once in the constructor from the context and the two premium collaborators.
 * setLanguages builds a fresh child component for a language pair and replaces the cached one.
 * getLearnLanguageSelectedComponent returns the cached child, or, when none was set, creates and
 * caches one for Spanish to English.
 */
package com.dorbeno.learn.dependencyInjection;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.dependencyInjection.application.DaggerLearnApplicationComponent;
import com.dorbeno.learn.dependencyInjection.application.LearnApplicationComponent;
import com.dorbeno.learn.dependencyInjection.application.LearnApplicationModule;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedModule;
import com.dorbeno.learn.model.Language;

public class DILearn {
    private final LearnApplicationComponent applicationComponent;
    private LearnLanguageSelectedComponent languageComponent;

    public DILearn(Context context, PremiumHelper premiumHelper, ConversationPanelLauncher conversationPanelLauncher) {
        applicationComponent = DaggerLearnApplicationComponent.builder().learnApplicationModule(new LearnApplicationModule(context,premiumHelper,conversationPanelLauncher)).build();
    }

    public LearnApplicationComponent getLearnApplicationComponent() {
        return applicationComponent;
    }

    public LearnLanguageSelectedComponent setLanguages(Language fromLanguage, Language toLanguage) {
        // Each call makes a new subcomponent, so objects scoped to the previous language component
        // are not carried over.
        languageComponent = applicationComponent.plus(new LearnLanguageSelectedModule(fromLanguage, toLanguage));
        return languageComponent;
    }

    public LearnLanguageSelectedComponent getLearnLanguageSelectedComponent() {
        // Falls back to Spanish to English only when setLanguages has not run yet; later calls
        // return that same cached instance.
        if (languageComponent==null){
            languageComponent = applicationComponent.plus(new LearnLanguageSelectedModule(Language.SPANISH, Language.ENGLISH));
        }
        return languageComponent;
    }
}
