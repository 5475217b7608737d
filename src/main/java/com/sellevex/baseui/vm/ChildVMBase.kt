/*
 * Lets a child view model act as a ParentVM by forwarding every navigation, message, toast and
 * keyboard request to the parent it was built with. Loader control is delegated to a
 * LoaderControlComplexBridgeImpl built from that same parent.
 */
package com.sellevex.baseui.vm

import com.sellevex.baseui.loader.live.complex.LoaderControlComplex
import com.sellevex.baseui.loader.live.complex.LoaderControlComplexBridgeImpl

/**
 * The parent is fixed at construction and cannot be swapped later.
 */
abstract class ChildVMBase(private val parentVM: ParentVM) : ParentVM,
    LoaderControlComplex by LoaderControlComplexBridgeImpl(parentVM) {

    override fun closeActivity() {
        parentVM.closeActivity()
    }

    override fun recreateActivity() {
        parentVM.recreateActivity()
    }

    override fun onBackPressed() {
        parentVM.onBackPressed()
    }

    /**
     * The uiThread flag goes to the parent untouched, so the parent chooses between posting and
     * setting the value.
     */
    override fun putMessage(message: UIMessageCustom,uiThread: Boolean) {
        parentVM.putMessage(message,uiThread)
    }

    override fun putMessage(message: UIMessageControl,uiThread: Boolean) {
        parentVM.putMessage(message,uiThread)
    }

    override fun putMessage(message: UIMessageCustom) {
        parentVM.putMessage(message)
    }

    override fun putMessage(message: UIMessageControl) {
        parentVM.putMessage(message)
    }

    override fun showToast(text: Int) {
        parentVM.showToast(text)
    }

    override fun showKeyboard() {
        parentVM.showKeyboard()
    }

    override fun hideKeyboard() {
        parentVM.hideKeyboard()
    }

}
