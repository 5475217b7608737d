/*
 * Wraps one phrase entry for data binding. The id, category, background image and favourites
 * values are fixed when it is built, while the favourite flag and the target-shown flag can change
 * afterwards. The two language texts and both flags are exposed as bindable properties for
 * layouts.
 */
package com.dorbeno.learn.views.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PhraseElement extends BaseObservable {
    private final long id;
    private final String fromLanguage;
    private final String toLanguage;
    private final boolean phrase;
    /**
     * Both flags start false and are not constructor arguments, so only their setters change them.
     */
    private boolean favourite;
    private boolean showTarget;
    private final long idCategory;
    private final String brackgroundImg;
    private final String hasFavourites;

    /**
     * Every final field is stored as given, with no null checks on the strings.
     */
    public PhraseElement(long id, String fromLanguage, String toLanguage, boolean phrase, long idCategory, String brackgroundImg, String hasFavourites) {
        this.id = id;
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.phrase = phrase;
        this.idCategory = idCategory;
        this.brackgroundImg = brackgroundImg;
        this.hasFavourites = hasFavourites;
    }

    public long getId() {
        return id;
    }

    @Bindable
    public String getFromLanguage() {
        return fromLanguage;
    }

    @Bindable
    public String getToLanguage() {
        return toLanguage;
    }

    public boolean isPhrase() {
        return phrase;
    }

    @Bindable
    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    @Bindable
    public boolean isShowTarget() {
        return showTarget;
    }

    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }

    public long getIdCategory() {
        return idCategory;
    }

    public String getBrackgroundImg() {
        return brackgroundImg;
    }

    public String getHasFavourites() {
        return hasFavourites;
    }
}
