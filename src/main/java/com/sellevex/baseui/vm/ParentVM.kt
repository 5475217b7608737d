/*
 * Contract a parent view model offers its children: closing, recreating or going back in the
 * activity, UI messages, toasts and the keyboard. putMessage has overloads for custom and control
 * messages, each with or without a uiThread flag.
 */
package com.sellevex.baseui.vm

import com.sellevex.baseui.loader.live.complex.LoaderControlComplex

/**
 * What a view model offers its children: loading state and the UI requests that ChildVMBase
 * forwards to it.
 */
interface ParentVM : LoaderControlComplex {
    fun closeActivity()
    fun recreateActivity()
    fun onBackPressed()
    fun putMessage(message: UIMessageCustom, uiThread: Boolean)
    fun putMessage(message: UIMessageControl, uiThread: Boolean)
    fun putMessage(message: UIMessageCustom)
    fun putMessage(message: UIMessageControl)
    fun showToast(text: Int)
    fun showKeyboard()
    fun hideKeyboard()
}
