/*
 * Pairs one dialog text, held as a string resource id or a plain string, with an icon resource id
 * that defaults to 0.
 */
package com.zenvafen.dialogs21

import android.content.Context
import androidx.annotation.StringRes
import com.sellevex.core.IntStringResource

class Field  {
    private var text = IntStringResource(null, null )
    var icosRes = 0

    fun setText(value: String?) {
        text = IntStringResource(null, value)
    }

    fun setText(@StringRes value: Int) {
        text = IntStringResource(value)
    }

    fun getValue(ct: Context): String? {
        return text.getValue(ct)
    }
}
