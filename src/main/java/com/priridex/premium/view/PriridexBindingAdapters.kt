/*
 * Data-binding adapters that fill premium-panel text views from Period and Price values. The first
 * two hide the view and clear its text when either value is null; otherwise they build text from
 * string resources. The promotion adapter always sets text, which is empty when its inputs are
 * missing.
 */
package com.priridex.premium.view

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.Price
import com.zenvafen.premium.R

/**
 * Format arguments, in order: promotional duration, promotional unit title, regular price, regular
 * unit title.
 */
@BindingAdapter("bind:period", "bind:price")
fun setPremiumPanelMessage(textView: TextView, period: Period?, price: Price?) {
    if (period == null || price == null) {
        // INVISIBLE rather than GONE, so the view keeps its place in the layout.
        textView.visibility = View.INVISIBLE
        textView.text = ""
    } else {
        val promotionalTimeTitle = textView.context.getString(period.promotionalTimeUnit.get())
        val regularTimeTitle = textView.context.getString(period.regularTimeUnit.get())

        val message = textView.context.getString(R.string.lib_premium_priridex_premium_message,
                period.promotionalDuration, promotionalTimeTitle, price.regular, regularTimeTitle)

        textView.visibility = View.VISIBLE
        textView.text = message
    }
}

@BindingAdapter("bind:regularPeriod", "bind:regularPrice")
fun setButtonPrice(textView: TextView, period: Period?, price: Price?) {
    if (period == null || price == null) {
        textView.visibility = View.INVISIBLE
        textView.text = ""
    } else {
        val timeTitle = textView.context.getString(period.regularTimeUnit.get())
        textView.visibility = View.VISIBLE
        // For example, a regular price of 4.99 gives "4.99 " followed by the resolved unit title.
        textView.text = "${price.regular} $timeTitle"
    }
}

@BindingAdapter("promotionalDuration", "promotionalTimeUnit")
fun TextView.setPromotion(promotionalDuration: String?, promotionalTimeUnit: Int?) {
    val promotion = if (promotionalDuration.isNullOrBlank() || promotionalTimeUnit == null) {
        ""
    } else {
        // The unit is passed as its number in text form, not looked up as a string resource as in
        // the adapters above.
        context.resources.getString(R.string.lib_premium_promotion, promotionalDuration, promotionalTimeUnit.toString())
    }

    text = promotion
}
