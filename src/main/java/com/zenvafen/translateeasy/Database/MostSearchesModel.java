/*
 * Holds one popular-search pair: source and target language, source and target word, plus an id
 * that stays null until the row is inserted and the DAO writes back the generated key.
 */
package com.zenvafen.translateeasy.Database;

public class MostSearchesModel {

    private Long id;
    private String LanguageSource;
    private String LanguageTarget;
    private String WordSource;
    private String WordTarget;

    /**
     * Full constructor the DAO uses when reading a row, taking values in column order: id, then
     * the languages, then the words.
     */
    public MostSearchesModel(Long id, String LanguageSource, String LanguageTarget, String WordSource, String WordTarget) {
        this.id = id;
        this.LanguageSource = LanguageSource;
        this.LanguageTarget = LanguageTarget;
        this.WordSource = WordSource;
        this.WordTarget = WordTarget;
    }

    /**
     * Empty constructor for building a new row with setters before it is inserted.
     */
    public MostSearchesModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long newId) {
        this.id = newId;
    }

    public String getLanguageSource() {
        return this.LanguageSource;
    }

    public void setLanguageSource(String LanguageSource) {
        this.LanguageSource = LanguageSource;
    }

    public String getLanguageTarget() {
        return this.LanguageTarget;
    }

    public void setLanguageTarget(String LanguageTarget) {
        this.LanguageTarget = LanguageTarget;
    }

    public String getWordSource() {
        return this.WordSource;
    }

    public void setWordSource(String WordSource) {
        this.WordSource = WordSource;
    }

    public String getWordTarget() {
        return this.WordTarget;
    }

    public void setWordTarget(String WordTarget) {
        this.WordTarget = WordTarget;
    }

}
