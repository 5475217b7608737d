package com.sellevex.sound.tts;

import android.content.Context;

import com.sellevex.sound.tts.apikeys.ApisKeys;
import com.sellevex.sound.tts.exception.TTSException;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.failover.TextToSpeechUtils;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Servicio para convertir textos a audio. Utiliza los motores TTS del dispositivo y, para los idiomas que solo
 * soporta Microsoft o cuando fallan los motores del dispositivo, el motor de Microsoft.
 */
public class TextToSpeechServiceWithRobustTts implements TextToSpeechService {

    public static final String EXTENSION_WAV = ".wav";
    public static final String EXTENSION_MP3 = ".mp3";

    private final Context mContext;
    // Gestiona los motores TTS del dispositivo para generar el audio
    private final RobustTts mRobustTts;
    // Contenedor con todas las subscripciones activas para poder cancelar si se necesita
    private CompositeDisposable mDisposables;
    // Información asociada a los idiomas, para conseguir un más fácil trabajo con ellos.
    private final LanguageHelper languageHelper;
    // Servicio de microsoft para realizar las peticiones
    private final MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3;
    // Información del idioma
    private final TTSLanguageHelper ttsLanguageHelper;

    public TextToSpeechServiceWithRobustTts(Context context,
                                            LanguageHelper languageHelper,
                                            MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3,
                                            TTSLanguageHelper ttsLanguageHelper) {
        // No alternative engines are given by default.
        this(context, languageHelper, microsoftTranslatorServiceV3, ttsLanguageHelper, new ArrayList<>());
    }

    public TextToSpeechServiceWithRobustTts(Context context,
                                            LanguageHelper languageHelper,
                                            MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3,
                                            TTSLanguageHelper ttsLanguageHelper,
                                            List<TTSAlternative> ttsAlternatives) {
        this(context, languageHelper, microsoftTranslatorServiceV3, ttsLanguageHelper, new RobustTts(context, ttsAlternatives));
    }

    public TextToSpeechServiceWithRobustTts(Context context,
                                            LanguageHelper languageHelper,
                                            MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3,
                                            TTSLanguageHelper ttsLanguageHelper,
                                            RobustTts robustTts) {
        mContext = context;
        this.languageHelper = languageHelper;
        this.microsoftTranslatorServiceV3 = microsoftTranslatorServiceV3;
        mRobustTts = robustTts;
        mDisposables = new CompositeDisposable();
        this.ttsLanguageHelper = ttsLanguageHelper;
    }

    /**
     * Inicializa los servicios para convertir los textos a audios
     */
    @Override
    public void init(Context context, Tts.OnInitListener onInitListener) {
        // The context argument is not used. The listener always receives true once RobustTts
        // reports initialization, whatever the engine outcome was.
        mRobustTts.initialize(() -> onInitListener.onInit(true));
    }

    /**
     * Libera todos los motores para convertir los textos a voz.
     */
    @Override
    public void shutdown() {
        // Disposes pending conversions and starts a new container so later requests can still be
        // tracked.
        mRobustTts.shutdown();
        mDisposables.clear();
        mDisposables = new CompositeDisposable();
    }

    /**
     * Genera el audio con los motores del dispositivo. Si falla y el idioma está disponible en Microsoft se puede
     * volver a intentar con el motor de Microsoft.
     *
     * @param tokens             Contiene las claves de acceso a las APIS
     * @param textToSpeech       Texto a convertir en audio
     * @param locale             Idioma del texto
     * @param cacheDir           Directorio donde se almacenará el audio.
     * @param filenamePrefix     Nombre para el fichero del audio
     * @param speechCallback     Listener que contiene las funciones llamadas tras convertir el texto a audio o si hay fallo
     * @param useMicrosoftIfFail Permite utilizar el motor de microsoft si está disponible el idioma cuando falla el
     *                           motor nativo
     */
    @Override
    public void speech(final Map<String, String> tokens,
                       final String textToSpeech,
                       String locale,
                       final String cacheDir,
                       final String filenamePrefix,
                       final SpeechCallback speechCallback,
                       boolean useMicrosoftIfFail) {
        Timber.d("Hebra TTS: %s", Thread.currentThread().getName());
        final String languageCodeFixed = ttsLanguageHelper.formatLanguageCode(locale);
        // This is null when tokens has no "microsoft_speech" entry. It is passed on unchanged and
        // only used on the Microsoft path.
        final String keyMicrosoft = tokens.get("microsoft_speech");
        // Languages that only Microsoft serves never reach the device engines, and their result is
        // written under the .mp3 name instead of the .wav one.
        boolean isAlwaysMicrosoft = isAlwaysMicrosoftLanguage(locale);
        if (isAlwaysMicrosoft) {
            translateWithMicrosoft(keyMicrosoft, languageCodeFixed, textToSpeech, cacheDir, getMp3Filename(filenamePrefix), speechCallback);
            return;
        }
        // Device engines write the .wav variant of the name inside cacheDir.
        File file = FilesUtil.getFile(mContext, cacheDir, getWavFilename(filenamePrefix));
        File fileWhoSaveWithRobust = file;
        mRobustTts.saveSoundToFile(textToSpeech, languageCodeFixed, fileWhoSaveWithRobust, new RobustTts.Listener() {

            @Override
            public void onSuccess(File file) {
                // The conversion is added to mDisposables so shutdown can cancel it while it is
                // still running.
                Timber.d("Hebra TTS: %s [Conversi\u00f3n]", Thread.currentThread().getName());
                //Generación del audio correcta.
                mDisposables.add(TextToSpeechUtils.convertFile(file, speechCallback));
            }

            @Override
            public void onError(Throwable e) {
                //Error de generación.
                String languageBCP = languageCodeFixed.equals(languageHelper.getIndonesianIn()) ? languageHelper.getIndonesianId() : languageCodeFixed;
                if (languageHelper.isTTSMicrosoftLanguage(languageBCP)) {
                    // Fallback happens only for languages Microsoft supports and only when the
                    // caller allows it. Otherwise the device error is wrapped and kept as the
                    // cause.
                    if (useMicrosoftIfFail) {
                        translateWithMicrosoft(keyMicrosoft, languageBCP, textToSpeech, cacheDir, getMp3Filename(filenamePrefix), speechCallback);
                    } else {
                        speechCallback.onError(new TTSException("Language only from microsoft tts", e, TTSException.ERROR_TTS_LANGUAGE_NOT_SUPPORTED_ONLY_MICROSOFT));
                    }
                } else {
                    // For languages Microsoft cannot serve, the device error is reported without
                    // its cause.
                    speechCallback.onError(new TTSException("Language not supported", TTSException.ERROR_TTS_LANGUAGE_NOT_SUPPORTED));
                }
            }
        });
    }

    private String getMp3Filename(String filenamePrefix) {
        return getFilenameWithExtension(filenamePrefix, EXTENSION_MP3, EXTENSION_WAV);
    }

    private String getWavFilename(String filenamePrefix) {
        return getFilenameWithExtension(filenamePrefix, EXTENSION_WAV, EXTENSION_MP3);
    }

    /**
     * Forces the requested extension and replaces the other known one. With ".mp3", "a" becomes
     * "a.mp3", "a.wav" becomes "a.mp3" and "a.mp3" stays as it is. Any other ending is kept and
     * the extension is appended, so "a.ogg" becomes "a.ogg.mp3".
     */
    private String getFilenameWithExtension(String filenamePrefix, String extension, String extension2) {
        if (filenamePrefix.endsWith(extension)) {
            return filenamePrefix;
        }
        if (filenamePrefix.endsWith(extension2)) {
            return filenamePrefix.substring(0, filenamePrefix.length() - extension2.length()) + extension;
        }
        return filenamePrefix + extension;
    }

    private void translateWithMicrosoft(String keyMicrosoft, String languageCodeFixed, String textToSpeech, String cacheDir, String filenamePrefix, final SpeechCallback speechCallback) {
        // Results are forwarded unchanged, on whatever thread the Microsoft service calls back.
        microsoftTranslatorServiceV3.speech(keyMicrosoft, languageCodeFixed, textToSpeech, cacheDir, filenamePrefix, new MicrosoftTranslatorServiceV3.SpeechCallback() {
            @Override
            public void onSuccess(File file) {
                speechCallback.onSuccess(file);
            }

            @Override
            public void onError(Throwable throwable) {
                speechCallback.onError(throwable);
            }
        });

    }

    @Override
    public boolean isAlwaysMicrosoftLanguage(String locale) {
        return ttsLanguageHelper.isTTSMicrosoftAlwaysLanguage(locale);
    }


    private String formatLanguageCode(String languageCode) {
        if (languageCode.contains("_")) {
            languageCode = languageCode.replace("_", "-");
        }
        if (languageCode.contains("-")) {
            String[] codeTokenize = languageCode.split("-");
            String language = codeTokenize[0];
            String region = codeTokenize[1];
            languageCode = language + "-" + region.toUpperCase();
        }
        return languageCode;
    }

    @Override
    public void speech(Map<String, String> tokens, String textToSpeech, String locale, String cacheDir, String filename, SpeechCallback speechCallback) {
        // Without an explicit flag, Microsoft fallback is allowed.
        speech(tokens,textToSpeech,locale,cacheDir,filename,speechCallback,true);
    }

    @Override
    public void speech(ApisKeys apiKeys, String textToSpeech, String locale, String cacheDir, String filename, SpeechCallback speechCallback, boolean isEnabledLanguageMicrosoft) {
        HashMap<String, String> keysMap = new HashMap<>();
        // Stored under the same key that the main speech method reads.
        keysMap.put("microsoft_speech", apiKeys.getMicrosoftKey());
        speech(keysMap, textToSpeech,locale, cacheDir,filename,speechCallback,isEnabledLanguageMicrosoft);
    }
}
