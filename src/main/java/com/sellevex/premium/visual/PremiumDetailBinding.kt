/*
 * Holds one premium-detail row for binding: the description resource id in an ObservableInt, and
 * an icon id. visible is computed once from the constructor argument, so later description.set
 * calls do not change it.
 */
package com.sellevex.premium.visual

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableInt

class PremiumDetailBinding(
    @StringRes
    descriptionRes: Int = R.string.lib_premium_empty,
    @DrawableRes
    iconRes: Int = 0
) {
    val description = ObservableInt()
    val icon = iconRes
    val visible = descriptionRes != R.string.lib_premium_empty

    init {
        this.description.set(descriptionRes)
    }
}
