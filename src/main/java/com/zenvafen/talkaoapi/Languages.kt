/*
 * Maps each supported language or regional variant to the code string used to identify it, and
 * finds an entry from such a code. Regional and script variants point through `generic` to their
 * base language, so callers can go from a specific code to the broader language.
 */
package com.zenvafen.talkaoapi

/**
 * `generic` is null for base languages and set only on variants; each variant shown points to a
 * base entry whose own `generic` is null, so the chain is one step deep.
 */
enum class Languages(val code: String, val generic: Languages? = null) {
    AFRIKAANS("af"),
    AMHARIC("am"),
    ARABIC("ar"),
    AZERBAIJANI("az"),
    BELARUSIAN("be"),
    BULGARIAN("bg"),
    BENGALI("bn"),
    BOSNIAN("bs"),
    CATALAN("ca"),
    CEBUANO("ceb"),
    CORSICAN("co"),
    CZECH("cs"),
    WELSH("cy"),
    DANISH("da"),
    GERMAN("de"),
    /**
     * A variant's `generic` must be declared above it, since an enum constant named in an earlier
     * constant's constructor is still null at that point. Variant codes join language and region
     * with an underscore, as in "de_AT".
     */
    GERMAN_AUSTRIA("de_AT", GERMAN),
    GERMAN_SWITZERLAND("de_CH", GERMAN),
    GERMAN_GERMANY("de_DE", GERMAN),
    ENGLISH("en"),
    ENGLISH_AUSTRALIA("en_AU", ENGLISH),
    ENGLISH_CANADA("en_CA", ENGLISH),
    ENGLISH_UNITED_KINGDOM("en_GB", ENGLISH),
    ENGLISH_IRELAND("en_IE", ENGLISH),
    ENGLISH_INDIA("en_IN", ENGLISH),
    ENGLISH_UNITED_STATES("en_US", ENGLISH),
    ESPERANTO("eo"),
    SPANISH("es"),
    SPANISH_SPAIN("es_ES", SPANISH),
    SPANISH_MEXICO("es_MX", SPANISH),
    ESTONIA("et"),
    BASQUE("eu"),
    PERSIAN("fa"),
    FINNISH("fi"),
    FILIPINO("fil"),
    FIJIAN("fj"),
    FRENCH("fr"),
    FRENCH_CANADA("fr_CA", FRENCH),
    FRECH_SWITZERLAND("fr_CH", FRENCH),
    FRENCH_FRANCE("fr_FR", FRENCH),
    FRISIAN("fy"),
    IRISH("ga"),
    SCOTS_GAELIC("gd"),
    GALICIAN("gl"),
    GUJARATI("gu"),
    HAUSA("ha"),
    HAWAIIAN("haw"),
    HEBREW("he"),
    HINDI("hi"),
    HMONG("hmn"),
    CROATIAN("hr"),
    HAITIAN_CREOLE("ht"),
    HUNGARIAN("hu"),
    ARMENIAN("hy"),
    INDONESIAN("id"),
    IGBO("ig"),
    ICELANDIC("is"),
    ITALIAN("it"),
    JAPANESE("ja"),
    YIDDISH("ji"),
    JAVANESE("jw"),
    GEORGIAN("ka"),
    KAZAKH("kk"),
    KHMER("km"),
    KANNADA("kn"),
    KOREAN("ko"),
    KURDISH("ku"),
    KYRGYZ("ky"),
    LATIN("la"),
    LUXEMBOURGISH("lb"),
    LAO("lo"),
    LITHUANIAN("lt"),
    LATVIAN("lv"),
    MALAGASY("mg"),
    MAORI("mi"),
    MACEDONIAN("mk"),
    MALAYALAM("ml"),
    MONGOLIAN("mn"),
    MARATHI("mr"),
    MALAY("ms"),
    MALTESE("mt"),
    MYANMAR("my"),
    NORWEGIAN_BOKMAL("nb"),
    NEPALI("ne"),
    DUTCH("nl"),
    NORWEGIAN("no"),
    NYANJA("ny"),
    PUNJABI("pa"),
    POLISH("pl"),
    PASHTO("ps"),
    PORTUGUESE("pt"),
    PORTUGUESE_BRAZIL("pt_BR", PORTUGUESE),
    POTUGUESE_PORTUGAL("pt_PT", PORTUGUESE),
    ROMANIAN("ro"),
    RUSSIAN("ru"),
    SINDHI("sd"),
    SINHALA("si"),
    SLOVAK("sk"),
    SLOVENIAN("sl"),
    SAMOAN("sm"),
    SHONA("sn"),
    SOMALI("so"),
    ALBANIAN("sq"),
    SERBIAN("sr"),
    /**
     * Script variants use the same form, with the script name after the underscore.
     */
    SERBIAN_CYRILLIC("sr_Cyrl", SERBIAN),
    SERBIAN_LATIN("sr_Latn", SERBIAN),
    SESOTHO("st"),
    SUNDANESE("su"),
    SWEDISH("sv"),
    SWAHILI("sw"),
    TAMIL("ta"),
    TELUGU("te"),
    TAJIK("tg"),
    THAI("th"),
    TAGALOG("tl"),
    TONGA("to"),
    TURKISH("tr"),
    TAHITIAN("ty"),
    UKRAINIAN("uk"),
    URDU("ur"),
    UZBEK("uz"),
    VIETNAMESE("vi"),
    XHOSA("xh"),
    YORUBA("yo"),
    CHINESE("zh"),
    CHINESE_HONG_KONG("zh_HK", CHINESE),
    CHINESE_TRADITIONAL("zh_TW", CHINESE),
    ZULU("zu");


    companion object {
        /**
         * Scans the entries in declaration order and compares the whole code exactly and
         * case-sensitively. "de_AT" gives GERMAN_AUSTRIA, not GERMAN. "de-AT" and "DE" give null,
         * and there is no fallback to the base language.
         */
        fun findLanguage(code: String): Languages? {
            for(item in values()) {
                if(code == item.code) {
                    return item
                }
            }
            // Reached when nothing matches, including an empty code.
            return null
        }
    }
}
