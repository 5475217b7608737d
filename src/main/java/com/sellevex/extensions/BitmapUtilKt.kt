/*
 * Extension functions on Bitmap that write it to files or the shared image store, and that return
 * transformed copies: rotated, mirrored, rounded, scaled down or cropped. Every write path ends in
 * Bitmap.compress into an output stream. saveBitmap is the shared file writer behind the cache and
 * temp-file helpers. saveImageToStorage inserts into MediaStore on Android Q and later, and writes
 * a plain file in dirDest on older versions. The shorter overloads of convertBitmapToTempFile and
 * saveBitmapToTempFile all chain down to the four-argument forms, filling in JPEG and quality 100.
 */
package com.sellevex.extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

/**
 * Any same-named file in the cache directory is overwritten, and exceptions from the write reach
 * the caller, unlike saveBitmapToTempFile, which turns an IOException into null.
 */
fun Bitmap.saveInCache(context: Context, fileName: String): File {
    val file = File(context.cacheDir, fileName)
    saveBitmap(file)
    return file
}

fun Bitmap.saveBitmap(
    file: File,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    // use closes the stream even when compress throws; the Boolean that compress returns is not
    // passed back to the caller.
    file.outputStream().use {
        compress(compressFormat, quality, it)
    }
}

fun Bitmap.saveImageToStorage(
    context: Context,
    name: String?,
    dirDest: File,
    extension: String = "jpeg",
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): Boolean {
    // Spaces become underscores and a null name falls back to "picture", so "my photo" gives
    // "my_photo".
    val nameComplete = (name?.replace(" ", "_") ?: "picture")

    val contentValues: ContentValues?
    val uri: Uri?
    val outputStream: OutputStream?
    val imageFile: File?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        // MediaStore date columns hold seconds, so the millisecond clock is divided by 1000.
        val currentTimeSecs = System.currentTimeMillis() / 1000

        contentValues = ContentValues().apply {
            // The current time in milliseconds is appended to the display name, so saves made with
            // the same name at different moments get different display names.
            put(MediaStore.Images.Media.DISPLAY_NAME, nameComplete + System.currentTimeMillis())
            put(MediaStore.Images.Media.MIME_TYPE, "image/$extension")
            put(MediaStore.MediaColumns.SIZE, byteCount)
            put(MediaStore.Images.Media.WIDTH, width)
            put(MediaStore.Images.Media.HEIGHT, height)
            put(MediaStore.Images.Media.RELATIVE_PATH, "${dirDest}${File.separator}")
            put(MediaStore.MediaColumns.DATE_ADDED, currentTimeSecs)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeSecs)
            put(MediaStore.Images.Media.DATE_TAKEN, currentTimeSecs)
            // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are written;
            // it is set back to 0 after the write below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // insert can return null; then no stream is opened, the write is skipped and the function
        // returns false.
        uri = context.contentResolver.insert(imageCollection, contentValues)
        if (uri != null) {
            outputStream = context.contentResolver.openOutputStream(uri)
            imageFile = uri.toFile(context)
        } else {
            outputStream = null
            imageFile = null
        }
    } else {
        // Before Q the image goes straight into dirDest, and any existing file of that name is
        // deleted first; uri and contentValues stay null, so the pending-flag update below is
        // skipped.
        dirDest.mkdirs()
        val fileNameExtension = File.separator + nameComplete + "." + extension
        val file = File(dirDest, fileNameExtension)
        file.mkdirs()
        if (file.exists())
            file.delete()
        file.createNewFile()
        outputStream = FileOutputStream(file)
        imageFile = file
        uri = null
        contentValues = null
    }

    // success is true only when compress ran without throwing on a non-null stream; a null stream
    // yields false.
    val success: Boolean = outputStream?.let { stream ->
        try {
            compress(format, quality, stream)
            // The saved path is handed to the media scanner so that it gets indexed with the given
            // MIME type.
            imageFile?.let { savedFile ->
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(savedFile.absolutePath),
                    // .jpg files are part of an image/jpeg format.
                    arrayOf("image/$extension"),
                    /* callback = */ null
                )
            }
            true
        } catch (e: Throwable) {
            // On failure the stream is closed here and close errors are swallowed; an IOException
            // then becomes false, while any other throwable is rethrown.
            try {
                stream.close()
            } catch (ignored: IOException) {
            }
            if (e is IOException) false else throw e
        }
    } ?: false

    // On success the stream is closed only now, after the scan has been requested.
    if (success) {
        outputStream?.close()
    }
    // Clears the pending flag of the inserted media entry
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
        // The same ContentValues are sent back, so every column is rewritten along with IS_PENDING
        // 0, and this runs whether or not the write succeeded.
        contentValues?.put(MediaStore.Images.Media.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)
    }
    return success
}

@Deprecated(
    message = "return a String should be a File",
    replaceWith = ReplaceWith("saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath")
)
fun Bitmap.convertBitmapToTempFile(
    context: Context? = null,
    cacheDir: File? = null,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): String? = saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath

fun Bitmap.saveBitmapToTempFile(
    context: Context? = null,
    cacheDir: File? = null,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100
): File? {

    // An explicit cacheDir takes precedence over context.cacheDir; when both are null, nothing is
    // written and null is returned.
    val cacheDirs = cacheDir ?: context?.cacheDir ?: return null
    // Date().toString() has one-second resolution, so two saves in the same format within one
    // second map to the same file name, and the later save overwrites the earlier one.
    val fileName = Date().toString() + format.getExtension()
    val file = File(cacheDirs, fileName)

    return try {
        saveBitmap(file, format, quality)
        file
    } catch (w: IOException) {
        null
    }
}

/**
 * The file name extension, with its dot, for files written in this format.
 */
fun Bitmap.CompressFormat.getExtension(): String = when (this) {
    // Any format other than PNG and JPEG, such as the WEBP variants, falls to the else branch and
    // gets ".webp".
    Bitmap.CompressFormat.PNG -> ".png"
    Bitmap.CompressFormat.JPEG -> ".jpg"
    else -> ".webp"
}

fun Bitmap.rotate(angle: Float): Bitmap {
    // Multiples of 360, positive or negative, return this same instance rather than a copy (720f %
    // 360f is 0f); any other angle produces a new bitmap sized to the bounds of the rotated image.
    if (angle % 360f == 0f) return this
    val matrix = Matrix().apply {
        preRotate(angle)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

fun Bitmap.inverse(): Bitmap {
    // Scaling x by -1 mirrors the image left to right; createBitmap shifts the result back into
    // positive coordinates, so the size stays the same.
    val matrix = Matrix().apply {
        postScale(-1f, 1f)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

/**
 * The output is always JPEG at quality 100, so any alpha channel is lost.
 */
fun Bitmap.toByteArray(): ByteArray =
    ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }

/**
 * pixels is the corner radius. The rounded rectangle is drawn first as a mask; SRC_IN then keeps
 * source pixels only where that mask is opaque. The corners stay transparent in the new ARGB_8888
 * bitmap, and the mask colour never shows.
 */
fun Bitmap.round(pixels: Int): Bitmap {
    val output: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val color = -0xbdbdbe
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    val roundPX = pixels.toFloat()

    paint.isAntiAlias = true
    // Clearing to fully transparent gives the mask a transparent background outside the rounded
    // rectangle.
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color
    canvas.drawRoundRect(rectF, roundPX, roundPX, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

fun Bitmap.roundPercentWidth(percent: Int): Bitmap = roundPercent(percent, width)
fun Bitmap.roundPercentHeight(percent: Int): Bitmap = roundPercent(percent, height)
/**
 * The radius is percent of size, truncated to an int: 10 percent of a width of 250 gives 25.0 and
 * therefore a radius of 25.
 */
fun Bitmap.roundPercent(percent: Int, size: Int): Bitmap =
    round((percent.toFloat() / 100 * size).toInt())

fun Bitmap.maxSize(maxWidth: Int, maxHeight: Int): Bitmap {
    // The bitmap's own width-to-height ratio, kept when scaling down.
    val aspectRatio = width.toFloat() / height
    // fitsByWidth is true when the bitmap is relatively wider than the box, so width is the side
    // that limits the scale. For a 4000x2000 bitmap (ratio 2) and a 1000x1000 box (ratio 1), the
    // result is 1000 wide and 1000/2 = 500 high.
    val fitsByWidth = maxWidth.toFloat() / maxHeight < aspectRatio
    val widthDiff = maxWidth - width
    val heightDiff = maxHeight - height
    // A bitmap that already fits within both limits is returned as is, never upscaled.
    if (widthDiff >= 0 && heightDiff >= 0) return this
    // coerceAtLeast(1) keeps very thin images from reaching a zero dimension, which
    // createScaledBitmap rejects.
    val widthFinal: Int = if (fitsByWidth) maxWidth else (maxHeight * aspectRatio).toInt().coerceAtLeast(1)
    val heightFinal: Int = if (fitsByWidth) (maxWidth / aspectRatio).toInt().coerceAtLeast(1) else maxHeight
    return Bitmap.createScaledBitmap(this, widthFinal, heightFinal, true)
}

/**
 * The coordinates are truncated to ints and the size is taken from right minus left and bottom
 * minus top; createBitmap throws if the resulting rectangle reaches outside this bitmap.
 */
fun Bitmap.cropRectF(rect: RectF): Bitmap = Bitmap.createBitmap(
    this,
    rect.left.toInt(),
    rect.top.toInt(),
    (rect.right - rect.left).toInt(),
    (rect.bottom - rect.top).toInt()
)

fun Bitmap.cropRectFRelative(rect: RectF) = cropRectF(rect.relativeToAbsolute(width, height))

@Deprecated(
    message = "return a String should be a File",
    replaceWith = ReplaceWith("saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath")
)
/**
 * Each shorter overload passes null or JPEG for the arguments it drops and ends at the
 * four-argument form, where quality defaults to 100.
 */
fun Bitmap.convertBitmapToTempFile(): String? = convertBitmapToTempFile(null)

@Deprecated(
    message = "return a String should be a File",
    replaceWith = ReplaceWith("saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath")
)
fun Bitmap.convertBitmapToTempFile(context: Context?): String? =
    convertBitmapToTempFile(context, null, Bitmap.CompressFormat.JPEG)


@Deprecated(
    message = "return a String should be a File",
    replaceWith = ReplaceWith("saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath")
)
fun Bitmap.convertBitmapToTempFile(context: Context?, file: File?): String? =
    convertBitmapToTempFile(context, file, Bitmap.CompressFormat.JPEG)

@Deprecated(
    message = "return a String should be a File",
    replaceWith = ReplaceWith("saveBitmapToTempFile(context, cacheDir, format, quality)?.absolutePath")
)
fun Bitmap.convertBitmapToTempFile(
    context: Context?,
    file: File?,
    format: Bitmap.CompressFormat
): String? =
    convertBitmapToTempFile(context, file, format, 100)

/**
 * These overloads mirror the deprecated ones: they fill in null and JPEG and end at the
 * four-argument saveBitmapToTempFile.
 */
fun Bitmap.saveBitmapToTempFile(): File? = saveBitmapToTempFile(null)
fun Bitmap.saveBitmapToTempFile(context: Context?): File? =
    saveBitmapToTempFile(context, null, Bitmap.CompressFormat.JPEG)

fun Bitmap.saveBitmapToTempFile(context: Context?, file: File?): File? =
    saveBitmapToTempFile(context, file, Bitmap.CompressFormat.JPEG)

fun Bitmap.saveBitmapToTempFile(
    context: Context?,
    file: File?,
    format: Bitmap.CompressFormat
): File? =
    saveBitmapToTempFile(context, file, format, 100)
