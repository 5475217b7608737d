/*
 * UI messages for showing cancel or close views, or closing a panel with a purchased flag.
 */
package com.sellevex.premium22.panels.insistence

import com.sellevex.baseui.vm.UIMessageCustom

interface InsistenceMessage : UIMessageCustom{
    object ShowCancel : InsistenceMessage
    object ShowClose : InsistenceMessage
    data class ClosePanel(val purchased: Boolean) : InsistenceMessage
}
