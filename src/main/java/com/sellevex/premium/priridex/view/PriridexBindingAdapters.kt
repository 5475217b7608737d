/*
 * Data-binding adapters that fill TextViews and a Button on the premium panel from Period and
 * Price values. Each adapter handles missing inputs itself by clearing or hiding its view.
 */
package com.sellevex.premium.priridex.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sellevex.premium.priridex.R
import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.Price
import com.sellevex.premium.visual.setPremiumPanelMonthlyButton

/**
 * Runs when a layout binds both attributes; the view shows the message only when both values are
 * present.
 */
@BindingAdapter("bind:period", "bind:price")
fun TextView.setPremiumPanelMessage(period: Period?, price: Price?) {
    if (period != null && price != null) {

        // Format arguments in order are the promotional duration, the promotional time unit, the
        // regular price and the regular time unit; each time unit's get() result is turned into
        // text with getString.
        val message = context.getString(R.string.lib_premium_priridex_premium_message,
            period.promotionalDuration, context.getString(period.promotionalTimeUnit.get()),
            price.regular, context.getString(period.regularTimeUnit.get())
        )

        visibility = View.VISIBLE
        text = message
    } else {
        // INVISIBLE still keeps the view's layout space, so the surrounding views do not shift
        // when the data is missing.
        visibility = View.INVISIBLE
        text = ""
    }
}

@BindingAdapter("promotionalDuration", "promotionalTimeUnit")
fun TextView.setPromotion(promotionalDuration: String?, promotionalTimeUnit: Int?) {
    // A blank or null duration, or a null unit, gives an empty text; otherwise the unit goes into
    // the format as its number's text, without being looked up as a resource.
    text = if (promotionalDuration.isNullOrBlank() || promotionalTimeUnit == null) {
        ""
    } else {
        context.resources.getString(
            R.string.lib_premium_priridex_promotion,
            promotionalDuration,
            promotionalTimeUnit.toString()
        )
    }

}

/**
 * Mal nombre usar bind:priceMonthly
 */
@Deprecated("Mal nombre usar bind:priceMonthly", ReplaceWith("setPremiumPanelMonthlyButton(price)", "com.sellevex.premium.visual.setPremiumPanelMonthlyButton"))
@BindingAdapter("bind:price")
fun Button.setPremiumPanelSliderMonthlyButton(price: Price?) {
    // Forwards the binding to the adapter in com.sellevex.premium.visual, so both attribute names
    // show the same button.
    setPremiumPanelMonthlyButton(price)
}
