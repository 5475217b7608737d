/*
 * Produces and caches spoken-audio files for an id and language pair in a "sounds" directory.
 * createAudioFile first waits for the speech service to initialise. It then hands back a Deferred
 * that is still running for the same file name, reuses a file already on disk, or asks the speech
 * service to synthesise a new one, turning its callback into a coroutine result. The map of
 * Deferreds is the shared state that lets concurrent requests for one name join a single job. The
 * cleanup methods delete files from the same directory by age, by name filter, or by id and
 * language.
 */
package com.sellevex.sound.tts.file

import android.content.Context
import com.sellevex.extensions.secureDelete
import com.sellevex.sound.tts.TextToSpeechService
import com.sellevex.sound.tts.apikeys.ApisKeys
import com.sellevex.sound.tts.exception.TTSException
import com.zenvafen.helper.FilesUtil
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TtsFileCreatorImpl(
        private val ttsService: TextToSpeechService,
        private val context: Context,
        private val getKeys: () -> ApisKeys,
        private val dirSounds: String = "sounds"
) : TtsFileCreator {

    /**
     * Keyed by file name. Entries are never removed, so only the isActive check decides reuse, and
     * a finished or cancelled entry is overwritten by the next request.
     */
    private val mapDeferredFiles = HashMap<String, Deferred<File>>()

    override suspend fun createAudioFile(id: String, languageCode: String,
                                         text: String, useMicrosoft: Boolean): Deferred<File> {
        val fileName = getFileName(id, languageCode)
        init()
        // Only a running job is shared. A completed one is replaced by a new job, which finds the
        // file on disk through findPreviousFile unless it has since been deleted.
        return if (mapDeferredFiles.containsKey(fileName) && mapDeferredFiles[fileName]?.isActive == true) {
            mapDeferredFiles[fileName] as Deferred<File>
        } else {
            // Started in a fresh MainScope, so the job is not tied to the caller's scope and keeps
            // running if the caller is cancelled.
            val defferedFile = MainScope().async {
                val previousFile = findPreviousFile(fileName)
                previousFile ?: generateAudioFile(languageCode, id, text, fileName, useMicrosoft)
            }
            mapDeferredFiles[fileName] = defferedFile
            defferedFile
        }

    }

    private fun getFileName(id: String, languageCode: String): String {
        return FilesUtil.getFileName(id, languageCode, true)
    }

    override fun getFile(id: String, languageCode: String): File? {
        return getFile(getFileName(id, languageCode))
    }

    private fun getFile(fileName: String): File? {
        return FilesUtil.getFile(context, "sounds", fileName)
    }

    /**
     * Suspends until the speech callback fires. A non-null file resumes with it, while a null file
     * or onError resumes with a TTSException, which awaiting the Deferred rethrows.
     */
    private suspend fun generateAudioFile(languageCode: String, id: String,
                                          text: String, fileName: String, useMicrosoft: Boolean) = suspendCancellableCoroutine<File> { continuation ->
        continuation.invokeOnCancellation {
            // The cancellation handler cannot suspend, so deleting the target file for this id and
            // language is launched as a separate coroutine.
            MainScope().launch {
                cleanCache(languageCode, id)
            }
        }
        ttsService.speech(getKeys(), text, languageCode, dirSounds, fileName, object : TextToSpeechService.SpeechCallback {
            override fun onSuccess(file: File?) {
                file?.let {
                    continuation.resume(it)
                }
                        ?: continuation.resumeWithException(TTSException("Error al crear el archivo de sonido archivo nulo",
                                TTSException.ERROR_TTS_SPEAKER))
            }

            override fun onError(e: Throwable?) {
                // An existing TTSException passes through unchanged, any other throwable is
                // wrapped as the cause, and a null error becomes a TTSException with only a
                // message.
                val exception = if (e != null) {
                    if (e is TTSException) {
                        e
                    } else {
                        TTSException("Error al crear el archivo de sonido",
                                e,
                                TTSException.ERROR_TTS_SPEAKER)
                    }
                } else {
                    TTSException("Error al crear el archivo de sonido",
                            TTSException.ERROR_TTS_SPEAKER)
                }
                continuation.resumeWithException(exception)
            }
        }, useMicrosoft)
    }

    /**
     * Returns the cached file only if it exists, letting a repeat request skip synthesis.
     */
    private fun findPreviousFile(fileName: String): File? {
        val file = FilesUtil.getFile(context, "sounds", fileName)
        return if (!file.exists()) {
            null
        } else {
            file
        }
    }

    private fun getDirSoundsDirectory(): File? {
        return FilesUtil.getFile(context, "sounds", "")
    }

    /**
     * The evaluator runs only for an existing directory whose listing succeeds; otherwise nothing
     * happens.
     */
    private fun evaluateInDirectory(file: File, evaluator: (Array<out File>) -> (Unit)) {
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.let {
                evaluator.invoke(it)
            }
        }
    }

    override suspend fun cleanCache(quantity: Int) {
        withContext(Dispatchers.IO) {
            getDirSoundsDirectory()?.let { file ->
                evaluateInDirectory(file) { listFile: Array<out File> ->
                    listFile.sortBy { it.lastModified() }
                    // A quantity of 0 deletes every file. Otherwise the oldest quantity files are
                    // deleted: with quantity 3 and 10 files, indices 0, 1 and 2 (the three oldest)
                    // are removed.
                    listFile.forEachIndexed { index, elementFile ->
                        if (quantity == 0 || quantity > index) {
                            elementFile.secureDelete()
                        }
                    }
                }
            }
        }
    }

    override suspend fun clearCacheByFilter(filter: (String) -> Boolean) {
        withContext(Dispatchers.IO) {
            getDirSoundsDirectory()?.let { file ->
                evaluateInDirectory(file) { listFile: Array<out File> ->
                    listFile.forEach { elementFile ->
                        val fileName = elementFile.name
                        // The filter gets the bare file name, not the path; true means delete.
                        if (filter(fileName)) {
                            elementFile.secureDelete()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's dispatcher, unlike the other two cleanup methods, which switch to
     * Dispatchers.IO.
     */
    override suspend fun cleanCache(languageCode: String, id: String) {
        val fileName = getFileName(id, languageCode)
        FilesUtil.getFile(context, "sounds", fileName)?.let { file ->
            file.secureDelete()
        }
    }

    /**
     * Completes only when the service's init listener fires; if it never fires, createAudioFile
     * stays suspended.
     */
    private suspend fun init() = suspendCancellableCoroutine<Boolean> { continuation ->
        // The listener may be called more than once; resume only on the first call
        var resume = false
        ttsService.init(context) {
            if (!resume) {
                resume = true
                continuation.resume(true)
            }
        }
    }
}
