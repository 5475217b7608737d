/*
 * Control message requesting a toast with the given Int text.
 */
package com.sellevex.baseui.vm

data class ShowToast(val text : Int) : UIMessageControl()
