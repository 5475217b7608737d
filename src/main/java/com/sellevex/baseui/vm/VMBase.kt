/*
 * Base view model that turns navigation, error, toast and keyboard requests into messages on its
 * UiEventComunicator for the UI to observe. Loader control comes by delegation to a
 * LoaderControlComplexImpl, and initVM reports only its first call as a fresh start.
 */
package com.sellevex.baseui.vm

import androidx.lifecycle.ViewModel
import com.sellevex.baseui.R
import com.sellevex.baseui.loader.live.complex.LoaderControlComplex
import com.sellevex.baseui.loader.live.complex.LoaderControlComplexImpl
import com.sellevex.core.IntStringResource

abstract class VMBase : ViewModel(),ParentVM, LoaderControlComplex by LoaderControlComplexImpl() {


    /**
     * Set on the first initVM call and never reset, so every later call returns false.
     */
    private var inited = false

    val uiEventComunicator = UiEventComunicator<UIMessageCustom>()

    override fun closeActivity() {
        putMessage(FinishApp())
    }

    override fun recreateActivity() {
        putMessage(Recreate())
    }

    override fun onBackPressed() {
        putMessage(OnBackPressed())
    }

    override fun putMessage(message: UIMessageCustom,uiThread: Boolean) {
        uiEventComunicator.putMessage(message,uiThread)
    }

    override fun putMessage(message: UIMessageControl,uiThread: Boolean) {
        uiEventComunicator.putMessage(message,uiThread)
    }


    /**
     * These overloads use the communicator's default of posting, so they may be called off the
     * main thread.
     */
    override fun putMessage(message: UIMessageCustom) {
        uiEventComunicator.putMessage(message)
    }

    override fun putMessage(message: UIMessageControl) {
        uiEventComunicator.putMessage(message)
    }

    fun initUiEvent() = uiEventComunicator.initUiEvent()

    /**
     * Falls back to the generic error strings when no title or text is given; from defaults to 0
     * and is passed through unchanged.
     */
    fun onError(
        title : IntStringResource = IntStringResource(R.string.base_library_generic_error_title),
        text: IntStringResource = IntStringResource(R.string.base_library_generic_error_text),
        from : Int = 0
    )
            = uiEventComunicator.putMessage(OnError(title,text, from))

    override fun showToast(text: Int) = putMessage(ShowToast(text))

    override fun showKeyboard() = putMessage(KeyBoardControl(true))
    override fun hideKeyboard() = putMessage(KeyBoardControl(false))

    open fun initVM() : Boolean {
        if(!inited) {
            inited = true
            return true
        }else{
            return false
        }
    }

    open fun backPressed() : Boolean {
        return false
    }


}
