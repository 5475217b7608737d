/*
 * Sends one text to the Google Cloud Translation v2 endpoint as an asynchronous GET and hands the
 * result to a listener. Callers should set the package name and signature before calling
 * translate, because every request sends them as the X-Android-Package and X-Android-Cert headers.
 * Language codes are cut to their base part before sending, and an empty source lets the service
 * detect it.
 */
package com.zenvafen.helper.translate.google;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleTranslateService {

    private static final String TAG = GoogleTranslateService.class.getName();

    private static final String END_POINT = "https://translation.googleapis.com/language/translate/v2";

    private String signature;
    private String packageName;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Each code has underscores turned into hyphens and keeps only the part before the first
     * hyphen, so "pt_BR" becomes "pt-BR" and then "pt".
     */
    public void translate(String key, String from, String to, String text, final GoogleTranslateListener callback) {
        from = from.replace("_", "-");
        if (from.contains("-")) {
            String[] languages = from.split("-");
            from = languages[0];
        }
        to = to.replace("_", "-");
        if (to.contains("-")) {
            String[] languages = to.split("-");
            to = languages[0];
        }
        Log.i(TAG, "Vamos a traducir con Google:\n\tOrigen:\t" + from + "\n\tDestino:\t" + to + "\n\tTexto:\t" + text);
        RequestParams params = new RequestParams();
        params.put("q", text);
        params.put("target", to);
        params.put("key", key);
        // Leaving out the source makes the service detect the language, which the success handler
        // then reads from detectedSourceLanguage.
        if (!from.equals("")) {
            params.put("source", from);
        }
        // This effectively final copy lets the anonymous handler see the trimmed source code.
        final String finalFrom = from;
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("X-Android-Package", packageName);
        client.addHeader("X-Android-Cert", signature);
        client.get(END_POINT, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    try {
                        Log.d("translation", new String(response));
                        JSONObject jsonResponse = new JSONObject(new String(response));
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray translations = data.getJSONArray("translations");
                        // Only the first translation is used. An empty array makes get throw
                        // JSONException, which ends in onFailure.
                        JSONObject translation = (JSONObject) translations.get(0);
                        if (translation != null) {
                            // The listener always gets a language: the detected one when none was
                            // given, otherwise the trimmed code that was sent.
                            if (finalFrom.equals("")) {
                                callback.onSuccess(translation.getString("detectedSourceLanguage"), translation.getString("translatedText"));
                            } else {
                                String translatedText = translation.getString("translatedText");
                                Log.i(TAG, "Texto traducido: " + translatedText);
                                callback.onSuccess(finalFrom, translatedText);
                            }
                        } else {
                            callback.onFailure();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // HTTP error statuses and connection failures both reach the listener as a bare
                // onFailure with no status or message.
                e.printStackTrace();
                callback.onFailure();
            }
        });

    }

    /**
     * Receives results on the handler's callback.
     */
    public interface GoogleTranslateListener {
        void onSuccess(String originalLanguage, String translation);

        void onFailure();
    }
}
