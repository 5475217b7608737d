/*
 * Default methods that show the purchase dialogs in the PRIRIDEX style. Each one builds a
 * CustomDialog with requireContext and shows it on getChildFragmentManager. A Fragment already has
 * both of those members, so it can implement this interface without writing them. A callback runs
 * only when the positive button is pressed, and other buttons are ignored.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sellevex.core.IntStringResource
import com.sellevex.premium22.panels.R
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle

/**
 * Dialogs a premium panel shows about a purchase. Implemented by fragments, whose
 * [requireContext] and [getChildFragmentManager] it uses.
 */
interface PremiumDialogShower {

    fun requireContext(): Context

    fun getChildFragmentManager(): FragmentManager

    /**
     * Thanks the user for the purchase; [onClose] runs when the dialog is accepted.
     */
    fun showPurchaseThanks(onClose: () -> Unit) {
        // The only dialog here marked not cancelable; the two error dialogs keep the builder's
        // default.
        val dialog = CustomDialog.Builder(DialogStyle.PRIRIDEX)
            .title(R.string.premium22_panel_core_purchase_thanks_title)
            .message(R.string.premium22_panel_core_purchase_thanks)
            .cancelable(false)
            .positive(R.string.premium22_panel_core_ok)
            .build(requireContext())
        // The listener is attached after build and before show, so it is in place when the dialog
        // appears.
        dialog.setButtonListener { button ->
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                onClose()
            }
        }
        dialog.show(getChildFragmentManager())
    }

    /**
     * No button listener is set, so accepting only closes the dialog and nothing else runs.
     */
    fun showPurchaseError() {
        CustomDialog.Builder(DialogStyle.PRIRIDEX)
            .title(R.string.premium22_panel_core_purchase_error_title)
            .message(R.string.premium22_panel_core_purchase_not_available)
            .positive(R.string.premium22_panel_core_ok)
            .build(requireContext())
            .show(getChildFragmentManager())
    }

    /**
     * Shows an error with the given texts (defaults where null); [onOk] runs when it is accepted.
     */
    fun showPremiumPanelError(
        title: IntStringResource?,
        message: IntStringResource?,
        messageButtonOk: IntStringResource?,
        closeOnOk: Boolean,
        onOk: () -> Unit
    ) {
        // Each text falls back to a default resource when its argument is null. For example, a
        // null title with a given message shows the default error title above the given message,
        // on a button with the default OK text.
        val context = requireContext()
        val dialog = CustomDialog.Builder(DialogStyle.PRIRIDEX)
            .title(title?.getValue(context) ?: context.getString(R.string.premium22_panel_core_purchase_error_title))
            .message(message?.getValue(context) ?: context.getString(R.string.premium22_panel_core_purchase_not_available))
            .positive(messageButtonOk?.getValue(context) ?: context.getString(R.string.premium22_panel_core_ok))
            .build(context)
        dialog.setButtonListener { button ->
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                onOk()
            }
        }
        dialog.show(getChildFragmentManager())
    }
}
