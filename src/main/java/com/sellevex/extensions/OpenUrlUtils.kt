package com.sellevex.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in a browser. When no app can open it, the url is copied to the clipboard under
 * [label] and false is returned.
 */
fun Activity.openUrlOrCopy(url: Uri, label: String): Boolean {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, url))
        true
    } catch (e: ActivityNotFoundException) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, url.toString()))
        false
    }
}
