/*
 * Rebuilds a VMBaseDialog from the dialog's argument Bundle for ViewModelProvider. create accepts
 * only VMBaseDialog::class.java and throws UnsupportedOperationException for any other class.
 * createVMBaseDialog reads each key that CustomDialog21Builder.build writes and falls back to a
 * default where a key is missing. It then passes the values to the VMBaseDialog constructor by
 * position.
 */
package com.zenvafen.dialogs21

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs21.vm.VMBaseDialog
import java.util.ArrayList

class DialogVMFactory(private val bundle: Bundle?): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(modelClass) {
            VMBaseDialog::class.java -> createVMBaseDialog() as T
            else -> throw UnsupportedOperationException("This factory does not support '" + modelClass + "'")
        }
    }

    /**
     * A null Bundle gives null here, before any key is read.
     */
    private fun createVMBaseDialog(): VMBaseDialog? {
        bundle ?: return null

        val mShowAd = bundle.getBoolean("show_ad", false)
        val mTitleIconRes = bundle.getInt("title_icon_res", 0)
        val mTitle = bundle.getString("title", null)

        val mShowProgressBar = bundle.getBoolean("show_progress_bar", false)

        val mMessage = bundle.getString("message", null)
        val mMessageIconRes = bundle.getInt("message_icon_res", 0)
        val mMessageBackgroundColor = bundle.getInt("message_background_color", 0)
        val mMessageTextColor = bundle.getInt("message_text_color", android.R.color.black)
        // This default is used only when the Bundle has no "message_gravity" key.
        val mGravityMessage = bundle.getInt("message_gravity", Gravity.LEFT)

        val mPositiveButton = bundle.getString("positive", null)
        val mPositiveIconRes = bundle.getInt("positive_icon_res", 0)
        val mPositiveButton2 = bundle.getString("positive2", null)
        val mPositiveIconRes2 = bundle.getInt("positive_icon_res2", 0)
        val mNegativeButton = bundle.getString("negative", null)
        val mNegativeIconRes = bundle.getInt("negative_icon_res", 0)
        val mNeutralButton = bundle.getString("neutral", null)
        val mNeutralIconRes = bundle.getInt("neutral_icon_res", 0)

        val mRateDialog = bundle.getBoolean("RATE_DIALOG",false)

        val mItems: MutableList<CustomDialogItem> = ArrayList()
        // Entries that are not CustomDialogItem are skipped, and any value that is not an
        // ArrayList gives an empty list.
        val serializedItems = bundle.getSerializable("items")
        if (serializedItems is ArrayList<*>){
            val list: ArrayList<*> = serializedItems
            if (list.size > 0) {
                list.forEach {
                    if (it is CustomDialogItem) {
                        mItems.add(it)
                    }
                }
            }
        }

        // Falls back to 0 when the key is absent, while the builder itself writes -1 by default.
        val selectedIndex = bundle.getInt("selected_index", 0)

        val inputText = bundle.getString("input_text", null)
        val inputHint = bundle.getString("input_hint", null)
        val inputType = bundle.getInt("input_type", InputType.TYPE_CLASS_TEXT)
        val inputError = bundle.getString("input_error_init", null)

        val checkBoxText = bundle.getString("checkboxText", null)
        // The builder writes "checked" only when a value was set, so this false covers the unset
        // case.
        val checked = bundle.getBoolean("checked", false)
        // The arguments are positional, so their order must follow the VMBaseDialog constructor
        // exactly, and adding a key means adding it in the right slot.
        return VMBaseDialog(mShowAd,mTitleIconRes, mTitle, mShowProgressBar, mMessage,
            mMessageIconRes, mMessageBackgroundColor, mMessageTextColor, mGravityMessage,
            mPositiveButton, mPositiveIconRes, mPositiveButton2, mPositiveIconRes2,
            mNegativeButton, mNegativeIconRes, mNeutralButton, mNeutralIconRes, mItems, selectedIndex,
            inputText, inputHint, inputType, inputError, checkBoxText, checked, mRateDialog)
    }
}
