/*
 * Declares the language-scoped child graph opened by LearnApplicationComponent.plus() and built
 * from LearnLanguageSelectedModule. Each method takes an already-created activity or fragment and
 * fills its injectable fields. The methods return nothing, so the caller keeps using the same
 * object.
 */
package com.dorbeno.learn.dependencyInjection.language;

import com.dorbeno.learn.activities.FavouriteActivity;
import com.dorbeno.learn.activities.MainActivity;
import com.dorbeno.learn.dependencyInjection.LearnScopes;
import com.dorbeno.learn.fragments.CategoriesFragment;
import com.dorbeno.learn.fragments.SentencesFragment;
import com.dorbeno.learn.fragments.WordFragment;

import dagger.Subcomponent;

@LearnScopes.Language
@Subcomponent(modules = LearnLanguageSelectedModule.class)

public interface LearnLanguageSelectedComponent {

    void inject(FavouriteActivity activity);

    void inject(MainActivity activity);

    void inject(CategoriesFragment fragment);

    void inject(SentencesFragment fragment);

    void inject(WordFragment fragment);

}
