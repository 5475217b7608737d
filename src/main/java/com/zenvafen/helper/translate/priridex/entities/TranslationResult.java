/*
 * Holds the fields of one translation reply, filled by Gson and read through plain getters and
 * setters. Its rate token is the value PriridexApiV1.rateTranslation takes to score that
 * translation.
 */
package com.zenvafen.helper.translate.priridex.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Translation reply from the Priridex API, mapped by Gson from snake_case keys.
 */
public class TranslationResult {
    @SerializedName("lang_src")
    private String languageSrc;
    @SerializedName("lang_dst")
    private String languageDst;
    @SerializedName("translate")
    private String translation;
    @SerializedName("transliterate")
    private String transliteration;
    /**
     * Pass this value to rateTranslation to rate the translation it came with.
     */
    @SerializedName("rate_token")
    private String rateToken;
    /**
     * Has no SerializedName, so Gson maps it from a JSON key named "text".
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguageSrc() {
        return languageSrc;
    }

    public void setLanguageSrc(String languageSrc) {
        this.languageSrc = languageSrc;
    }

    public String getLanguageDst() {
        return languageDst;
    }

    public void setLanguageDst(String languageDst) {
        this.languageDst = languageDst;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }
}
