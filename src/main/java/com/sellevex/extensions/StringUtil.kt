/*
 * String helpers for HTML rendering, integer checks, URL-decoding and capitalizing the first
 * character.
 */
package com.sellevex.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.net.URLDecoder

fun String.toHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
	Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
	Html.fromHtml(this)
}

fun String.isInteger(): Boolean = this.toIntOrNull() != null

fun String.fixCharacters(): String {
	return try {
		// Percent-decodes and turns plus signs into spaces; on a malformed escape such as "%zz"
		// the input comes back unchanged.
		URLDecoder.decode(this, "UTF-8")
	} catch (e: Exception) {
		this
	}
}

fun String.capitalizeFirst() =
	if (this.isNotEmpty()) {
		this.substring(0, 1).uppercase() + this.substring(1)
	} else this
