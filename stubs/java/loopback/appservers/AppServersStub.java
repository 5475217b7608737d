/*
 * start binds the server only once. It sends paths under /v1/ to the config handler, which uses
 * basic auth, and sends the two phrase paths to handlers that read from or append to the shared
 * TABLES map. resetPhrases refills that map with ten Spanish and English pairs. Every access to
 * TABLES holds the class lock, because request threads and test code use it at the same time.
 */
package loopback.appservers;

import com.google.gson.Gson;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import loopback.LoopbackHttp;
import loopback.LoopbackHttp.Request;
import loopback.LoopbackHttp.Response;

/**
 * Loopback stand-in for the app's own servers, because they cannot be reached here:
 * <ul>
 * <li>the config server, app-config.example: GET v1/android/translateeasy/default.json behind
 * basic auth (user translateeasy) answers the app config with the API keys of each service;</li>
 * <li>the most-searched phrases API, translate-api.example: GET api/auth/get-translate answers the
 * stored phrase pairs as {"table_translate": {"translate_es_en": [{source_text, target_text}]}};</li>
 * <li>the phrase relay, phrase-relay.example: POST api/auth/add-translate (form: source_language,
 * target_language, source_text, target_text, api_key) stores a pair and answers 201.</li>
 * </ul>
 * The names resolve to 127.0.0.7 through stubs/loopback/hosts (-Djdk.net.hosts.file), so it shares
 * no port with loopback.LoopbackServer on 127.0.0.1, and it serves HTTPS on port 443 with its own
 * key, stubs/loopback/appservers-server.p12 (made by make-appservers-keystore.sh for those names),
 * whose certificate the clients trust (-Djavax.net.ssl.trustStore=stubs/loopback/loopback-trust.p12),
 * through {@link LoopbackHttp}.
 */
public final class AppServersStub {

    public static final String ADDRESS = "127.0.0.7";
    public static final int PORT = 443;
    public static final String CONFIG_USER = "translateeasy";

    private static final Gson GSON = new Gson();

    /** The API keys the config serves; the loopback service stand-ins take these. */
    public static final Map<String, String> API_KEYS = new LinkedHashMap<>();

    static {
        API_KEYS.put("microsoft", "loopback-microsoft-key");
        API_KEYS.put("microsoft_speech", "loopback-microsoft-speech-key");
        API_KEYS.put("google", "loopback-google-key");
        API_KEYS.put("naver_client_id", "loopback-naver-client-id");
        API_KEYS.put("naver_secret_key", "loopback-naver-secret-key");
        API_KEYS.put("priridex", "loopback-priridex-key");
        API_KEYS.put("priridex_client", "loopback-priridex-client-key");
        API_KEYS.put("words_api", "loopback-words-api-key");
    }

    private static boolean started;

    /** Phrase pairs by table ("translate_<source>_<target>"), in the order they were stored. */
    private static final Map<String, List<Map<String, String>>> TABLES = new LinkedHashMap<>();

    private AppServersStub() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        resetPhrases();
        LoopbackHttp.listen(InetAddress.getByName(ADDRESS), PORT, keystore(), "app-servers-stub", request -> {
            if (request.path.startsWith("/v1/")) {
                return config(request);
            } else if (request.path.equals("/api/auth/get-translate")) {
                return getTranslate(request);
            } else if (request.path.equals("/api/auth/add-translate")) {
                return addTranslate(request);
            }
            return Response.json(404, "{}");
        });
        started = true;
    }

    /** Back to the phrase pairs the server ships, dropping those added since. */
    public static synchronized void resetPhrases() {
        TABLES.clear();
        addPair("es", "en", "hola", "hello");
        addPair("es", "en", "gracias", "thank you");
        addPair("es", "en", "buenos días", "good morning");
        addPair("es", "en", "adiós", "goodbye");
        addPair("es", "en", "por favor", "please");
        addPair("en", "es", "hello", "hola");
        addPair("en", "es", "thank you", "gracias");
        addPair("en", "es", "good morning", "buenos días");
        addPair("en", "es", "goodbye", "adiós");
        addPair("en", "es", "please", "por favor");
    }

    /** The pairs stored for a language pair, as the phrase API serves them. */
    public static synchronized List<Map<String, String>> phrases(String sourceLanguage, String targetLanguage) {
        List<Map<String, String>> table = TABLES.get(tableName(sourceLanguage, targetLanguage));
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    private static String tableName(String sourceLanguage, String targetLanguage) {
        return "translate_" + sourceLanguage + "_" + targetLanguage;
    }

    private static void addPair(String sourceLanguage, String targetLanguage, String sourceText, String targetText) {
        Map<String, String> pair = new LinkedHashMap<>();
        pair.put("source_text", sourceText);
        pair.put("target_text", targetText);
        TABLES.computeIfAbsent(tableName(sourceLanguage, targetLanguage), name -> new ArrayList<>()).add(pair);
    }

    private static Response config(Request request) {
        if (!"GET".equals(request.method)) {
            return Response.json(405, "{}");
        }
        if (!request.path.equals("/v1/android/translateeasy/default.json")) {
            return Response.json(404, "{}");
        }
        if (!CONFIG_USER.equals(basicUser(request.header("authorization")))) {
            return Response.json(401, "{}").header("WWW-Authenticate", "Basic realm=\"config\"");
        }
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("microsoft_translate_key", API_KEYS.get("microsoft"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("apis_keys", API_KEYS);
        config.put("use_priridex_translations", false);
        config.put("keys", keys);
        return Response.json(200, GSON.toJson(config));
    }

    private static Response getTranslate(Request request) {
        if (!"GET".equals(request.method)) {
            return Response.json(405, "{}");
        }
        String body;
        synchronized (AppServersStub.class) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("table_translate", TABLES);
            body = GSON.toJson(answer);
        }
        return Response.json(200, body);
    }

    private static Response addTranslate(Request request) {
        if (!"POST".equals(request.method)) {
            return Response.json(405, "{}");
        }
        Map<String, String> form = LoopbackHttp.parseForm(request.bodyText());
        String sourceLanguage = form.get("source_language");
        String targetLanguage = form.get("target_language");
        String sourceText = form.get("source_text");
        String targetText = form.get("target_text");
        if (isEmpty(sourceLanguage) || isEmpty(targetLanguage) || isEmpty(sourceText) || isEmpty(targetText)) {
            return Response.json(400, "{\"error\":\"source_language, target_language, source_text and target_text are required\"}");
        }
        synchronized (AppServersStub.class) {
            addPair(sourceLanguage, targetLanguage, sourceText, targetText);
        }
        return Response.json(201, "{\"status\":\"created\"}");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The user of a basic Authorization header, or null. */
    private static String basicUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return colon < 0 ? null : credentials.substring(0, colon);
    }

    /**
     * This server's key: stubs/loopback/appservers-server.p12, found beside the key that -Dloopback.keystore
     * names (or from the project folder).
     */
    private static File keystore() {
        String loopbackKeystore = System.getProperty("loopback.keystore", "stubs/loopback/loopback-server.p12");
        return new File(new File(loopbackKeystore).getAbsoluteFile().getParentFile(), "appservers-server.p12");
    }
}
