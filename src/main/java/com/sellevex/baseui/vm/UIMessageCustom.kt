package com.sellevex.baseui.vm

/**
 * Messages of a particular screen, handled by its view in customMessage.
 */
interface UIMessageCustom : UIMessage
