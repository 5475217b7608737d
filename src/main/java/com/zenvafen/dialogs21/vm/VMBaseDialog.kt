/*
 * Holds the display state of a configurable dialog and turns user actions into
 * UICustomDialogMessage values sent through putMessage. Text, icon and button fields are fixed at
 * construction, while input text and input error live in LiveData. Item selection is one
 * ObservableField handed to every VMItem. Button and input visibility is derived from whether the
 * matching string is non-empty.
 */
package com.zenvafen.dialogs21.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellevex.baseui.vm.VMBase
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs21.listeners.CustomDialogRateListener
import com.zenvafen.dialogs21.messages.UICustomDialogMessage

class VMBaseDialog(
    val showAd: Boolean,
    val titleIconRes: Int,
    val title: String?,
    val showProgressBar: Boolean,
    val message: String?,
    val messageIconRes: Int,
    val messageBackgroundColor: Int,
    val messageTextColor: Int,
    val messageGravity: Int,
    val positive: String?,
    val positiveIconRes: Int,
    val positive2: String?,
    val positive2IconRes: Int,
    val negative: String?,
    val negativeIconRes: Int,
    val neutral: String?,
    val neutralIconRes: Int,
    items: List<CustomDialogItem>,
    val selectedIndex: Int,
    private val inputText: String?,
    val inputHint: String?,
    val inputType: Int,
    inputErrorInit: String?,
    val checkboxText: String?,
    var checked: Boolean,
    val showRate: Boolean,
) : VMBase(), CustomDialogRateListener {

    /**
     * Starts from the constructor's inputText; showInput keeps reading that original value, not
     * later edits here.
     */
    val ldInputText: MutableLiveData<String?> = MutableLiveData(inputText)
    private val _inputError: MutableLiveData<String> = MutableLiveData(inputErrorInit)
    val inputError: LiveData<String> = _inputError

    /**
     * Gives an empty string when the LiveData holds null.
     */
    fun getInputText() = ldInputText.value ?: ""

    val selected = ObservableField<VMItem>()

    /**
     * Each VMItem gets its list index and this same selected field.
     */
    val selectableItems = items.mapIndexed { index, customDialogItem ->
        VMItem(customDialogItem, index, selected)
    }

    /**
     * Returns 0 when nothing is selected, which looks the same as choosing the first item.
     */
    fun getItemSelected() = selected.get()?.index ?: 0

    fun getSeletedItem() = selected.get()?.item

    fun clickPositive() {
        putMessage(UICustomDialogMessage.Positive(CustomDialog.CustomDialogButton.POSITIVE))
    }

    fun clickPositive2() {
        putMessage(UICustomDialogMessage.Positive(CustomDialog.CustomDialogButton.POSITIVE2))
    }

    fun clickNegative() {
        putMessage(UICustomDialogMessage.Negative())
    }

    fun clickNeutral() {
        putMessage(UICustomDialogMessage.Neutral())
    }

    /**
     * A null or empty label hides the button; for example, positive = "" gives false.
     */
    fun showPositive() = (positive?.length ?: 0) > 0

    fun showPositive2() = (positive2?.length ?: 0) > 0

    fun showNegative() = (negative?.length ?: 0) > 0

    fun showNeutral() = (neutral?.length ?: 0) > 0

    /**
     * The input is shown if either starting text or hint is non-empty.
     */
    fun showInput() = (inputText?.length ?: 0) > 0 || (inputHint?.length ?: 0) > 0

    override fun onRate(rate: Float) {
        putMessage(UICustomDialogMessage.Rate(rate))
    }

    /**
     * postValue may be called off the main thread, but observers see the change only on a later
     * main-thread pass.
     */
    fun clearError() {
        _inputError.postValue("")
    }

    fun setError(error: String) {
        _inputError.postValue(error)
    }
}
