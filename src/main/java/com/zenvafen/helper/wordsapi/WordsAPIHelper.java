/*
 * Fetches synonyms for a word from a remote JSON HTTP API through Retrofit and reports the outcome
 * through GetSynonymCallback. Each getSynonyms call builds a new OkHttpClient and Retrofit
 * service. An interceptor on that client adds the API key to every request, and the call is then
 * enqueued asynchronously. The callback gets onSuccess only for a successful response with a
 * non-null body; every other outcome, including network errors, ends in onFailed.
 */
package com.zenvafen.helper.wordsapi;

import com.zenvafen.helper.wordsapi.model.SynonymWordsResponse;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

import timber.log.Timber;

public class WordsAPIHelper {

    /**
     * The trailing slash is needed because Retrofit resolves the relative path
     * "words/{word}/synonyms" against this base and rejects a base URL without it.
     */
    private static final String API_BASE_URL = "https://wordsapiv1.p.mashape.com/";

    /**
     * Nothing is cached, so each request pays for building a fresh client, converter and service
     * proxy.
     */
    private WordAPIService createService(String apiKey) {
        OkHttpClient httpClient = createHeader(apiKey);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(API_BASE_URL).client(httpClient).addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(WordAPIService.class);
    }

    private OkHttpClient createHeader(String apiKey) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // header() replaces any existing header of the same name. Method and body are copied over
        // unchanged, so only the headers differ from the original request.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder builder1 = original.newBuilder()
                    .header("X-Mashape-Key", apiKey)
                    .header("Accept", "application/json")
                    .method(original.method(), original.body());

            Request request = builder1.build();
            return chain.proceed(request);
        });

        OkHttpClient client = httpClient.build();
        return client;
    }

    public void getSynonyms(String apiKey, String word, GetSynonymCallback callback) {
        WordAPIService wordAPIService = createService(apiKey);
        Call<SynonymWordsResponse> call = wordAPIService.getSynonyms(word);
        // enqueue returns at once, and exactly one of onResponse or onFailure runs later.
        call.enqueue(new Callback<SynonymWordsResponse>() {
            @Override
            public void onResponse(Call<SynonymWordsResponse> call, Response<SynonymWordsResponse> response) {
                if (response.isSuccessful()) {
                    Timber.d("success");
                    SynonymWordsResponse synonymWordsResponse = response.body();
                    // A successful status with an empty body, such as 204, gives a null body and
                    // is reported as a failure.
                    if (synonymWordsResponse != null)
                        callback.onSuccess(synonymWordsResponse.synonyms);
                    else
                        callback.onFailed();

                } else {
                    Timber.d("failed");
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<SynonymWordsResponse> call, Throwable t) {
                Timber.e(t, "failed");
                callback.onFailed();
            }
        });
    }

    private interface WordAPIService {

        /**
         * Retrofit URL-encodes the word as a path segment by default, so spaces or slashes in it
         * stay within that segment.
         */
        @GET("words/{word}/synonyms")
        Call<SynonymWordsResponse> getSynonyms(@Path("word") String word);
    }

    public interface GetSynonymCallback {
        void onSuccess(List<String> synonyms);

        void onFailed();
    }

}
