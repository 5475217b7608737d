/*
 * Builds a catalog of languages from Android resources and answers questions about it: which codes
 * each translation or speech service accepts, one ExtendedLocale per code (its Locale, display
 * name, flag drawable and premium mark), and lists of recommended languages. The constructor fills
 * the flag map first, then initLanguages reads the code arrays, merges them into one code list,
 * builds one ExtendedLocale per code into a map, and caches sorted lists. Lookups turn underscores
 * into dashes, and several also upper-case the region part. Missing codes fall back to the bare
 * language and then to the "auto" entry. Every list holds the same ExtendedLocale objects as the
 * map, so a suggested mark set by a search is visible everywhere until getAllLocales(boolean)
 * clears it.
 */
package com.zenvafen.helper.translate;

import android.content.Context;
import android.os.Build;

import com.zenvafen.helper.R;
import com.zenvafen.helper.translate.language.LanguageRecommendation;
import com.zenvafen.helper.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nonnull;

import timber.log.Timber;

/**
 * All state is filled once by the constructor. Every lookup reads fields set by initLanguages or
 * initFlags, so the public methods assume construction has finished.
 */
public class LanguageHelperImpl implements LanguageHelper{

    /**
     * Returned by getSpeechToTextDefaultLanguageCode in place of the resource Chinese code, and
     * matched case-insensitively by isGoogleCloudChinese.
     */
    private static final String GOOGLE_CLOUD_CHINESE = "cmn-Hans-CN";

    /**
     * Union of the Microsoft and Google translatable codes. Microsoft codes come first, then the
     * Google codes not already present, each code once. Every entry becomes a key of
     * extendedLocalesMap.
     */
    private List<String> languagesCodes;
    /**
     * Codes exactly as listed in the resource array. isNaverLanguage compares them against the
     * input after normalising it to language-REGION form.
     */
    private List<String> naverTranslatableLanguages;
    /**
     * This and the five fields below are resource codes set by initDefaultLanguages at the very
     * end of initLanguages. They are still null while the locale map is being built.
     */
    protected String english;
    private String spanish;
    private String chinese;
    private String korean;
    private String indonesianId;
    private String indonesianIn;
    /**
     * Compared the same way as the Naver list, after the input's region part is upper-cased.
     */
    private List<String> microsoftTranslatableLanguages;
    /**
     * Both TTS checks search this list after only an underscore-to-dash swap, so letter case must
     * already match the resource entries.
     */
    private List<String> microsoftSpeechLanguages;
    /**
     * Checked by exact, unnormalised code in createExtendedLocale to set the premium mark.
     */
    private List<String> premiumLanguages;



    /**
     * Built with the auto entry first. A separate list from fromExtendedLocales, but it holds the
     * same element objects.
     */
    private List<ExtendedLocale> allExtendedLocales;
    /**
     * The device's first configured locale, reduced to its language only, for example Spanish from
     * Spain becomes plain Spanish. It sets the Collator rules used to sort locales.
     */
    private Locale defaultLocale;
    private List<ExtendedLocale> fromExtendedLocales;
    private List<ExtendedLocale> toExtendedLocales;
    /**
     * Checked in resource order. That order decides which regional code wins the prefix fallback
     * in getSpeechToTextDefaultLanguageCode.
     */
    private ArrayList<String> speechToTextLanguages;
    /**
     * Maps a language code to a drawable id. The "auto" key is always present and is the fallback
     * in getFlagId, so getFlagId returns null only if flags was never filled.
     */
    private HashMap<String, Integer> flags;
    /**
     * Keys are the raw codes from languagesCodes plus "auto". getExtendedLocale looks keys up
     * after an underscore-to-dash swap.
     */
    private HashMap<String, ExtendedLocale> extendedLocalesMap;

    /**
     * Final, so initLanguages clears it instead of replacing it. The TreeMap keeps keys in natural
     * string order.
     */
    private final TreeMap<String, List<String>> recommendedLanguages = new TreeMap<>();

    /**
     * circlePath picks the circle or the large flag drawables for every entry, including auto.
     */
    public LanguageHelperImpl(Context context, boolean circlePath){
        // Must run before initLanguages. createExtendedLocale and autoLocale read flags through
        // getFlagId, which would fail on a null map.
        initFlags(context, circlePath);
        initLanguages(context);
    }


    public boolean isKorean(@Nonnull String languageCode) {
        // Normalises to language-REGION before comparing. For example "ko_kr" becomes "ko-kr",
        // then "ko-KR". Only the first two parts are kept, so "zh-hans-cn" becomes "zh-HANS".
        String codeWithCountry = languageCode.replace("_", "-");
        // A dash must be followed by a region part. The split of "ko-" yields one element, so
        // partsLanguageCode[1] would throw.
        if(codeWithCountry.contains("-")){
            String[] partsLanguageCode = codeWithCountry.split("-");
            codeWithCountry = partsLanguageCode[0] + "-" + partsLanguageCode[1].toUpperCase();
        }
        // An exact, case-sensitive compare against the resource code. It is false for any call
        // before initDefaultLanguages has run, because korean is still null.
        return codeWithCountry.equals(korean);
    }

    public String getEnglish(){ return english; }

    public String getSpanish(){ return spanish; }

    public String getChinese(){ return chinese; }

    public String getIndonesianId(){ return indonesianId; }

    public String getIndonesianIn(){ return indonesianIn; }

    /**
     * Case-insensitive, so "CMN-hans-cn" also matches. No underscore swap is done here.
     */
    public boolean isGoogleCloudChinese(String languageCode){
        return languageCode.equalsIgnoreCase(GOOGLE_CLOUD_CHINESE);
    }

    /**
     * Uses the same language-REGION normalisation as isKorean. For example "es_es" becomes
     * "es-ES", which is then compared with the resource Spanish code.
     */
    public boolean isSpanish(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        if(codeWithCountry.contains("-")){
            String[] partsLanguageCode = codeWithCountry.split("-");
            codeWithCountry = partsLanguageCode[0] + "-" + partsLanguageCode[1].toUpperCase();
        }
        return codeWithCountry.equals(spanish);
    }

    /**
     * Uses the same normalisation as isSpanish. "en_us" is compared as "en-US".
     */
    public boolean isEnglish(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        if(codeWithCountry.contains("-")){
            String[] partsLanguageCode = codeWithCountry.split("-");
            codeWithCountry = partsLanguageCode[0] + "-" + partsLanguageCode[1].toUpperCase();
        }
        return codeWithCountry.equals(english);
    }

    /**
     * Only the region is upper-cased. A language part in upper case, such as "EN-us", becomes
     * "EN-US" and will not match lower-case list entries.
     */
    public boolean isMicrosoftLanguage(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        if(codeWithCountry.contains("-")){
            String[] partsLanguageCode = codeWithCountry.split("-");
            codeWithCountry = partsLanguageCode[0] + "-" + partsLanguageCode[1].toUpperCase();
        }
        return microsoftTranslatableLanguages.contains(codeWithCountry);
    }

    /**
     * Used only by isNaverPair.
     */
    private boolean isNaverLanguage(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        if(codeWithCountry.contains("-")){
            String[] partsLanguageCode = codeWithCountry.split("-");
            codeWithCountry = partsLanguageCode[0] + "-" + partsLanguageCode[1].toUpperCase();
        }
        return naverTranslatableLanguages.contains(codeWithCountry);
    }

    /**
     * True only when both ends of the pair are in the Naver list. The checks short-circuit, so the
     * output code is not examined when the input fails.
     */
    public boolean isNaverPair(@Nonnull String inputLanguageCode, @Nonnull String outputLanguageCode) {
        return isNaverLanguage(inputLanguageCode) && isNaverLanguage(outputLanguageCode);
    }

    public boolean isMicrosoftPair(@Nonnull String inputLanguageCode, @Nonnull String outputLanguageCode) {
        return isMicrosoftLanguage(inputLanguageCode) && isMicrosoftLanguage(outputLanguageCode);
    }

    public String getFirstDefaultLanguage() {
        return getEnglish();
    }

    public String getSecondDefaultLanguage() {
        return getSpanish();
    }

    /**
     * Unlike the Microsoft and Naver checks, the region is not upper-cased, so "en_us" is searched
     * as "en-us". This method and isTTSMicrosoftLanguage read the same list and give the same
     * answer.
     */
    public boolean isTTSLanguage(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        return microsoftSpeechLanguages.contains(codeWithCountry);
    }

    public boolean isTTSMicrosoftLanguage(@Nonnull String languageCode) {
        String codeWithCountry = languageCode.replace("_", "-");
        return microsoftSpeechLanguages.contains(codeWithCountry);
    }

    /**
     * Picks the code to send to speech recognition in three steps. First, the Chinese default maps
     * to GOOGLE_CLOUD_CHINESE. Second, an exact match returns as is. Third, the first entry
     * sharing the language prefix is returned. An empty string means no match.
     */
    public String getSpeechToTextDefaultLanguageCode(String languageInputCode) {
        Timber.i("STT - Vamos a buscar el codigo de idioma a reconocer para %s",languageInputCode);
        // Reassigning the parameter makes every later comparison use dash form. The returned code
        // is therefore also in dash form when it is an exact match.
        languageInputCode = languageInputCode.replace("_", "-");
        // Checked before the list, so the Chinese default never takes the exact or prefix path.
        if(languageInputCode.equals(chinese)) {
            Timber.i("STT - Idiomas a reconocer %s. Se configura con %s", chinese, GOOGLE_CLOUD_CHINESE);
            return GOOGLE_CLOUD_CHINESE;
        }
        // This is an exact, case-sensitive match.
        if(speechToTextLanguages.contains(languageInputCode)) {
            Timber.i("STT - Idioma a reconocer: %s", languageInputCode );
            return languageInputCode;
        }
        // This is the prefix fallback. For example, if "fr-BE" is absent and "fr-CA" appears
        // before "fr-FR" in the array, "fr-CA" is returned.
        for(int i = 0; i < speechToTextLanguages.size(); i++ ) {
            String languageInLegalLanguages = speechToTextLanguages.get(i);
            // An entry without a dash yields the whole entry as its short code. The input's own
            // short code is recomputed on every pass but never changes.
            String shortCode = languageInLegalLanguages.split("-")[0];
            String shortLanguageProvidedCode = languageInputCode.split("-")[0];
            if(shortCode.equals(shortLanguageProvidedCode)) {
                Timber.i("STT - ShortCode: %s", shortCode);
                Timber.i("STT - ShortLanguageProvidedCode: %s", shortLanguageProvidedCode);
                Timber.i("STT - Idioma a reconocer: %s",languageInLegalLanguages);
                return languageInLegalLanguages;
            }
        }
        // Callers receive "" and not null when no code shares the language.
        Timber.w("STT - No se ha encontrado el idioma a reconocer");
        return "";
    }

    public Locale getDefaultLocale(){
        return defaultLocale;
    }

    /**
     * Resolves in three tiers: the exact code, then the language part, then the auto entry. For
     * example, "pt_AO" becomes "pt-AO". If that is absent, "pt" is tried, and if that is absent
     * too, auto is returned. The result is the shared map object, not a copy.
     */
    public ExtendedLocale getExtendedLocale(String languageCode){

        // Map keys are stored in the form the resource arrays use. This swap matches only keys
        // written with dashes.
        languageCode = languageCode.replace("_", "-");

        ExtendedLocale extendedLocale = extendedLocalesMap.get(languageCode);

        // This second tier lets a regional code reuse the generic language entry when the code
        // list has one.
        if(extendedLocale == null){
            String languageCodePart = languageCode.split("-")[0];

            extendedLocale = extendedLocalesMap.get(languageCodePart);
        }

        // Auto is put into the map first in initLanguages, so this returns null only if
        // initLanguages has not run.
        if(extendedLocale == null){
            return extendedLocalesMap.get("auto");
        }

        return extendedLocale;
    }

    /**
     * Maps a country ISO code to a language code through LanguageCodeByCountryCode, then applies
     * the three-tier lookup of getExtendedLocale.
     */
    public ExtendedLocale getLocalizedExtendedLocale(String countryIsoCode) {
        String languageCode = LanguageCodeByCountryCode
                .getInstance()
                .getLanguageCode(countryIsoCode);

        return getExtendedLocale(languageCode);
    }

    /**
     * Returns the cached list built during initLanguages, sorted, with auto first. Callers share
     * it and its elements.
     */
    public List<ExtendedLocale> getAllLocales(){
        return allExtendedLocales;
    }

    /**
     * Builds a fresh list on each call from every code in languagesCodes. It sorts the list by
     * display name with locale-aware collation, optionally puts auto first, and clears the
     * suggested mark on every element. Because the elements are the shared map objects, that reset
     * also affects lists returned earlier.
     */
    public ArrayList<ExtendedLocale> getAllLocales(boolean bAuto){
        ArrayList<ExtendedLocale> totalLocale = getLocaleList();

        // Collator orders accented and differently-cased names by the device language's rules
        // instead of raw UTF-16 order.
        Collections.sort(totalLocale, (o1, o2) -> {
            // A new Collator is obtained for every comparison, and each one uses the language-only
            // defaultLocale.
            Collator collator = Collator.getInstance(defaultLocale);
            return collator.compare(o1.getDisplayLanguage(), o2.getDisplayLanguage());
        });

        // Auto is inserted after sorting, so it always lands at index 0 whatever its display text
        // is.
        if(bAuto)
            totalLocale.add(0, getAutoExtendedLocale());

        // Clears marks left by an earlier searchLocalesObservable. Auto is reset too when bAuto is
        // true.
        for(ExtendedLocale extendedLocaleCurrent: totalLocale){
            extendedLocaleCurrent.setSuggested(false);
        }

        return totalLocale;
    }

    /**
     * The from-side list has auto first. getToLocales differs only in leaving auto out.
     */
    public List<ExtendedLocale> getFromLocales(){
        return fromExtendedLocales;
    }

    /**
     * Keys are resource strings resolved in initLanguages. Returns null for a language with no
     * recommendation entry.
     */
    public List<String> getRecommendedLanguages(String language) {
        return recommendedLanguages.get(language);
    }

    public List<ExtendedLocale> getToLocales(){
        return toExtendedLocales;
    }

    /**
     * Matches the query as a case-insensitive substring, first against the accent-stripped display
     * name, then against the accent-stripped English name. An English-only match is marked
     * suggested. The filtering happens on the calling thread before the Observable exists, and
     * subscribers receive the finished list on the Android main thread.
     */
    public Observable<List<ExtendedLocale>> searchLocalesObservable(String query, List<ExtendedLocale> extendedLocales){
        List<ExtendedLocale> extendedLocalesMatch = new ArrayList<>();

        for(ExtendedLocale extendedLocale: extendedLocales) {

            // Entries without a Locale, such as auto from getAllLocales(true), are skipped and the
            // remaining entries are still searched.
            if(extendedLocale.getLocale() == null){
                continue;
            }

            // NFD splits accented letters into base letter plus combining mark, and removing
            // non-ASCII drops the mark. For example, "Español" becomes "Espanol". Letters with no
            // ASCII base, as in Japanese names, are removed entirely.
            String normalizedDisplayLanguage = Normalizer.normalize(extendedLocale.getDisplayLanguage(), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "")
                    .replaceAll("\\p{M}", "");

            String normalizedDisplayLanguageEnglish = Normalizer.normalize(extendedLocale.getLocale().getDisplayLanguage(Locale.ENGLISH), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "")
                    .replaceAll("\\p{M}", "");

            // Only the display names are stripped of accents. An accented query such as "españ"
            // cannot match a name that has become "Espanol".
            if(normalizedDisplayLanguage.toLowerCase().contains(query.toLowerCase())){
                extendedLocalesMatch.add(extendedLocale);
            }else if(normalizedDisplayLanguageEnglish.toLowerCase().contains(query.toLowerCase())){
                // Modifies the shared object, so the mark stays on that language in every cached
                // list until getAllLocales(boolean) is called again.
                extendedLocale.setSuggested(true);
                extendedLocalesMatch.add(extendedLocale);
            }
        }

        // Observable.just wraps an already-built value. subscribeOn changes only the thread on
        // which the single emission starts.
        return Observable.just(extendedLocalesMatch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getAllLocales(showAuto) is rebuilt on each call, which clears every suggested mark before
     * the new search sets any.
     */
    public Observable<List<ExtendedLocale>> searchLocalesObservable(String query, boolean showAuto){
        return searchLocalesObservable(query, getAllLocales(showAuto));
    }

    /**
     * Synchronous prefix search on the display name only. It does no accent stripping and no
     * English fallback, and it never sets suggested. The auto entry is included when showAuto is
     * true and its text starts with the query.
     */
    public ArrayList<ExtendedLocale> searchLocales(String query, boolean showAuto){
        ArrayList<ExtendedLocale> extendedLocales = new ArrayList<>();

        for(ExtendedLocale extendedLocale: getAllLocales(showAuto)) {
            // toLowerCase uses the JVM default locale, and startsWith of an empty query is true,
            // so an empty query returns every entry.
            if(extendedLocale.getDisplayLanguage().toLowerCase().startsWith(query.toLowerCase())){
                extendedLocales.add(extendedLocale);
            }
        }

        return extendedLocales;
    }

    /**
     * Flag keys are resource codes. Unknown codes, including codes present only in the
     * translatable arrays, get the auto drawable.
     */
    public Integer getFlagId(String languageCode){
        languageCode = languageCode.replace("_", "-");
        if(flags.containsKey(languageCode)){
            return flags.get(languageCode);
        }else{
            // Returns null only if flags lacks "auto". Both initFlagsLarge and initFlagsCircle put
            // that key first.
            return flags.get("auto");
        }
    }

    /**
     * Always the entry created by autoLocale, because getExtendedLocale finds "auto" in the first
     * tier.
     */
    public ExtendedLocale getAutoExtendedLocale(){
        return getExtendedLocale("auto");
    }

    /**
     * Drops the region and returns the bare-language entry. For example, "pt_BR" becomes "pt-BR",
     * then "pt". That entry is returned if "pt" is a listed code, and auto otherwise.
     */
    @Override
    public ExtendedLocale getFreeExtendedLocaleFromPremiumLanguage(String premiumLanguage){
        String languageCode = premiumLanguage.replace("_", "-");
        languageCode = languageCode.split("-")[0];
        return getExtendedLocale(languageCode);
    }

    /**
     * Runs last in initLanguages, so every code above that builds locales runs while these fields
     * are still null.
     */
    private void initDefaultLanguages(Context context) {
        this.english = context.getString(R.string.language_code_english_default);
        this.spanish = context.getString(R.string.language_code_spanish_default);
        this.chinese = context.getString(R.string.language_code_chinese_default);
        this.korean = context.getString(R.string.language_code_korean);
        this.indonesianId = context.getString(R.string.language_code_indonesian_id);
        this.indonesianIn = context.getString(R.string.language_code_indonesian_in);
    }

    /**
     * Turns "zh_tw" or "zh-tw" into new Locale("zh", "TW") and "de" into new Locale("de"). Parts
     * after the second are ignored. Locale itself lower-cases the language part.
     */
    private Locale createLocale(String languageCode){

        languageCode = languageCode.replace("_", "-");

        Locale locale;

        // The dash test follows the underscore swap, so both separators reach the two-argument
        // constructor.
        if(languageCode.contains("-")){
            String[] parts = languageCode.split("-");

            locale = new Locale(parts[0], parts[1].toUpperCase());
        }else {
            locale = new Locale(languageCode);
        }

        return locale;
    }

    /**
     * Protected and reads only resources, so it can run again on the same instance.
     * recommendedLanguages is cleared for that reason, while the other collections are replaced.
     * The flag map must already exist.
     */
    protected void initLanguages(Context context){

        // Each array is copied into a mutable ArrayList, so later lookups use contains on lists
        // and not on the resource array.
        microsoftTranslatableLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.microsoft_translatable_languages)));
        naverTranslatableLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.naver_translatable_languages)));
        microsoftSpeechLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.microsoft_speech_languages)));
        premiumLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.premium_languages)));
        ArrayList<String> googleTranslatableLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.google_translatable_languages)));
        speechToTextLanguages = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.speech_to_text_languages)));

        // The Microsoft codes are added first, so for any code in both arrays the Microsoft order
        // wins. This order is also the pre-sort order in getLocaleList.
        languagesCodes = new ArrayList<>();
        languagesCodes.addAll(microsoftTranslatableLanguages);

        // A linear contains check per Google code removes duplicates while keeping the first-seen
        // order.
        for(String code: googleTranslatableLanguages){
            if(!languagesCodes.contains(code)) {
                languagesCodes.add(code);
            }
        }

        // API 24 added LocaleList, and its first entry is the user's top preference. Older
        // releases expose only the single Configuration.locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            defaultLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            defaultLocale = context.getResources().getConfiguration().locale;
        }

        // Locale.toString joins parts with underscores, so taking the part before the first one
        // keeps only the language. For example, "es_ES" and "zh_CN_#Hans" become "es" and "zh".
        if(defaultLocale.toString().contains("_")){
            defaultLocale = new Locale(defaultLocale.toString().split("_")[0]);
        }

        // Auto goes in before the codes. A later put under the same key would replace it.
        extendedLocalesMap = new HashMap<>();
        // This needs the flag map, because autoLocale reads the auto flag through getFlagId.
        extendedLocalesMap.put("auto", autoLocale(context.getString(R.string.auto_detect)));

        // Each ExtendedLocale takes its display name from Locale.getDisplayName(), which uses the
        // JVM default locale and not defaultLocale.
        for(int i = 0; i != languagesCodes.size(); i++){
            String languageCode = languagesCodes.get(i);
            ExtendedLocale extendedLocale = createExtendedLocale(languageCode);
            extendedLocalesMap.put(languageCode, extendedLocale);
        }

        // Clearing first keeps keys from an earlier run out of the final map.
        recommendedLanguages.clear();
        // Keys and values are string resource ids resolved to text. When two ids resolve to the
        // same string, the later put replaces the earlier list.
        for (Map.Entry<Integer, List<Integer>> entry : LanguageRecommendation.INSTANCE.getRecommendations().entrySet()) {
            String key = context.getString(entry.getKey());
            List<Integer> listAsIds = entry.getValue();
            List<String> list = new LinkedList<>();

            for (Integer id : listAsIds) {
                list.add(context.getString(id));
            }


            // A LinkedList keeps the recommendation order given by LanguageRecommendation.
            recommendedLanguages.put(key, list);
        }

        // These three calls give three separate ArrayLists that share element objects. The first
        // two have the same order and both start with auto.
        allExtendedLocales = getAllLocales(true);
        fromExtendedLocales = getAllLocales(true);
        toExtendedLocales = getAllLocales(false);

        // Assigning these last leaves them null during the building above. None of that code reads
        // them.
        initDefaultLanguages(context);
    }

    /**
     * Returns the map entries in languagesCodes order. A code whose map lookup misses falls
     * through getExtendedLocale's tiers, possibly to auto.
     */
    private ArrayList<ExtendedLocale> getLocaleList(){
        ArrayList<ExtendedLocale> extendedLocales = new ArrayList<>();

        for(String languageCode: languagesCodes){
            // Goes through getExtendedLocale instead of reading the map directly, so the code is
            // first turned into dash form.
            extendedLocales.add(getExtendedLocale(languageCode));
        }

        return extendedLocales;
    }

    /**
     * The auto entry has no Locale. searchLocalesObservable relies on this when it skips such
     * an entry.
     */
    private ExtendedLocale autoLocale(String autoString){
        ExtendedLocale autoLocale = new ExtendedLocale();
        autoLocale.setAuto(true);
        autoLocale.setDisplayLanguage(autoString);
        // flags must already hold "auto". The constructor's call order guarantees this.
        autoLocale.setFlagId(getFlagId("auto"));
        autoLocale.setPremiumRequired(false);

        return autoLocale;
    }

    /**
     * Builds one entry from a raw code. The Locale and flag lookups normalise underscores, but the
     * premium check uses the code unchanged.
     */
    private ExtendedLocale createExtendedLocale(String languageCode){
        Locale locale = createLocale(languageCode);

        ExtendedLocale extendedLocale = new ExtendedLocale();
        extendedLocale.setAuto(false);
        extendedLocale.setLocale(locale);

        // A premium code written with a different separator or case than the premium array would
        // not be marked.
        extendedLocale.setPremiumRequired(premiumLanguages.contains(languageCode));
        // getDisplayName includes the region. For example, an English JVM locale gives "English
        // (United States)" for en-US.
        extendedLocale.setDisplayLanguage(StringUtils.capitalize(locale.getDisplayName()));
        // A code with no flag entry receives the auto drawable.
        extendedLocale.setFlagId(getFlagId(languageCode));

        return extendedLocale;
    }

    /**
     * Replaces the map with a new one, then fills it with one of two drawable sets under the same
     * code keys.
     */
    private void initFlags(Context context, boolean circlePath){
        flags = new HashMap<>();
        // Exactly one set is loaded. Flags cannot be switched later without running initFlags
        // again.
        if(circlePath) {
            initFlagsCircle(context);
        }else{
            initFlagsLarge(context);
        }
    }

    /**
     * Keys are code strings from resources. When two resources resolve to the same code, the later
     * put wins. Several languages reuse another language's drawable, for example Cebuano and
     * Tagalog use the Filipino flag.
     */
    private void initFlagsLarge(Context context){
        flags.put("auto", R.drawable.flag_auto);
        flags.put(context.getString(R.string.language_code_afrikaans), R.drawable.flag_afrikaans);
        flags.put(context.getString(R.string.language_code_albanian), R.drawable.flag_albanian);
        flags.put(context.getString(R.string.language_code_arabic), R.drawable.flag_arabic);
        flags.put(context.getString(R.string.language_code_armenian), R.drawable.flag_armenian);
        flags.put(context.getString(R.string.language_code_azerbaijani), R.drawable.flag_azerbaijani);
        flags.put(context.getString(R.string.language_code_basque), R.drawable.flag_basque);
        flags.put(context.getString(R.string.language_code_belarusian), R.drawable.flag_belarusian);
        flags.put(context.getString(R.string.language_code_bengali), R.drawable.flag_bengali);
        flags.put(context.getString(R.string.language_code_bosnian), R.drawable.flag_bosnian);
        flags.put(context.getString(R.string.language_code_bulgarian), R.drawable.flag_bulgarian);
        flags.put(context.getString(R.string.language_code_catalan), R.drawable.flag_catalan);
        // The drawable is shared with Filipino and Tagalog.
        flags.put(context.getString(R.string.language_code_cebuano), R.drawable.flag_filipino);
        // Both the default and the China Chinese codes point at one drawable, so either form finds
        // a flag.
        flags.put(context.getString(R.string.language_code_chinese_default), R.drawable.flag_chinese);
        flags.put(context.getString(R.string.language_code_chinese_china), R.drawable.flag_chinese);
        flags.put(context.getString(R.string.language_code_chinese_taiwanese), R.drawable.flag_taiwan);
        flags.put(context.getString(R.string.language_code_chinese_hong_kong), R.drawable.flag_cantonese);
        flags.put(context.getString(R.string.language_code_croatian), R.drawable.flag_croatian);
        flags.put(context.getString(R.string.language_code_czech), R.drawable.flag_czech);
        flags.put(context.getString(R.string.language_code_danish), R.drawable.flag_danish);
        flags.put(context.getString(R.string.language_code_dutch), R.drawable.flag_dutch);
        flags.put(context.getString(R.string.language_code_english_default), R.drawable.flag_english);
        flags.put(context.getString(R.string.language_code_english_usa), R.drawable.flag_usa);
        flags.put(context.getString(R.string.language_code_english_australian), R.drawable.flag_australia);
        flags.put(context.getString(R.string.language_code_english_canadian), R.drawable.flag_canada);
        flags.put(context.getString(R.string.language_code_english_england), R.drawable.flag_english);
        flags.put(context.getString(R.string.language_code_english_indian), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_english_irish), R.drawable.flag_irish);
        flags.put(context.getString(R.string.language_code_esperanto), R.drawable.flag_esperanto);
        flags.put(context.getString(R.string.language_code_estonian), R.drawable.flag_estonian);
        flags.put(context.getString(R.string.language_code_filipino), R.drawable.flag_filipino);
        flags.put(context.getString(R.string.language_code_tagalog), R.drawable.flag_filipino);
        flags.put(context.getString(R.string.language_code_finnish), R.drawable.flag_finnish);
        flags.put(context.getString(R.string.language_code_french_default), R.drawable.flag_french);
        flags.put(context.getString(R.string.language_code_french_france), R.drawable.flag_french);
        flags.put(context.getString(R.string.language_code_french_swiss), R.drawable.flag_switzerland);
        flags.put(context.getString(R.string.language_code_french_canadian), R.drawable.flag_canada);
        flags.put(context.getString(R.string.language_code_galician), R.drawable.flag_galician);
        flags.put(context.getString(R.string.language_code_georgian), R.drawable.flag_georgian);
        flags.put(context.getString(R.string.language_code_german_default), R.drawable.flag_german);
        flags.put(context.getString(R.string.language_code_german_germany), R.drawable.flag_german);
        flags.put(context.getString(R.string.language_code_german_austrian), R.drawable.flag_austria);
        flags.put(context.getString(R.string.language_code_german_swiss), R.drawable.flag_switzerland);
        flags.put(context.getString(R.string.language_code_greek), R.drawable.flag_greek);
        flags.put(context.getString(R.string.language_code_gujarati), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_haitian), R.drawable.flag_haitian);
        flags.put(context.getString(R.string.language_code_hausa), R.drawable.flag_igbo);
        flags.put(context.getString(R.string.language_code_hebrew), R.drawable.flag_hebrew);
        flags.put(context.getString(R.string.language_code_hindi), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_hmong), R.drawable.flag_chinese);
        flags.put(context.getString(R.string.language_code_hungarian), R.drawable.flag_hungarian);
        flags.put(context.getString(R.string.language_code_icelandic), R.drawable.flag_icelandic);
        flags.put(context.getString(R.string.language_code_igbo), R.drawable.flag_igbo);
        flags.put(context.getString(R.string.language_code_indonesian_id), R.drawable.flag_indonesian);
        flags.put(context.getString(R.string.language_code_indonesian_in), R.drawable.flag_indonesian);
        flags.put(context.getString(R.string.language_code_irish), R.drawable.flag_irish);
        flags.put(context.getString(R.string.language_code_italian), R.drawable.flag_italian);
        flags.put(context.getString(R.string.language_code_japanese), R.drawable.flag_japanese);
        flags.put(context.getString(R.string.language_code_javanese), R.drawable.flag_indonesian);
        flags.put(context.getString(R.string.language_code_kannada), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_khmer), R.drawable.flag_khmer);
        flags.put(context.getString(R.string.language_code_korean), R.drawable.flag_korean);
        flags.put(context.getString(R.string.language_code_lao), R.drawable.flag_lao);
        flags.put(context.getString(R.string.language_code_latin), R.drawable.flag_latin);
        flags.put(context.getString(R.string.language_code_latvian), R.drawable.flag_latvian);
        flags.put(context.getString(R.string.language_code_lithuanian), R.drawable.flag_lithuanian);
        flags.put(context.getString(R.string.language_code_macedonian), R.drawable.flag_macedonian);
        flags.put(context.getString(R.string.language_code_malay), R.drawable.flag_malay);
        flags.put(context.getString(R.string.language_code_maltese), R.drawable.flag_maltese);
        flags.put(context.getString(R.string.language_code_maori), R.drawable.flag_maori);
        flags.put(context.getString(R.string.language_code_marathi), R.drawable.flag_marathi);
        flags.put(context.getString(R.string.language_code_mongolian), R.drawable.flag_mongolian);
        flags.put(context.getString(R.string.language_code_nepali), R.drawable.flag_nepali);
        flags.put(context.getString(R.string.language_code_norwegian_bokmal), R.drawable.flag_norwegian);
        flags.put(context.getString(R.string.language_code_norwegian), R.drawable.flag_norwegian);
        flags.put(context.getString(R.string.language_code_farsi), R.drawable.flag_arabic);
        flags.put(context.getString(R.string.language_code_punjabi), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_polish), R.drawable.flag_polish);
        flags.put(context.getString(R.string.language_code_portuguese_default), R.drawable.flag_portuguese);
        flags.put(context.getString(R.string.language_code_portuguese_portugal), R.drawable.flag_portuguese);
        flags.put(context.getString(R.string.language_code_portuguese_brasilian), R.drawable.flag_brazil);
        flags.put(context.getString(R.string.language_code_romanian), R.drawable.flag_romanian);
        flags.put(context.getString(R.string.language_code_russian), R.drawable.flag_russian);
        flags.put(context.getString(R.string.language_code_sinhala), R.drawable.flag_sinhala);
        flags.put(context.getString(R.string.language_code_serbian), R.drawable.flag_serbian);
        flags.put(context.getString(R.string.language_code_slovak), R.drawable.flag_slovak);
        flags.put(context.getString(R.string.language_code_slovenian), R.drawable.flag_slovenian);
        flags.put(context.getString(R.string.language_code_somali), R.drawable.flag_somali);
        flags.put(context.getString(R.string.language_code_spanish_default), R.drawable.flag_spanish);
        flags.put(context.getString(R.string.language_code_spanish_spain), R.drawable.flag_spanish);
        flags.put(context.getString(R.string.language_code_spanish_mexican), R.drawable.flag_mexico);
        flags.put(context.getString(R.string.language_code_swahili), R.drawable.flag_afrikaans);
        flags.put(context.getString(R.string.language_code_swedish), R.drawable.flag_swedish);
        flags.put(context.getString(R.string.language_code_tamil), R.drawable.flag_sinhala);
        flags.put(context.getString(R.string.language_code_telugu), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_thai), R.drawable.flag_thai);
        flags.put(context.getString(R.string.language_code_turkish), R.drawable.flag_turkish);
        flags.put(context.getString(R.string.language_code_ukranian), R.drawable.flag_ukranian);
        flags.put(context.getString(R.string.language_code_urdu), R.drawable.flag_urdu);
        flags.put(context.getString(R.string.language_code_vietnamese), R.drawable.flag_vietnamese);
        flags.put(context.getString(R.string.language_code_welsh), R.drawable.flag_welsh);
        flags.put(context.getString(R.string.language_code_yiddish), R.drawable.flag_yiddish);
        flags.put(context.getString(R.string.language_code_yoruba), R.drawable.flag_igbo);

        flags.put(context.getString(R.string.language_code_cantonese), R.drawable.flag_cantonese);
        flags.put(context.getString(R.string.language_code_fijian), R.drawable.flag_fijian);
        flags.put(context.getString(R.string.language_code_tahitian), R.drawable.flag_tahitian);
        flags.put(context.getString(R.string.language_code_tongan), R.drawable.flag_tongan);
        flags.put(context.getString(R.string.language_code_zulu), R.drawable.flag_afrikaans);
        flags.put(context.getString(R.string.language_code_amharic), R.drawable.flag_amharic);
        flags.put(context.getString(R.string.language_code_nyanja), R.drawable.flag_nyanja);
        flags.put(context.getString(R.string.language_code_corsican), R.drawable.flag_corsican);
        flags.put(context.getString(R.string.language_code_hawaiian), R.drawable.flag_hawaiian);
        flags.put(context.getString(R.string.language_code_kazakh), R.drawable.flag_kazakh);
        flags.put(context.getString(R.string.language_code_kurdish), R.drawable.flag_kurdish);
        flags.put(context.getString(R.string.language_code_kyrgyz), R.drawable.flag_kyrgyz);
        flags.put(context.getString(R.string.language_code_luxembourgish), R.drawable.flag_luxembourgish);
        flags.put(context.getString(R.string.language_code_malagasy), R.drawable.flag_malagasy);
        flags.put(context.getString(R.string.language_code_malayalam), R.drawable.flag_hindi);
        flags.put(context.getString(R.string.language_code_pashto), R.drawable.flag_pashto);
        flags.put(context.getString(R.string.language_code_burmese), R.drawable.flag_burmese);
        flags.put(context.getString(R.string.language_code_samoan), R.drawable.flag_samoan);
        flags.put(context.getString(R.string.language_code_scottish_gaelic), R.drawable.flag_scottish_gaelic);
        flags.put(context.getString(R.string.language_code_southern_sotho), R.drawable.flag_southern_sotho);
        flags.put(context.getString(R.string.language_code_shona), R.drawable.flag_shona);
        flags.put(context.getString(R.string.language_code_sindhi), R.drawable.flag_sindhi);
        flags.put(context.getString(R.string.language_code_sundanese), R.drawable.flag_sundanese);
        flags.put(context.getString(R.string.language_code_tajik), R.drawable.flag_tajik);
        flags.put(context.getString(R.string.language_code_uzbek), R.drawable.flag_uzbek);
        flags.put(context.getString(R.string.language_code_xhosa), R.drawable.flag_afrikaans);
    }

    /**
     * Uses the same code keys as initFlagsLarge, in the same order and with the same shared
     * drawables, but loads circle drawables. A new language must be added to both methods or one
     * flag style will show the auto flag for it.
     */
    private void initFlagsCircle(Context context){
        flags.put("auto", R.drawable.flag_circle_auto);
        flags.put(context.getString(R.string.language_code_afrikaans), R.drawable.flag_circle_afrikaans);
        flags.put(context.getString(R.string.language_code_albanian), R.drawable.flag_circle_albanian);
        flags.put(context.getString(R.string.language_code_arabic), R.drawable.flag_circle_arabic);
        flags.put(context.getString(R.string.language_code_armenian), R.drawable.flag_circle_armenian);
        flags.put(context.getString(R.string.language_code_azerbaijani), R.drawable.flag_circle_azerbaijani);
        flags.put(context.getString(R.string.language_code_basque), R.drawable.flag_circle_basque);
        flags.put(context.getString(R.string.language_code_belarusian), R.drawable.flag_circle_belarusian);
        flags.put(context.getString(R.string.language_code_bengali), R.drawable.flag_circle_bengali);
        flags.put(context.getString(R.string.language_code_bosnian), R.drawable.flag_circle_bosnian);
        flags.put(context.getString(R.string.language_code_bulgarian), R.drawable.flag_circle_bulgarian);
        flags.put(context.getString(R.string.language_code_catalan), R.drawable.flag_circle_catalan);
        flags.put(context.getString(R.string.language_code_cebuano), R.drawable.flag_circle_filipino);
        flags.put(context.getString(R.string.language_code_chinese_default), R.drawable.flag_circle_chinese);
        flags.put(context.getString(R.string.language_code_chinese_china), R.drawable.flag_circle_chinese);
        flags.put(context.getString(R.string.language_code_chinese_taiwanese), R.drawable.flag_circle_taiwan);
        flags.put(context.getString(R.string.language_code_chinese_hong_kong), R.drawable.flag_circle_cantonese);
        flags.put(context.getString(R.string.language_code_croatian), R.drawable.flag_circle_croatian);
        flags.put(context.getString(R.string.language_code_czech), R.drawable.flag_circle_czech);
        flags.put(context.getString(R.string.language_code_danish), R.drawable.flag_circle_danish);
        flags.put(context.getString(R.string.language_code_dutch), R.drawable.flag_circle_dutch);
        flags.put(context.getString(R.string.language_code_english_default), R.drawable.flag_circle_english);
        flags.put(context.getString(R.string.language_code_english_usa), R.drawable.flag_circle_usa);
        flags.put(context.getString(R.string.language_code_english_australian), R.drawable.flag_circle_australia);
        flags.put(context.getString(R.string.language_code_english_canadian), R.drawable.flag_circle_canada);
        flags.put(context.getString(R.string.language_code_english_england), R.drawable.flag_circle_english);
        flags.put(context.getString(R.string.language_code_english_indian), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_english_irish), R.drawable.flag_circle_irish);
        flags.put(context.getString(R.string.language_code_esperanto), R.drawable.flag_circle_esperanto);
        flags.put(context.getString(R.string.language_code_estonian), R.drawable.flag_circle_estonian);
        flags.put(context.getString(R.string.language_code_filipino), R.drawable.flag_circle_filipino);
        flags.put(context.getString(R.string.language_code_tagalog), R.drawable.flag_circle_filipino);
        flags.put(context.getString(R.string.language_code_finnish), R.drawable.flag_circle_finnish);
        flags.put(context.getString(R.string.language_code_french_default), R.drawable.flag_circle_french);
        flags.put(context.getString(R.string.language_code_french_france), R.drawable.flag_circle_french);
        flags.put(context.getString(R.string.language_code_french_swiss), R.drawable.flag_circle_switzerland);
        flags.put(context.getString(R.string.language_code_french_canadian), R.drawable.flag_circle_canada);
        flags.put(context.getString(R.string.language_code_galician), R.drawable.flag_circle_galician);
        flags.put(context.getString(R.string.language_code_georgian), R.drawable.flag_circle_georgian);
        flags.put(context.getString(R.string.language_code_german_default), R.drawable.flag_circle_german);
        flags.put(context.getString(R.string.language_code_german_germany), R.drawable.flag_circle_german);
        flags.put(context.getString(R.string.language_code_german_austrian), R.drawable.flag_circle_austria);
        flags.put(context.getString(R.string.language_code_german_swiss), R.drawable.flag_circle_switzerland);
        flags.put(context.getString(R.string.language_code_greek), R.drawable.flag_circle_greek);
        flags.put(context.getString(R.string.language_code_gujarati), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_haitian), R.drawable.flag_circle_haitian);
        flags.put(context.getString(R.string.language_code_hausa), R.drawable.flag_circle_igbo);
        flags.put(context.getString(R.string.language_code_hebrew), R.drawable.flag_circle_hebrew);
        flags.put(context.getString(R.string.language_code_hindi), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_hmong), R.drawable.flag_circle_chinese);
        flags.put(context.getString(R.string.language_code_hungarian), R.drawable.flag_circle_hungarian);
        flags.put(context.getString(R.string.language_code_icelandic), R.drawable.flag_circle_icelandic);
        flags.put(context.getString(R.string.language_code_igbo), R.drawable.flag_circle_igbo);
        flags.put(context.getString(R.string.language_code_indonesian_id), R.drawable.flag_circle_indonesian);
        flags.put(context.getString(R.string.language_code_indonesian_in), R.drawable.flag_circle_indonesian);
        flags.put(context.getString(R.string.language_code_irish), R.drawable.flag_circle_irish);
        flags.put(context.getString(R.string.language_code_italian), R.drawable.flag_circle_italian);
        flags.put(context.getString(R.string.language_code_japanese), R.drawable.flag_circle_japanese);
        flags.put(context.getString(R.string.language_code_javanese), R.drawable.flag_circle_indonesian);
        flags.put(context.getString(R.string.language_code_kannada), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_khmer), R.drawable.flag_circle_khmer);
        flags.put(context.getString(R.string.language_code_korean), R.drawable.flag_circle_korean);
        flags.put(context.getString(R.string.language_code_lao), R.drawable.flag_circle_lao);
        flags.put(context.getString(R.string.language_code_latin), R.drawable.flag_circle_latin);
        flags.put(context.getString(R.string.language_code_latvian), R.drawable.flag_circle_latvian);
        flags.put(context.getString(R.string.language_code_lithuanian), R.drawable.flag_circle_lithuanian);
        flags.put(context.getString(R.string.language_code_macedonian), R.drawable.flag_circle_macedonian);
        flags.put(context.getString(R.string.language_code_malay), R.drawable.flag_circle_malay);
        flags.put(context.getString(R.string.language_code_maltese), R.drawable.flag_circle_maltese);
        flags.put(context.getString(R.string.language_code_maori), R.drawable.flag_circle_maori);
        flags.put(context.getString(R.string.language_code_marathi), R.drawable.flag_circle_marathi);
        flags.put(context.getString(R.string.language_code_mongolian), R.drawable.flag_circle_mongolian);
        flags.put(context.getString(R.string.language_code_nepali), R.drawable.flag_circle_nepali);
        flags.put(context.getString(R.string.language_code_norwegian_bokmal), R.drawable.flag_circle_norwegian);
        flags.put(context.getString(R.string.language_code_norwegian), R.drawable.flag_circle_norwegian);
        flags.put(context.getString(R.string.language_code_farsi), R.drawable.flag_circle_arabic);
        flags.put(context.getString(R.string.language_code_punjabi), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_polish), R.drawable.flag_circle_polish);
        flags.put(context.getString(R.string.language_code_portuguese_default), R.drawable.flag_circle_portuguese);
        flags.put(context.getString(R.string.language_code_portuguese_portugal), R.drawable.flag_circle_portuguese);
        flags.put(context.getString(R.string.language_code_portuguese_brasilian), R.drawable.flag_circle_brazil);
        flags.put(context.getString(R.string.language_code_romanian), R.drawable.flag_circle_romanian);
        flags.put(context.getString(R.string.language_code_russian), R.drawable.flag_circle_russian);
        flags.put(context.getString(R.string.language_code_sinhala), R.drawable.flag_circle_sinhala);
        flags.put(context.getString(R.string.language_code_serbian), R.drawable.flag_circle_serbian);
        flags.put(context.getString(R.string.language_code_slovak), R.drawable.flag_circle_slovak);
        flags.put(context.getString(R.string.language_code_slovenian), R.drawable.flag_circle_slovenian);
        flags.put(context.getString(R.string.language_code_somali), R.drawable.flag_circle_somali);
        flags.put(context.getString(R.string.language_code_spanish_default), R.drawable.flag_circle_spanish);
        flags.put(context.getString(R.string.language_code_spanish_spain), R.drawable.flag_circle_spanish);
        flags.put(context.getString(R.string.language_code_spanish_mexican), R.drawable.flag_circle_mexico);
        flags.put(context.getString(R.string.language_code_swahili), R.drawable.flag_circle_afrikaans);
        flags.put(context.getString(R.string.language_code_swedish), R.drawable.flag_circle_swedish);
        flags.put(context.getString(R.string.language_code_tamil), R.drawable.flag_circle_sinhala);
        flags.put(context.getString(R.string.language_code_telugu), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_thai), R.drawable.flag_circle_thai);
        flags.put(context.getString(R.string.language_code_turkish), R.drawable.flag_circle_turkish);
        flags.put(context.getString(R.string.language_code_ukranian), R.drawable.flag_circle_ukranian);
        flags.put(context.getString(R.string.language_code_urdu), R.drawable.flag_circle_urdu);
        flags.put(context.getString(R.string.language_code_vietnamese), R.drawable.flag_circle_vietnamese);
        flags.put(context.getString(R.string.language_code_welsh), R.drawable.flag_circle_welsh);
        flags.put(context.getString(R.string.language_code_yiddish), R.drawable.flag_circle_yiddish);
        flags.put(context.getString(R.string.language_code_yoruba), R.drawable.flag_circle_igbo);
        flags.put(context.getString(R.string.language_code_cantonese), R.drawable.flag_circle_cantonese);
        flags.put(context.getString(R.string.language_code_fijian), R.drawable.flag_circle_fijian);
        flags.put(context.getString(R.string.language_code_tahitian), R.drawable.flag_circle_tahitian);
        flags.put(context.getString(R.string.language_code_tongan), R.drawable.flag_circle_tongan);
        flags.put(context.getString(R.string.language_code_zulu), R.drawable.flag_circle_afrikaans);
        flags.put(context.getString(R.string.language_code_amharic), R.drawable.flag_circle_amharic);
        flags.put(context.getString(R.string.language_code_nyanja), R.drawable.flag_circle_nyanja);
        flags.put(context.getString(R.string.language_code_corsican), R.drawable.flag_circle_corsican);
        flags.put(context.getString(R.string.language_code_hawaiian), R.drawable.flag_circle_hawaiian);
        flags.put(context.getString(R.string.language_code_kazakh), R.drawable.flag_circle_kazakh);
        flags.put(context.getString(R.string.language_code_kurdish), R.drawable.flag_circle_kurdish);
        flags.put(context.getString(R.string.language_code_kyrgyz), R.drawable.flag_circle_kyrgyz);
        flags.put(context.getString(R.string.language_code_luxembourgish), R.drawable.flag_circle_luxembourgish);
        flags.put(context.getString(R.string.language_code_malagasy), R.drawable.flag_circle_malagasy);
        flags.put(context.getString(R.string.language_code_malayalam), R.drawable.flag_circle_hindi);
        flags.put(context.getString(R.string.language_code_pashto), R.drawable.flag_circle_pashto);
        flags.put(context.getString(R.string.language_code_burmese), R.drawable.flag_circle_burmese);
        flags.put(context.getString(R.string.language_code_samoan), R.drawable.flag_circle_samoan);
        flags.put(context.getString(R.string.language_code_scottish_gaelic), R.drawable.flag_circle_scottish_gaelic);
        flags.put(context.getString(R.string.language_code_southern_sotho), R.drawable.flag_circle_southern_sotho);
        flags.put(context.getString(R.string.language_code_shona), R.drawable.flag_circle_shona);
        flags.put(context.getString(R.string.language_code_sindhi), R.drawable.flag_circle_sindhi);
        flags.put(context.getString(R.string.language_code_sundanese), R.drawable.flag_circle_sundanese);
        flags.put(context.getString(R.string.language_code_tajik), R.drawable.flag_circle_tajik);
        flags.put(context.getString(R.string.language_code_uzbek), R.drawable.flag_circle_uzbek);
        flags.put(context.getString(R.string.language_code_xhosa), R.drawable.flag_circle_afrikaans);
    }
}
