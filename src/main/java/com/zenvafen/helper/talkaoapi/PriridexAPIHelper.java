/*
 * Sends JSON POST requests to three Priridex endpoints (synonym, translate, rate_translation)
 * through Retrofit and reports each outcome to a callback supplied by the caller. Each public
 * method builds a fresh OkHttp client and Retrofit service for the given key, so nothing is shared
 * between calls, then enqueues the call asynchronously. getSynonyms and translate fold HTTP
 * errors, unusable bodies and network failures into a single onFailed. rate instead passes a
 * Throwable describing the cause.
 */
package com.zenvafen.helper.talkaoapi;

import com.zenvafen.helper.talkaoapi.model.input.RateBody;
import com.zenvafen.helper.talkaoapi.model.input.SynonymBody;
import com.zenvafen.helper.talkaoapi.model.input.TranslateBody;
import com.zenvafen.helper.talkaoapi.model.output.RateResponse;
import com.zenvafen.helper.talkaoapi.model.output.SynonymResponse;
import com.zenvafen.helper.talkaoapi.model.output.TranslateResponse;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import timber.log.Timber;

/**
 * Wraps the Priridex HTTP endpoints with callback-style methods; every call builds a new client
 * carrying the given key.
 */
public class PriridexAPIHelper {

    /**
     * The endpoint paths in PriridexAPIService are relative and resolve against this base, which
     * Retrofit requires to end with a slash.
     */
    private static final String API_BASE_URL = "https://words.service.example/api/auth/";

    public interface GetSynonymCallback {
        void onSuccess(List<String> synonym);
        void onFailed();
    }

    /**
     * On success, transliteration is never null; it is an empty string when the response has none.
     */
    public interface TranslateCallback {
        void onSuccess(String translation, String transliteration);
        void onFailed();
    }

    /**
     * Unlike the other callbacks, failures here carry a cause: either the transport error or an
     * exception built from the HTTP status.
     */
    public interface RateCallback {
        void onSuccess();
        void onFailed(Throwable cause);
    }

    /**
     * Retrofit generates the implementation, and each method serializes its body object to JSON
     * with Gson.
     */
    private interface PriridexAPIService {

        @POST("synonym")
        Call<SynonymResponse> getSynonyms(@Body SynonymBody body);

        @POST("translate")
        Call<TranslateResponse> translate(@Body TranslateBody body);

        @POST("rate_translation")
        Call<RateResponse> rate(@Body RateBody body);

    }

    /**
     * A new client and Retrofit instance is built for every request, and the key is captured in
     * that client's header interceptor.
     */
    private PriridexAPIService createService(String key) {
        OkHttpClient client = createAuthorizationHeader(key);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(PriridexAPIService.class);
    }

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees each request
     * before the Authorization and Accept headers are set. BODY level logs full request and
     * response bodies.
     */
    private OkHttpClient createAuthorizationHeader(String key) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
        // header() replaces any existing value rather than adding a second one, and the key is
        // sent unchanged as the Authorization value.
        client.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("Authorization", key)
                    .header("Accept", "application/json")
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        return client.build();
    }

    public void getSynonyms(final String key, String lang, String text, final GetSynonymCallback callback) {

        final PriridexAPIService service = createService(key);
        final SynonymBody body = new SynonymBody(lang, text);

        Call<SynonymResponse> c = service.getSynonyms(body);
        c.enqueue(new Callback<SynonymResponse>() {
            @Override
            public void onResponse(Call<SynonymResponse> call, Response<SynonymResponse> response) {
                if(response.isSuccessful()) {

                    Timber.d("success");

                    SynonymResponse responseBody = response.body();
                    if (responseBody != null) {
                        List<String> synonyms = responseBody.getSynonym();
                        // Success requires the list to be non-null and non-empty, with a first
                        // entry that is not the empty string. For example, [""] counts as a
                        // failure even on HTTP 200, which sends SynonymsHelperImpl down its
                        // fallback path.
                        if (synonyms != null && !synonyms.isEmpty() && !synonyms.get(0).equals("")) {
                            callback.onSuccess(synonyms);
                            return;
                        }
                    }
                }

                // Reached for a non-2xx status, a null body or an unusable result; all of these
                // are reported the same way.
                Timber.d("failed");
                callback.onFailed();
            }

            @Override
            public void onFailure(Call<SynonymResponse> call, Throwable t) {
                Timber.e(t, "failed");
                callback.onFailed();
            }
        });
    }

    public void translate(final String key, String src, String dst, String text, final TranslateCallback callback){

        final PriridexAPIService service = createService(key);
        final TranslateBody body = new TranslateBody(src, dst, text);

        Call<TranslateResponse> c = service.translate(body);
        c.enqueue(new Callback<TranslateResponse>() {
            @Override
            public void onResponse(Call<TranslateResponse> call, Response<TranslateResponse> response) {
                if(response.isSuccessful()) {

                    Timber.d("success");

                    TranslateResponse responseBody = response.body();
                    if (responseBody != null) {
                        String translatedText = responseBody.getTranslatedText();
                        // A missing transliteration is replaced with "" so callers get a non-null
                        // value. Only the translated text decides success, and whitespace-only
                        // text counts as failure.
                        String transliteration = responseBody.getTransliteratation() != null ? responseBody.getTransliteratation() : "";
                        if (translatedText != null && translatedText.trim().length() > 0) {
                            callback.onSuccess(translatedText, transliteration);
                            return;
                        }
                    }
                }

                Timber.d("failed");
                callback.onFailed();
            }

            @Override
            public void onFailure(Call<TranslateResponse> call, Throwable t) {
                Timber.e(t, "failed");
                callback.onFailed();
            }
        });
    }

    /**
     * Only the HTTP status decides success; the RateResponse body is not read.
     */
    public void rate(final String key, String translated, String translator, String src, String dst, int score, final RateCallback callback) {
        final PriridexAPIService service = createService(key);
        final RateBody body = new RateBody(translated, translator, src, dst, score);

        Call<RateResponse> c = service.rate(body);
        c.enqueue(new Callback<RateResponse>() {
            @Override
            public void onResponse(Call<RateResponse> call, Response<RateResponse> response) {
                if(response.isSuccessful()) {
                    Timber.d("success");
                    callback.onSuccess();
                    return;
                }

                int code = response.code();
                String errorMessage = response.message();
                // Non-2xx responses become an Exception whose message holds the status code in
                // brackets followed by the reason phrase from the response.
                callback.onFailed(new Exception("Error al actualizar la puntuación: ["+ code +"] -> "+errorMessage));
            }

            @Override
            public void onFailure(Call<RateResponse> call, Throwable t) {
                Timber.e(t, "failed");
                callback.onFailed(t);
            }
        });
    }

}
