package com.sellevex.baseui.vm

/**
 * Asks a dialog fragment view to dismiss itself; other views ignore it.
 */
class DismissView : UIMessageControl()
