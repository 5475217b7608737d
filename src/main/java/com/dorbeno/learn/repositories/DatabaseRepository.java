/*
 * Wraps a database helper in RxJava sources, so the category, content and favourites queries run
 * when a source is subscribed, not when its method is called. The helper sits in a shared field
 * that only the copyDatabase Completable fills in. That Completable must complete before any other
 * returned source is subscribed; otherwise the query dereferences a null helper and the resulting
 * NullPointerException reaches the subscriber through onError. Each query source emits one result
 * list or one error.
 */
package com.dorbeno.learn.repositories;

import android.content.Context;

import com.dorbeno.learn.entities.AppContent;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.entities.VAllAppContent;
import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.helpers.LaunchDBHelper;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.model.VAppContentEx;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class DatabaseRepository {

    private final Context context;
    /**
     * Null until copyDatabase's Completable runs, and replaced on each later run, so every query
     * uses the helper from the most recent launch.
     */
    private DatabaseHelper dbHelper;

    public DatabaseRepository(Context context) {
        this.context = context;
    }

    /**
     * The helper is opened for the given language pair at subscribe time; an exception thrown by
     * launchDB becomes onError through Completable.create instead of a completion.
     */
    public Completable copyDatabase(final Language from, final Language to) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                dbHelper = LaunchDBHelper.launchDB(context, from, to);
                emitter.onComplete();
            }
        });
    }

    public Single<List<VAppContentEx>> searchTerm(String term) {
        // Lowercased once, at call time, so a null term throws here rather than through the
        // returned Single.
        final String searchTerm = term.toLowerCase();
        return Single.create(new SingleOnSubscribe<List<VAllAppContent>>() {
            @Override
            public void subscribe(SingleEmitter<List<VAllAppContent>> emitter) {
                try {
                    // Loads every row and then filters in memory; a RuntimeException from the
                    // query becomes the Single's error.
                    emitter.onSuccess(dbHelper.getAllVAllAppContent());
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            }
        })
        .flatMapObservable(new Function<List<VAllAppContent>, ObservableSource<VAllAppContent>>() {
            @Override
            public ObservableSource<VAllAppContent> apply(List<VAllAppContent> list) {
                // Flattens the list so each row passes through the filter and the map one by one;
                // toList then gathers the survivors and emits an empty list when nothing matches.
                return Observable.fromIterable(list);
            }
        })
        .filter(new Predicate<VAllAppContent>() {
            @Override
            public boolean test(VAllAppContent appContent) {
                // Case-insensitive substring match on the native text only: the term "Hou" becomes
                // "hou" and keeps "House", and an empty term keeps every row.
                return appContent.getNativeContent().toLowerCase().contains(searchTerm);
            }
        })
        .map(new Function<VAllAppContent, VAppContentEx>() {
            @Override
            public VAppContentEx apply(VAllAppContent appContent) {
                // Any content type other than "W", including null, is marked as a phrase: type "P"
                // gives isPhrase true and "W" gives false.
                return new VAppContentEx(
                        appContent.getId(),
                        appContent.getNativeContent(),
                        appContent.getTargetContent(),
                        appContent.getIdCategory(),
                        !("W".equals(appContent.getContentType()))
                );
            }
        })
        .toList();
    }

    /**
     * Emits all categories from the helper in one list, or the helper's RuntimeException as the
     * error.
     */
    public Single<List<Category>> loadCategories() {
        return Single.create(new SingleOnSubscribe<List<Category>>() {
            @Override
            public void subscribe(SingleEmitter<List<Category>> e) throws Exception {
                try {
                    e.onSuccess(dbHelper.getAllCategories());
                } catch (RuntimeException ex) {
                    e.onError(ex);
                }
            }
        });
    }

    /**
     * The category id is captured when the method is called and is reused unchanged at each
     * subscription.
     */
    public Single<List<VAppContent>> loadPhrasesFromCategory(final long idCategory) {
        return Single.create(new SingleOnSubscribe<List<VAppContent>>() {
            @Override
            public void subscribe(SingleEmitter<List<VAppContent>> emitter) {
                try {
                    emitter.onSuccess(dbHelper.getAllVSentencesByCategoryId(idCategory));
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Same shape as the sentence query, but reads the words of the category.
     */
    public Single<List<VAppContent>> loadWordsFromCategory(final long idCategory) {
        return Single.create(new SingleOnSubscribe<List<VAppContent>>() {
            @Override
            public void subscribe(SingleEmitter<List<VAppContent>> emitter) {
                try {
                    emitter.onSuccess(dbHelper.getAllVWordsByCategoryId(idCategory));
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    public Single<List<AppContent>> loadFavouritePhrases() {
        return loadFavourites("tbl_favorites_phrases");
    }

    public Single<List<AppContent>> loadFavouriteWords() {
        return loadFavourites("tbl_favorites_words");
    }

    /**
     * Shared by both favourites loaders; tableName goes straight to the helper, so only the two
     * fixed names above reach it from this class.
     */
    private Single<List<AppContent>> loadFavourites(final String tableName) {
        return Single.create(new SingleOnSubscribe<List<AppContent>>() {
            @Override
            public void subscribe(SingleEmitter<List<AppContent>> emitter) {
                try {
                    emitter.onSuccess(dbHelper.getAllFavoritesContent(tableName));
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    public Completable removeAllFavouritePhrases() {
        return removeAllFavourites("tbl_favorites_phrases");
    }

    public Completable removeAllFavouriteWords() {
        return removeAllFavourites("tbl_favorites_words");
    }

    /**
     * Completes only after deleteAll returns; if deleteAll throws a RuntimeException, the
     * subscriber gets onError and no completion.
     */
    private Completable removeAllFavourites(final String tableName) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                try {
                    dbHelper.deleteAll(tableName);
                    emitter.onComplete();
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            }
        });
    }

}
