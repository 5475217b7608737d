package com.sellevex.baseui.vm

/**
 * Asks the view to act as if back was pressed.
 */
class OnBackPressed : UIMessageControl()
