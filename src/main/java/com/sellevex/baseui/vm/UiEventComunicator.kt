/*
 * Carries UI events to observers over two LiveData streams, one for custom messages of type T and
 * one for control messages; initUiEvent clears both to null.
 */
package com.sellevex.baseui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UiEventComunicator<T : UIMessageCustom> {

    private val _uiEventLiveData = MutableLiveData<T?>()

    val uiEventLiveData: LiveData<T?> = _uiEventLiveData

    private val _uiEventLiveDataControl = MutableLiveData<UIMessageControl?>()

    val uiEventLiveDataControl: LiveData<UIMessageControl?> = _uiEventLiveDataControl

    fun putMessage(message: T, uiThread: Boolean = false) {
        // postValue works from any thread but keeps only the last of quick successive posts;
        // uiThread=true sets the value at once and needs the main thread.
        if (!uiThread) {
            _uiEventLiveData.postValue(message)
        } else {
            _uiEventLiveData.value = message
        }
    }

    fun putMessage(message: UIMessageControl, uiThread: Boolean = false) {
        if (!uiThread) {
            _uiEventLiveDataControl.postValue(message)
        } else {
            _uiEventLiveDataControl.value = message
        }
    }

    fun initUiEvent() {
        _uiEventLiveData.value = null
        _uiEventLiveDataControl.value = null
    }


}
