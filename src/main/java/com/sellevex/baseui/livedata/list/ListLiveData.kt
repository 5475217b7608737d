/*
 * Read-only LiveData of a list whose helpers treat a null value as empty: size is 0, lookups
 * return null and contains is false.
 */
package com.sellevex.baseui.livedata.list

import androidx.lifecycle.LiveData

open class ListLiveData<T : Any>(list: MutableList<T> = mutableListOf()) : LiveData<List<T>>(list) {

    val size get() = value.orEmpty().size

    fun getItem(position: Int): T? = if (value != null && position < size) value?.get(position) else null

    operator fun contains(element: T): Boolean = value?.contains(element) ?: false
}
