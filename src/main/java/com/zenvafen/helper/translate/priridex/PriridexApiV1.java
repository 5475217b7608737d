/*
 * Calls a remote translation API through Retrofit and exposes its calls as RxJava types. Each
 * public call builds a fresh OkHttp client and Retrofit endpoint for the API key it receives, runs
 * the request synchronously inside Single.create or Completable.create, and maps a non-2xx
 * response to onError. Because execute() blocks, the caller's subscribeOn decides which thread
 * does the network work. An exception thrown inside the create lambda, such as an IOException from
 * execute(), reaches the subscriber as onError.
 */
package com.zenvafen.helper.translate.priridex;

import com.zenvafen.helper.translate.priridex.entities.TranslationResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PriridexApiV1 {
    /**
     * Retrofit requires a base URL that ends in "/", and endpoint paths resolve relative to it.
     */
    private static final String API_BASE_URL = "https://staging.translate-api.example/api/auth/";

    private static PriridexApiV1Endpoints createPriridexApiV1Endpoint(String apiBaseUrl, String apiKey) {
        OkHttpClient client = createAuthorizationHeader(apiKey);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(PriridexApiV1Endpoints.class);
    }

    private static OkHttpClient createAuthorizationHeader(String apiKey) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The logging interceptor is added before the header interceptor, so it logs the request
        // before the headers below are added.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor);

        httpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("Authorization", apiKey)
                    .header("Accept", "application/json")
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        return httpClientBuilder.build();
    }

    public Completable rateTranslation(String rateToken, int rate, String apiKey) {
        return Completable.create(emitter -> {
            Response<?> response = createPriridexApiV1Endpoint(API_BASE_URL, apiKey)
                    .rateTranslation(rateToken, rate)
                    .execute();

            if (response.isSuccessful()) {
                emitter.onComplete();
            } else {
                // The outer exception names the token and rate, and its cause carries the HTTP
                // code and message.
                emitter.onError(new Exception("Error al puntuar la traducción con ticket: " + rateToken + " (" + rate + ")", new Exception("" + response.code() + ": " + response.message())));
            }
        });
    }

    public Single<TranslationResult> translate(String languageSource, String languageTarget, String text, String apiKey) {
        return Single.create(emitter -> {
            Response<TranslationResult> response = createPriridexApiV1Endpoint(API_BASE_URL, apiKey)
                    .translate(languageSource, languageTarget, text)
                    .execute();

            if (response.isSuccessful()) {
                // On success the emitted value is the body that Gson parsed into
                // TranslationResult.
                emitter.onSuccess(response.body());
            } else {
                emitter.onError(new Exception("Error al solicitar la traducción [" + languageSource + " -> " + languageTarget + "]: " + text, new Exception("" + response.code() + ": " + response.message())));
            }
        });
    }
}
