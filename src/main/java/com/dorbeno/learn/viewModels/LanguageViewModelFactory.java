/*
 * Builds the app's view models, handing each the same repository; only FragmentCategoriesVM also
 * gets the starting language pair. Every create call returns a new instance.
 */
package com.dorbeno.learn.viewModels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.repositories.DatabaseRepository;

public class LanguageViewModelFactory implements ViewModelProvider.Factory {

    private final Language fromLanguage;
    private final Language toLanguage;
    private final DatabaseRepository dbRepository;

    public LanguageViewModelFactory(Language fromLanguage, Language toLanguage, DatabaseRepository dbRepository) {
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.dbRepository = dbRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches the requested class or any supertype. Asking for ViewModel
        // itself therefore returns a FragmentCategoriesVM, because that branch is checked first.
        if (modelClass.isAssignableFrom(FragmentCategoriesVM.class)) {
            return (T) new FragmentCategoriesVM(fromLanguage, toLanguage, dbRepository);
        } else if (modelClass.isAssignableFrom(PhrasesAndWordsVM.class)) {
            return (T) new PhrasesAndWordsVM(dbRepository);
        } else if (modelClass.isAssignableFrom(FavouritesPhrasesAndWordsVM.class)) {
            return (T) new FavouritesPhrasesAndWordsVM(dbRepository);
        } else {
            // Any other class fails at once instead of returning null.
            throw new UnsupportedOperationException("The class '" + modelClass + "' is not supported by this factory");
        }
    }
}
