/*
 * Extension functions on Uri that resolve file paths, check whether content can be read, copy it,
 * read display names and extensions, and load, rotate and save bitmaps. haveAccess guards both
 * copyTo overloads by opening and closing a read stream first. contentToFile builds on copyTo to
 * place content in the cache directory. rotateImage chains getBitmap, a rotation and saveImage, so
 * it writes the rotated image back over the same Uri it read from.
 */
package com.sellevex.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Resolves a path by asking the content resolver's data column with no selection.
 */
fun Uri.getRealPathFromURI(context: Context): String? {
    return getDataColumn(context, this, null, null)
}

fun Uri.getRealPathFromURIV2(context: Context): String? {
    return getPathFromUri(context, this)
}

/**
 * Returns an error message paired with the access flag; the message is null only when the stream
 * opened and closed without an exception.
 */
fun Uri.haveAccess(context: Context): Pair<String?, Boolean> {
    // Stays true once the stream was opened, even if closing it fails afterwards
    var haveAccess = false
    try {
        context.contentResolver.openInputStream(this).use {
            haveAccess = true
        }
        return Pair(null, haveAccess)
    } catch (ex: FileNotFoundException) {
        return Pair("File not found: $this", haveAccess)
    } catch (ex: IOException) {
        return Pair("Error opening file:$this", haveAccess)
    } catch (ex: SecurityException) {
        return Pair("No access uri: $this", haveAccess)
    } catch (ex: UnsupportedOperationException) {
        return Pair("No access uri: $this", haveAccess)
    }
}

/**
 * Yields null when no path resolves; the File is not checked for existence.
 */
fun Uri.toFile(context: Context): File? {
    return getRealPathFromURI(context)?.let { path ->
        File(path)
    }
}

fun Uri.getLastModification(context: Context): Long? {
    return getLastModification(context, this, null, null)
}

/**
 * The Uri's path component is used directly as a filesystem path, so the file is deleted only when
 * that path names an existing file.
 */
fun Uri.deleteFile() {
    val file = path?.let { File(it) }
    if (file?.exists().getValue()) {
        file?.delete()
    }
}

/**
 * Content Uris take the extension from the resolver's MIME type, and other Uris take it from their
 * path. For example, "/a/b.jpg" gives "jpg".
 */
fun Uri.getFileExtension(context: Context): String {
    return when {
        scheme == ContentResolver.SCHEME_CONTENT ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(this)) ?: ""

        path != null ->
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path!!)).toString())

        else -> ""
    }
}

fun Uri.contentToFile(context: Context?, fileName: String = "temp"): Uri? {
    return this.takeIf { it.toString().contains("content://") }?.run {
        val file = context?.let { this.copyTo(it, File(it.cacheDir, fileName)) }
        return file?.absolutePath?.toUri()
    }
}

fun Uri.copyTo(context: Context?, file: File): File? {
    // Unreadable sources and unwritable targets give null instead of an exception, but errors
    // during the copy itself still propagate.
    if (context == null || this.haveAccess(context).second.not()
        || file.canWrite(context).not()
    ) {
        return null
    }

    context.contentResolver.openInputStream(this).use { input ->
        FileOutputStream(file).use { out ->
            input?.copyTo(out)
            out.flush()
        }
    }
    return file
}

fun Uri.copyTo(context: Context?, uriDest: Uri): Boolean {
    if (context == null || this.haveAccess(context).second.not())
        return false

    context.contentResolver.openInputStream(this).use { input ->
        context.contentResolver.openOutputStream(uriDest).use { out ->
            out ?: return false
            input?.copyTo(out)
            out.flush()
        }
    }
    return true
}

fun Uri.rotateImage(
    context: Context,
    angle: Float,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    // The whole image is decoded at full size. The PNG default ignores quality.
    return rotateImageAndSave(context, getBitmap(context), angle, format, quality)
}

fun Uri.rotateImageAndSave(
    context: Context,
    bitmap: Bitmap,
    angle: Float,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    saveImage(context, bitmap.rotate(angle), format, quality)
}

fun Uri.saveImage(
    context: Context,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    var fos: OutputStream? = null
    try {
        fos = context.contentResolver.openOutputStream(this)
        fos?.let {
            bitmap.compress(format, quality, it)
        }
    } catch (e: IOException) {
        // The exception is rethrown unchanged, so the finally block still flushes and closes the
        // stream.
        throw e
    } finally {
        fos?.flush()
        fos?.close()
    }
}

fun Uri.getBitmap(context: Context): Bitmap {
    // ImageDecoder is used from API 28 onward, and older versions fall back to the deprecated
    // MediaStore call.
    val bitmap = if (Build.VERSION.SDK_INT < 28) {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    }

    return bitmap
}

fun Uri.getBitmapScaled(
    context: Context,
    // 2560 x 1440 pixels
    maxPixels: Long = 3686400L,
    qualityConfig: Bitmap.Config? = null
): Bitmap? {
    // Returns null when the resolver gives no file descriptor.
    return context.contentResolver.openFileDescriptor(this, "r")?.fileDescriptor?.let { fileDescriptor ->
        fileDescriptor.getBitmap(maxPixels, qualityConfig)
    }
}

/**
 * Gives "" when the display-name column is absent. It falls back to the last path segment when the
 * query returns null or throws. For example, "/docs/report.pdf" gives "report.pdf".
 */
fun Uri.getName(context: Context): String {
    try {
        context.contentResolver.query(this, null, null, null, null)?.let {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex < 0 || it.columnCount < columnIndex) {
                it.close()
                return ""
            }
            it.moveToFirst()
            val name = if (it.isNull(columnIndex)) {
                null
            } else {
                it.getString(columnIndex)
            } ?: ""
            it.close()
            // If fixCharacters throws, the unmodified name is returned.
            return try {
                name.fixCharacters()
            } catch (ex: Exception) {
                return name
            }
        }
    } catch (ex: Exception) {
        return this.path.orEmpty().substringAfterLast("/")
    }
    return this.path.orEmpty().substringAfterLast("/")
}

/**
 * Only the last extension is removed, so "archive.tar.gz" becomes "archive.tar". A name without a
 * dot is returned unchanged.
 */
fun Uri.getNameWithoutExtension(context: Context) = getName(context).substringBeforeLast(".")

fun Uri.getNameWithoutExtensionFixed(context: Context) = getNameWithoutExtension(context).fixCharacters()
