/*
 * Helpers for turning files into shareable URIs and streams, flattening directory trees, parsing
 * "name(n)" counters and extensions, checking writability and creation time, and decoding bitmaps
 * downsampled to a pixel budget. moveAllToSameLevel relies on nameWithoutindex and index to build
 * "name(n).ext" targets that don't collide with existing files. getInputStream tries the
 * uriFromProvider URI first and falls back to a plain file URI.
 */
package com.sellevex.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

fun File.uriFromProvider(
    context: Context,
    provider: String = "${context.applicationContext.packageName}.provider"
): Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
    Uri.fromFile(this)
} else {
    FileProvider.getUriForFile(
        context,
        provider,
        this
    )
}

/**
 * Builds a File from the path component of the URI returned by uriFromProvider.
 */
fun File.fileFromProvider(context: Context): File = File(uriFromProvider(context).path)

/**
 * Recursively moves every regular file under this tree into newDirectoryPath, leaving the emptied
 * subdirectories in place.
 */
fun File.moveAllToSameLevel(newDirectoryPath: String) {
    if (isDirectory) {
        if (listFiles() != null) {
            listFiles().forEach { file ->
                file.moveAllToSameLevel(newDirectoryPath)
            }
        }
    } else {
        // On a name clash the counter is bumped until a free name is found: with "photo.jpg"
        // taken, index() is -1, so the next try is "photo(0).jpg", then "photo(1).jpg", and so on.
        var newDestination = File(newDirectoryPath + File.separator + name)
        while (newDestination.exists()) {
            newDestination =
                File(
                    newDirectoryPath + File.separator + newDestination.nameWithoutindex() +
                            "(${newDestination.index() + 1})." + newDestination.extension
                )
        }

        // Moves by copying and then deleting; copyTo throws if the copy fails, so the source is
        // only deleted after a successful copy.
        this.copyTo(newDestination)
        this.delete()
    }
}

/**
 * Strips a trailing "(n)" counter. For "photo(3).jpg" the last "(" is at 5 and the text up to the
 * last ")" is "3", an integer, so "photo" is returned. Names like "a(b)" or "a(" come back
 * unchanged.
 */
fun File.nameWithoutindex(): String {
    val nameWithoutExtension = nameWithoutExtension
    val openParenIndex = nameWithoutExtension.lastIndexOf("(")
    if (openParenIndex == -1) return nameWithoutExtension
    else {
        val fromOpenParen = nameWithoutExtension.substring(openParenIndex)
        val closeParenOffset = fromOpenParen.lastIndexOf(")")
        if (closeParenOffset == -1) return nameWithoutExtension
        else {
            val lastIndexString =
                nameWithoutExtension.substring(
                    openParenIndex + 1,
                    openParenIndex + closeParenOffset
                )
            return if (lastIndexString.isInteger()) {
                nameWithoutExtension.substring(0, openParenIndex)
            } else {
                nameWithoutExtension
            }
        }
    }
}

fun File.getNameWithoutExtensionFixed(): String {
    // fall back to the raw name if fixing the characters fails
    val nameWithoutExtension = try {
        // Passes the name without extension through fixCharacters.
        this.nameWithoutExtension.fixCharacters()
    } catch (e: Exception) {
        this.nameWithoutExtension
    }

    return nameWithoutExtension
}

/**
 * Get the file index like:
 * Foo -1
 * Foo(1) 1
 */
internal fun File.index(): Int {
    val nameWithoutExtension = nameWithoutExtension
    val openParenIndex = nameWithoutExtension.lastIndexOf("(")
    if (openParenIndex == -1) return -1 // -1 Doesn't matter value
    else {
        val fromOpenParen = nameWithoutExtension.substring(openParenIndex)
        val closeParenOffset = fromOpenParen.lastIndexOf(")")
        if (closeParenOffset == -1) return -1 // -1 Doesn't matter value
        else {
            // For "Foo(12)" the text between the parentheses is "12", so 12 is returned;
            // non-integer content gives -1.
            val lastIndexString =
                nameWithoutExtension.substring(
                    openParenIndex + 1,
                    openParenIndex + closeParenOffset
                )
            return if (lastIndexString.isInteger()) return lastIndexString.toInt()
            else -1 // -1 Doesn't matter value
        }
    }
}

fun File.getDotIndex(): Int = getDotIndex(name)

fun File.getExtension(): String = getFileExtension(name, getDotIndex())

/**
 * Uses the last dot, so "a.tar.gz" yields the extension "gz"; with no dot the extension is empty.
 */
fun getDotIndex(fileName: String): Int = fileName.lastIndexOf(".")

fun getFileExtension(fileName: String, dotIndex: Int): String =
    if (dotIndex != -1) fileName.substring(dotIndex + 1) else ""

/**
 * Also cuts at the last dot, giving "a.tar" for "a.tar.gz"; a name without a dot is returned
 * whole, and null stays null.
 */
fun removeFileExtension(fileName: String?): String? = fileName?.substringBeforeLast(".")

fun getFileExtension(fileName: String): String = getFileExtension(fileName, getDotIndex(fileName))

/**
 * Returns the new absolute path when the file exists and renameTo succeeds; otherwise no error is
 * raised and this file's own path comes back.
 */
fun File.renameFile(newFile: File): String {
    return if (exists() && this.renameTo(newFile)) {
        newFile.absolutePath
    } else absolutePath
}

fun File.secureDelete() {
    if (exists()) delete() //delete file
}

fun File.getInputStream(
    context: Context,
    provider: String = "${context.applicationContext.packageName}.provider"
): InputStream = try {
    context.contentResolver.openInputStream(this.uriFromProvider(context, provider))
} catch (e: Exception) {
    context.contentResolver.openInputStream(Uri.fromFile(this))
} ?: throw IOException("No se ha podido obtener el inputStream")

/**
 * @return The time that the file was created,
 * measured in milliseconds since January 1, 1970 UTC, if successful; otherwise 0.
 */
fun File.getCreationTimeCompat(): Long {
    try {
        // The creation-time attribute is read only on API 26 and up; any failure there falls
        // through to lastModified, which gives 0 for a missing file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return getCreationTime()
    } catch (e: Exception) {
        // fall back to the last modified time
    }

    return try {
        lastModified()
    } catch (e: Exception) {
        0L
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun File.getCreationTime(): Long = Files.readAttributes(toPath(),
    BasicFileAttributes::class.java).creationTime().toMillis()

/**
 * Counts as writable when the path is a regular file or doesn't exist yet, and either its path
 * contains the cache directory path or the storage write permission is already granted.
 */
fun File.canWrite(context: Context): Boolean =
    isFileOrNotExist() && (absolutePath.contains(context.cacheDir.absolutePath) || !needsRequestPermission(
        context))

/**
 * Parsed as (exists && isFile) || !exists, so only an existing directory or other non-file gives
 * false.
 */
fun File.isFileOrNotExist() = exists() && isFile || !exists()

/**
 * True while the app still has to ask for the storage write permission.
 */
fun needsRequestPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED

fun File.getBitmap(maxPixels: Long = 3686400L, qualityConfig: Bitmap.Config? = null): Bitmap? {
    val options = BitmapFactory.Options()
    if (qualityConfig != null) {
        options.inPreferredConfig = qualityConfig
    }

    // read the bounds first to pick the sample size
    options.inJustDecodeBounds = true
    // This pass fills outWidth and outHeight without allocating pixels, and calculateInSampleSize
    // then picks the sample size from maxPixels. A new stream is opened for the real decode
    // because this one has been consumed.
    FileInputStream(this).use { BitmapFactory.decodeStream(it, null, options) }
    options.calculateInSampleSize(maxPixels)
    options.inJustDecodeBounds = false

    return FileInputStream(this).use { BitmapFactory.decodeStream(it, null, options) }
}
