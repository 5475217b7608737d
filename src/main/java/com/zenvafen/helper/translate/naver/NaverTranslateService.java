/*
 * Translates text through a remote translation endpoint and reports the outcome through a callback
 * instead of a return value. The caller sets the client id and secret first, because translate
 * reads both fields when it builds the request headers. translate rewrites both language codes,
 * posts the source code, target code and text as form parameters, and parses the JSON reply with
 * the injected Gson. Any missing, unparsable or incomplete reply, and any transport error, ends in
 * NaverTranslateServiceListener.onFailure.
 */
package com.zenvafen.helper.translate.naver;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.helper.translate.naver.model.NaverTranslateModel;
import com.zenvafen.helper.translate.naver.model.Result;

import cz.msebera.android.httpclient.Header;

import timber.log.Timber;

public class NaverTranslateService {
    /**
     * Shared by every call to translate; it parses the reply body into NaverTranslateModel.
     */
    private Gson gson;
    /**
     * Sent as the key-id header on each request, so it must be set before translate is called.
     */
    private String clientId;
    /**
     * Sent as the key header on each request, so it must be set before translate is called.
     */
    private String clientSecret;

    public NaverTranslateService(Gson gson) {
        this.gson = gson;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void translate(String languageSrc, String languageDst, String text, NaverTranslateServiceListener listener) {
        //el codigo de lenguaje chino-simplificado
        String code = "zh";

        /*
         * Reemplazo los "_" por "-" en los codigos de lenguaje
         */
        languageSrc = languageSrc.replace("_", "-");
        languageDst = languageDst.replace("_", "-");

        // "zh" alone becomes "zh-CN". Any other code that contains "-" keeps only its first part,
        // so "pt_BR" becomes "pt-BR" and then "pt". "zh_TW" also becomes "zh", because the
        // equality check runs before the split.
        if (languageSrc.equals(code)) {
            /*
             * Si es chino-simplificado, el codigo enviado es "zh-CN"
             */
            languageSrc = code + "-CN";
        }
        /*
         * Si viene con la parte de subcodigo, la elimino, para preservar solo la
         * parte del codigo
         */
        else if (languageSrc.contains("-")) {
            languageSrc = languageSrc.split("-")[0];
        }

        // Same rule as for the source code.
        if (languageDst.equals(code)) {
            languageDst = code + "-CN";
        }
        else if (languageDst.contains("-")) {
            languageDst = languageDst.split("-")[0];
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("source", languageSrc);
        requestParams.put("target", languageDst);
        requestParams.put("text", text);

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("X-NCP-APIGW-API-KEY-ID", clientId);
        client.addHeader("X-NCP-APIGW-API-KEY", clientSecret);
        client.post("https://naveropenapi.apigw.ntruss.com/nmt/v1/translation", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    // Decodes the bytes with the platform default charset.
                    String bodyString = new String(response);
                    Log.d("naver", bodyString);
                    NaverTranslateModel naverTranslateModel;
                    try {
                        naverTranslateModel = gson.fromJson(bodyString, NaverTranslateModel.class);
                    } catch (JsonParseException ex) {
                        naverTranslateModel = null;
                    }
                    // A body that is not valid JSON leaves the model null, and a body without a
                    // message object fails this check too. Both cases are logged and reported as
                    // failures.
                    if (naverTranslateModel == null || naverTranslateModel.getMessage() == null) {
                        Timber.e(new Exception("Respuesta de Naver inesperada: " + bodyString), "Error traducción Naver");
                        listener.onFailure();
                    } else {
                        Result result = naverTranslateModel.getMessage().getResult();
                        listener.onSuccess(result.getSrclangtype(), result.getTarlangtype(), result.getTranslatedtext());
                    }
                }
                else {
                    // A success callback with no body is still treated as a failure.
                    listener.onFailure();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                e.printStackTrace();
                listener.onFailure();
            }
        });
    }

    /**
     * onSuccess receives the language codes the reply reports, not the codes that were sent, along
     * with the translated text.
     */
    public interface NaverTranslateServiceListener {
        void onSuccess(String languageSrc, String languageDst, String text);
        void onFailure();
    }
}
