/*
 * Single callback; the rating arrives as a Float value.
 */
package com.zenvafen.dialogs21.listeners

/**
 * Told the rating chosen in a rate dialog.
 */
interface CustomDialogRateListener {
    fun onRate(rate: Float)
}
