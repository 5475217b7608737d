/*
 * Holds the header title. The icon and text are observable fields that are set at once. Editable
 * mode, its text and its hint are LiveData posted to the main thread. A non-positive resource id
 * or the marker string means "keep the current value", so a partial update merges into what is
 * stored.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellevex.core.IntStringResource

class TitleBinding(
    titleIconInit: Int = 0,
    titleStringInit: IntStringResource,
) {
    val titleString = ObservableField<IntStringResource>(titleStringInit)
    val titleIcon = ObservableInt(titleIconInit)

    val titleEditableValue = MutableLiveData<String>("")
    private val _titleEditable = MutableLiveData<Boolean>()
    val titleEditable: LiveData<Boolean> = _titleEditable
    private val _titleEditableHint = MutableLiveData<IntStringResource>()
    val titleEditableHint: LiveData<IntStringResource> = _titleEditableHint
    fun setTitleEditable(
        editable: Boolean,
        value: String = "#NO_CHANGED_STRING#"
    ) {
        // postValue is applied later on the main thread, so reading titleEditable right after this
        // call may still give the old value.
        this._titleEditable.postValue(editable)
        if (value != "#NO_CHANGED_STRING#")
            this.titleEditableValue.postValue(value)
    }

    fun setTitleEditableHint(
        stringResourceValue: Int = -1,
        stringValue: String? = "#NO_CHANGED_STRING#"
    ) {
        // E.g. stored hint (5, "a") with call (-1, "b") posts (5, "b"); a call of (0, marker)
        // posts nothing.
        if (stringResourceValue > 0 || stringValue != "#NO_CHANGED_STRING#")
            this._titleEditableHint.postValue(
                IntStringResource(
                    if (stringResourceValue > 0) stringResourceValue else _titleEditableHint.value?.intValue,
                    if (stringValue != "#NO_CHANGED_STRING#") stringValue else _titleEditableHint.value?.stringValue,
                )
            )
    }

    /**
     * The string default here is null, not the marker, so a direct call without a string sets the
     * text part to null; HeaderBinding passes the marker instead.
     */
    fun setTitle(iconResource: Int, stringResourceValue: Int, stringValue: String? = null) {
        // An icon id of 0 or below keeps the current icon.
        if (iconResource > 0) titleIcon.set(iconResource)
        if (stringResourceValue > 0 || stringValue != "#NO_CHANGED_STRING#") titleString.set(
            IntStringResource(
                if (stringResourceValue > 0) stringResourceValue else titleString.get()?.intValue,
                if (stringValue != "#NO_CHANGED_STRING#") stringValue else titleString.get()?.stringValue,
            )
        )
    }
}
