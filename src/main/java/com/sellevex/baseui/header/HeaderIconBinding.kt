/*
 * Observable state for one header icon, so bound views refresh when its text, icon or flags
 * change; subclasses supply the click action.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.sellevex.core.IntStringResource

abstract class HeaderIconBinding(
    iconInit: Int=0,
    val show: ObservableBoolean= ObservableBoolean(true),
    val hide: ObservableBoolean= ObservableBoolean(false),
    textInit : IntStringResource?=null,
    val layout: Int = 0,
    val enabled: ObservableBoolean = ObservableBoolean(true),
) {
    val text= ObservableField<IntStringResource>(textInit)
    val icon= ObservableInt(iconInit)
    abstract fun onClick()
}
