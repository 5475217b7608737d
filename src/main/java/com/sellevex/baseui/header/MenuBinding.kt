/*
 * Observable state for one menu entry, shaped like HeaderIconBinding but without an enabled flag;
 * subclasses supply onClick.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.sellevex.core.IntStringResource

abstract class MenuBinding (
    iconInit: Int=0,
    val show: ObservableBoolean= ObservableBoolean(true),
    val hide: ObservableBoolean= ObservableBoolean(false),
    textInit : IntStringResource?=null,
    val layout: Int = 0
) {
    val text= ObservableField<IntStringResource>(textInit)
    val icon= ObservableInt(iconInit)
    abstract fun onClick()
}
