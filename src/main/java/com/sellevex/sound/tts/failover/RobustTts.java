/*
 * Turns text into audio files through a FailoverTextToSpeech engine, with a list of TTSAlternative
 * providers to fall back on. Each request becomes a TaskToSpeech stored under an utterance id, and
 * the engine's callbacks look that id up to report success or failure to the request's Listener.
 * If the engine reports an unsupported language, one task is held until the engine signals
 * initialization again, then submitted again. Other errors, and tasks that have tried enough
 * engines, go through the alternatives in list order. Call initialize() and wait for it to finish
 * before saving, because requests made earlier fail at once.
 */
package com.sellevex.sound.tts.failover;

import android.content.Context;

import com.sellevex.sound.tts.TTSAlternative;
import com.sellevex.sound.tts.exception.TTSException;
import com.zenvafen.helper.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class RobustTts implements FailoverTextToSpeech.FailoverTtsListener {

    /**
     * Status moves from 0 to 1 when engine lookup starts, from 1 to 2 in onTtsInitialized, and
     * back to 0 from any state in shutdown().
     */
    private static final int STATUS_UNINITIALIZED = 0;
    private static final int STATUS_INITIALIZING = 1;
    private static final int STATUS_INITIALIZED = 2;

    private final FailoverTextToSpeech mFailoverTextToSpeech;

    /**
     * Maps each utterance id string to its pending request; an entry is removed when that
     * utterance completes or fails, or when shutdown() runs.
     */
    private final TreeMap<String, TaskToSpeech> mTasks;

    /**
     * Atomic so that compareAndSet lets only one caller start engine initialization.
     */
    private final AtomicInteger mStatus;

    private OnInitListener mOnInitListener;

    /**
     * Holds at most one task waiting for an engine switch. A second unsupported-language error
     * before re-initialization goes on to the alternatives instead of replacing the first.
     */
    private TaskToSpeech mPendingTaskChangingTts;

    /**
     * Used only after the primary engine fails, and tried from the first entry each time; each one
     * is cleared on shutdown().
     */
    private final List<TTSAlternative> ttsAlternatives;

    //---------------------------------------------------------------------------------------------------
    public RobustTts(final Context context) {
        this(context, new ArrayList<>());
    }

    //---------------------------------------------------------------------------------------------------
    public RobustTts(final Context context, List<TTSAlternative> ttsAlternatives) {
        mFailoverTextToSpeech = new FailoverTextToSpeech(context);
        mFailoverTextToSpeech.addListener(this);

        mTasks = new TreeMap<>();
        mStatus = new AtomicInteger(STATUS_UNINITIALIZED);

        this.ttsAlternatives = ttsAlternatives;
    }

    //---------------------------------------------------------------------------------------------------
    public void initialize() {
        initialize(null);
    }

    //---------------------------------------------------------------------------------------------------
    public void initialize(final OnInitListener onInitListener) {
        // Replaces any earlier listener; passing null means nobody is told when initialization
        // finishes.
        mOnInitListener = onInitListener;

        initializeFailoverTextToSpeech();
    }

    //---------------------------------------------------------------------------------------------------
    public void saveSoundToFile(final String text, final String languageCode, final File file, final Listener listener) {
        saveSoundToFile(new TaskToSpeech(listener, text, languageCode, file));
    }

    //---------------------------------------------------------------------------------------------------
    private void saveSoundToFile(final TaskToSpeech taskToSpeech) {

        // A request made before initialization is not queued: it starts initialization if none is
        // running and fails immediately, so the caller must submit it again later.
        if (mStatus.get() != STATUS_INITIALIZED) {
            initializeFailoverTextToSpeech();
            taskToSpeech.getListener().onError(new Exception("El TTS no está inicializado"));
        } else {
            // The key is based on the current time in milliseconds, moved forward while it is
            // already taken so each pending task keeps its own entry in the map.
            long keyTime = System.currentTimeMillis();
            while (mTasks.containsKey(String.valueOf(keyTime))) keyTime++;
            final String key = String.valueOf(keyTime);
            mTasks.put(key, taskToSpeech);

            // The engine reports progress under this utteranceId, which is how its callbacks find
            // the task under the same key.
            final HashMap<String, String> params = new HashMap<>();
            params.put("utteranceId", key);

            mFailoverTextToSpeech.saveSpeechToFile(taskToSpeech.getText(), taskToSpeech.getLanguageCode(),
                    taskToSpeech.getFile(), params);
        }
    }

    //---------------------------------------------------------------------------------------------------
    private void initializeFailoverTextToSpeech() {
        // Only the move from uninitialized to initializing starts engine lookup. If the engine is
        // already initialized, the listener is told again right away. While initialization is
        // running nothing happens here, and the listener is called later from onTtsInitialized.
        if (mStatus.compareAndSet(STATUS_UNINITIALIZED, STATUS_INITIALIZING))
            mFailoverTextToSpeech.updateDefaultEngine();
        else if (mStatus.get() == STATUS_INITIALIZED && mOnInitListener != null)
            mOnInitListener.initialized();
    }

    //---------------------------------------------------------------------------------------------------
    public void shutdown() {
        // getAndSet makes the engine shutdown and the failing of tasks happen once per
        // initialization. The tasks are copied and the map cleared before any listener runs.
        if (mStatus.getAndSet(STATUS_UNINITIALIZED) != STATUS_UNINITIALIZED) {
            mFailoverTextToSpeech.shutdown();

            final ArrayList<TaskToSpeech> lastTasks = new ArrayList<>(mTasks.values());
            mTasks.clear();
            for (final TaskToSpeech task : lastTasks) {
                task.getListener().onError(new Exception("El TTS ha sido liberado"));
            }
        }

        // The alternatives are cleared on every call, even when the engine was already shut down.
        for (TTSAlternative ttsAlternative : ttsAlternatives)
            ttsAlternative.clear();
    }

    //---------------------------------------------------------------------------------------------------
    @Override
    public void onTtsInitialized(final boolean initStatus) {
        // The status changes only from initializing, so a shutdown during initialization leaves it
        // uninitialized.
        mStatus.compareAndSet(STATUS_INITIALIZING, STATUS_INITIALIZED);
        if (mOnInitListener != null) mOnInitListener.initialized();

        // The field is cleared before the task is submitted again, so that a new
        // unsupported-language error on the next engine can hold the task again.
        final TaskToSpeech taskToSpeech = mPendingTaskChangingTts;
        mPendingTaskChangingTts = null;
        if (taskToSpeech != null) saveSoundToFile(taskToSpeech);
    }

    //---------------------------------------------------------------------------------------------------
    @Override
    public void onUtteranceStarted(final String utteranceId) {

    }

    //---------------------------------------------------------------------------------------------------
    @Override
    public void onUtteranceError(final String utteranceId, boolean languageNotSupportedError) {
        // Removing the entry makes each utterance report at most once; an unknown or already
        // finished id is ignored.
        final TaskToSpeech taskToSpeech = mTasks.remove(utteranceId);
        if (taskToSpeech != null) {
            Throwable throwable;
            if(languageNotSupportedError) {
                // A task is held for another engine only while the number of engines it has tried
                // is below the engine count and no other task is already held. With 3 engines a
                // task can be held 3 times, and its fourth unsupported-language error goes to the
                // alternatives.
                if(taskToSpeech.getTriedTtsEngines() < mFailoverTextToSpeech.getTtsEnginesCount() && mPendingTaskChangingTts == null) {
                    taskToSpeech.increaseTriedTtsEngines();
                    mPendingTaskChangingTts = taskToSpeech;

                    // The held task is no longer in the map and its listener is not called; only
                    // onTtsInitialized submits it again.
                    return;
                } else {
                    throwable = new TTSException("El lenguage '" + taskToSpeech.getLanguageCode() + "' no está soportado en este dispositivo. Intentos (" + taskToSpeech.getTriedTtsEngines() + ")");

                    Timber.e(throwable, "El lenguage '" + taskToSpeech.getLanguageCode() + "' no está soportado en este dispositivo. Intentos (" + taskToSpeech.getTriedTtsEngines() + ")");
                }
            } else {
                throwable = new TTSException("Error al volcar el speech sobre el archivo");

                Timber.e("Error al volcar el speech sobre el archivo");
            }

            // The throwable built above reaches the listener only when there are no alternatives;
            // otherwise the outcome of the alternatives decides the result.
            final Iterator<TTSAlternative> ttsAlternativeIterator = ttsAlternatives.iterator();
            if (ttsAlternativeIterator.hasNext()) {
                tryCallAlternativesTts(taskToSpeech, ttsAlternativeIterator);
            } else {
                taskToSpeech.getListener().onError(throwable);
            }
        }
    }

    //---------------------------------------------------------------------------------------------------
    @Override
    public void onUtteranceCompleted(final String utteranceId, final boolean success) {
        final TaskToSpeech taskToSpeech = mTasks.remove(utteranceId);
        onUtteranceCompleted(taskToSpeech, success);
    }

    /**
     * A null task, for example from an id that was not in the map, is ignored.
     */
    public void onUtteranceCompleted(TaskToSpeech taskToSpeech, boolean success) {
        if (taskToSpeech != null) {
            if (success)
                taskToSpeech.getListener().onSuccess(taskToSpeech.getFile());
            else
                taskToSpeech.getListener().onError(new Exception("No se ha podido volcar el speech del texto"));
        }
    }

    /**
     * Each failure moves the shared iterator on to the next alternative, and the first success
     * ends the chain. With alternatives A and B: A fails, then B runs; if B also fails, B's
     * throwable goes to the listener. On success the listener gets the file that the alternative
     * returned.
     */
    private void tryCallAlternativesTts(TaskToSpeech task, Iterator<TTSAlternative> iterator) {
        if (iterator.hasNext()) {
            iterator.next().synthesizeToFile(task.file, task.languageCode, task.text, new FileCallBack() {
                @Override
                public void onSuccess(File file) {
                    task.getListener().onSuccess(file);
                }

                @Override
                public void onError(Throwable throwable) {
                    if (iterator.hasNext()) {
                        tryCallAlternativesTts(task, iterator);
                    } else {
                        task.getListener().onError(
                                throwable);
                    }
                }
            });
        } else {
            task.getListener().onError(
                    new TTSException(""));
        }
    }

    public interface OnInitListener {

        void initialized();
    }

    public interface Listener {

        void onSuccess(final File file);

        void onError(final Throwable throwable);
    }

    /**
     * Holds one request and the number of engines it has tried, which only grows when an
     * unsupported-language error holds the task for another engine.
     */
    private static class TaskToSpeech {

        private final Listener listener;

        private final String text;

        private final String languageCode;

        private final File file;

        private int triedTtsEngines;

        public TaskToSpeech(final Listener listener, final String text, final String languageCode, final File file) {
            this.listener = listener;
            this.text = text;
            this.languageCode = languageCode;
            this.file = file;
            this.triedTtsEngines = 0;
        }

        public int getTriedTtsEngines() {
            return triedTtsEngines;
        }

        public void increaseTriedTtsEngines() {
            triedTtsEngines++;
        }

        public File getFile() {
            return file;
        }

        public Listener getListener() {
            return listener;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getText() {
            return text;
        }

    }
}
