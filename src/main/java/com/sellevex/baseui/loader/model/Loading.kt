/*
 * Bundles what a loading indicator shows and does: observable text and progress, plus a cancel
 * callback that can be swapped after construction.
 */
package com.sellevex.baseui.loader.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellevex.core.IntStringResource

class Loading(
    val text: LiveData<IntStringResource> = MutableLiveData<IntStringResource>(),
    val progress: LiveData<Int> = MutableLiveData<Int>(),
    var onCancel: (() -> Unit)? = null
) {

    /**
     * Wraps a plain text, which may be null, in a fresh LiveData that already holds it.
     */
    constructor(text: IntStringResource?, progress: LiveData<Int> = MutableLiveData<Int>(),
                onCancel: (() -> Unit)?) :
            this(
                MutableLiveData<IntStringResource>().apply {
                    value = text
                },
                progress
            ,
                onCancel
            )

}
