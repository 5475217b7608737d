/*
 * Control message asking the UI to show or hide the keyboard.
 */
package com.sellevex.baseui.vm

data class KeyBoardControl(val show : Boolean) : UIMessageControl()
