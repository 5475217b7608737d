/*
 * Holds an optional string or int resource id and resolves them to display text.
 */
package com.sellevex.core

import android.content.Context
import com.sellevex.core.type.IntString

class IntStringResource(
    intValue: Int? = null,
    stringValue: String? = null,
) : IntString(intValue, stringValue) {
    fun isEmpty() = stringValue == null && (intValue == null || intValue == 0)
    /**
     * The string wins; otherwise a positive id is looked up through context, and a null context or
     * a non-positive id falls back to valueDef.
     */
    fun getValue(
        context: Context?,
        valueDef: String? = null,
    ): String? =
        stringValue
            ?: ((if ((intValue ?: 0) > 0) context?.getString(intValue ?: 0) else null)
                ?: valueDef)
}
