/*
 * A greenDAO entity whose six stored fields match FromResultDao's columns in order, plus an
 * in-memory list of ToResult objects that the DAO never writes or reads. The DAO builds it through
 * the six-argument constructor or refills it through the setters, and getTranslationResultByOrder
 * then searches that list.
 */
package com.zenvafen.translateeasy.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of FROM_RESULT: a text the user translated, with its translations (TO_RESULT rows whose
 * FromId is this id) held in toResultList, which DatabaseManager fills.
 */
public class FromResult {

    /**
     * Null until inserted; FromResultDao.updateKeyAfterInsert then sets it to the row id.
     */
    private Long id;
    private String Text;
    private String LanguageCode;
    /**
     * Primitive, so it defaults to 0 and cannot be null, matching the NOT NULL STAR_COLOR column.
     */
    private int StarColor;
    private Long ListPosition;
    private String LanguageName;

    /**
     * Starts empty on every new object, including one read from the database, and grows only
     * through addToResult.
     */
    private List<ToResult> toResultList = new ArrayList<>();

    public FromResult(Long id, String Text, String LanguageCode, int StarColor, Long ListPosition, String LanguageName) {
        this.id = id;
        this.Text = Text;
        this.LanguageCode = LanguageCode;
        this.StarColor = StarColor;
        this.ListPosition = ListPosition;
        this.LanguageName = LanguageName;
    }

    public FromResult() {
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

    public int getStarColor() {
        return this.StarColor;
    }

    public void setStarColor(int StarColor) {
        this.StarColor = StarColor;
    }

    public Long getListPosition() {
        return this.ListPosition;
    }

    public void setListPosition(Long ListPosition) {
        this.ListPosition = ListPosition;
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

    public List<ToResult> getToResultList() {
        return toResultList;
    }

    public void addToResult(ToResult toResult) {
        toResultList.add(toResult);
    }

    /** The translation whose TranslationOrder is order, or null if there is none. */
    public ToResult getTranslationResultByOrder(int order) {
        // Returns the first match in list order. With orders 0, 1, 1, a search for 1 gives the
        // second element, and the third is never returned.
        for (ToResult toResult : toResultList) {
            if (toResult.getTranslationOrder() == order) {
                return toResult;
            }
        }
        return null;
    }

}
