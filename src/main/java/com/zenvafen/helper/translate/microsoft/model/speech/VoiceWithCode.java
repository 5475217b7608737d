/*
 * An immutable pair of a language tag and a voice name, both set once in the constructor and only
 * read through the getters.
 */
package com.zenvafen.helper.translate.microsoft.model.speech;

/**
 * A Microsoft voice: the SSML language it speaks and its name.
 */
public class VoiceWithCode {

    private final String lang;
    private final String name;

    public VoiceWithCode(String lang, String name) {
        this.lang = lang;
        this.name = name;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }
}
