/*
 * Gson writes the final text field under the capital key Text; the value is fixed in the
 * constructor and never changes.
 */
package com.zenvafen.helper.translate.microsoft.model.translate;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the body of the translate and detect calls: [{"Text": "..."}].
 */
public class TranslateBody {

    @SerializedName("Text")
    private final String text;

    public TranslateBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
