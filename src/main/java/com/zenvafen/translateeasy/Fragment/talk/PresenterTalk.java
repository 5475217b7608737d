/*
 * Drives a speech-to-translation screen: it builds speech-recognition intents for the view to
 * launch, translates recognized text, detects a message's language and speaks results from audio
 * files. Translation first looks up stored searches in the database. On a miss it makes sure the
 * remote app config is loaded, then tries the priridex translator and falls back to the regular
 * translator. Either way the view receives a FromResult holding one ToResult. Each translation
 * also overwrites the fromResult and toResult fields. Rx translation work is tracked in one
 * CompositeDisposable, so onDestroy stops pending translations from reaching the view.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.util.Log;

import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.MostSearchesModel;
import com.zenvafen.translateeasy.Database.ToResult;
import com.zenvafen.translateeasy.Fragment.ShareTranslationListener;
import com.zenvafen.translateeasy.api.CallAPI;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.config.AppConfigService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class PresenterTalk {
    /**
     * Request code handed to the view when storage permission is missing, so the permission result
     * can be matched to a speak attempt.
     */
    private static final int REQUEST_WRITE_STORAGE_FROM_SPEAK = 2;
    private Context context;
    private FromResult fromResult;
    private ToResult toResult;
    /**
     * Upper bound on the audio files deleteOldFiles keeps in the sound directory.
     */
    private final static int MAX_FILES = 30;
    /**
     * Collects translation subscriptions; once disposed, RxJava disposes anything added later at
     * once, so a translation started after onDestroy never reports back.
     */
    private final CompositeDisposable mCompositeDisposable;

    @Inject
    LanguageHelper languageHelper;
    @Inject
    TextToSpeechService textToSpeechService;
    @Inject
    Translator translator;
    @Inject
    MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3;
    @Inject
    AppSettings appSettings;

    private TalkInterface view;

    public PresenterTalk(Context context, TalkInterface view) {
        this.context = context;
        this.view = view;

        // Fills the @Inject fields; it must run before the next statement, which already uses
        // textToSpeechService.
        App.getApplicationComponent().inject(PresenterTalk.this);

        mCompositeDisposable = new CompositeDisposable();

        this.textToSpeechService.init(context, initializate -> Log.i("PRESENTER TALK", "Inicializado TTS: " + initializate));
    }

    /**
     * Builds a free-form recognition intent for one language and hands it to the view to launch;
     * without a connection only the no-network dialog is shown.
     */
    public void startRecognitionTalk(ExtendedLocale locale) {
        if (!isNetworkAvailable()) {
            view.showNoNetworkDialog();
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.getLocale().toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");

        view.finishRecognitionTalk(intent);
    }

    /**
     * Like startRecognitionTalk, but instead of setting EXTRA_LANGUAGE it passes both locales as
     * additional recognizer languages.
     */
    public void startRecognitionAutoTalk(ExtendedLocale firstLanguage, ExtendedLocale secondLanguage) {
        if (!isNetworkAvailable()) {
            view.showNoNetworkDialog();
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // RecognizerIntent.EXTRA_ADDITIONAL_LANGUAGES is gone from the SDK; its key as a literal
        intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[]{firstLanguage.getLocale().toString(), secondLanguage.getLocale().toString()});
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");

        view.finishRecognitionTalk(intent);
    }

    public void onDestroy() {
        mCompositeDisposable.dispose();
    }

    /**
     * Trims the text and queries stored searches before the network check, so even a database hit
     * needs a connection. A hit is shown directly. If the app config is missing, it is downloaded
     * and the whole method reruns with the original text. With config present, the remote chain
     * runs on the IO scheduler and reports on the main thread.
     */
    public void translateText(final ExtendedLocale fromLanguage, final ExtendedLocale toLanguage, final String text) {
        final String fromText = text.trim();
        List<MostSearchesModel> fromDatabaseList = checkMostSearches(fromText, fromLanguage.getLanguageCode(), toLanguage.getLanguageCode());

        // With a null context the network check is skipped and the flow continues.
        if (context != null && !Helper.isNetWorkAvailable(context)) {
            view.showNoNetworkDialog();
            return;
        }

        // Counted for every request that passes the network check, whether it is served from the
        // database or remotely.
        appSettings.addRateCount();

        if (fromDatabaseList.size() > 0) {
            showResult(fromDatabaseList, toLanguage, fromText, fromLanguage);
        } else if(!appSettings.isAppConfigReady()) {
            AppConfigService.downloadAppConfig(appSettings, new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    // Reruns from the top, so the database lookup and network check repeat with
                    // the config now in place.
                    translateText(fromLanguage, toLanguage, text);
                }

                @Override
                public void onFailure() {
                    view.showSomethingWentWrongDialog();
                }
            });
        } else {
            Map<String, String> apisKeys = appSettings.getAppConfig().getApisKeys();

            mCompositeDisposable.add(priridexTranslation(
                    apisKeys,
                    fromLanguage.getLanguageCode(),
                    toLanguage.getLanguageCode(),
                    fromText
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Translation>() {

                    @Override
                    public void onSuccess(Translation translation) {
                        // The source language comes from what the translation reports rather than
                        // from fromLanguage, while the stored text is the trimmed input.
                        fromResult = new FromResult();
                        fromResult.setLanguageCode(translation.getFromLanguageCode());
                        fromResult.setText(fromText);

                        toResult = new ToResult();
                        toResult.setLanguageCode(toLanguage.getLanguageCode());
                        toResult.setText(translation.getToText());
                        toResult.setTranslationOrder(0);

                        fromResult.addToResult(toResult);

                        // Only short inputs go on through CallAPI: an 11-character "hello world"
                        // qualifies, a 13-character phrase does not.
                        if (fromText.length() <= 12) {
                            new CallAPI(fromLanguage.getLanguageCode(), toLanguage.getLanguageCode(), fromText, translation.getToText()).execute();
                        }

                        view.finishTranslation(fromResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when both the priridex and the regular translation have
                        // failed.
                        view.showNoLanguageMessage();
                    }
                })
            );
        }
    }

    /**
     * Tries the priridex translation first and falls back to regularTranslation on any error; the
     * apisKeys argument is used only by the fallback.
     */
    private Single<Translation> priridexTranslation(
        final Map<String, String> apisKeys,
        String fromLanguageCode,
        String toLanguageCode,
        final String text
    ) {
        // The priridex client key and the microsoft key are looked up by name in the app config;
        // the map call widens the priridex result to Translation.
        return translator.translateWithPriridex(
                appSettings.getAppConfig().getApisKeys().get("priridex_client"),
                appSettings.getAppConfig().getApisKeys().get("microsoft"),
                false,
                fromLanguageCode,
                toLanguageCode,
                text
        ).map(priridexTranslation -> (Translation) priridexTranslation)
        .onErrorResumeNext(throwable -> {
            // Every error from the priridex call is logged and replaced by the regular
            // translation, so subscribers see an error only when both fail.
            Timber.e(throwable, "Camera Translator - Error en la traducción de priridex");

            return regularTranslation(apisKeys, fromLanguageCode, toLanguageCode, text);
        });
    }

    private Single<Translation> regularTranslation(
        final Map<String, String> apisKeys,
        String fromLanguageCode,
        String toLanguageCode,
        final String text
    ) {
        // Adapts the listener-based translate call to a Single: onSuccess emits the translation
        // and onFailure becomes an error. This subscribeOn sits nearest the source, so it
        // overrides the outer Schedulers.io() and the call starts on the main thread.
        return Single.<Translation>create(emitter -> translator.translate(
                apisKeys,
                false,
                appSettings.getAppConfig().getUsePriridexTranslations(),
                fromLanguageCode,
                toLanguageCode,
                text,
                new Translator.TranslatorListener() {
                    @Override
                    public void onSuccess(Translation translation) {
                        emitter.onSuccess(translation);
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("Camera Translator - Error durante la traducción normal"));
                    }
                }
        )).subscribeOn(AndroidSchedulers.mainThread()); // loopj (Google) calls back only on a looper thread
    }

    public void detectLanguage(final String message) {
        // Takes the Microsoft key from the config's keys object, not from the apisKeys map used
        // for translation.
        String microsoftTranslationKey = appSettings.getAppConfig().getKeys().getMicrosoftTranslateKey();

        microsoftTranslatorServiceV3.detectLanguage(microsoftTranslationKey, message, new MicrosoftTranslatorServiceV3.DetectLanguageCallback() {
            @Override
            public void onSuccess(String code) {
                // The original message is returned alongside the detected code; a failed detection
                // makes no view call.
                view.setAutoLanguage(code, message);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Needs storage permission; without it only a permission request is made and speakCallback is
     * not called. Otherwise onStart fires and the text is synthesized into a file under "sounds",
     * named from the result's from id and language code. Old files are then pruned and the new
     * file is played. Synthesis error, playback end and playback failure all end in onDone.
     */
    public void speakTranslatedText(final ToResult toResult, final Speaker mSpeaker, final ShareTranslationListener.SpeakCallback speakCallback) {
        if (!view.getGrantedWriteExternalPermission()) {
            view.requestWriteExternalPermission(REQUEST_WRITE_STORAGE_FROM_SPEAK);
            return;
        }

        speakCallback.onStart();

        textToSpeechService.speech(
                appSettings.getAppConfig().getApisKeys(),
                toResult.getText(),
                toResult.getLanguageCode(),
                "sounds",
                FilesUtil.getFileName(toResult.getFromId(), toResult.getLanguageCode(), true),
                new TextToSpeechService.SpeechCallback() {
                    @Override
                    public void onSuccess(File file) {
                        // Pruning runs before playback, in the directory of the file just written.
                        deleteOldFiles(file);
                        playFile(file, mSpeaker, speakCallback);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        speakCallback.onDone();
                    }
                }
        );
    }


    /**
     * True while the active network is connected or still connecting; no active network gives
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }

    /**
     * Returns the stored searches for this language pair and trimmed text; an empty list sends
     * translateText to the remote path.
     */
    private List<MostSearchesModel> checkMostSearches(String fromText, String fromLangCode, String toLangCode) {
        return DatabaseManager.getInstance().getAllSearchesByLanguages(fromLangCode, toLangCode, fromText);
    }

    private void showResult(List<MostSearchesModel> list, ExtendedLocale toLanguage, String fromText, ExtendedLocale fromLanguage) {
        // Only the first match is used; translateText calls this only when the list is non-empty.
        String translatedWord = list.get(0).getWordTarget();

        fromResult = new FromResult();
        // Only the database path sets a white star colour; remote results leave it unset.
        fromResult.setStarColor(Color.WHITE);
        fromResult.setLanguageCode(fromLanguage.getLanguageCode());
        fromResult.setText(fromText);

        toResult = new ToResult();
        toResult.setLanguageCode(toLanguage.getLanguageCode());
        toResult.setText(translatedWord);
        toResult.setTranslationOrder(0);

        fromResult.addToResult(toResult);

        // Same 12-character limit as the remote path.
        if (fromText.length() <= 12) {
            new CallAPI(fromLanguage.getLanguageCode(), toLanguage.getLanguageCode(), fromText, translatedWord).execute();
        }

        view.finishTranslation(fromResult);
    }

    /**
     * Plays the file by absolute path; finish and failure both end with onDone, so speakCallback
     * gets no signal telling them apart.
     */
    private void playFile(File file, Speaker speaker, final ShareTranslationListener.SpeakCallback speakCallback) {
        speaker.play(file.getAbsolutePath(), new Speaker.SpeakerListener() {
            @Override
            public void onFinish() {
                speakCallback.onDone();
            }

            @Override
            public void onFailure() {
                speakCallback.onDone();
            }
        });
    }

    // Keeps only the MAX_FILES most recently modified files in the audio directory
    private void deleteOldFiles(File file) {
        File[] files;
        File directory = new File(file.getParent());

        if (directory.isDirectory()) {
            files = directory.listFiles();

            // Sorted newest first, so indexes from MAX_FILES upward are the oldest: with 32 files,
            // entries 30 and 31 are deleted.
            Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));

            if (files.length > MAX_FILES) {
                for (int i = MAX_FILES; i < files.length; i++) {
                    File file1 = files[i];
                    // A file that fails to delete stays in the directory and is considered again
                    // at the next pruning.
                    if (file1.delete()) { Timber.d("Borrado %s", file1.getName()); }
                }
            }

            Timber.d(files.toString());
        }
    }
}
