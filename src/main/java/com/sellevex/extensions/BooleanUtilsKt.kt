/*
 * Reads nullable Booleans with null treated as false, and maps true and false to '1'/'0', 1/0 or
 * any chosen pair.
 */
package com.sellevex.extensions

import androidx.lifecycle.MutableLiveData

fun Boolean?.toChar() = to('1', '0')
fun Boolean?.toInt() = to(1, 0)
fun <T> Boolean?.to(trueValue: T, falseValue: T) = if (this == true) trueValue else falseValue
val <Boolean> MutableLiveData<Boolean>.valueBoolean get() = this.value == true
fun Boolean?.getValue(): Boolean {
    return this ?: false
}
