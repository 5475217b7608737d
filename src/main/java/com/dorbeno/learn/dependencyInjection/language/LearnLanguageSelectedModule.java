/*
 * Holds the source and target Language chosen for a session and supplies them to the child graph,
 * along with a DatabaseRepository and a LanguageViewModelFactory. Every binding carries the
 * Language scope, so within one child graph the repository and the factory are each created once
 * and shared.
 */
package com.dorbeno.learn.dependencyInjection.language;

import android.content.Context;

import com.dorbeno.learn.dependencyInjection.LearnScopes;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.repositories.DatabaseRepository;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class LearnLanguageSelectedModule {

    private final Language fromLanguage;
    private final Language toLanguage;

    public static final String LANGUAGE_FROM = "LANGUAGE_FROM";
    public static final String LANGUAGE_TO = "LANGUAGE_TO";

    public LearnLanguageSelectedModule(
            Language fromLanguage, Language toLanguage) {
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;

    }


    @LearnScopes.Language
    @Provides
    @Named(LANGUAGE_FROM)
    Language provideFromLanguage() {
        return fromLanguage;
    }

    @LearnScopes.Language
    @Provides
    @Named(LANGUAGE_TO)
    Language provideToLanguage() {
        return toLanguage;
    }

    @LearnScopes.Language
    @Provides
    LanguageViewModelFactory provideLanguageViewModelFactory(DatabaseRepository dbRespository) {
        // Reads the languages straight from the fields rather than through the named bindings.
        // Only the repository comes from the graph.
        return new LanguageViewModelFactory(fromLanguage, toLanguage, dbRespository);
    }

    @LearnScopes.Language
    @Provides
    DatabaseRepository provideDatabaseRespository(Context context) {
        // The Context parameter is satisfied by the parent application graph.
        return new DatabaseRepository(context);
    }


}
