/*
 * Fixed set of languages, each holding its name with only the first letter capitalised.
 */
package com.dorbeno.learn.model;

/**
 * The languages the learn module offers. getName() gives the name used in the database file names
 * (db_SpanishToEnglish.db) and by Locales to find flags, string resources and locales.
 */
public enum Language {
    ENGLISH("English"),
    FRENCH("French"),
    CHINESE("Chinese"),
    GERMAN("German"),
    ITALIAN("Italian"),
    JAPANESE("Japanese"),
    KOREAN("Korean"),
    RUSSIAN("Russian"),
    PORTUGUESE("Portuguese"),
    TURKISH("Turkish"),
    SPANISH("Spanish");

    private final String name;

    Language(String name) {
        this.name = name;
    }

    /**
     * Returns the stored name, not name(): SPANISH gives "Spanish", while name() gives "SPANISH".
     */
    public String getName() {
        return name;
    }
}
