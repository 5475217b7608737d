package com.sellevex.sound.tts.failover;

import static android.speech.tts.TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.TextUtils;

import com.sellevex.sound.tts.TtsLanguageMatcher;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Operador de desplazamiento de motor TTS.
 *
 * Las distintas API de TTS pueden fallar por diferentes motivos, incluyendo la falta de corpus u otros efectos
 * secundarios de los fabricantes. Este servicio utiliza todos los TTS instalados disponibles y los itera cuando falla
 * el principal. Mediante un listener se avisará de que ya está preparado o no para generar los audios.
 *
 * Siempre que se llame a saveSpeechToFile con un par clave - valor con la propiedad
 * {@link TextToSpeech.Engine#KEY_PARAM_UTTERANCE_ID} el listener se llamará una vez termine de
 * generar el audio o si se ha producido algún problema.
 */
public class FailoverTextToSpeech {

    /** Cantidad de fallos antes de la conmutación de la API */
    private static final int MAX_TTS_FAILURES = 3;

    /**
     * Motores TTS que cortan la app.
     * La matriz de motores del TTS en esta aplicación se filtrará para elementos de esta lista antes
     * de ser usado.
     */
    private static final List<String> filteredEngines = Arrays.asList(
            "com.huawei.hiai");

    /** TTS engines. */
    private final LinkedList<String> mInstalledTtsEngines = new LinkedList<>();

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * object, so construction must happen on a thread with a Looper. Messages are then handled on
     * that thread.
     */
    private final SpeechHandler mHandler = new SpeechHandler(this);
    private final List<FailoverTtsListener> mListeners = new ArrayList<>();

    /** Contexto */
    private final Context mContext;

    /** Listener de la inicialización del motor TTS */
    private final TextToSpeech.OnInitListener mTtsChangeListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            mHandler.onTtsInitialized(status);
        }
    };

    /** Engine configurado para convertir */
    private String mTtsEngine;

    /** Motor TTS actual. */
    private TextToSpeech mTts;

    /** Temporary engine currently initializing. */
    private TextToSpeech mTempTts;

    /** The engine currently initializing. */
    private String mTempTtsEngine;

    /** Cantidad de fallos en el motor configurado */
    private int mTtsFailures;

    /** Si el listener espera en el hilo Main la confirmación de la conversión al audio */
    private boolean mShouldHandleTtsCallbackInMainThread = true;

    /**
     * The engine calls these methods on its own thread. When mShouldHandleTtsCallbackInMainThread
     * is true they are posted to mHandler; otherwise listeners run directly on the engine thread.
     */
    private final UtteranceProgressListener mUtteranceProgressListener = new UtteranceProgressListener() {

        private void handleUtteranceError(String utteranceId) {
            if (mShouldHandleTtsCallbackInMainThread) {
                mHandler.onUtteranceError(utteranceId, false);
            } else {
                FailoverTextToSpeech.this.handleUtteranceError(utteranceId, false);
            }
        }

        private void handleUtteranceCompleted(String utteranceId) {
            if (mShouldHandleTtsCallbackInMainThread) {
                mHandler.onUtteranceCompleted(utteranceId);
            } else {
                FailoverTextToSpeech.this.handleUtteranceCompleted(utteranceId, true);
            }
        }

        @Override
        public void onStart(String utteranceId) {
            if (mShouldHandleTtsCallbackInMainThread) {
                mHandler.onUtteranceStarted(utteranceId);
            } else {
                FailoverTextToSpeech.this.handleUtteranceStarted(utteranceId);
            }
        }

        @Override
        public void onDone(String utteranceId) {
            handleUtteranceCompleted(utteranceId);
        }

        @Override
        public void onError(String utteranceId) {
            handleUtteranceError(utteranceId);
        }
    };

    public FailoverTextToSpeech(Context context) {
        mContext = context;
    }

    public void addListener(FailoverTtsListener listener) {
        mListeners.add(listener);
    }

    /**
     * @return true if the service is ready, false otherwise.
     */
    public boolean isReady() {
        return mTts != null;
    }

    /**
     * @return the number of available TTS APIs installed in the device.
     */
    public int getTtsEnginesCount() {
        return mInstalledTtsEngines.size();
    }

    /**
     * Desconecta el motor TTS.
     */
    public void shutdown() {
        // Also shuts down an engine still loading. Its later onInit is then ignored, because
        // mTempTts is null.
        TextToSpeechUtils.attemptTtsShutdown(mTts);
        mTts = null;
        TextToSpeechUtils.attemptTtsShutdown(mTempTts);
        mTempTts = null;
    }

    /**
     * Expects "-" as separator. "pt-BR" gives Locale("pt", "BR"). For "es" the region comes from
     * TtsLanguageMatcher, and a null region yields a language-only Locale.
     */
    private Locale getTtsLocale(String defaultLanguageTag) {
        String[] languageExploded = defaultLanguageTag.split("-");
        String language = languageExploded[0];
        String region;
        if (languageExploded.length > 1) {
            region = languageExploded[1];
        } else {
            region = TtsLanguageMatcher.INSTANCE.getRegionForNeutralLanguage(language);
        }

        if (region == null) {
            return new Locale(language);
        } else {
            return new Locale(language, region);
        }
    }

    /**
     * Graba el audio del texto
     *
     * @param textToRead   Texto a convertir en audio
     * @param languageCode idioma en el cual está escrito
     * @param outputFile        Fichero donde se almacena el audio
     * @param params       Propiedades con información adicional
     */
    public void saveSpeechToFile(String textToRead, String languageCode, File outputFile, HashMap<String, String> params) {
        String utteranceId = params.get(KEY_PARAM_UTTERANCE_ID);
        // With no engine ready, the error is flagged as language not supported.
        if (mTts == null) {
            mHandler.onUtteranceError(utteranceId, true);
        } else if (TextUtils.isEmpty(textToRead)) {
            mHandler.onUtteranceCompleted(utteranceId);
        } else {
            Locale locale = getTtsLocale(languageCode);
            int availability = mTts.isLanguageAvailable(locale);
            // The error is reported before the engine is rotated. The current request is not
            // retried on the next engine, and no failure is counted.
            if (availability == TextToSpeech.LANG_MISSING_DATA || availability == TextToSpeech.LANG_NOT_SUPPORTED) {
                mHandler.onUtteranceError(utteranceId, true);
                attemptTtsFailOverForLanguage(mTtsEngine);
            } else {
                // Una excepción al generar el audio se trata igual que un error del motor
                int status = -1;
                Exception exception = null;
                try {
                    status = trySaveSpeechToFile(textToRead, locale, outputFile, params);
                } catch (Exception e) {
                    exception = e;
                }
                // TextToSpeech.ERROR is -1, the same as the initial status, so an exception thrown
                // during synthesis also counts as an engine failure.
                if (status == TextToSpeech.ERROR) {
                    attemptTtsFailover(mTtsEngine);
                }
                // Failures are reported only when the caller supplied an utterance id. Success is
                // never reported here; it arrives later through mUtteranceProgressListener.
                if (status != TextToSpeech.SUCCESS && params.containsKey(KEY_PARAM_UTTERANCE_ID)) {
                    if (exception != null) {
                        Timber.d(exception, "Fallo al generar el audio (%s)", textToRead);
                    } else {
                        Timber.d("Fallo al generar el audio (%s)", textToRead);
                    }
                    mHandler.onUtteranceError(utteranceId, false);
                }
            }
        }
    }

    private int trySaveSpeechToFile(String text, Locale locale, File outputFile, HashMap<String, String> params) {
        // Strips markup and decodes entities, so "a &amp; b" is spoken as "a & b".
        text = Html.fromHtml(text).toString();
        mTts.setLanguage(locale);
        try{
            // An IOException here is only printed, and synthesis still goes ahead.
            if(!outputFile.exists()){
                outputFile.createNewFile();
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }
        return synthesizeToFile(text, outputFile, params);
    }

    private int synthesizeToFile(String text, File outputFile,HashMap<String, String> params) {
        // From Lollipop on, only the utterance id from params is passed; the Bundle is sent empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = new Bundle();
            String utteranceId = params.get(KEY_PARAM_UTTERANCE_ID);
            return mTts.synthesizeToFile(text, bundle, outputFile, utteranceId);
        } else {
            return mTts.synthesizeToFile(text, params, outputFile.getAbsolutePath());
        }
    }

    public void setHandleTtsCallbackInMainThread(boolean shouldHandleTtsCallbackInMainThread) {
        mShouldHandleTtsCallbackInMainThread = shouldHandleTtsCallbackInMainThread;
    }

    private void handleUtteranceStarted(String utteranceId) {
        for (FailoverTtsListener listener : mListeners) {
            listener.onUtteranceStarted(utteranceId);
        }
    }

    private void handleUtteranceCompleted(String utteranceId, boolean success) {
        if (success) {
            mTtsFailures = 0;
        }
        for (FailoverTtsListener listener : mListeners) {
            listener.onUtteranceCompleted(utteranceId, success);
        }
    }

    private void handleUtteranceError(String utteranceId, boolean langNotSupported) {
        for (FailoverTtsListener listener : mListeners) {
            listener.onUtteranceError(utteranceId, langNotSupported);
        }
    }

    public void updateDefaultEngine() {
        mInstalledTtsEngines.clear();
        TextToSpeechUtils.reloadInstalledTtsEngines(mContext.getPackageManager(), mInstalledTtsEngines, filteredEngines);
        // This may be null. contains(null) is then false, so the first installed engine is used.
        final String defaultTtsEngine = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH);

        // Only reloads when the system default differs from the engine in use. If no engines are
        // installed, listeners get onTtsInitialized(false).
        if (mTtsEngine == null || !mTtsEngine.equals(defaultTtsEngine)) {
            // Usa el motor predeterminado, si está disponible
            if (mInstalledTtsEngines.contains(defaultTtsEngine)) {
                setTtsEngine(defaultTtsEngine, true);
                // De lo contrario, usa el primer motor de la lista
            } else if (!mInstalledTtsEngines.isEmpty()) {
                setTtsEngine(mInstalledTtsEngines.getFirst(), true);
                // De lo contrario, no hay motores TTS disponibles
            } else {
                onTtsInitialized(false);
            }
        }
    }

    private void setTtsEngine(String engine, boolean resetFailureCounter) {
        if (resetFailureCounter) {
            mTtsFailures = 0;
        }

        // The current engine stays in use until the replacement has initialized, and
        // handleTtsInitialized shuts it down then. While another engine is still loading, the
        // request is only logged and dropped.
        if (mTempTts == null) {
            Timber.d("Cambiando al motor TTS: %s", engine);
            mTempTtsEngine = engine;
            mTempTts = new  TextToSpeech(mContext, mTtsChangeListener, engine);
        } else {
            Timber.e("No podemos cargar el motor TTS %s mientras se está cargando otro motor", engine);
        }
    }

    /**
     * The temporary fields are cleared before any failover, because setTtsEngine only starts a new
     * engine while mTempTts is null. Reversing this order would make every failover from here be
     * dropped.
     */
    private void handleTtsInitialized(int status) {
        // Ignora la inicialización si no hay ningún motor cargándose
        if (mTempTts != null) {
            // Usa el motor temporal como principal o pasa al siguiente, según corresponda
            final TextToSpeech tts = mTempTts;
            final String ttsEngine = mTempTtsEngine;

            mTempTts = null;
            mTempTtsEngine = null;

            if (status != TextToSpeech.SUCCESS) {
                attemptTtsFailover(ttsEngine);
            } else {
                // Passed as changedEngine, so the very first successful initialization reports
                // false.
                final boolean hadPreviousTts = mTts != null;

                if (hadPreviousTts) {
                    TextToSpeechUtils.attemptTtsShutdown(mTts);
                }

                mTts = tts;
                // Each new engine needs the progress listener, or no completion or error would
                // reach the listeners.
                mTts.setOnUtteranceProgressListener(mUtteranceProgressListener);
                mTtsEngine = ttsEngine;

                Timber.d("Cambiado al motor TTS: %s", mTtsEngine);

                onTtsInitialized(hadPreviousTts);
            }
        } else {
            Timber.e("Intentó inicializar el TTS más de una vez");
        }
    }

    private void onTtsInitialized(boolean changedEngine) {
        for (FailoverTtsListener listener : mListeners) {
            listener.onTtsInitialized(changedEngine);
        }
    }

    private void attemptTtsFailOverForLanguage(String engineWithError) {
        // Si el idioma no está disponible se pasa directamente al siguiente motor, sin acumular fallos
        tryNextTtsEngine(engineWithError);
    }

    /**
     * With MAX_TTS_FAILURES at 3 and more than one engine, failures 1 and 2 restart the same
     * engine and the third rotates to the next one. The counter is reset on a switch or on a
     * successful completion. With zero or one engine, it just keeps restarting.
     */
    private void attemptTtsFailover(String engineWithErrorOrNull) {
        mTtsFailures++;

        if (mInstalledTtsEngines.size() > 1 && mTtsFailures >= MAX_TTS_FAILURES) {
            tryNextTtsEngine(engineWithErrorOrNull);
        } else {
            // Si hay 1 o 0 motores instalados o aún no hay suficientes fallos, simplemente reinicia el motor
            setTtsEngine(engineWithErrorOrNull, false);
        }
    }

    /**
     * Rotation example: with [A, B, C] and A failing, the list becomes [B, C, A] and B is loaded.
     * The list must not be empty, since getFirst throws on an empty LinkedList.
     */
    private void tryNextTtsEngine(String engineWithErrorOrNull) {
        // Mueve el motor con error al final de la cola
        if (engineWithErrorOrNull != null) {
            mInstalledTtsEngines.remove(engineWithErrorOrNull);
            mInstalledTtsEngines.addLast(engineWithErrorOrNull);
        }

        setTtsEngine(mInstalledTtsEngines.getFirst(), true);
    }

    /**
     * El listener lanza una llamada una vez se ha terminado el procesado del TTS.
     */
    public interface FailoverTtsListener {
        /**
         * Se ha inicializado el motor TTS o no hay motores disponibles.
         */
        void onTtsInitialized(boolean isChangingEngine);

        /**
         * Termina el procesado de la conversión.
         */
        void onUtteranceCompleted(String utteranceId, boolean success);

        /**
         * Ocurre algún error al convertir.
         */
        void onUtteranceError(String utteranceId, boolean isLanguageNotSupported);

        /**
         * Informa de que ya ha comenzado el procesado de la conversión.
         */
        void onUtteranceStarted(String utteranceId);

    }

    private static class SpeechHandler extends Handler {

        private static final int MSG_INITIALIZED = 1;
        private static final int MSG_UTTERANCE_STARTED = 2;
        private static final int MSG_UTTERANCE_COMPLETED = 3;
        private static final int MSG_MEDIA_STATE_CHANGED = 4;
        private static final int MSG_UTTERANCE_RANGE_STARTED = 5;
        private static final int MSG_UTTERANCE_ERROR = 6;

        /**
         * A weak reference keeps pending messages from holding this object alive. Messages that
         * arrive after it has been collected are dropped.
         */
        private final WeakReference<FailoverTextToSpeech> mParentRef;

        public SpeechHandler(FailoverTextToSpeech parent) {
            mParentRef = new WeakReference<>(parent);
        }

        public SpeechHandler(FailoverTextToSpeech parent, Looper looper) {
            super(looper);
            mParentRef = new WeakReference<>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            final FailoverTextToSpeech parent = mParentRef.get();
            if (parent != null) {
                // Only these four message codes are acted on; any other code is ignored.
                switch (msg.what) {
                    case MSG_INITIALIZED:
                        parent.handleTtsInitialized(msg.arg1);
                        break;
                    case MSG_UTTERANCE_STARTED:
                        parent.handleUtteranceStarted((String) msg.obj);
                        break;
                    case MSG_UTTERANCE_COMPLETED:
                        parent.handleUtteranceCompleted((String) msg.obj, true);
                        break;
                    case MSG_UTTERANCE_ERROR:
                        parent.handleUtteranceError((String) msg.obj, msg.arg1 == 1);
                        break;
                }
            }
        }

        public void onTtsInitialized(int status) {
            obtainMessage(MSG_INITIALIZED, status, 0).sendToTarget();
        }

        public void onUtteranceStarted(String utteranceId) {
            obtainMessage(MSG_UTTERANCE_STARTED, utteranceId).sendToTarget();
        }

        public void onUtteranceCompleted(String utteranceId) {
            obtainMessage(MSG_UTTERANCE_COMPLETED, utteranceId).sendToTarget();
        }

        public void onUtteranceError(String utteranceId, boolean isLanguageNotSupported) {
            // The boolean travels in arg1 as 1 or 0 and is decoded in handleMessage.
            obtainMessage(MSG_UTTERANCE_ERROR, isLanguageNotSupported ? 1 : 0, 0, utteranceId).sendToTarget();
        }
    }

}
