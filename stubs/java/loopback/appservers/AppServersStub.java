package loopback.appservers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
 * The names resolve to 127.0.0.2 through stubs/hosts (-Djdk.net.hosts.file) and it serves HTTPS
 * on port 443 with the certificate build/prepare.py makes for the names there
 * (-Djavax.net.ssl.trustStore, which the clients trust).
 */
public final class AppServersStub {

    public static final String ADDRESS = "127.0.0.2";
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

    private static HttpsServer server;

    /** Phrase pairs by table ("translate_<source>_<target>"), in the order they were stored. */
    private static final Map<String, List<Map<String, String>>> TABLES = new LinkedHashMap<>();

    private AppServersStub() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        resetPhrases();

        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        httpsServer.createContext("/v1/", AppServersStub::config);
        httpsServer.createContext("/api/auth/get-translate", AppServersStub::getTranslate);
        httpsServer.createContext("/api/auth/add-translate", AppServersStub::addTranslate);
        httpsServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "app-servers-stub");
            thread.setDaemon(true);
            return thread;
        }));
        httpsServer.start();
        server = httpsServer;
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

    private static void config(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        if (!exchange.getRequestURI().getPath().equals("/v1/android/translateeasy/default.json")) {
            send(exchange, 404, "{}");
            return;
        }
        if (!CONFIG_USER.equals(basicUser(exchange.getRequestHeaders().getFirst("Authorization")))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"config\"");
            send(exchange, 401, "{}");
            return;
        }
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("microsoft_translate_key", API_KEYS.get("microsoft"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("apis_keys", API_KEYS);
        config.put("use_priridex_translations", false);
        config.put("keys", keys);
        send(exchange, 200, GSON.toJson(config));
    }

    private static void getTranslate(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        String body;
        synchronized (AppServersStub.class) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("table_translate", TABLES);
            body = GSON.toJson(answer);
        }
        send(exchange, 200, body);
    }

    private static void addTranslate(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        String sourceLanguage = form.get("source_language");
        String targetLanguage = form.get("target_language");
        String sourceText = form.get("source_text");
        String targetText = form.get("target_text");
        if (isEmpty(sourceLanguage) || isEmpty(targetLanguage) || isEmpty(sourceText) || isEmpty(targetText)) {
            send(exchange, 400, "{\"error\":\"source_language, target_language, source_text and target_text are required\"}");
            return;
        }
        synchronized (AppServersStub.class) {
            addPair(sourceLanguage, targetLanguage, sourceText, targetText);
        }
        send(exchange, 201, "{\"status\":\"created\"}");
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

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String field : body.split("&")) {
            int equals = field.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(field.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** TLS with the key pair in the store the clients trust (javax.net.ssl.trustStore). */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        if (path == null) {
            throw new IllegalStateException("javax.net.ssl.trustStore must name the loopback key store that build/prepare.py makes");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
