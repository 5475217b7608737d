package com.sellevex.baseui.vm

/**
 * Messages that the base view handles itself (finish, recreate, back, toast, keyboard, errors); they
 * travel on the control stream of UiEventComunicator.
 */
open class UIMessageControl : UIMessage
