/*
 * Keeps the current from and to language pair, prepares the repository's database for that pair
 * and publishes the resulting categories; it also runs free-text searches. Any language change
 * first forces the two languages apart, then triggers a new copy-and-load, with progress and
 * outcome reported through CategoriesLoadStatus. Searches report through PhraseAndWordLoadStatus
 * on a separate LiveData. All repository work runs on the io scheduler, results arrive on the main
 * thread, and pending subscriptions are disposed when the view model is cleared.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.model.VAppContentEx;
import com.dorbeno.learn.repositories.DatabaseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentCategoriesVM extends ViewModel {

    /**
     * Fallback pair that getDifferentLanguage uses to pick a replacement when both languages would
     * be equal.
     */
    private final static Language DEFAULT_LANGUAGE_1 = Language.ENGLISH;
    private final static Language DEFAULT_LANGUAGE_2 = Language.SPANISH;

    /**
     * Mutable current pair, read again by CategoriesObserver when a load finishes.
     */
    private Language fromLanguage;
    private Language toLanguage;

    private final DatabaseRepository dbRepository;

    private final CompositeDisposable disposables;
    private final MutableLiveData<CategoriesLoadStatus> loadedCategories;

    private final MutableLiveData<PhraseAndWordLoadStatus> loadedSearchResults;

    public FragmentCategoriesVM(Language fromLanguage, Language toLanguage, DatabaseRepository dbRepository) {

        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;

        loadedCategories = new MutableLiveData<>();
        loadedSearchResults = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        this.dbRepository = dbRepository;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Uses setValue for LOADING, so it must be called on the main thread. Each call starts a new
     * search, and every result that arrives overwrites the status.
     */
    public void search(String terms) {
        loadedSearchResults.setValue(PhraseAndWordLoadStatus.LOADING);
        disposables.add(
                dbRepository.searchTerm(terms)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<VAppContentEx>>(){

                            @Override
                            public void onSuccess(List<VAppContentEx> phrasesAndWords) {
                                loadedSearchResults.setValue(new PhraseAndWordLoadStatus(phrasesAndWords));
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadedSearchResults.setValue(new PhraseAndWordLoadStatus(e));
                            }
                        })
        );
    }

    /**
     * Does not apply the equal-language correction, so the constructor's pair is used as given.
     */
    public void initialize() {
        updateDataBase();
    }

    /**
     * Example: with from SPANISH and to ENGLISH, a newFrom of ENGLISH makes both ENGLISH, so
     * correctToLanguage sets to back to SPANISH before reloading.
     */
    public void changeFromLanguage(Language newFrom) {
        fromLanguage = newFrom;
        correctToLanguage();
        updateDataBase();
    }

    public void changeToLanguage(Language newTo) {
        toLanguage = newTo;
        correctFromLanguage();
        updateDataBase();
    }

    public Language getCurrentFromLanguage() {
        return this.fromLanguage;
    }

    public Language getCurrentToLanguage() {
        return this.toLanguage;
    }

    private void correctFromLanguage() {
        if (fromLanguage == toLanguage) {
            fromLanguage = getDifferentLanguage(fromLanguage);
        }
    }

    private void correctToLanguage() {
        if (fromLanguage == toLanguage) {
            toLanguage = getDifferentLanguage(toLanguage);
        }
    }

    /**
     * Returns SPANISH for ENGLISH and ENGLISH for anything else, so the result always differs from
     * the argument.
     */
    private Language getDifferentLanguage(Language language) {
        Language newLanguage;
        if (language == DEFAULT_LANGUAGE_1) {
            newLanguage = DEFAULT_LANGUAGE_2;
        } else {
            newLanguage = DEFAULT_LANGUAGE_1;
        }
        return newLanguage;
    }

    // Copies the database for the current language pair, then loads its categories
    private void updateDataBase() {
        loadedCategories.setValue(CategoriesLoadStatus.LOADING);
        // andThen starts loadCategories only after the copy completes. If the copy fails,
        // categories are not loaded and the error reaches onError.
        disposables.add(
                dbRepository.copyDatabase(fromLanguage, toLanguage)
                        .andThen(dbRepository.loadCategories())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CategoriesObserver())
        );
    }

    /**
     * Reads fromLanguage and toLanguage when the result arrives, so the status carries the pair
     * that is current at that moment.
     */
    private class CategoriesObserver extends DisposableSingleObserver<List<Category>> {

        @Override
        public void onSuccess(@NonNull List<Category> categories) {
            loadedCategories.setValue(new CategoriesLoadStatus(categories, fromLanguage, toLanguage));
        }

        @Override
        public void onError(@NonNull Throwable error) {
            loadedCategories.setValue(new CategoriesLoadStatus(error));
        }
    }

    public LiveData<CategoriesLoadStatus> getLoadedCategories() {
        return loadedCategories;
    }

    public LiveData<PhraseAndWordLoadStatus> getLoadedSearchResult() { return loadedSearchResults; }
}
