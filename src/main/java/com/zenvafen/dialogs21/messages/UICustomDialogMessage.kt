/*
 * Messages the dialog view model posts for clicks and ratings; Positive records which positive
 * button fired, defaulting to POSITIVE.
 */
package com.zenvafen.dialogs21.messages

import com.sellevex.baseui.vm.UIMessageCustom
import com.zenvafen.dialogs.CustomDialog

sealed class UICustomDialogMessage : UIMessageCustom {

    class Positive(val type: CustomDialog.CustomDialogButton = CustomDialog.CustomDialogButton.POSITIVE) : UICustomDialogMessage()
    class Negative : UICustomDialogMessage()
    class Neutral : UICustomDialogMessage()
    class Rate(val rate: Float) : UICustomDialogMessage()
}
