/*
 * Wraps a MutableLiveData<Int> as a counter bounded by min and max, with step methods that can
 * wrap around and a listener that forwards outside values. All writes use postValue, so new values
 * reach observers on the main thread.
 */
package com.sellevex.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellevex.listeners.IntChangeListener

class LiveDataIntDelegate(private val _value: MutableLiveData<Int>, var max: Int = 0, var min: Int = 0) {
    val value: LiveData<Int> = _value
    val changeListener = object : IntChangeListener {
        override fun onNewValue(newValue: Int){
            // Skips the post when the value is unchanged, so observers are not notified again for
            // the same number.
            if (value.value == null || value.value!! != newValue) {
                _value.postValue(newValue)
            }
        }
    }

    fun getActualValueStatic(): Int{
        // An unset LiveData counts as 0.
        return value.value?:0
    }

    fun clickNext(infinite: Boolean = false){
        val actualValue = getActualValueStatic()
        // With min 0 and max 5: from 3, clickNext posts 4; from 5 it posts nothing, or 0 when
        // infinite is true.
        if (actualValue < max) {
            _value.postValue(actualValue + 1)
        } else if (infinite) {
            _value.postValue(min)
        }
    }

    fun clickPrevious(infinite: Boolean = false){
        val actualValue = getActualValueStatic()
        if (actualValue > min) {
            _value.postValue(actualValue - 1)
        } else if (infinite) {
            _value.postValue(max)
        }
    }
}
