/*
 * Loads a category's phrases and words as two independent streams of PhraseLoadStatus, and holds a
 * text-to-speech string for the screen. A category load publishes LOADING on both streams and runs
 * each repository query on the io scheduler. It then writes the list or the error back on the main
 * thread and logs the outcome. Phrases and words succeed or fail separately. Subscriptions are
 * kept together and disposed when the view model is cleared.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.repositories.DatabaseRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class PhrasesAndWordsVM extends ViewModel {

    protected final DatabaseRepository dbRepository;
    protected final CompositeDisposable disposables;
    protected final MutableLiveData<String> currentTextToSpeech;
    protected final MutableLiveData<PhraseLoadStatus> phraseLoadStatus;
    /**
     * Words share PhraseLoadStatus with phrases; only the LiveData tells them apart.
     */
    protected final MutableLiveData<PhraseLoadStatus> wordLoadStatus;


    public PhrasesAndWordsVM(DatabaseRepository dbRepository) {
        this.dbRepository = dbRepository;
        this.currentTextToSpeech = new MutableLiveData<>();
        this.phraseLoadStatus = new MutableLiveData<>();
        this.wordLoadStatus = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Stops any query still running from calling back into this cleared view model.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Starts both queries for the same category id at once, and they may finish in either order.
     * Calling again with another id starts new queries, while earlier ones can still deliver.
     */
    public void loadCategory(long categoryId) {
        loadPhrases(categoryId);
        loadWords(categoryId);
    }

    private void loadPhrases(long categoryId) {
        // postValue lets callers be off the main thread. The callbacks below already run there
        // through observeOn, so they use setValue.
        phraseLoadStatus.postValue(PhraseLoadStatus.LOADING);
        disposables.add(
                dbRepository.loadPhrasesFromCategory(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<VAppContent>>() {
                            @Override
                            public void onSuccess(List<VAppContent> phrases) {
                                // Debug log with the number of phrases read.
                                Timber.d("Leido listado de frases (%d)", phrases.size());
                                phraseLoadStatus.setValue(new PhraseLoadStatus(phrases));

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Logs the throwable at debug level before the error status
                                // replaces LOADING.
                                Timber.d(e, "Error al leer el listado de frases");
                                phraseLoadStatus.setValue(new PhraseLoadStatus(e));
                            }
                        })
        );
    }

    private void loadWords(long categoryId) {
        wordLoadStatus.postValue(PhraseLoadStatus.LOADING);
        disposables.add(
                dbRepository.loadWordsFromCategory(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<VAppContent>>() {
                            @Override
                            public void onSuccess(List<VAppContent> words) {
                                Timber.d("Leido listado de palabras (%d)", words.size());
                                wordLoadStatus.setValue(new PhraseLoadStatus(words));
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d(e, "Error al leer el listado de palabras");
                                wordLoadStatus.setValue(new PhraseLoadStatus(e));
                            }
                        })
        );
    }

    /**
     * setValue requires the main thread; null is accepted.
     */
    public void setTextToSpeech(@Nullable String text) {
        this.currentTextToSpeech.setValue(text);
    }

    public LiveData<String> getCurrentTextToSpeech() {
        return currentTextToSpeech;
    }

    /**
     * Read-only view, so observers cannot publish their own status.
     */
    public LiveData<PhraseLoadStatus> getPhraseLoadStatus() {
        return phraseLoadStatus;
    }

    public LiveData<PhraseLoadStatus> getWordLoadStatus() {
        return wordLoadStatus;
    }
}
