/*
 * Routes each request by host and path to a handler that checks that service's key or bearer
 * token, computes the answer with LoopbackDictionary and wraps it in that service's JSON shape. A
 * Microsoft token from issueToken carries its scope and key plus an HMAC-SHA256 over them, so
 * hasToken accepts only tokens signed with TOKEN_SECRET for the same scope, and a translator token
 * is refused by the speech handler.
 */
package loopback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import loopback.LoopbackHttp.Request;
import loopback.LoopbackHttp.Response;


/**
 * Loopback stand-in for the servers the app calls, which can't be reached here: Microsoft Translator
 * (token, translate, detect), Microsoft speech (token, text to MP3), Google Translate v2, Naver NMT,
 * WordsAPI and the Priridex APIs. It answers HTTPS on 127.0.0.1:443 with a self-signed certificate for
 * those host names, in the shapes the app parses, doing the work on the small data of {@link LoopbackData}.
 *
 * <p>The app's URLs stay as written: the JVM is pointed here with {@code -Djdk.net.hosts.file=stubs/loopback/hosts}
 * and trusts the certificate with {@code -Djavax.net.ssl.trustStore=stubs/loopback/loopback-trust.p12}
 * ({@code -Djavax.net.ssl.trustStorePassword=loopback}). Tests call {@link #startOnce()}; on its own it runs
 * with {@code java -cp <classes, gson, jump3r> loopback.LoopbackServer}. Several instances (test JVMs, the
 * app) share the port ({@link LoopbackHttp}) and the same key, so any of them answers any request alike.
 *
 * <p>Keys: every service refuses a request without its key (a token request without
 * Ocp-Apim-Subscription-Key gets 401, Google without "key" 403, ...); any non-empty key is taken. A
 * Microsoft token is signed by the server and checked on translate, detect and speech.
 */
public final class LoopbackServer {

    public static final String RUNNING_PROPERTY = "loopback.server.running";
    private static final byte[] TOKEN_SECRET = "loopback stand-in token".getBytes(StandardCharsets.UTF_8);
    private static final Pattern VOICE = Pattern.compile("<voice name='([^']*)'>(.*)</voice>", Pattern.DOTALL);

    private final LoopbackDictionary dictionary = new LoopbackDictionary();
    private final Gson gson = new Gson();

    public static void main(String[] args) throws Exception {
        new LoopbackServer().start(port(), keystore());
        System.out.println("Loopback server on https://127.0.0.1:" + port());
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM (whatever class loader calls it).
     */
    public static synchronized void startOnce() throws Exception {
        if (System.getProperty(RUNNING_PROPERTY) == null) {
            new LoopbackServer().start(port(), keystore());
            System.setProperty(RUNNING_PROPERTY, String.valueOf(port()));
        }
    }

    private static int port() {
        return Integer.parseInt(System.getProperty("loopback.port", "443"));
    }

    private static File keystore() {
        return new File(System.getProperty("loopback.keystore", "stubs/loopback/loopback-server.p12"));
    }

    void start(int port, File keystoreFile) throws Exception {
        LoopbackHttp.listen(InetAddress.getLoopbackAddress(), port, keystoreFile, "loopback-server", this::route);
    }

    /** The body's values, as a form or as a JSON object. */
    private static Map<String, String> bodyValues(Request request) {
        String contentType = String.valueOf(request.header("content-type"));
        if (contentType.contains("json")) {
            Map<String, String> values = new LinkedHashMap<>();
            JsonElement element = JsonParser.parseString(request.bodyText());
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    values.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                }
            }
            return values;
        }
        return LoopbackHttp.parseForm(request.bodyText());
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }

    // ---------------------------------------------------------------- routing

    private Response route(Request request) throws IOException {
        switch (request.host) {
            case "api.cognitive.microsoft.com":
                return request.path.equals("/sts/v1.0/issueToken") ? issueToken(request, "translator") : notFound();
            case "westeurope.api.cognitive.microsoft.com":
                return request.path.equals("/sts/v1.0/issueToken") ? issueToken(request, "speech") : notFound();
            case "api.cognitive.microsofttranslator.com":
                if (request.path.equals("/translate")) {
                    return microsoftTranslate(request);
                }
                return request.path.equals("/detect") ? microsoftDetect(request) : notFound();
            case "westeurope.tts.speech.microsoft.com":
                return request.path.equals("/cognitiveservices/v1") ? microsoftSpeech(request) : notFound();
            case "translation.googleapis.com":
                return request.path.equals("/language/translate/v2") ? googleTranslate(request) : notFound();
            case "naveropenapi.apigw.ntruss.com":
                return request.path.equals("/nmt/v1/translation") ? naverTranslate(request) : notFound();
            case "wordsapiv1.p.mashape.com":
                return wordsApi(request);
            case "words.service.example":
            case "api.translator.example":
            case "staging.translate-api.example":
                return ownApi(request);
            default:
                return notFound();
        }
    }

    private static Response notFound() {
        return Response.json(404, error("not found"));
    }

    // ---------------------------------------------------------------- Microsoft

    private static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(TOKEN_SECRET, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a token (as Microsoft, a bare text) for the scope, signed by this server. */
    private Response issueToken(Request request, String scope) {
        String key = request.header("Ocp-Apim-Subscription-Key");
        if (!request.method.equals("POST") || isEmpty(key)) {
            return Response.json(401, error("Access denied due to missing subscription key."));
        }
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString((scope + ":" + key).getBytes(StandardCharsets.UTF_8));
        // Microsoft's real tokens expire after ten minutes, but this token carries no time, so it
        // stays valid for as long as any instance using TOKEN_SECRET is running.
        return Response.text(200, "ltok." + payload + "." + sign(payload));
    }

    private static boolean hasToken(Request request, String scope) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ltok.")) {
            return false;
        }
        String[] parts = authorization.substring("Bearer ".length()).split("\\.");
        if (parts.length != 3 || !sign(parts[1]).equals(parts[2])) {
            return false;
        }
        String scopeAndKey = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        return scopeAndKey.startsWith(scope + ":");
    }

    private static Response invalidToken() {
        JsonObject error = new JsonObject();
        error.addProperty("code", 401000);
        error.addProperty("message", "The request is not authorized because credentials are missing or invalid.");
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Response.json(401, body);
    }

    private JsonArray texts(Request request) {
        return JsonParser.parseString(request.bodyText()).getAsJsonArray();
    }

    private Response microsoftTranslate(Request request) {
        if (!hasToken(request, "translator")) {
            return invalidToken();
        }
        String to = request.query.get("to");
        if (isEmpty(to)) {
            return Response.json(400, error("The target language is not valid."));
        }
        String from = request.query.get("from");
        JsonArray reply = new JsonArray();
        for (JsonElement element : texts(request)) {
            String text = element.getAsJsonObject().get("Text").getAsString();
            String source = isEmpty(from) ? dictionary.detect(text).language : from;
            String translated = dictionary.translate(text, source, to);
            JsonObject translation = new JsonObject();
            translation.addProperty("text", translated);
            translation.addProperty("to", to);
            // The real service transliterates non-Latin scripts into Latin. Here a transliteration
            // object appears only when the translation is already Latin, every char below 0x250,
            // and its text is copied unchanged.
            if ("latn".equalsIgnoreCase(request.query.get("toScript")) && translated.chars().allMatch(c -> c < 0x250)) {
                JsonObject transliteration = new JsonObject();
                transliteration.addProperty("text", translated);
                transliteration.addProperty("script", "Latn");
                translation.add("transliteration", transliteration);
            }
            JsonArray translations = new JsonArray();
            translations.add(translation);
            JsonObject item = new JsonObject();
            item.add("translations", translations);
            reply.add(item);
        }
        return Response.json(200, reply);
    }

    private Response microsoftDetect(Request request) {
        if (!hasToken(request, "translator")) {
            return invalidToken();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : texts(request)) {
            LoopbackDictionary.Detection detection = dictionary.detect(element.getAsJsonObject().get("Text").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("language", detection.language);
            item.addProperty("score", detection.score);
            // The real detect reports per language whether translation and transliteration are
            // supported. Here every result has translation as true and transliteration as false.
            item.addProperty("isTranslationSupported", true);
            item.addProperty("isTransliterationSupported", false);
            reply.add(item);
        }
        return Response.json(200, reply);
    }

    private Response microsoftSpeech(Request request) throws IOException {
        if (!hasToken(request, "speech")) {
            return invalidToken();
        }
        // The real service interprets SSML. Here only the first voice element is read, the voice
        // name is ignored, and any markup nested inside it, such as prosody, is voiced as text.
        Matcher voice = VOICE.matcher(request.bodyText());
        if (!voice.find()) {
            return Response.json(400, error("SSML without a voice"));
        }
        String text = voice.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        return new Response(200, "audio/mpeg", LoopbackSpeech.mp3(text));
    }

    // ---------------------------------------------------------------- Google, Naver, WordsAPI

    private Response googleTranslate(Request request) {
        Map<String, String> values = new LinkedHashMap<>(request.query);
        if (request.method.equals("POST")) {
            values.putAll(bodyValues(request));
        }
        if (isEmpty(values.get("key"))) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 403);
            error.addProperty("message", "The request is missing a valid API key.");
            JsonObject body = new JsonObject();
            body.add("error", error);
            return Response.json(403, body);
        }
        // Google's v2 API accepts repeated q values and answers one translation for each, but here
        // the map holds a single q, so only one translation is ever returned.
        String text = String.valueOf(values.get("q"));
        String target = values.get("target");
        String source = values.get("source");
        JsonObject translation = new JsonObject();
        if (isEmpty(source)) {
            source = dictionary.detect(text).language;
            translation.addProperty("detectedSourceLanguage", source);
        }
        translation.addProperty("translatedText", dictionary.translate(text, source, target));
        JsonArray translations = new JsonArray();
        translations.add(translation);
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Response.json(200, body);
    }

    private Response naverTranslate(Request request) {
        if (isEmpty(request.header("X-NCP-APIGW-API-KEY-ID")) || isEmpty(request.header("X-NCP-APIGW-API-KEY"))) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "200");
            error.addProperty("message", "Authentication Failed");
            JsonObject body = new JsonObject();
            body.add("error", error);
            return Response.json(401, body);
        }
        Map<String, String> values = bodyValues(request);
        String source = values.get("source");
        String target = values.get("target");
        if (!dictionary.knowsLanguage(source) || !dictionary.knowsLanguage(target)) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "N2MT05");
            error.addProperty("errorMessage", "target is not supported.");
            return Response.json(400, error);
        }
        JsonObject result = new JsonObject();
        result.addProperty("srcLangType", source);
        result.addProperty("tarLangType", target);
        result.addProperty("translatedText", dictionary.translate(String.valueOf(values.get("text")), source, target));
        JsonObject message = new JsonObject();
        message.addProperty("@type", "response");
        message.addProperty("@service", "naverservice.nmt.proxy");
        message.addProperty("@version", "1.0.0");
        message.add("result", result);
        JsonObject body = new JsonObject();
        body.add("message", message);
        return Response.json(200, body);
    }

    private Response wordsApi(Request request) {
        if (isEmpty(request.header("X-Mashape-Key"))) {
            return Response.json(401, error("Missing Mashape application key."));
        }
        Matcher path = Pattern.compile("/words/([^/]+)/synonyms").matcher(request.path);
        if (!path.matches()) {
            return notFound();
        }
        String word = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
        List<String> synonyms = dictionary.englishSynonyms(word);
        if (synonyms == null) {
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("message", "word not found");
            return Response.json(404, body);
        }
        JsonObject body = new JsonObject();
        body.addProperty("word", word);
        body.add("synonyms", gson.toJsonTree(synonyms));
        return Response.json(200, body);
    }

    // ---------------------------------------------------------------- Priridex API (both generations)

    /** The Priridex API knows Spanish synonyms only (English ones are WordsAPI's). */
    private List<String> synonyms(String language, String word) {
        return dictionary.ownApiSynonyms(language, word);
    }

    private JsonObject synonymResult(String word, List<String> synonyms) {
        JsonObject result = new JsonObject();
        result.addProperty("word", word);
        result.add("synonym", gson.toJsonTree(synonyms));
        return result;
    }

    private JsonArray verbs(String language, String text) {
        JsonArray verbs = new JsonArray();
        for (String[] verb : dictionary.verbs(language, text)) {
            JsonObject item = new JsonObject();
            item.addProperty("word", verb[0]);
            item.addProperty("root", verb[1]);
            verbs.add(item);
        }
        return verbs;
    }

    private Response ownApi(Request request) {
        if (isEmpty(request.header("Authorization"))) {
            return Response.json(401, error("Unauthenticated."));
        }
        if (!request.path.startsWith("/api/auth/") || !request.method.equals("POST")) {
            return notFound();
        }
        Map<String, String> values = bodyValues(request);
        String text = values.getOrDefault("text", "");
        switch (request.path.substring("/api/auth/".length())) {
            case "synonym": {
                String word = text.trim();
                List<String> synonyms = synonyms(values.get("lang"), word);
                return synonyms == null ? Response.json(404, error("No synonyms for '" + word + "'"))
                        : Response.json(200, synonymResult(word, synonyms));
            }
            case "translate":
            case "translate_extra": {
                String source = values.get("lang_src");
                String target = values.get("lang_dst");
                if (!dictionary.knowsLanguage(source) || !dictionary.knowsLanguage(target)) {
                    return Response.json(400, error("Language pair not available"));
                }
                String translated = dictionary.translate(text, source, target);
                JsonObject result = new JsonObject();
                result.addProperty("text", text);
                result.addProperty("lang_src", source);
                result.addProperty("lang_dst", target);
                result.addProperty("translate", translated);
                result.addProperty("transliterate", "");
                result.addProperty("rate_token", "rate." + sign(source + ">" + target + ":" + text));
                String features = values.getOrDefault("features", "");
                if (features.contains("synonyms")) {
                    List<String> sourceSynonyms = synonyms(source, text.trim());
                    List<String> targetSynonyms = synonyms(target, translated.trim());
                    if (sourceSynonyms != null) {
                        result.add("synonyms_src", synonymResult(text.trim(), sourceSynonyms));
                    }
                    if (targetSynonyms != null) {
                        result.add("synonyms_dst", synonymResult(translated.trim(), targetSynonyms));
                    }
                }
                if (features.contains("verbs")) {
                    result.add("verbs_src", verbs(source, text));
                    result.add("verbs_dst", verbs(target, translated));
                }
                return Response.json(200, result);
            }
            case "rate_translation": {
                String token = values.get("rate_token");
                String rate = values.get("rate");
                boolean fromOldApi = token == null && values.get("translate") != null;
                if (!fromOldApi && (token == null || !token.startsWith("rate.")) || isEmpty(rate)) {
                    return Response.json(400, error("Invalid rating"));
                }
                JsonObject status = new JsonObject();
                status.addProperty("status", "ok");
                return Response.json(200, status);
            }
            case "analyze": {
                JsonObject result = new JsonObject();
                result.add("verbs", verbs(values.get("lang"), text));
                return Response.json(200, result);
            }
            default:
                return notFound();
        }
    }
}
