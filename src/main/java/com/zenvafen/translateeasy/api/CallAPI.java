/*
 * Sends a source and target text pair, with their languages, to a remote endpoint as a
 * form-encoded POST on an AsyncTask worker thread. The constructor stores the four values.
 * doInBackground encodes them into a query string and writes it as the request body, and it opens
 * a buffered stream on the response only for status 201. The result handed to onPostExecute is the
 * empty string on every path.
 */
package com.zenvafen.translateeasy.api;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CallAPI extends AsyncTask<String, String , String> {
    String ResponseData;
    HttpURLConnection urlConnection;
    InputStream inputStream;
    byte[] outputBytes;
    String tLanguage;
    String sLanguage;
    String tText;
    String sText;
    String query;

    public CallAPI(String sLanguage,String tLanguage,String sText,String tText){
        this.sLanguage=sLanguage;
        this.tLanguage=tLanguage;
        this.sText=sText;
        this.tText=tText;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // The arguments passed to execute() are not read; all input comes from the constructor.
        // Uri.Builder percent-encodes each value, so text with spaces or '&' stays one parameter.
        // getEncodedQuery then yields a body such as
        // source_language=en&target_language=es&source_text=...
        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("source_language",sLanguage)
                .appendQueryParameter("target_language", tLanguage)
                .appendQueryParameter("source_text",sText)
                .appendQueryParameter("target_text", tText)
                .appendQueryParameter("api_key", "YOUR_API_KEY");
        String encodedQuery = builder.build().getEncodedQuery();

            try {
                URL url = new URL("https://phrase-relay.example/api/auth/add-translate");
                urlConnection = (HttpURLConnection) url.openConnection();
                outputBytes = encodedQuery.getBytes("UTF-8");
                urlConnection.setRequestMethod("POST");
                // setDoOutput(true) must come before getOutputStream. Without it HttpURLConnection
                // throws instead of handing out a request body stream.
                urlConnection.setDoOutput(true);
                urlConnection.connect();
                OutputStream os = urlConnection.getOutputStream();
                os.write(outputBytes);
                os.close();

                // getResponseCode waits for the server's reply once the body is written. 201 is
                // the only status handled as success.
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 201) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }else{
                    ResponseData = null;
                }

            } catch (IOException e) {
                // Network and encoding failures are printed and absorbed here, so the task still
                // finishes normally with the empty result.
                e.printStackTrace();
            }
            return "";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

    }
}
