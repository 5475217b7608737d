/*
 * Immutable result of a category load. It pairs the category list with the from and to languages
 * it was loaded for, or carries an error. A null list means not yet loaded, which is how the
 * shared LOADING instance works, with every field null.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.model.Language;

import java.util.List;

public class CategoriesLoadStatus extends LoadStatus {

    public static CategoriesLoadStatus LOADING = new CategoriesLoadStatus(null, null, null,null);

    @Nullable
    private final List<Category> categories;

    @Nullable
    private final Language from;

    @Nullable
    private final Language to;

    public CategoriesLoadStatus(@Nullable List<Category> categories, @Nullable Language from, @Nullable Language to, @Nullable Throwable error) {
        super(error);
        this.categories = categories;
        this.from = from;
        this.to = to;
    }

    public CategoriesLoadStatus(@Nullable Throwable error) {
        this(null, null, null, error);
    }

    /**
     * Success form. isLoaded becomes true because the list is set, even when the list is empty.
     */
    public CategoriesLoadStatus(@NonNull List<Category> categories, @NonNull Language from, @NonNull Language to) {
        this(categories, from, to, null);
    }

    @Override
    public boolean isLoaded() {
        return categories != null;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Language getFromLanguage() {
        return from;
    }

    public Language getToLanguage() {return to;}

}
