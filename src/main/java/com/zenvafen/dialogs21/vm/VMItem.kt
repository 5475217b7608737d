package com.zenvafen.dialogs21.vm

import androidx.databinding.ObservableField
import com.zenvafen.dialogs.CustomDialogItem

/**
 * One choice of a dialog's list: the item, its index, and the field that the dialog's items share
 * to hold the selected one.
 */
class VMItem(val item: CustomDialogItem, val index: Int, val selected: ObservableField<VMItem>)
