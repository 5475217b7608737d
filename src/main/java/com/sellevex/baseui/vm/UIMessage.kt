package com.sellevex.baseui.vm

/**
 * A message from a view model to its view; IViewBaseVM.receiveMessage dispatches it.
 */
interface UIMessage
