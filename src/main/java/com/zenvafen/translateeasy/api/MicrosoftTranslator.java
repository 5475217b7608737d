/*
 * Wraps a web translation service for an Android app behind one process-wide instance, which init
 * builds from string-array resources. That instance lists the selectable translation and speech
 * languages and maps language codes to flag drawables. Network calls go through AsyncHttpClient
 * and report back through small callback interfaces rather than return values. Every service call
 * needs a bearer token from requestToken, so translate and downloadSpeech first check isTokenValid
 * and, if needed, fetch a token and call themselves again. translate may also pass through
 * detectLanguage when the source code is empty; XML replies are parsed by loadXMLFromString, which
 * reads the first string element. The token, its timestamp and the hasToken flag are shared state
 * written by the token response handler.
 */
package com.zenvafen.translateeasy.API;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.translateeasy.ExtendedLocale;
import com.zenvafen.translateeasy.R;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MicrosoftTranslator {
    private static final String LOG_TAG = "MicrosoftTranslator";
    /**
     * Set only by init, so getInstance returns null until init has run, and each later init
     * replaces it with a freshly built instance.
     */
    private static MicrosoftTranslator instance;
    /**
     * True once a token reply arrived, though isTokenValid also requires the token to be under ten
     * minutes old; setHasToken lets callers clear it to force a new request.
     */
    private boolean hasToken = false;
    /**
     * Raw body of the token reply, sent as a Bearer value on every detect, translate and speak
     * call.
     */
    private String appToken;
    /**
     * Wall-clock milliseconds at which appToken was stored; isTokenValid measures the token's age
     * from it.
     */
    private long appTokenTime;

    private HashMap<String, String> languages = new HashMap<>();
    private List<ExtendedLocale> speakLocales = new ArrayList<>();
    /**
     * Index 0 is the auto entry added first in the constructor, followed by language_array in
     * resource order; getAllLocales relies on this when it drops index 0.
     */
    private List<ExtendedLocale> translateLocales = new ArrayList<>();
    private List<String> languageList = new ArrayList<>();
    /**
     * Language code to drawable id; the auto key doubles as the fallback in getFlagId.
     */
    private Map<String, Integer> flags = new HashMap<>();

    /**
     * Token endpoint, called with POST and the subscription key header; the other three endpoints
     * take GET query parameters plus the token.
     */
    private final String AUTHENTICATION_TOKEN_URL = "https://api.cognitive.microsoft.com/sts/v1.0/issueToken";
    private final String TRANSLATION_URL = "https://api.microsofttranslator.com/v2/http.svc/Translate";
    private final String DETECT_LANGUAGE_URL = "https://api.microsofttranslator.com/v2/http.svc/Detect";
    private final String SPEAK_URL = "https://api.microsofttranslator.com/v2/http.svc/Speak";

    /**
     * Primary locale of the device configuration at construction time, used as the Collator locale
     * when sorting language names.
     */
    private Locale currentDeviceLocale;

    /**
     * Private so the only instance comes from init; the Context is used just to read resources and
     * is not stored.
     */
    private MicrosoftTranslator(Context context) {
        List<String> languageCodes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.language_array)));

        ExtendedLocale exlocale;

        //AUTO
        exlocale = new ExtendedLocale();
        // The auto entry is given no locale here, so code that reads .locale must skip it.
        exlocale.isAuto = true;
        translateLocales.add(exlocale);

        // Each resource code becomes a language-only locale; the order stays as in the resource
        // until getAllLocales sorts a copy.
        for (int i = 0; i != languageCodes.size(); i++) {
            String code  = languageCodes.get(i);
            Locale locale = new Locale(code);
            exlocale = new ExtendedLocale();
            exlocale.isAuto = false;
            exlocale.locale = locale;
            translateLocales.add(exlocale);
        }

        // Configuration.getLocales exists from API 24; older releases expose a single locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentDeviceLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else{
            currentDeviceLocale = context.getResources().getConfiguration().locale;
        }

        Log.d("lang", currentDeviceLocale.toString());


        // Speech languages come from a separate resource and may differ from the translation set.
        List<String> speak_languageCodes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.speak_language_array)));

        for (int i = 0; i != speak_languageCodes.size(); i++) {
            String code  = speak_languageCodes.get(i);
            Locale locale = new Locale(code);
            exlocale = new ExtendedLocale();
            exlocale.isAuto = false;
            exlocale.locale = locale;
            speakLocales.add(exlocale);
        }
        // Runs last because its missing-flag check walks translateLocales, which must be complete
        // by then.
        initFlags();


    }

    /**
     * Must run before getInstance is used; every call rereads both language arrays and rebuilds
     * all lists and flags.
     */
    public static void init(Context context){
        MicrosoftTranslator.instance =
                new MicrosoftTranslator(context);
    }

    public static MicrosoftTranslator getInstance(){
        return MicrosoftTranslator.instance;
    }

    /**
     * Returns a new sorted list, so callers may change it without touching translateLocales. With
     * includedAuto the auto entry is put back at index 0, so an index shifts by one between the
     * two modes.
     */
    public List<ExtendedLocale> getAllLocales(boolean includedAuto) {

        List<ExtendedLocale> new_locales = new ArrayList<>(translateLocales);
        // Drops the auto entry, which has no locale to sort by.
        new_locales.remove(0);

        for(int i=0; i != new_locales.size(); i++){
            Locale l = new_locales.get(i).locale;
        }        

        // Display names use the default locale, while the Collator applies the device locale's
        // collation rules instead of raw char order.
        final Collator collator = Collator.getInstance(currentDeviceLocale);
        Collections.sort(new_locales,new Comparator<ExtendedLocale>() {
            @Override
            public int compare(ExtendedLocale lhs, ExtendedLocale rhs) {
                return collator.compare(lhs.locale.getDisplayLanguage(), rhs.locale.getDisplayLanguage());
            }
        });

        if(includedAuto) {
            // A new auto instance each call, not the one stored at index 0 of translateLocales.
            ExtendedLocale autoLocale = new ExtendedLocale();
            autoLocale.isAuto = true;
            new_locales.add(0, autoLocale);
        }
        return new_locales;
    }

    /**
     * Index into the list without auto, so a caller showing the list with auto must add one.
     * Matches on Locale.toString, for example en matches a locale built from en; returns -1 when
     * nothing matches.
     */
    public int getLocaleIndex(String languageCode){

        List<ExtendedLocale> locales = getAllLocales(false);

        for(int i=0; i != locales.size(); i++){
            if(locales.get(i).locale.toString().equals(languageCode)){
                return i;
            }
        }

        return -1;
        
    }

    /**
     * Works on lists with or without auto, since auto entries are skipped. el must carry a locale,
     * because its locale string is read against every non-auto entry; returns the first match or
     * -1.
     */
    public int getIndexOfLocale(List<ExtendedLocale> list, ExtendedLocale el){
        for(int i=0; i != list.size(); i++){
            ExtendedLocale exlocale = list.get(i);
            if(exlocale.isAuto) continue;
            if(exlocale.locale.toString().equals(el.locale.toString())) return i;
        }
        return -1;
    }

    public Locale getCurrentDeviceLocale(){
        return currentDeviceLocale;
    }

    /**
     * Plain map lookup, null when the name has no entry.
     */
    String getLanguageCode(String name) {
        return languages.get(name);
    }

    /**
     * Returns -1 when the language is not in the list.
     */
    int getIndexOfLanguage(String language) {
        return languageList.indexOf(language);
    }

    public interface RequestTokenCallback {
        public void onSuccess();
        public void onFailed();
    }

    public interface DetectLanguageCallback {
        public void onSuccess(String languageCode);
        public void onFailed();
    }

    public interface TranslationCallback {
        /**
         * fromLocale is the detected locale when the source was auto, because translate calls
         * itself again with it before reaching this callback.
         */
        public void onSuccess(ExtendedLocale fromLocale, String fromText, ExtendedLocale toLocale, String toText);
        public void onFailed();
    }

    public interface SpeakCallback {
        public void onStart();
        public void onDone();
    }

    public interface DownloadSpeechCallback {
        /**
         * The file holds the downloaded reply body; on failure it is deleted before onFailed runs.
         */
        public void onSuccess(File file);
        public void onFailed();
    }

    // Requests an access token using the given subscription key
    public void requestToken(final String key, final RequestTokenCallback callback) {

        // A new client per request, so the key header is attached only to this token call.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Ocp-Apim-Subscription-Key", key);
        client.post(this.AUTHENTICATION_TOKEN_URL, new AsyncHttpResponseHandler() {

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            @Override
            public void onStart() {
                // called before request is started
                Log.d(LOG_TAG, "Request app token");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // called when response HTTP status is "200 OK"
                Log.d(LOG_TAG, "[success]status code: " + statusCode);

                // Only a 200 reply stores the token and calls onSuccess; any other success status
                // reaches neither callback.
                if (statusCode == 200) {
                    // Requesting the access token was successful.
                    appToken = new String(response);
                    // Stamped when the reply arrives, so the ten-minute window in isTokenValid
                    // starts then rather than when the request was sent.
                    appTokenTime = System.currentTimeMillis();
                    Log.d(LOG_TAG, "token received");
                    // Set before the callback so the re-entered translate or downloadSpeech finds
                    // a valid token and does not request another.
                    hasToken = true;
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                Log.d(LOG_TAG, "[failed]status code: " + statusCode);
                callback.onFailed();
            }
        });
    }

    public void setHasToken(boolean hasToken) {
        this.hasToken = hasToken;
    }

    /**
     * toMinutes truncates, so 9 min 59 s gives 9 and the token is still valid, while 10 min 0 s
     * gives 10 and it is not.
     */
    public boolean isTokenValid() {
        boolean result = false;
        if (hasToken) {
            long delta_time_in_ms = System.currentTimeMillis() - appTokenTime;
            Log.d(LOG_TAG, String.format("token min: %d", TimeUnit.MILLISECONDS.toMinutes(delta_time_in_ms)));
            result = TimeUnit.MILLISECONDS.toMinutes(delta_time_in_ms) < 10;
        }
        return result;
    }

    /**
     * Does not check the token itself; translate calls it only after isTokenValid has passed. The
     * text goes as a query parameter.
     */
    public void detectLanguage(String text, final DetectLanguageCallback callback) {
        // Create a request.
        RequestParams params = new RequestParams();
        params.put("text", text);

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", "Bearer " + appToken);
        client.get(this.DETECT_LANGUAGE_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // called when response HTTP status is "200 OK"
                String languageCode;
                try {
                    Document doc = loadXMLFromString(new String(response, "UTF-8"));
                    // The first string element of the XML reply holds the code; if it is missing,
                    // item(0) is null and the exception path reports onFailed.
                    languageCode = doc.getElementsByTagName("string").item(0).getTextContent();
                    Log.d(LOG_TAG, "language code: " + languageCode);
                    callback.onSuccess(languageCode);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFailed();
            }
        });
    }

    /**
     * Runs as a chain of asynchronous steps that each re-enter translate: fetch a token if needed,
     * then detect the source if its code is empty, then request the translation. A failure at any
     * step goes to callback.onFailed.
     */
    public void translate(final Context context, final String text, final ExtendedLocale fromLocale, final ExtendedLocale toLocale, final TranslationCallback callback) {
        // Check whether we need an access token
        String fromLang = fromLocale.getLanguageCode();
        String toLang = toLocale.getLanguageCode();
        // Java's Locale still reports Indonesian by the legacy code in, and it is sent as id. This
        // is applied to both ends and again on each re-entry.
        if(fromLang.equals("in")){
            fromLang = "id";
        }
        if(toLang.equals("in")){
            toLang = "id";
        }

        if (!isTokenValid()) {
            // The retry passes the original locales, so the mapping above runs again on the next
            // entry.
            requestToken(context.getString(R.string.microsoft_translator_key), new RequestTokenCallback() {
                @Override
                public void onSuccess() {
                    translate(context, text, fromLocale, toLocale, callback);
                }

                @Override
                public void onFailed() {
                    callback.onFailed();
                }
            });
        }
        else {
            // An empty source code triggers detection first; the detected code becomes a plain
            // non-auto locale and translate runs again, this time with a non-empty code.
            if (fromLang.equals("")) {
                // Detect source language
                detectLanguage(text, new DetectLanguageCallback() {
                    @Override
                    public void onSuccess(String languageCode) {

                        ExtendedLocale exlocale = new ExtendedLocale();
                        exlocale.isAuto = false;
                        exlocale.locale = new Locale(languageCode);
                        translate(context, text, exlocale, toLocale, callback);
                    }

                    @Override
                    public void onFailed() {
                        callback.onFailed();
                    }
                });
            }
            else {
                // Create a request.
                RequestParams params = new RequestParams();
                params.put("text", text);
                params.put("from", fromLang);
                params.put("to", toLang);

                AsyncHttpClient client = new AsyncHttpClient();
                client.addHeader("Authorization", "Bearer " + appToken);
                client.get(TRANSLATION_URL, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    Log.d(LOG_TAG, "[success]status code: " + statusCode);

                    // As with the token call, only a 200 status reaches a callback here.
                    if (statusCode == 200) {
                        String toText;
                        try {
                            Document doc = loadXMLFromString(new String(response, "UTF-8"));
                            // The first string element holds the translated text; a parse error or
                            // missing element goes to onFailed.
                            toText = doc.getElementsByTagName("string").item(0).getTextContent();
                            // Passes the locales as received, so an auto source has already been
                            // replaced by the detected one.
                            callback.onSuccess(fromLocale, text, toLocale, toText);

                        }
                        catch (Exception e) {
                            Log.e(LOG_TAG, "error: " + e.getMessage());
                            callback.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                    Log.d(LOG_TAG, "[failed]status code: " + statusCode);
                    callback.onFailed();
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                }
            });
        }
    }
    }

    /**
     * Parses a whole XML string into a DOM and throws on malformed input; both callers catch this
     * and report onFailed.
     */
    public static Document loadXMLFromString(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Rejects any DOCTYPE, so the reply cannot declare entities or pull in external ones.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Parser does not support this feature; keep its defaults
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(xml));
        return builder.parse(is);
    }

    /**
     * Exact match against the speak locale strings, for example en matches only an entry built
     * from en; languageCode must not be null.
     */
    public boolean isSpeakLanguageAvailable(String languageCode) {

            for(ExtendedLocale ex : speakLocales){
                if(languageCode.equals(ex.locale.toString())) return true;
            }      
        
        return false;
    }

        /**
         * Follows the same token pattern as translate: when the token is invalid it requests one
         * and calls itself again with the same arguments. FileAsyncHttpResponseHandler writes the
         * reply body to a file, and the callback owns that file on success.
         */
        public void downloadSpeech(final Context context, final String text, final String languageCode, final DownloadSpeechCallback callback) {
        // Check whether we need an access token
        if (!isTokenValid()) {
            // Request new access token
            requestToken(context.getString(R.string.microsoft_translator_key), new RequestTokenCallback() {
                @Override
                public void onSuccess() {
                    downloadSpeech(context, text, languageCode, callback);
                }

                @Override
                public void onFailed() {
                    callback.onFailed();
                }
            });
        }
        else {
            // Create a request.
            RequestParams params = new RequestParams();
            params.put("text", text);
            params.put("language", languageCode);
            // Asks the service for mp3 audio.
            params.put("format", "mp3");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Authorization", "Bearer " + appToken);
            client.get(SPEAK_URL, params, new FileAsyncHttpResponseHandler(context) {
                @Override
                public void onStart() {
                    // called before request is started
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    Log.d(LOG_TAG, "status code: " + statusCode);
                    // Only a 200 status hands the file on; other success codes call neither
                    // callback.
                    if (statusCode == 200) {
                        callback.onSuccess(file);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    Log.d(LOG_TAG, "status code: " + statusCode);
                    // Deletes the partial or empty file so a failed request leaves nothing behind.
                    file.delete();
                    callback.onFailed();
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                }
            });
        }
    }

    /**
     * Keys are compared with Locale.toString strings, and auto serves as the fallback key. Several
     * codes share one drawable, such as the India flag for hi, gu, kn, mr, pa and te.
     */
    private void initFlags(){
        flags.put("auto",R.drawable.flag_auto);
        flags.put("af",R.drawable.flag_south_africa);
        flags.put("sq",R.drawable.flag_albania);
        flags.put("ar",R.drawable.flag_saudi_arabia);
        flags.put("hy",R.drawable.flag_armenia);
        flags.put("az",R.drawable.flag_azerbaijan);
        flags.put("eu",R.drawable.flag_basque);
        flags.put("be",R.drawable.flag_belarus);
        flags.put("bn",R.drawable.flag_bangladesh);
        flags.put("bs",R.drawable.flag_bosnia_herzegovina);
        flags.put("bg",R.drawable.flag_bulgarian);
        flags.put("ca",R.drawable.flag_catalan);
        flags.put("ceb",R.drawable.flag_philippines);
        flags.put("zh_CN",R.drawable.flag_china);
        flags.put("hr",R.drawable.flag_croatia);
        flags.put("cs",R.drawable.flag_czech);
        flags.put("da",R.drawable.flag_dania);
        flags.put("nl",R.drawable.flag_netherlands);
        flags.put("en",R.drawable.flag_uk);
        flags.put("eo",R.drawable.flag_esperanto);
        flags.put("et",R.drawable.flag_estonia);
        flags.put("tl",R.drawable.flag_philippines);
        flags.put("fi",R.drawable.flag_finland);
        flags.put("fr",R.drawable.flag_france);
        flags.put("gl",R.drawable.flag_galician);
        flags.put("ka",R.drawable.flag_georgia);
        flags.put("de",R.drawable.flag_germany);
        flags.put("el",R.drawable.flag_greek);
        flags.put("gu",R.drawable.flag_india);
        flags.put("ht",R.drawable.flag_haiti);
        flags.put("ha",R.drawable.flag_nigeria);
        flags.put("iw",R.drawable.flag_israel);
        flags.put("hi",R.drawable.flag_india);
        flags.put("hmn",R.drawable.flag_china);
        flags.put("hu",R.drawable.flag_hungary);
        flags.put("is",R.drawable.flag_iceland);
        flags.put("ig",R.drawable.flag_nigeria);
        flags.put("in",R.drawable.flag_indonesia);
        flags.put("ga",R.drawable.flag_ireland);
        flags.put("it",R.drawable.flag_italy);
        flags.put("ja",R.drawable.flag_japan);
        flags.put("jw",R.drawable.flag_indonesia);
        flags.put("kn",R.drawable.flag_india);
        flags.put("km",R.drawable.flag_cambodia);
        flags.put("ko",R.drawable.flag_korea);
        flags.put("lo",R.drawable.flag_laos);
        flags.put("la",R.drawable.flag_latin);
        flags.put("lv",R.drawable.flag_latvia);
        flags.put("lt",R.drawable.flag_lithuania);
        flags.put("mk",R.drawable.flag_macedonia);
        flags.put("ms",R.drawable.flag_malaysia);
        flags.put("mt",R.drawable.flag_maltese);
        flags.put("mi",R.drawable.flag_maori);
        flags.put("mr",R.drawable.flag_india);
        flags.put("mn",R.drawable.flag_mongolia);
        flags.put("ne",R.drawable.flag_nepali);
        flags.put("no",R.drawable.flag_norway);
        flags.put("fa",R.drawable.flag_iran);
        flags.put("pa",R.drawable.flag_india);
        flags.put("pl",R.drawable.flag_polish);
        flags.put("pt",R.drawable.flag_portugal);
        flags.put("ma",R.drawable.flag_india);
        flags.put("ro",R.drawable.flag_romania);
        flags.put("ru",R.drawable.flag_russia);
        flags.put("si",R.drawable.flag_sri_lanka);
        flags.put("sr",R.drawable.flag_serbia);
        flags.put("sk",R.drawable.flag_slovakia);
        flags.put("sl",R.drawable.flag_slovenia);
        flags.put("so",R.drawable.flag_somali);
        flags.put("es",R.drawable.flag_spain);
        flags.put("sw",R.drawable.flag_south_africa);
        flags.put("sv",R.drawable.flag_sweden);
        flags.put("ta",R.drawable.flag_sri_lanka);
        flags.put("te",R.drawable.flag_india);
        flags.put("th",R.drawable.flag_thailand);
        flags.put("tr",R.drawable.flag_turkey);
        flags.put("uk",R.drawable.flag_ukraine);
        flags.put("ur",R.drawable.flag_pakistan);
        flags.put("vi",R.drawable.flag_vietnam);
        flags.put("cy",R.drawable.flag_welsh);
        flags.put("ji",R.drawable.flag_yiddish);
        flags.put("yo",R.drawable.flag_nigeria);
        flags.put("zu",R.drawable.flag_south_africa);
        flags.put("am",R.drawable.flag_amharic);
        flags.put("ny",R.drawable.flag_nyanja);
        flags.put("co",R.drawable.flag_corsican);
        flags.put("haw",R.drawable.flag_hawaiian);
        flags.put("kk",R.drawable.flag_kazakh);
        flags.put("ku",R.drawable.flag_kurdish);
        flags.put("ky",R.drawable.flag_kyrgyz);
        flags.put("lb",R.drawable.flag_luxembourgish);
        flags.put("mg",R.drawable.flag_malagasy);
        flags.put("ml",R.drawable.flag_malayalam);
        flags.put("my",R.drawable.flag_burmese);
        flags.put("ps",R.drawable.flag_pashto);
        flags.put("sm",R.drawable.flag_samoan);
        flags.put("gd",R.drawable.flag_scottish_gaelic);
        flags.put("st",R.drawable.flag_southern_sotho);
        flags.put("sn",R.drawable.flag_shona);
        flags.put("sd",R.drawable.flag_sindhi);
        flags.put("su",R.drawable.flag_sundanese);
        flags.put("tg",R.drawable.flag_tajik);
        flags.put("uz",R.drawable.flag_uzbek);
        flags.put("xh",R.drawable.flag_xhosa);
        // Logs every translate language that has no flag
        for(ExtendedLocale exlocale : translateLocales){
            if(exlocale.isAuto) continue;
            // The id is discarded; the call is made only for getFlagId's missing-flag log line.
            int id = getFlagId(exlocale.locale.toString());
        }
    }

    /**
     * Returns the drawable for code, or the auto drawable when code has no key, and logs the code
     * with its display name. For example, xx logs once and returns the flag_auto id. auto is
     * always present after initFlags, so the fallback never unboxes a null.
     */
    public int getFlagId(String code){

        if (!flags.containsKey(code)) {
            Log.d("MISSING FLAG", String.format("code: %s, lang: %s", code, new Locale(code).getDisplayLanguage()));
        }
        return flags.containsKey(code)  ? flags.get(code) : flags.get("auto");

    }
}
