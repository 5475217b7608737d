/*
 * Flips a Boolean LiveData, treating an unset value as default before negating it.
 */
package com.sellevex.extensions

import androidx.lifecycle.MutableLiveData

@JvmOverloads
fun MutableLiveData<Boolean>.toggle(default: Boolean = true) {
    this.value = !(this.value ?: default)
}
