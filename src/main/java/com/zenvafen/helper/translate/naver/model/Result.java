package com.zenvafen.helper.translate.naver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of the "result" object in the Naver reply; the JSON names are camelCase while the
 * Java fields are lowercase.
 */
public class Result {
    @SerializedName("srcLangType")
    @Expose
    private String srclangtype;
    @SerializedName("tarLangType")
    @Expose
    private String tarlangtype;
    @SerializedName("translatedText")
    @Expose
    private String translatedtext;

    public String getTranslatedtext() {
        return translatedtext;
    }

    public void setTranslatedtext(String translatedtext) {
        this.translatedtext = translatedtext;
    }

    public String getTarlangtype() {
        return tarlangtype;
    }

    public void setTarlangtype(String tarlangtype) {
        this.tarlangtype = tarlangtype;
    }

    public String getSrclangtype() {
        return srclangtype;
    }

    public void setSrclangtype(String srclangtype) {
        this.srclangtype = srclangtype;
    }
}
