/*
 * Request body for the translate endpoint, serialized by Gson with its three fields under the JSON
 * names lang_src, lang_dst and text.
 */
package com.zenvafen.helper.talkaoapi.model.input;

import com.google.gson.annotations.SerializedName;

public class TranslateBody {

    /**
     * SerializedName fixes the JSON keys, so renaming these fields does not change the request
     * format.
     */
    @SerializedName("lang_src")
    private String languageSrc;
    @SerializedName("lang_dst")
    private String languageTarget;
    @SerializedName("text")
    private String textToTranslate;

    /**
     * The no-argument constructor and the setters let the body be built empty and filled in later;
     * PriridexAPIHelper uses the three-argument form.
     */
    public TranslateBody() {

    }

    public TranslateBody(String languageSrc, String languageTarget, String textToTranslate) {
        this.languageSrc = languageSrc;
        this.languageTarget = languageTarget;
        this.textToTranslate = textToTranslate;
    }

    public String getLanguageSrc() {
        return languageSrc;
    }

    public void setLanguageSrc(String languageSrc) {
        this.languageSrc = languageSrc;
    }

    public String getLanguageTarget() {
        return languageTarget;
    }

    public void setLanguageTarget(String languageTarget) {
        this.languageTarget = languageTarget;
    }

    public String getTextToTranslate() {
        return textToTranslate;
    }

    public void setTextToTranslate(String textToTranslate) {
        this.textToTranslate = textToTranslate;
    }
}
