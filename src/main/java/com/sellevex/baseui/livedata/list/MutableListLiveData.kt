package com.sellevex.baseui.livedata.list

open class MutableListLiveData<T : Any>(val list: MutableList<T> = mutableListOf()) : ListLiveData<T>(list) {

    fun emit(uiThread: Boolean = false) {
        // Setting value directly requires the main thread; postValue can be called from any thread
        // but delivers later, so rapid posts may coalesce into one emission.
        if (uiThread) value = list
        else postValue(list)
    }

    /**
     * The same list instance is emitted each time, so observers see in-place changes rather than a
     * fresh copy.
     */
    fun add(source: T, emit: Boolean = true) {
        list.add(source)

        if (emit) emit()
    }

    fun add(index: Int, source: T, emit: Boolean = true) {
        // An index past the current size is replaced by the end position
        list.add(if (index > list.size) { list.size } else index, source)

        if (emit) emit()
    }

    fun delete(source: T, emit: Boolean = true) {
        list.remove(source)

        if (emit) emit()
    }

    fun replace(source: T, replacement: T, emit: Boolean = true) {
        // Removes source and appends replacement at the end, so the replaced item's position is
        // not kept.
        list.remove(source)
        list.add(replacement)

        if (emit) emit()
    }

    fun addAll(values: List<T>, emit: Boolean = true) {
        list.addAll(values)

        if (emit) emit()
    }

    fun replaceValues(values: List<T>, emit: Boolean = true) {
        // Clearing without emitting avoids observers briefly seeing an empty list before the new
        // values arrive.
        clear(false)
        addAll(values, emit)
    }

    fun clear(emit: Boolean = true) {
        list.clear()

        if (emit) emit()
    }
}
