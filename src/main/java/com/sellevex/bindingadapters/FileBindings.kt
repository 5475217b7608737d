/*
 * Binding adapters that fill a TextView with file data: a URL-decoded name whose extension stays
 * visible when the name is ellipsized, a byte count scaled to B, KB or MB, or only the extension.
 * The name adapter sets the text first, then posts a pass that reads the laid-out ellipsis
 * position and rewrites the text.
 */
package com.sellevex.bindingadapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.sellevex.extensions.getFileExtension

import java.net.URLDecoder

@BindingAdapter("baselibrary:fileName")
fun TextView.setFileName(fileName: String?) {
    if (fileName == null) {
        text = fileName
    } else {
        setFileNameString(this, fileName)
    }
}

@BindingAdapter("baselibrary:fileSize")
fun TextView.setFileSize(fileSize: Long?) {
    if (fileSize != null) {
        var size: Long = fileSize
        var stringId: Int = R.string.base_library_binding_adapters_size_b
        // Integer division and a strict greater-than are used, so 1024 stays in bytes, while
        // 5,000,000 becomes 4882 KB and then 4 MB.
        if (size > 1024) {
            size /= 1024
            stringId = R.string.base_library_binding_adapters_size_kb
            if (size > 1024) {
                size /= 1024
                stringId = R.string.base_library_binding_adapters_size_mb
            }
        }
        text = context.getString(stringId, size)
    } else {
        text = ""
    }
}

@BindingAdapter("baselibrary:fileExtension")
fun TextView.setFileNameExtension(fileName: String?) {
    if (fileName == null) {
        text = fileName
    } else {
        text = getFileExtension(fileName)
    }
}

private fun setFileNameString(textView: TextView, fileName: String) {
    // A malformed escape makes decode throw, so the raw name is shown instead; the extension below
    // is always taken from the raw name.
    val decodeFileName: String = try {
        URLDecoder.decode(fileName, "UTF-8")
    } catch (e: Exception) {
        fileName
    }
    textView.text = decodeFileName
    // Once laid out, keep the extension visible when the name gets ellipsized
    textView.post {
        var limitPos = 0
        // Line indexes are tried in turn until a call does not throw; if every call throws,
        // limitPos stays 0 and the text is left unchanged.
        try {
            limitPos = textView.layout.getEllipsisStart(-1)
        } catch (e: Exception) {
            try {
                limitPos = textView.layout.getEllipsisStart(0)
            } catch (e2: Exception) {
                try {
                    limitPos = textView.layout.getEllipsisStart(1)
                } catch (e3: Exception) {
                    limitPos = 0
                }
            }
        }

        if (limitPos > 0) {
            val extension: String = getFileExtension(fileName)
            // The 1 leaves room for the ellipsis character: with limitPos 20 and a three-character
            // extension, the first 16 characters are kept, followed by "…" and the extension.
            val nameLimit: Int = limitPos - extension.length - 1
            if (nameLimit > 0 && nameLimit < textView.text.length) {
                textView.text =
                    String.format(
                        "%s…%s",
                        textView.text.removeRange(nameLimit, textView.text.length),
                        extension
                    )
            }
        }
    }
}
