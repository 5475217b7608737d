package com.sellevex.baseui.vm

/**
 * Recreates the view's activity.
 */
class Recreate : UIMessageControl()
