package loopback.appservers;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.StandardSocketOptions;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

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
 * whose certificate the clients trust (-Djavax.net.ssl.trustStore=stubs/loopback/loopback-trust.p12).
 * The port is bound with SO_REUSEPORT, so the test JVMs that run side by side (and Robolectric
 * sandboxes in one JVM) each serve on it. One request per connection (HTTP/1.1, Connection: close).
 */
public final class AppServersStub {

    public static final String ADDRESS = "127.0.0.7";
    public static final int PORT = 443;
    public static final String CONFIG_USER = "translateeasy";
    private static final String KEYSTORE_PASSWORD = "loopback";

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

    private static ServerSocket server;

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

        SSLSocketFactory tls = sslContext().getSocketFactory();
        ServerSocket serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.setOption(StandardSocketOptions.SO_REUSEPORT, true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 50);
        server = serverSocket;
        daemon("app-servers-stub", () -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    daemon("app-servers-stub-connection", () -> serve(tls, socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(String name, Runnable work) {
        Thread thread = new Thread(work, name);
        thread.setDaemon(true);
        thread.start();
    }

    /** A request as this server reads it. */
    private static final class Exchange {
        String method;
        String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        String body = "";
        int status;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        String responseBody;
    }

    private static void serve(SSLSocketFactory tls, Socket plain) {
        try (SSLSocket socket = (SSLSocket) tls.createSocket(plain, null, plain.getPort(), true)) {
            socket.setUseClientMode(false);
            InputStream in = socket.getInputStream();
            Exchange exchange = new Exchange();
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) {
                return;
            }
            exchange.method = requestLine[0];
            exchange.path = requestLine[1].split("\\?", 2)[0];
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    exchange.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            String length = exchange.headers.get("content-length");
            if (length != null) {
                exchange.body = new String(in.readNBytes(Integer.parseInt(length)), StandardCharsets.UTF_8);
            }

            if (exchange.path.startsWith("/v1/")) {
                config(exchange);
            } else if (exchange.path.equals("/api/auth/get-translate")) {
                getTranslate(exchange);
            } else if (exchange.path.equals("/api/auth/add-translate")) {
                addTranslate(exchange);
            } else {
                send(exchange, 404, "{}");
            }

            byte[] body = exchange.responseBody.getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(exchange.status).append(' ')
                    .append(reason(exchange.status)).append("\r\n");
            exchange.responseHeaders.put("Content-Type", "application/json; charset=utf-8");
            exchange.responseHeaders.put("Content-Length", String.valueOf(body.length));
            exchange.responseHeaders.put("Connection", "close");
            for (Map.Entry<String, String> header : exchange.responseHeaders.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            head.append("\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // a client that went away or spoke no TLS: nothing to answer
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            default: return "Method Not Allowed";
        }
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

    private static void config(Exchange exchange) {
        if (!"GET".equals(exchange.method)) {
            send(exchange, 405, "{}");
            return;
        }
        if (!exchange.path.equals("/v1/android/translateeasy/default.json")) {
            send(exchange, 404, "{}");
            return;
        }
        if (!CONFIG_USER.equals(basicUser(exchange.headers.get("authorization")))) {
            exchange.responseHeaders.put("WWW-Authenticate", "Basic realm=\"config\"");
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

    private static void getTranslate(Exchange exchange) {
        if (!"GET".equals(exchange.method)) {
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

    private static void addTranslate(Exchange exchange) {
        if (!"POST".equals(exchange.method)) {
            send(exchange, 405, "{}");
            return;
        }
        Map<String, String> form = parseForm(exchange.body);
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

    private static void send(Exchange exchange, int status, String json) {
        exchange.status = status;
        exchange.responseBody = json;
    }

    /**
     * TLS with this server's key: stubs/loopback/appservers-server.p12, found beside the key that
     * -Dloopback.keystore names (or from the project folder).
     */
    private static SSLContext sslContext() throws Exception {
        String loopbackKeystore = System.getProperty("loopback.keystore", "stubs/loopback/loopback-server.p12");
        String path = new File(new File(loopbackKeystore).getAbsoluteFile().getParentFile(), "appservers-server.p12").getPath();
        char[] password = KEYSTORE_PASSWORD.toCharArray();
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
