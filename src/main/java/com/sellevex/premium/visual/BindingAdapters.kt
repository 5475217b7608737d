/*
 * Data-binding adapters that turn Price and Period values into localized text on premium-panel
 * views, and toggle images and visibility from resource ids. The period-and-price text adapters
 * follow one pattern: when both values are present the view shows the formatted text, otherwise it
 * becomes INVISIBLE (keeping its layout space) and its text is cleared. Unit words come from
 * resource ids that Period stores in ObservableInt fields.
 */
package com.sellevex.premium.visual

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun ImageView.setSrcCompat(@DrawableRes srcCompat: Int?) {
    srcCompat?.let {
        // A resource id of 0 is skipped, so the view keeps whatever image it already had.
        if (it != 0) {
            setImageResource(it)
        }
    }
}

@BindingAdapter("bind:visibilityImage")
fun setVisibilityImage(view: View, imageRes: Int) {
    view.visibility = if (imageRes != 0) View.VISIBLE else View.GONE
}

@BindingAdapter("bind:priceMonthly")
fun Button.setPremiumPanelMonthlyButton(price: Price?) {
    // A null Price, or a null Play price string, still fills the format with an empty string
    // rather than hiding the button.
    text = context.getString(R.string.lib_premium_monthly_button, price?.googlePlayRegularPrice.orEmpty())
}

@BindingAdapter("bind:regularPeriod", "bind:regularPrice")
fun setButtonPrice(textView: TextView, period: Period?, price: Price?) {
    if (period != null && price != null) {
        // regularTimeUnit holds the "a ..." form chosen by Period.formatPeriod, so the text reads
        // like "<regular price> <a month>".
        val timeUnit = textView.context.getString(period.regularTimeUnit.get())
        val message = "${price.regular} $timeUnit"
        textView.visibility = View.VISIBLE
        textView.text = message
    } else {
        textView.visibility = View.INVISIBLE
        textView.text = ""
    }
}

// used to show custom message
@BindingAdapter("bind:period", "bind:price")
fun setPremiumPanelMessage(textView: TextView, period: Period?, price: Price?) {
    if (period != null && price != null) {
        val timeUnit = textView.context.getString(period.promotionalTimeUnit.get())
        val regularTimeUnit = textView.context.getString(period.regularTimeUnit.get())
        // The argument order must match the placeholders in lib_premium_premium_message:
        // promotional count, promotional unit, regular price, regular unit.
        val message = textView.context.getString(
            R.string.lib_premium_premium_message,
            period.promotionalDuration,
            timeUnit,
            price.regular,
            regularTimeUnit
        )
        textView.visibility = View.VISIBLE
        textView.text = message
    } else {
        textView.visibility = View.INVISIBLE
        textView.text = ""
    }
}

@BindingAdapter("bind:linkMovementMethod")
fun setButtonPrice(textView: TextView, activated: Boolean?) {
    // Null or false leaves the existing movement method in place; it is never reset here.
    if (activated == true) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
