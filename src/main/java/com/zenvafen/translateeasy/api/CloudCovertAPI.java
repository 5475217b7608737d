/*
 * Converts audio and documents by posting a file with form parameters to the CloudConvert convert
 * endpoint and returning the converted result as a local file. Each request is sent through a new
 * AsyncHttpClient, and a FileAsyncHttpResponseHandler writes the response body to a temporary
 * file, which is handed to the caller's callback. The document conversion also tracks progress in
 * two phases, using flags shared by the handler's methods: upload progress, then a wait, then
 * download progress. A single shared instance is created by init and read through getInstance.
 */
package com.zenvafen.translateeasy.API;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.zenvafen.translateeasy.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.File;
import java.io.FileNotFoundException;

public class CloudCovertAPI {

    private static CloudCovertAPI instance;

    private final String LOG_TAG = "CloudConvertAPI";
    private final String CONVERT_BASE_URL = "https://api.cloudconvert.com/convert";

    /**
     * Each call replaces the shared instance with a new one.
     */
    public static void init(){
        instance = new CloudCovertAPI();
    }

    /**
     * Returns null until init has been called at least once.
     */
    public static CloudCovertAPI getInstance(){
        return instance;
    }

    /**
     * During a document conversion the shown code calls onUploadBegan first, then onUpload
     * repeatedly, then onUploadFinished and onWaitBegan, then onDownload, and finally onSuccess or
     * onFailure.
     */
    public interface WordToPdfConversionInterface{
        public void onSuccess(File file);
        public void onFailure(String errMsg);
        public void onUpload(int percentage);
        public void onUploadBegan();
        public void onUploadFinished();
        public void onWaitBegan();
        public void onWaitFinished();
        public void onDownload(int percentage);
        public void onDownloadBegan();
        public void onDownloadFinished();

    }

    public interface WavToMp3ConversionCallback{
        void onSuccess(File mp3);
        void onFailure(String msg);
    }

    /**
     * The MP3 result or the error arrives asynchronously through the callback, and no progress is
     * reported for this conversion.
     */
    public void convertWavToMp3(final Context context, File wav, final WavToMp3ConversionCallback conversionCallback){
        final RequestParams params = new RequestParams();
        // The API key comes from the app's string resources, so the request needs the context.
        params.add("apikey", context.getString(R.string.cloud_convert_key));
        params.add("input", "upload");
        params.add("inputformat", "wav");
        params.add("outputformat", "mp3");
        params.add("converteroptions[audio_bitrate]", "256");

        try {
            // If the WAV file cannot be opened, the exception is only printed and neither callback
            // method runs.
            params.put("file", wav);
            AsyncHttpClient client = new AsyncHttpClient();
            // Because the handler is built with a context, it saves the response body to a
            // temporary file, which onSuccess receives.
            client.post(CONVERT_BASE_URL, params, new FileAsyncHttpResponseHandler(context){
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    // Log.d throws on a null message, so the message is converted to a string
                    // before it is logged.
                    Log.d(LOG_TAG, String.valueOf(throwable.getMessage()));
                    conversionCallback.onFailure(throwable.getMessage());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    conversionCallback.onSuccess(file);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void convertWordToPdf(Activity activity, File input, String inputFormat, final WordToPdfConversionInterface callback){
        // One-element arrays let the anonymous handler change these values, since captured locals
        // must be final. isDone marks the end of the upload, and hasDownloadStarted marks the
        // arrival of the response.
        final Boolean[] isDone = {false};
        final Boolean[] hasDownloadStarted = {false};

        final RequestParams params = new RequestParams();
        params.add("apikey", activity.getString(R.string.cloud_convert_key));
        params.add("input", "upload");
        params.add("inputformat", inputFormat);
        params.add("outputformat", "pdf");

        Log.d(LOG_TAG, "input: " + input.getName());

        try {
            params.put("file", input);
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(CONVERT_BASE_URL, params, new FileAsyncHttpResponseHandler(activity){
                @Override
                public void onStart() {
                    super.onStart();
                    Log.d(LOG_TAG, "onStart: ");
                    callback.onUploadBegan();
                }

                @Override
                public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                    super.onPreProcessResponse(instance, response);
                    // The response has arrived, so later progress events count as download
                    // progress.
                    hasDownloadStarted[0] = true;
                    Log.d(LOG_TAG, "onPreProcessResponse: "+response.toString());
                }

                @Override
                public void onPostProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                    super.onPostProcessResponse(instance, response);
                    Log.d(LOG_TAG, "onPostProcessResponse: " + response.toString());
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    // Multiplying by 1.0 forces floating-point division, so 512 of 2048 bytes
                    // gives 0.25 * 100 = 25 rather than the 0 that long division would give.
                    double percentage = (bytesWritten*1.0)/(totalSize) * 100;
                    // Progress is reported for the upload first, then for the download of the result
                    if (!isDone[0]){
                        callback.onUpload((int)percentage);
                        // The switch from upload to wait happens only once, because isDone stays
                        // true after this point.
                        if (percentage >= 100){
                            callback.onUploadFinished();
                            callback.onWaitBegan();
                            isDone[0] = true;
                        }
                    } else{
                        // Progress events that come after the upload finishes but before the
                        // response arrives are dropped, so the wait phase reports nothing.
                        if (hasDownloadStarted[0]){
                            callback.onDownload((int)percentage);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    Log.d(LOG_TAG, "onFailure code: "+statusCode+", message: " + throwable.getMessage());
                    callback.onFailure(throwable.getMessage());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    // The file is the temporary copy of the PDF returned by the server.
                    callback.onSuccess(file);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
