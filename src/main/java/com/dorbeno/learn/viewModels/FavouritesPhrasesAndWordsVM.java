/*
 * Exposes favourite phrases and favourite words as two independent LiveData streams of
 * FavouriteLoadStatus, plus a text-to-speech string the screen can set and observe. Each load or
 * clear first publishes LOADING, then runs the repository call on the io scheduler. The outcome is
 * delivered on the main thread, where it replaces the status with the list or the error. Phrases
 * and words never share a status, so one can fail while the other succeeds. Every subscription is
 * added to the same CompositeDisposable.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbeno.learn.entities.AppContent;
import com.dorbeno.learn.repositories.DatabaseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FavouritesPhrasesAndWordsVM extends ViewModel {

    protected final DatabaseRepository dbRepository;
    /**
     * Collects every repository subscription started by this view model.
     */
    protected final CompositeDisposable disposables;
    /**
     * Holds the text last chosen for speech; null is allowed and is passed through unchanged.
     */
    protected final MutableLiveData<String> currentTextToSpeech;
    protected final MutableLiveData<FavouriteLoadStatus> phraseLoadStatus;
    protected final MutableLiveData<FavouriteLoadStatus> wordLoadStatus;


    public FavouritesPhrasesAndWordsVM(DatabaseRepository dbRepository) {
        this.dbRepository = dbRepository;
        this.currentTextToSpeech = new MutableLiveData<>();
        this.phraseLoadStatus = new MutableLiveData<>();
        this.wordLoadStatus = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Starts both loads at once. They run concurrently and may finish in either order, and each
     * updates only its own status.
     */
    public void loadFavourites() {
        loadPhrases();
        loadWords();
    }

    private void loadPhrases() {
        // postValue hands LOADING to the main thread, so callers need not be on it. The setValue
        // calls in the callbacks below already run on the main thread through observeOn.
        phraseLoadStatus.postValue(FavouriteLoadStatus.LOADING);
        disposables.add(
                dbRepository.loadFavouritePhrases()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<AppContent>>() {
                            @Override
                            public void onSuccess(List<AppContent> phrases) {
                                // Runs on the main thread because of observeOn, so setValue is
                                // permitted here.
                                phraseLoadStatus.setValue(new FavouriteLoadStatus(phrases));
                            }

                            @Override
                            public void onError(Throwable e) {
                                phraseLoadStatus.setValue(new FavouriteLoadStatus(e));
                            }
                        })
        );
    }

    private void loadWords() {
        wordLoadStatus.postValue(FavouriteLoadStatus.LOADING);
        disposables.add(
                dbRepository.loadFavouriteWords()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<AppContent>>() {
                            @Override
                            public void onSuccess(List<AppContent> phrases) {
                                wordLoadStatus.setValue(new FavouriteLoadStatus(phrases));
                            }

                            @Override
                            public void onError(Throwable e) {
                                wordLoadStatus.setValue(new FavouriteLoadStatus(e));
                            }
                        })
        );
    }

    /**
     * Clears favourite phrases in the repository and, on completion, reports an empty list rather
     * than reloading, so observers see a loaded status with zero items. On failure the error
     * replaces LOADING, and the earlier list is not restored.
     */
    public void removeAllPhrases() {
        phraseLoadStatus.postValue(FavouriteLoadStatus.LOADING);
        disposables.add(
                dbRepository.removeAllFavouritePhrases()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                phraseLoadStatus.setValue(new FavouriteLoadStatus(new ArrayList<>(0)));
                            }

                            @Override
                            public void onError(Throwable e) {
                                phraseLoadStatus.setValue(new FavouriteLoadStatus(e));
                            }
                        })
        );
    }

    /**
     * Mirror of removeAllPhrases for words, touching only wordLoadStatus.
     */
    public void removeAllWords() {
        wordLoadStatus.postValue(FavouriteLoadStatus.LOADING);
        disposables.add(
                dbRepository.removeAllFavouriteWords()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                wordLoadStatus.setValue(new FavouriteLoadStatus(new ArrayList<>(0)));
                            }

                            @Override
                            public void onError(Throwable e) {
                                wordLoadStatus.setValue(new FavouriteLoadStatus(e));
                            }
                        })
        );
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setTextToSpeech(@Nullable String text) {
        this.currentTextToSpeech.setValue(text);
    }

    public LiveData<String> getCurrentTextToSpeech() {
        return currentTextToSpeech;
    }

    /**
     * Exposed as read-only LiveData so only this view model can change the status.
     */
    public LiveData<FavouriteLoadStatus> getPhraseLoadStatus() {
        return phraseLoadStatus;
    }

    public LiveData<FavouriteLoadStatus> getWordLoadStatus() {
        return wordLoadStatus;
    }

}
