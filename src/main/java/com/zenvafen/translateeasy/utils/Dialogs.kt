/*
 * Builds two one-button dialogs, each returned unshown for the caller to show. The
 * permission-denied dialog cannot be cancelled, so its OK button is the only way to leave it.
 */
package com.zenvafen.translateeasy.utils

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.zenvafen.translateeasy.R

object Dialogs {

    fun createPermissionDenied(context: Context, onOkClick: (() -> Unit)? = null): MaterialDialog {
        return MaterialDialog(context)
            .title(R.string.app_name)
            .icon(R.mipmap.ic_launcher)
            .message(R.string.deny_permission_advice)
            .cancelable(false)
            .positiveButton(R.string.ok, click = {
                // Without a callback the button just closes the dialog
                onOkClick?.invoke() ?: it.dismiss()
            })
    }

    /**
     * Unlike the permission dialog, this one keeps the default cancelable behaviour and has no
     * icon or click callback.
     */
    fun createPurchaseNotAvailable(context: Context): MaterialDialog {
        return MaterialDialog(context)
            .title(R.string.app_name)
            .message(R.string.purchase_not_available)
            .positiveButton(R.string.ok)
    }
}
