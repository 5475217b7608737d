/*
 * Describes one selectable language, combining a Locale with display and voice-mode flags.
 * getLanguageCode turns it into the code string: the AUTO marker when the entry stands for
 * automatic detection, otherwise the locale's own string form.
 */
package com.zenvafen.helper.translate;

import java.util.Locale;

public class ExtendedLocale {

    public static final String GEO = "geo";
    /**
     * getLanguageCode returns this marker in place of a real locale code whenever isAuto is set.
     */
    public static final String AUTO = "auto";

    private String displayLanguage;
    private int flagId;
    private Locale locale;
    /**
     * When true, the locale is not consulted for the language code, so an auto entry can be built
     * without setting one.
     */
    private boolean isAuto;
    private boolean supportVoiceToVoice;
    private boolean inVoiceToVoiceMode;
    private boolean suggested;
    private boolean premiumRequired;

    /**
     * isAuto is checked first, so an auto entry never reaches locale. Otherwise the result is
     * Locale.toString, for example a locale built from "en" and "US" gives "en_US". If isAuto is
     * false and no locale was set, the call throws NullPointerException.
     */
    public String getLanguageCode() {

        if (isAuto) {
            return AUTO;
        }

        return locale.toString();
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public boolean isSupportVoiceToVoice() {
        return supportVoiceToVoice;
    }

    public void setSupportVoiceToVoice(boolean supportVoiceToVoice) {
        this.supportVoiceToVoice = supportVoiceToVoice;
    }

    public boolean isInVoiceToVoiceMode() {
        return inVoiceToVoiceMode;
    }

    public void setInVoiceToVoiceMode(boolean inVoiceToVoiceMode) {
        this.inVoiceToVoiceMode = inVoiceToVoiceMode;
    }

    public boolean isSuggested() {
        return suggested;
    }

    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }

    public boolean isPremiumRequired() {
        return premiumRequired;
    }

    public void setPremiumRequired(boolean premiumRequired) {
        this.premiumRequired = premiumRequired;
    }
}
