/*
 * Turns a content, file or document Uri into a filesystem path string, or null when none can be
 * worked out. getPathFromUri first rewrites a document Uri by its provider authority into one of
 * three forms: a direct path, a downloads content Uri, or a MediaStore collection with an _id
 * selection. It then passes any content Uri to getDataColumn, which reads the _data column.
 * getLastModification reads a timestamp through getColumnLongSafe in the same query style.
 */
package com.sellevex.extensions

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

fun getPathFromUri(context: Context, fileUri: Uri): String? {
    // Reassigned by the document branches so that the scheme check at the end works on the
    // rewritten Uri; selection and selectionArgs are set only by the media branch.
    var sFileUri = fileUri
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.applicationContext, sFileUri)) {
        when {
            isExternalStorageDocument(sFileUri) -> {
                val docId = DocumentsContract.getDocumentId(sFileUri)
                // For an id like "primary:DCIM/a.jpg", split[0] is "primary" and the result is the
                // external storage root plus "/DCIM/a.jpg"; any other volume type falls through to
                // the scheme check with the original Uri.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else if ("home".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/Documents/" + split[1]
                }
            }
            isDownloadsDocument(sFileUri) -> {
                val id = DocumentsContract.getDocumentId(sFileUri)
                // A "raw:" id carries the path itself; other non-numeric ids keep the document Uri
                // and are queried through the content branch below.
                if (id.startsWith("raw:")) {
                    return id.substring(4)
                }
                val numericId = id.toLongOrNull()
                if (numericId != null) {
                    val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        numericId
                    )
                    val docPath = getDataColumn(context, contentUri, null, null)
                    if (docPath != null) {
                        return docPath
                    }
                    // When public_downloads has no _data value, the same id is retried under
                    // my_downloads through the content branch below, with no selection.
                    sFileUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/my_downloads"),
                        numericId
                    )
                }
            }
            isMediaDocument(sFileUri) -> {
                val docId = DocumentsContract.getDocumentId(sFileUri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                // A type other than image, video or audio keeps the document Uri but still gets
                // the _id selection; for "image:42" the Images collection is queried with _id=42.
                var contentUri: Uri = sFileUri
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
                sFileUri = contentUri
            }
        }
    }
    if ("content".equals(sFileUri.scheme, ignoreCase = true)) {
        // For the photos authority the last path segment is returned without a query; schemes
        // other than content and file give null.
        return if (isGooglePhotosUri(sFileUri)) {
            sFileUri.lastPathSegment
        } else getDataColumn(context, sFileUri, selection, selectionArgs)
    } else if ("file".equals(sFileUri.scheme, ignoreCase = true)) {
        return sFileUri.path
    }
    return null
}

fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    // Reads _data from the first row only; no row, a null value or any exception gives null, and
    // finally closes the cursor on every path.
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val column_index = cursor.getColumnIndex(column)
            // A missing _data column gives an empty string, unlike the null returned for a failed
            // or empty query.
            if (column_index < 0 || cursor.columnCount < column_index) {
                return ""
            }
            if (!cursor.isNull(column_index)) {
                return cursor.getString(column_index)
            }
        }
    } catch (e: Exception) {
        return null
    } finally {
        cursor?.close()
    }
    return null
}

fun getLastModification(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): Long? {
    // Queries every column and returns date_modified from the first row, or last_modified when
    // that is absent or null; exceptions are swallowed and give null.
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
        return cursor?.getColumnLongSafe("date_modified") ?: cursor?.getColumnLongSafe("last_modified")
    } catch (e: Exception) {
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Moves to the first row on each call, so both lookups in getLastModification read the same row; a
 * missing column, a null value, an empty cursor or a thrown exception all give null.
 */
private fun Cursor.getColumnLongSafe(columnName: String): Long? {
    try {
        if (moveToFirst()) {
            val columnIndex = this.getColumnIndex(columnName)
            if (columnIndex < 0 || this.columnCount < columnIndex) {
                return null
            }
            if (!this.isNull(columnIndex)) {
                return this.getLong(columnIndex)
            }
        }
    } catch (e: Exception) { }
    return null
}

/**
 * Compares only the Uri authority, so a Uri without one gives false; the three checks below work
 * the same way.
 */
fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}
