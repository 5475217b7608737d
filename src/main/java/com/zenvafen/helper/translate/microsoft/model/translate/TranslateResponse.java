/*
 * Gson fills the translations list from the reply and leaves it null when the key is absent, so
 * callers must check it before indexing.
 */
package com.zenvafen.helper.translate.microsoft.model.translate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the translate reply, holding a translation per requested target language.
 */
public class TranslateResponse {

    @SerializedName("translations")
    private List<Translation> translations;

    public List<Translation> getTranslations() {
        return translations;
    }
}
