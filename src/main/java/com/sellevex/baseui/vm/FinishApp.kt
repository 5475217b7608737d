package com.sellevex.baseui.vm

/**
 * Finishes the view's activity, setting result first when it is not null.
 */
class FinishApp(val result: Int? = null) : UIMessageControl()
