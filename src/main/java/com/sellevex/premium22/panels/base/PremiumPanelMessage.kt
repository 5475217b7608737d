/*
 * Lists the one-off messages a premium panel's view model can post to its screen: purchase
 * outcomes, requests to open the legal pages or a URL, an error dialog description and close
 * requests.
 */
package com.sellevex.premium22.panels.base

import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.core.IntStringResource

interface PremiumPanelMessage : UIMessageCustom {
    object UIMPurchaseCompleted : PremiumPanelMessage
    object UIMPurchaseError : PremiumPanelMessage
    object UIMPurchaseCancelled : PremiumPanelMessage

    object UIMOpenPrivacyPolicy : PremiumPanelMessage
    object UIMOpenTOU : PremiumPanelMessage

    class UIMError(
            val title: IntStringResource? = null,
            val message: IntStringResource? = null,
            val messageButtonOk: IntStringResource? = null,
            val closeOnOk: Boolean = false
    ) : PremiumPanelMessage

    class UIMClose(val completed: Boolean = false) : PremiumPanelMessage
    /**
     * This is the only data class among the messages, so two instances with the same timeout value
     * compare equal.
     */
    data class UIMCloseHtml(val timeout: Boolean) : PremiumPanelMessage
    class UIMOpenUrl(val url: String, val label: String) : PremiumPanelMessage
}
