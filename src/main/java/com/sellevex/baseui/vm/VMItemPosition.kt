/*
 * Contract for item view models that hold an optional observable position.
 */
package com.sellevex.baseui.vm

import androidx.databinding.ObservableInt

/**
 * An adapter item view model that is told its position when MyViewHolder binds it.
 */
interface VMItemPosition {
    val position: ObservableInt?
}
