/*
 * Collects dialog options through chained setters and packs them into a Bundle that is passed to
 * CustomDialog21.create. Most setters store one value and return the same builder, so calls can
 * come in any order, and a later call on the same option overwrites the earlier one. Texts are
 * kept as resource ids or strings, in Field or IntStringResource, and are turned into strings only
 * inside build, using the Context given there. The Bundle keys written here match the ones
 * DialogVMFactory reads when it builds VMBaseDialog, so a key renamed on one side must be renamed
 * on the other.
 */
package com.zenvafen.dialogs21

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.sellevex.core.IntStringResource
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.dialogs.R
import com.zenvafen.dialogs.SimpleCustomDialogItem
import java.util.ArrayList

class CustomDialog21Builder {
    private var theme = 0
    /**
     * Shared by setStyle and setLayout, so whichever of the two is called last decides the value
     * written under "style".
     */
    private var style = DialogStyle.UNDEFINED.value
    /**
     * Written under "AD_LYT_ID"; it keeps this default unless setAdId is called.
     */
    private var adId = R.id.lytAdView
    private var showAd = false
    private var showRate = false
    /**
     * Not written into the Bundle: build hands it to the dialog it creates.
     */
    private var mProviderNativeAdDelegate : CustomDialog21.ProvideNativeAdDelegateListener? = null

    /**
     * Each Field holds both the text and the icon resource for one part of the dialog, so the text
     * setter and the icon setter for that part write into the same object.
     */
    private var title: Field = Field()
    private var showProgressBar = false
    private var message: Field = Field()
    private var gravityMessage: Int = Gravity.START
    private var messageBackgroundColor = 0
    private var messageTextColor: Int = android.R.color.black

    private var negative: Field = Field()
    private var positive: Field = Field()
    private var positive2: Field = Field()
    private var neutral: Field = Field()
    private var cancelable = true

    /**
     * The builder owns this list; items() copies entries into it, so later changes to the caller's
     * list do not reach the builder.
     */
    private var items: ArrayList<CustomDialogItem> = ArrayList()
    /**
     * -1 is the default when no entry is given as selected.
     */
    private var selectedIndex: Int = -1

    /**
     * Nullable on purpose: while it is null, build writes no "checked" key at all.
     */
    private var checked: Boolean? = null

    /**
     * An IntStringResource built from two nulls means the option has not been set.
     */
    private var inputText: IntStringResource = IntStringResource(null, null)
    private var inputHint: IntStringResource = IntStringResource(null, null)
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var inputErrorInit: IntStringResource = IntStringResource(null, null)

    private var checkboxText: IntStringResource = IntStringResource(null, null)

    /**
     * Returns null when there is no Context, because the resource-id texts cannot be resolved
     * without one.
     */
    fun build(context: Context?): CustomDialog21? {
        context ?: return null

        // All texts are resolved here, once, so the Bundle carries plain strings rather than
        // resource ids.
        val titleText = title.getValue(context)
        val messageText = message.getValue(context)
        val positiveText = positive.getValue(context)
        val positive2Text = positive2.getValue(context)
        val negativeText = negative.getValue(context)
        val neutralText = neutral.getValue(context)
        val inputTextValue = inputText.getValue(context)
        val inputHintText = inputHint.getValue(context)
        val inputErrorText = inputErrorInit.getValue(context)

        val checkboxTextValue = checkboxText.getValue(context)

        // The delegate is set on the dialog after create returns, because a listener object is not
        // written into the Bundle.
        return CustomDialog21.create(Bundle().apply {
            putInt("style", style)
            putInt("theme", theme)
            putBoolean("show_ad", showAd)
            putInt("title_icon_res", title.icosRes)
            putString("title", titleText)
            putBoolean("show_progress_bar", showProgressBar)
            putString("message", messageText)
            putInt("message_background_color", messageBackgroundColor)
            putInt("message_text_color", messageTextColor)
            putInt("message_icon_res", message.icosRes)
            putInt("message_gravity", gravityMessage)
            putInt("negative_icon_res", negative.icosRes)
            putString("positive", positiveText)
            putInt("positive_icon_res", positive.icosRes)
            putString("positive2", positive2Text)
            putInt("positive_icon_res2", positive2.icosRes)
            putString("negative", negativeText)
            putInt("negative_icon_res", negative.icosRes)
            putString("neutral", neutralText)
            putInt("neutral_icon_res", neutral.icosRes)
            putBoolean("cancelable", cancelable)
            putSerializable("items", items)
            putInt("selected_index", selectedIndex)
            putString("input_text", inputTextValue)
            putString("input_hint", inputHintText)
            putString("input_error_init", inputErrorText)
            putInt("input_type", inputType)
            putString("checkboxText", checkboxTextValue)
            putInt("AD_LYT_ID", adId)
            putBoolean("RATE_DIALOG", showRate)
            // When checked is null the key is left out, and DialogVMFactory then reads false as
            // the default.
            checked?.let { putBoolean("checked", it) }
        }).apply { setNativeAdRendererConfigListener(mProviderNativeAdDelegate) }
    }

    fun showAd(showAd: Boolean): CustomDialog21Builder {
        this.showAd = showAd
        return this
    }

    fun setStyle(style: DialogStyle): CustomDialog21Builder {
        this.style = style.value
        return this
    }

    /**
     * Stores the layout id in the same field as setStyle, so a layout and a DialogStyle cannot
     * both be kept.
     */
    fun setLayout(@LayoutRes layout: Int): CustomDialog21Builder {
        this.style = layout
        return this
    }

    fun setGravityMessage(gravity: Int): CustomDialog21Builder {
        this.gravityMessage = gravity
        return this
    }

    fun theme(theme: Int): CustomDialog21Builder {
        this.theme = theme
        return this
    }

    /**
     * Also switches showAd on; calling showAd(false) afterwards turns it off again while the
     * provider stays set.
     */
    fun nativeAdDelegateProvider(provider: CustomDialog21.ProvideNativeAdDelegateListener?):CustomDialog21Builder{
        this.showAd = true
        this.mProviderNativeAdDelegate = provider
        return this
    }

    fun titleIconRes(@DrawableRes titleIconRes: Int): CustomDialog21Builder {
        this.title.icosRes = titleIconRes
        return this
    }

    fun title(@StringRes titleRes: Int): CustomDialog21Builder {
        this.title.setText(titleRes)
        return this
    }

    fun title(titleString: String?): CustomDialog21Builder {
        this.title.setText(titleString)
        return this
    }

    fun showProgressBar(showProgressBar: Boolean): CustomDialog21Builder {
        this.showProgressBar = showProgressBar
        return this
    }

    fun message(@StringRes messageRes: Int): CustomDialog21Builder {
        this.message.setText(messageRes)
        return this
    }

    fun message(messageString: String?): CustomDialog21Builder {
        this.message.setText(messageString)
        return this
    }

    fun messageIconRes(@DrawableRes messageIconRes: Int): CustomDialog21Builder {
        this.message.icosRes = messageIconRes
        return this
    }

    fun messageBackGroundColor(messageColor: Int): CustomDialog21Builder {
        this.messageBackgroundColor = messageColor
        return this
    }

    fun messageTextColor(messageColor: Int): CustomDialog21Builder {
        this.messageTextColor = messageColor
        return this
    }

    fun negative(@StringRes negativeRes: Int): CustomDialog21Builder {
        this.negative.setText(negativeRes)
        return this
    }

    fun negative(negativeString: String?): CustomDialog21Builder {
        this.negative.setText(negativeString)
        return this
    }

    fun negativeIconRes(@DrawableRes negativeIconRes: Int): CustomDialog21Builder {
        this.negative.icosRes = negativeIconRes
        return this
    }

    fun positive(@StringRes positiveRes: Int): CustomDialog21Builder {
        this.positive.setText(positiveRes)
        return this
    }

    fun positive(positiveString: String?): CustomDialog21Builder {
        this.positive.setText(positiveString)
        return this
    }

    fun positiveIconRes(@DrawableRes positiveIconRes: Int): CustomDialog21Builder {
        this.positive.icosRes = positiveIconRes
        return this
    }

    fun positive2(@StringRes positiveRes: Int): CustomDialog21Builder {
        this.positive2.setText(positiveRes)
        return this
    }

    fun positive2(positiveString: String?): CustomDialog21Builder {
        this.positive2.setText(positiveString)
        return this
    }

    fun positive2IconRes(@DrawableRes positiveIconRes: Int): CustomDialog21Builder {
        this.positive2.icosRes = positiveIconRes
        return this
    }

    fun neutral(@StringRes neutralRes: Int): CustomDialog21Builder {
        this.neutral.setText(neutralRes)
        return this
    }

    fun neutral(neutralString: String?): CustomDialog21Builder {
        this.neutral.setText(neutralString)
        return this
    }

    fun neutralIconRes(@DrawableRes neutralIconRes: Int): CustomDialog21Builder {
        this.neutral.icosRes = neutralIconRes
        return this
    }

    fun cancelable(cancelable: Boolean): CustomDialog21Builder {
        this.cancelable = cancelable
        return this
    }

    fun showRate(showRate:Boolean):CustomDialog21Builder{
        this.showRate = showRate
        return this
    }

    /**
     * The stored list is cleared first, so each call replaces the earlier entries instead of
     * adding to them; passing null leaves the list empty and still updates selectedIndex.
     */
    fun items(items: ArrayList<CustomDialogItem>?, selectedIndex: Int = -1): CustomDialog21Builder {
        this.items.clear()
        items?.let {
            this.items.addAll(it)
        }
        this.selectedIndex = selectedIndex
        return this
    }

    /**
     * Wraps each string in a SimpleCustomDialogItem and hands the result to items; for example
     * titles(["A", "B"], 1) stores two items with index 1 selected.
     */
    fun titles(titles: ArrayList<String>, selectedIndex: Int = -1): CustomDialog21Builder {
        return items(ArrayList<CustomDialogItem>().apply {
            titles.forEach {
                this.add(SimpleCustomDialogItem(it))
            }
        }, selectedIndex)
    }

    /**
     * Stores the text as a plain string, in the string slot of IntStringResource.
     */
    fun inputText(inputText: String?): CustomDialog21Builder {
        this.inputText = IntStringResource(null, inputText)
        return this
    }

    /**
     * Stores a resource id, which build resolves with its Context.
     */
    fun inputText(inputText: Int): CustomDialog21Builder {
        this.inputText = IntStringResource(inputText, null)
        return this
    }

    fun inputHint(inputHint: String?): CustomDialog21Builder {
        this.inputHint = IntStringResource(null, inputHint)
        return this
    }

    fun inputHint(inputHint: Int): CustomDialog21Builder {
        this.inputHint = IntStringResource(inputHint, null)
        return this
    }

    fun setInputType(inputType: Int): CustomDialog21Builder {
        this.inputType = inputType
        return this
    }

    /**
     * Unlike the other setters it returns nothing, so it has to be called as its own statement
     * rather than inside a chain.
     */
    fun inputErrorInit(inputError: String?) {
        this.inputErrorInit = IntStringResource(null, inputError)
    }

    fun inputErrorInit(inputErrorRes: Int) {
        this.inputErrorInit = IntStringResource(inputErrorRes, null)
    }

    fun checkboxText(checkboxText: String?): CustomDialog21Builder {
        this.checkboxText = IntStringResource(null, checkboxText)
        return this
    }

    fun checkboxText(@StringRes checkboxText: Int): CustomDialog21Builder {
        this.checkboxText = IntStringResource(checkboxText, null)
        return this
    }

    /**
     * Passing null clears an earlier value, so build writes no "checked" key.
     */
    fun checked(checked: Boolean?): CustomDialog21Builder {
        this.checked = checked
        return this
    }

    /**
     * Written under "AD_LYT_ID" in the Bundle.
     */
    fun setAdId(adContainerId: Int): CustomDialog21Builder {
        this.adId = adContainerId
        return this
    }

}
