/*
 * A greenDAO entity whose six stored fields line up with ToResultDao's columns; it belongs to a
 * source text only through the FromId number. playingSound is not a column: ToResultDao neither
 * writes nor reads it, so a loaded object starts with it false.
 */
package com.zenvafen.translateeasy.Database;

/**
 * One row of TO_RESULT: a translation of the FROM_RESULT row whose id is FromId; TranslationOrder
 * is its place among that row's translations.
 */
public class ToResult {

    /**
     * Null until inserted; ToResultDao.updateKeyAfterInsert sets it.
     */
    private Long id;
    private String Text;
    private String LanguageCode;
    /**
     * The id of a FromResult row, held as a plain value. Setting it does not add this object to
     * that FromResult's toResultList, which only addToResult fills.
     */
    private Long FromId;
    /**
     * Primitive and always bound; FromResult.getTranslationResultByOrder searches a list by this
     * value.
     */
    private int TranslationOrder;
    private String LanguageName;

    /** Not stored: whether this translation is being spoken. */
    private boolean playingSound;

    public ToResult(Long id, String Text, String LanguageCode, Long FromId, int TranslationOrder, String LanguageName) {
        this.id = id;
        this.Text = Text;
        this.LanguageCode = LanguageCode;
        this.FromId = FromId;
        this.TranslationOrder = TranslationOrder;
        this.LanguageName = LanguageName;
    }

    public ToResult() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long newId) {
        this.id = newId;
    }

    public String getText() {
        return this.Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getLanguageCode() {
        return this.LanguageCode;
    }

    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
    }

    public Long getFromId() {
        return this.FromId;
    }

    public void setFromId(Long FromId) {
        this.FromId = FromId;
    }

    public int getTranslationOrder() {
        return this.TranslationOrder;
    }

    public void setTranslationOrder(int TranslationOrder) {
        this.TranslationOrder = TranslationOrder;
    }

    public String getLanguageName() {
        return this.LanguageName;
    }

    public void setLanguageName(String LanguageName) {
        this.LanguageName = LanguageName;
    }

    /** The language name as stored. */
    public String getLanguageText() {
        return this.LanguageName;
    }

    public boolean isPlayingSound() {
        return playingSound;
    }

    public void setPlayingSound(boolean playingSound) {
        this.playingSound = playingSound;
    }

}
