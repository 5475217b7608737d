/*
 * Carries one translation result plus the token needed to rate it. The five shared values go
 * straight to the superclass constructor, and the token sits in a final field that is only read
 * through getRateToken.
 */
package com.zenvafen.helper.translate;

/**
 * A translation made by the Priridex API, with the token that rates it later.
 */
public class TranslationPriridex extends Translation {

    private final String rateToken;

    public TranslationPriridex(String fromLanguageCode,
                               String toLanguageCode,
                               String fromText,
                               String toText,
                               String transliteration,
                               String rateToken) {
        super(fromLanguageCode, toLanguageCode, fromText, toText, transliteration);
        this.rateToken = rateToken;
    }

    public String getRateToken() {
        return rateToken;
    }
}
