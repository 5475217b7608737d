/*
 * Wraps the Microsoft Translator REST API for text translation and language detection, and the
 * speech service for turning text into an audio file. Three Retrofit instances share one OkHttp
 * client: two exchange a subscription key for a bearer token, and the third calls the detect and
 * translate endpoints. Separate tokens for translation and for speech are cached in fields, each
 * with the time it was obtained. Each public call first checks its token's age; if the token is
 * stale it fetches a new one and then calls itself again. translate can also call detectLanguage
 * when no source language is given, then re-enter translate with the detected code.
 */
package com.zenvafen.helper.translate.microsoft;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.R;
import com.zenvafen.helper.callback.FileCallBack;
import com.zenvafen.helper.translate.microsoft.model.speech.VoiceWithCode;
import com.zenvafen.helper.translate.microsoft.model.translate.DetectedLanguage;
import com.zenvafen.helper.translate.microsoft.model.translate.TranslateBody;
import com.zenvafen.helper.translate.microsoft.model.translate.TranslateResponse;
import com.zenvafen.helper.translate.microsoft.model.translate.Translation;
import com.zenvafen.helper.translate.microsoft.model.translate.Transliteration;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *
 * Permite traducir textos usando la API de Microsoft Translate 3.0
 */

public class MicrosoftTranslatorServiceV3 {

    private static final String TAG = MicrosoftTranslatorServiceV3.class.getCanonicalName();
    /**
     * The callback paths compare against exactly 200, while the Rx paths use isSuccessful(), which
     * accepts any 2xx code.
     */
    private static final int RESPONSE_OK = 200;

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_CONTENT_LENGTH = "Content-Length";
    /**
     * Sent only on token requests; every later request carries the bearer token in Authorization
     * instead.
     */
    private static final String HEADER_OCP_APIM_SUBSCRIPTION = "Ocp-Apim-Subscription-Key";
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_MICROSOFT_OUTPUT_FORMAT = "X-Microsoft-OutputFormat";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String APPLICATION_JSON = "application/json";

    private static final String SPEECH_CONTENT_TYPE = "application/ssml+xml";
    private static final String PARAM_SCRIPT = "toScript";
    private static final String PARAM_API_VERSION = "api-version";
    private static final String PARAM_FROM = "from";
    private static final String PARAM_TO = "to";
    
    /**
     * The three Retrofit base URLs end in "/" because Retrofit requires it and resolves the
     * relative paths such as "issueToken" against them; SPEECH_URL is a full URL because the
     * speech request goes through AsyncHttpClient instead.
     */
    private static final String AUTHENTICATION_TO_TRANSLATE_BASE_URL = "https://api.cognitive.microsoft.com/sts/v1.0/";
    private static final String TRANSLATE_BASE_URL = "https://api.cognitive.microsofttranslator.com/";
    private static final String AUTHENTICATION_TO_SPEECH_BASE_URL = "https://westeurope.api.cognitive.microsoft.com/sts/v1.0/";
    private static final String SPEECH_URL="https://westeurope.tts.speech.microsoft.com/cognitiveservices/v1";
    private static final String METHOD_DETECT  = "detect";
    private static final String METHOD_TRANSLATE  = "translate";
    private static final String METHOD_ISSUE_TOKEN  = "issueToken";
    /**
     * Includes the trailing space, so BEARER + token yields the "Bearer <token>" header value.
     */
    private static final String BEARER  = "Bearer ";

    private static final String VALUE_SCRIPT_LATN = "latn";
    private static final String VALUE_API_VERSION = "3.0";
    /**
     * Sent in the X-Microsoft-OutputFormat header; it sets the encoding of the audio file the
     * speech call saves.
     */
    private static final String AUDIO_FORMAT = "audio-24khz-48kbitrate-mono-mp3";
    /**
     * Sent as the User-Agent header of the speech request.
     */
    private static final String APPLICATION_NAME = "TextToSpeech2";

    /**
     * Lifetime in minutes, compared with whole elapsed minutes, so a token 9 min 59 s old is still
     * used and one exactly 10 min old is refreshed.
     */
    private static final long TOKEN_VALID_TIME = 10;

    /**
     * Built once in the constructor and reused; services are created from them on each call.
     */
    private Retrofit retrofitAuthenticationToTranslate;
    private Retrofit retrofitAuthenticationToSpeech;
    private Retrofit retrofitTranslate;
    /**
     * Needed for resources in getMicrosoftVoice, for the target file path, and by AsyncHttpClient
     * and its file handler.
     */
    private Context context;

    //Estas variables uno es para para traducir y otra es para hablar
    private String appTokenToTranslate;
    /**
     * Epoch milliseconds taken right after a token is stored; the validity check measures elapsed
     * time from here.
     */
    private long appTokenToTranslateTime;
    /**
     * Stays false until the first successful token request, so the first call always fetches a
     * token whatever the stored time is.
     */
    private boolean hasTokenToTranslate = false;
    /**
     * Speech counterpart of the three fields above, filled only by requestTokenToSpeech and read
     * only by speech.
     */
    private String appTokenToSpeech;
    private long appTokenToSpeechTime;
    private boolean hasTokenToSpeech = false;


    /**
     * Builds one OkHttp client and three Retrofit instances that share it, so all Retrofit calls
     * share its timeouts, connection pool and logging interceptor.
     */
    public MicrosoftTranslatorServiceV3(Context context) {
        this.context = context;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        //Solo se registran las lineas de peticion y respuesta, sin cabeceras ni cuerpos con claves o tokens
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Lenient parsing accepts response bodies that are not strict JSON, which matters because
        // token bodies are read as plain Object.
        Gson gson = new GsonBuilder().setLenient().create();

        // Connect timeout 40 s and read timeout 60 s apply to token, detect and translate calls
        // alike, but not to the speech request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Token endpoint for translation; the token obtained here is only sent to the translate
        // and detect calls.
        retrofitAuthenticationToTranslate = new Retrofit.Builder()
                .baseUrl(AUTHENTICATION_TO_TRANSLATE_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Region-specific token endpoint whose token is only sent to SPEECH_URL, which belongs to
        // the same region.
        retrofitAuthenticationToSpeech = new Retrofit.Builder()
                .baseUrl(AUTHENTICATION_TO_SPEECH_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Base for the detect and translate paths declared in TranslateService.
        retrofitTranslate = new Retrofit.Builder()
                .baseUrl(TRANSLATE_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Lets a public method resume its own work once an asynchronous token request has finished.
     */
    private interface RequestTokenCallback {
        /**
         * Este metodo se ejecuta si se ha podido solicitar el token a Microsoft usando y guardando
         * el nuevo token de autenticacion.
         */
        void onSuccess();

        /**
         * Este metodo se ejecuta si se ha producido algun error al obtener el token ejecutando el
         * fallo
         */
        void onFailed();
    }

    /**
     * Asynchronous fetch of the translation token; the outcome reaches the caller only through the
     * callback.
     */
    private void requestTokenToTranslate(String subscriptionKey, RequestTokenCallback callback) {
        RequestTokenToTranslateService service = retrofitAuthenticationToTranslate.create(RequestTokenToTranslateService.class);

        service.issueToken(subscriptionKey).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The token, its time and the flag are stored before onSuccess runs, so the
                // retried call sees a fresh token. On any other code or a null body the fields
                // keep their previous values.
                if (response.code() == RESPONSE_OK && response.body() != null) {
                    //Guardamos el nuevo token y anotamos en el momento en que lo obtuvimos
                    appTokenToTranslate = response.body().toString();
                    appTokenToTranslateTime = System.currentTimeMillis();
                    hasTokenToTranslate = true;
                    callback.onSuccess();
                } else {
                    Log.w(TAG, "No se ha obtenido el token de autenticacion. Codigo: " + response.code());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<Object> call, @Nonnull Throwable t) {
                Log.e(TAG, "Error al tratar de obtener el token de autenticacion.", t);
                callback.onFailed();
            }
        });
    }

    /**
     * Blocking counterpart used by the Rx chain: execute() runs on whatever thread subscribes, and
     * an IOException it throws is passed by Completable.create to onError.
     */
    private Completable requestTokenToTranslateRx(String subscriptionKey) {
        return Completable.create(emitter -> {
            RequestTokenToTranslateService service = retrofitAuthenticationToTranslate.create(RequestTokenToTranslateService.class);
            Response<Object> response = service.issueToken(subscriptionKey).execute();
            // Same storing order as the callback version, but any 2xx status counts as success
            // here.
            if (response.isSuccessful() && response.body()!=null) {
                //Guardamos el nuevo token y anotamos en el momento en que lo obtuvimos
                appTokenToTranslate = response.body().toString();
                appTokenToTranslateTime = System.currentTimeMillis();
                hasTokenToTranslate = true;
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("Error al obtener el token de acceso a MicrosoftTranslator ("+response.code()+": "+response.message()+")"));
            }
        });
    }

    /**
     * Same flow as requestTokenToTranslate, but it hits the speech token endpoint and fills only
     * the speech fields.
     */
    private void requestTokenToSpeech(String subscriptionKey, RequestTokenCallback callback) {
        RequestTokenToSpeechService service = retrofitAuthenticationToSpeech.create(RequestTokenToSpeechService.class);

        service.issueToken(subscriptionKey).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, @Nonnull Response<Object> response) {
                if (response.code() == RESPONSE_OK && response.body() != null) {
                    //Guardamos el nuevo token y anotamos en el momento en que lo obtuvimos
                    appTokenToSpeech = response.body().toString();
                    appTokenToSpeechTime = System.currentTimeMillis();
                    hasTokenToSpeech = true;
                    callback.onSuccess();
                } else {
                    Log.w(TAG, "No se ha obtenido el token de autenticacion. Codigo: " + response.code());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<Object> call, @Nonnull Throwable t) {
                Log.e(TAG, "Error al tratar de obtener el token de autenticacion.", t);
                callback.onFailed();
            }
        });
    }

    /**
     * onSuccess receives the language codes exactly as the caller gave them, not the shortened
     * forms sent to the API. transliteratedText is "" when the API gave none.
     */
    public interface TranslationCallback {
        void onSuccess(String languageFrom, String fromText, String languageToTranslate, String translatedText, String transliteratedText);

        void onFailed();
    }

    /**
     * Traduce un texto a partir de un idioma a otro
     * @param subscriptionKey clave de la api de traductor
     * @param fromText texto a traducir
     * @param fromLanguageCode idioma origen del texto
     * @param toLanguageCode idioma a traducir
     * @param callback interface con los metodos para tratar los datos
     */
    public void translate(String subscriptionKey,
                          String fromText,
                          String fromLanguageCode,
                          String toLanguageCode,
                          TranslationCallback callback) {
        //Si ha expirado el token de autenticacion volvemos a solicitarlo usando el callback para
        //que se reciba un nuevo token valido.
        if (isTokenToTranslateNotValid()) {
            // On success translate starts over from the top, and the token check then passes
            // because the fields were just set.
            requestTokenToTranslate(subscriptionKey, new RequestTokenCallback() {
                @Override
                public void onSuccess() {
                    translate(subscriptionKey, fromText, fromLanguageCode, toLanguageCode, callback);
                }

                @Override
                public void onFailed() {
                    if (callback!=null) callback.onFailed();
                }
            });
            return;
        }

        // Keeps only the primary subtag: "pt_BR" becomes "pt-BR" and then "pt", while an empty
        // code stays empty and leads to detection below.
        String from = fromLanguageCode.replace("_", "-");
        if (from.contains("-")) {
            from = from.split("-")[0];
        }

        // Java's Locale reports Indonesian as the legacy code "in", and the API expects "id".
        if (from.equals("in")) from = "id";

        String to = toLanguageCode.replace("_", "-");
        if (to.contains("-")) {
            to = to.split("-")[0];
        }
        if (to.equals("in")) to = "id";

        // Target languages for which no Latin transliteration is requested.
        String[] arrayIdiomasMicrosoftNoILatin = {
                "bg", "el", "fa", "ru", "uk", "ur", "ko", "yue"
        };

        //El script para la transliteracion es latin salvo para determinados idiomas,
        //y solo cuando el texto es una palabra suelta.
        String toScript = null;

        List<String> noLatins = Arrays.asList(arrayIdiomasMicrosoftNoILatin);

        // Example: target "es" with text "hola" gives one token, so toScript is "latn"; "hola
        // mundo" gives two tokens and toScript stays null; target "ru" always leaves it null.
        // StringTokenizer splits on whitespace, so blank text gives zero tokens.
        if (!noLatins.contains(to)) {
            StringTokenizer tokenizer = new StringTokenizer(fromText);
            if (tokenizer.countTokens() == 1) toScript = VALUE_SCRIPT_LATN;
        }

        // Built only after the token check above, so it holds the current token.
        String authorization = BEARER + appTokenToTranslate;

        // With no source language, detection runs first and translate is called again with the
        // detected code. That code becomes fromLanguageCode and is what onSuccess later reports as
        // languageFrom.
        if (from.equals("")) {
            detectLanguage(subscriptionKey, fromText, new DetectLanguageCallback() {
                @Override
                public void onSuccess(String languageCode) {
                    translate(subscriptionKey, fromText, languageCode, toLanguageCode, callback);
                }

                @Override
                public void onFailed() {
                    if (callback!=null) callback.onFailed();
                }
            });
            return;
        }

        //Si hay idioma de origen se procede a traducir, obtenemos el servicio
        TranslateService service = retrofitTranslate.create(TranslateService.class);

        //El body se envia como un elemento de la lista.
        TranslateBody translateBody = new TranslateBody(fromText);
        // The API takes an array of text objects, so the single text is wrapped in a one-element
        // list.
        List<TranslateBody> body = new ArrayList<>();
        body.add(translateBody);
        // The Content-Length header value is the length of the list's string form, so it depends
        // on TranslateBody.toString().
        long contentLength = body.toString().length();
        // The shortened from and to codes go in the query; toScript is left out of the query when
        // it is null.
        service.translate(authorization, APPLICATION_JSON, String.valueOf(contentLength), VALUE_API_VERSION, from, to, toScript, body).enqueue(new Callback<List<TranslateResponse>>() {
            @Override
            public void onResponse(Call<List<TranslateResponse>> call, @Nonnull Response<List<TranslateResponse>> response) {
                // Only the first result and its first translation are used; any further
                // translations in the response are ignored.
                if (response.code() == RESPONSE_OK) {
                    List<TranslateResponse> result = response.body();
                    if (result == null || result.size() == 0) {
                        Log.w(TAG, "No se ha obtenido respuesta");
                        callback.onFailed();
                        return;
                    }
                    List<Translation> translations = result.get(0).getTranslations();
                    if (translations == null || translations.size() == 0) {
                        Log.w(TAG, "No se ha obtenido traduccion");
                        callback.onFailed();
                        return;
                    }
                    Translation firstTranslation = translations.get(0);
                    Transliteration transliteration = firstTranslation.getTransliteration();
                    // A missing transliteration is reported as "", not null, so callers can show
                    // the field without checking.
                    callback.onSuccess(fromLanguageCode, fromText, toLanguageCode, firstTranslation.getText(), transliteration != null ? transliteration.getText() : "");
                } else {
                    Log.w(TAG, "Respuesta incorrecta. Codigo: " + response.code());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<List<TranslateResponse>> call, @Nonnull Throwable t) {
                Log.e(TAG, "Error al obtener la traduccion", t);
                callback.onFailed();
            }
        });
    }

    /**
     * Receives the language code exactly as the detect response gives it.
     */
    public interface DetectLanguageCallback {
        void onSuccess(String language);

        void onFailed();
    }

    /**
     * Trata de detectar el idioma en el que está escrito el texto enviado como parametro
     * @param subscriptionKey key de la api
     * @param text Texto a detectar
     * @param callback interface para tratar los resultados
     */
    public void detectLanguage(String subscriptionKey, String text, DetectLanguageCallback callback) {

        //Si ha expirado el token de autenticacion volvemos a solicitarlo usando el callback para
        //que se reciba un nuevo token valido.
        if (isTokenToTranslateNotValid()) {
            // Same refresh-and-retry pattern as translate, with no null check on callback here.
            requestTokenToTranslate(subscriptionKey, new RequestTokenCallback() {
                @Override
                public void onSuccess() {
                    detectLanguage(subscriptionKey, text, callback);
                }

                @Override
                public void onFailed() {
                    callback.onFailed();
                }
            });
            return;
        }

        String authorization = BEARER + appTokenToTranslate;

        TranslateBody translateBody = new TranslateBody(text);
        List<TranslateBody> body = new ArrayList<>();
        body.add(translateBody);
        // Same one-element body and length header as in translate; no language code is sent.
        long contentLength = body.toString().length();
        TranslateService service = retrofitTranslate.create(TranslateService.class);
        service.detect(authorization, APPLICATION_JSON, String.valueOf(contentLength), VALUE_API_VERSION, body).enqueue(new Callback<List<DetectedLanguage>>() {
            @Override
            public void onResponse(Call<List<DetectedLanguage>> call, @Nonnull Response<List<DetectedLanguage>> response) {
                if (response.code() == RESPONSE_OK) {
                    List<DetectedLanguage> result = response.body();
                    if (result == null || result.size() == 0) {
                        Log.w(TAG, "No se ha obtenido respuesta");
                        callback.onFailed();
                        return;
                    }
                    DetectedLanguage detectedLanguage = result.get(0);
                    // Null or empty language strings count as failure, so onSuccess always gets a
                    // non-empty code.
                    if (detectedLanguage == null || detectedLanguage.getLanguage() == null || detectedLanguage.getLanguage().length() == 0) {
                        Log.w(TAG, "No se ha obtenido idioma");
                        callback.onFailed();
                        return;
                    }
                    callback.onSuccess(detectedLanguage.getLanguage());
                } else {
                    Log.w(TAG, "Respuesta incorrecta. Codigo: " + response.code());
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<List<DetectedLanguage>> call, @Nonnull Throwable t) {
                Log.e(TAG, "Error al detectar el idioma: " + t.getMessage());
                callback.onFailed();
            }
        });
    }

    /**
     * Nothing runs until subscription. The freshness check, a blocking token request when needed,
     * and then the detection all run in order on the subscribing thread.
     */
    public Single<String> detectLanguageRx(String subscriptionKey, String text) {
        //Si ha expirado el token de autenticacion volvemos a solicitarlo
        return isTokenToTranslateNotValidRx().flatMapCompletable(b -> {
            if (b) {
                return requestTokenToTranslateRx(subscriptionKey);
            }
            // No token request is needed, so the chain goes straight to detection.
            return Completable.complete();
        }).andThen(innerDetectLanguageRx(text));
    }

    /**
     * innerDetectLanguageRx(text) is called while the chain is assembled, but its create body runs
     * only after the Completable finishes, so it reads the refreshed token.
     */
    private Single<String> innerDetectLanguageRx(String text) {
        return Single.create(emitter -> {
            String authorization = BEARER + appTokenToTranslate;
            TranslateBody translateBody = new TranslateBody(text);
            List<TranslateBody> body = new ArrayList<>();
            body.add(translateBody);
            long contentLength = body.toString().length();
            TranslateService service = retrofitTranslate.create(TranslateService.class);
            Response<List<DetectedLanguage>> response =  service.detect(authorization, APPLICATION_JSON, String.valueOf(contentLength), VALUE_API_VERSION, body).execute();
            // Unlike the callback version, only a null language is rejected here, so an empty
            // string is emitted as a result.
            if (response.isSuccessful()) {
                List<DetectedLanguage> languages = response.body();
                if (languages != null && ! languages.isEmpty()) {
                    DetectedLanguage firstLanguage = languages.get(0);
                    if (firstLanguage != null && firstLanguage.getLanguage() != null) {
                        emitter.onSuccess(firstLanguage.getLanguage());
                    } else {
                        emitter.onError(new Exception("Microsoft detected language ha devuelve una respuesta corrupta"));
                    }
                } else {
                    emitter.onError(new Exception("Microsoft detection language ha devuelto una respuesta desconocida"));
                }
            } else {
                emitter.onError(new Exception("Microsoft detection language error (" + response.code() + ": "+response.message()+")"));
            }
        });
    }

    /**
     * Comprueba si el token obtenido ya no es valido, usando una validez de 10 minutos
     * @return true si no es valido, false si lo es
     */
    private boolean isTokenToTranslateNotValid() {
        // Example: a token taken at 12:00:00 is still valid at 12:09:59 (9 whole minutes) and is
        // refreshed at 12:10:00 (10 minutes).
        return (!hasTokenToTranslate || TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - appTokenToTranslateTime) >= TOKEN_VALID_TIME);
    }

    /**
     * Wraps the check so it is evaluated at subscription time, not when detectLanguageRx is
     * called.
     */
    private Single<Boolean> isTokenToTranslateNotValidRx() {
        return Single.create(emitter -> emitter.onSuccess(isTokenToTranslateNotValid()));
    }

    /**
     * Same 10-minute rule applied to the speech token.
     */
    private boolean isTokenToSpeechNotValid() {
        return (!hasTokenToSpeech || TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - appTokenToSpeechTime) >= TOKEN_VALID_TIME);
    }

    /**
     * Adds nothing to FileCallBack; speech reports through its onSuccess(File) and
     * onError(Throwable).
     */
    public interface SpeechCallback extends FileCallBack {

    }

    /**
     * Obtiene el audio para el texto recibido como parametro.
     * @param subscriptionKey key para la api de speech
     * @param toCode codigo del idioma en el que hablar
     * @param toText texto que se quiere hablar en el idioma toCode
     * @param fileName nombre del fichero
     * @param fileDir directori donde se guarda el fichero
     * @param callback interface para tratar los resultados
     */

    public void speech(String subscriptionKey,
                       String toCode,
                       String toText,
                       String fileDir,
                       String fileName,
                       SpeechCallback callback) {
        //Si ha expirado el token de autenticacion se vuelve a pedir y se vuelve a llamar al metodo
        if (isTokenToSpeechNotValid()) {
            // A token failure is reported through onError, because this callback has no separate
            // failure method.
            requestTokenToSpeech(subscriptionKey, new RequestTokenCallback() {
                @Override
                public void onSuccess() {
                    speech(subscriptionKey, toCode, toText, fileDir, fileName, callback);
                }

                @Override
                public void onFailed() {
                    callback.onError(new Exception("No se ha podido obtener el token de autenticacion"));
                }
            });
            return;
        }

        // Only underscores are replaced and the region is kept ("en_US" becomes "en-US"), because
        // voices are looked up by the full code.
        String to = toCode.replace("_", "-");

        // Exact codes "in" and "iw" are mapped to "id" and "he"; a code with a region, such as
        // "in_ID", is only changed by the underscore replacement.
        if (toCode.equals("in")) to = "id";

        if (toCode.equals("iw")) to = "he";

        VoiceWithCode microsoftVoice = getMicrosoftVoice(to);

        // No request is sent when the code has no entry in the voice list.
        if (microsoftVoice == null) {
            callback.onError(new Exception("No se reconoce el idioma de destino"));
            return;
        }

        String authorization = BEARER + appTokenToSpeech;

        // Arguments are the HTTP and HTTPS ports. A new client is built on each call, so these
        // headers apply only to this request.
        AsyncHttpClient client = new AsyncHttpClient(80, 443);
        client.addHeader(HEADER_AUTHORIZATION, authorization);
        client.addHeader(HEADER_MICROSOFT_OUTPUT_FORMAT, AUDIO_FORMAT);
        client.addHeader(HEADER_USER_AGENT, APPLICATION_NAME);

        // The voice entry supplies both the xml:lang value and the voice name for the SSML.
        String xml = getXml(microsoftVoice.getLang(), microsoftVoice.getName(), toText);
        // UTF-8 keeps non-ASCII text intact in the request body.
        StringEntity entity = new StringEntity(xml, "UTF-8");
        // The file handler writes the response body to a temporary file that it creates itself.
        // onSuccess then moves that file to fileDir/fileName.
        client.post(context, SPEECH_URL, entity, SPEECH_CONTENT_TYPE, new FileAsyncHttpResponseHandler(context) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                Log.d(TAG, "Speech onSuccess: " + statusCode);
                // Only status 200 with a non-null callback moves the file and reports back.
                if (statusCode == RESPONSE_OK && callback!=null) {
                    File toFile = FilesUtil.getFile(MicrosoftTranslatorServiceV3.this.context,fileDir,fileName);
                    if (FilesUtil.moveFile(file,toFile)) {
                        callback.onSuccess(toFile);
                    }else {
                        callback.onError(new Exception("No se ha podido mover el audio"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                Log.w(TAG, "Speech onFailure: " + statusCode);
                Log.e(TAG,"Error al descargar el fichero: " + throwable.getMessage());
                // Any partial download is removed before the error is passed on.
                if (file.delete()) {
                    Log.i(TAG, "Eliminado fichero existente");
                }
                if (callback!=null) {
                    callback.onError(throwable);
                }
            }

            @Override
            public void onRetry(int retryNo) {
            }

            // Returning false asks the library to deliver responses asynchronously rather than on
            // the thread that finished the request.
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }

    /**
     * Builds the SSML document. Only &, < and > are escaped, and the text is trimmed first. For
     * example, "  a<b " becomes "a&lt;b". lang and name go into quoted attributes as they are.
     */
    private String getXml(String lang, String name, String toText) {
        //El texto se escapa para que no rompa el SSML
        String escapedText = toText.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // Single quotes delimit the attributes, so lang and name are put in unchanged.
        return "<speak version='1.0' xmlns='http://www.w3.org/2001/10/synthesis' xml:lang='"+lang+"'>" +
                "<voice name='"+name+"'>" +
                escapedText +"</voice></speak>";
    }

    /**
     * Rebuilds the map from the string-array resource on every call. Each entry is split on ';'
     * into a key and two voice fields. A later entry with the same key replaces an earlier one,
     * and an entry with fewer than three fields throws. The lookup key has underscores turned into
     * hyphens, and null is returned when nothing matches.
     */
    public VoiceWithCode getMicrosoftVoice(String code) {
        Map<String,VoiceWithCode> map = new HashMap<>();
        Resources resources = context.getResources();
        List<String> voices = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.microsoft_voices_with_regions_codes)));
        for (String voice : voices) {
            String[] split = voice.split(";");
            VoiceWithCode element = new VoiceWithCode(split[1],split[2]);
            map.put(split[0],element);
        }
        return map.get(code.replace("_","-"));
    }

    /**
     * Same declaration as RequestTokenToTranslateService; each one is created only from the
     * Retrofit instance that points at its own token endpoint.
     */
    public interface RequestTokenToSpeechService {
        @POST(METHOD_ISSUE_TOKEN)
        Call<Object> issueToken(@retrofit2.http.Header(HEADER_OCP_APIM_SUBSCRIPTION) String subscriptionKey);
    }

    public interface RequestTokenToTranslateService {
        @POST(METHOD_ISSUE_TOKEN)
        Call<Object> issueToken(@retrofit2.http.Header(HEADER_OCP_APIM_SUBSCRIPTION) String subscriptionKey);
    }

    /**
     * Content-Type and Content-Length are passed as explicit headers, and api-version is always
     * "3.0".
     */
    public interface TranslateService {
        @POST(METHOD_DETECT)
        Call<List<DetectedLanguage>> detect(@retrofit2.http.Header(HEADER_AUTHORIZATION) String authorization,
                                            @retrofit2.http.Header(HEADER_CONTENT_TYPE) String contentType,
                                            @retrofit2.http.Header(HEADER_CONTENT_LENGTH) String contentLength,
                                            @Query(PARAM_API_VERSION) String apiVersion,
                                            @Body List<TranslateBody> body);

        /**
         * from, to and toScript become query parameters; the body is the same one-element list
         * used by detect.
         */
        @POST(METHOD_TRANSLATE)
        Call<List<TranslateResponse>> translate(@retrofit2.http.Header(HEADER_AUTHORIZATION) String authorization,
                                                @retrofit2.http.Header(HEADER_CONTENT_TYPE) String contentType,
                                                @retrofit2.http.Header(HEADER_CONTENT_LENGTH) String contentLength,
                                                @Query(PARAM_API_VERSION) String apiVersion,
                                                @Query(PARAM_FROM) String from,
                                                @Query(PARAM_TO) String to,
                                                @Query(PARAM_SCRIPT) String toScript,
                                                @Body List<TranslateBody> body);
    }
}
