/*
 * Shows a configurable dialog fragment whose layout, cancelability and ad container id come from
 * its argument bundle, read in onCreate, with a view model built from the same bundle. User
 * actions arrive from the view model as UI messages. receiveMessage routes button messages to
 * clickButton, which hands the button to every registered listener in a fixed order and then
 * dismisses, while rating messages only reach the rate listener. When the view model asks for an
 * ad, initUI gathers native ad delegates from the provider listener, wraps them in one mediation
 * delegate and starts loading, and onDestroy releases it.
 */
package com.zenvafen.dialogs21

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.fragment.FragmentBaseVm
import com.sellevex.baseui.vm.UIMessage
import com.sellevex.extensions.setVisibilityKeyboard
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.dialogs.BR
import com.zenvafen.dialogs.CustomDialog.CustomDialogButton
import com.zenvafen.dialogs.CustomDialog.CustomDialogButtonListener
import com.zenvafen.dialogs.CustomDialog.CustomDialogCheckboxValueListener
import com.zenvafen.dialogs.CustomDialog.CustomDialogInputValueListener
import com.zenvafen.dialogs.CustomDialog.CustomDialogSelectedItemListener
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.dialogs.R
import com.zenvafen.dialogs21.listeners.CustomDialogRateListener
import com.zenvafen.dialogs21.messages.UICustomDialogMessage
import com.zenvafen.dialogs21.vm.VMBaseDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomDialog21 : FragmentBaseVm<ViewDataBinding, VMBaseDialog>() {

    private var style: DialogStyle = DialogStyle.UNDEFINED
    /**
     * Read from the same style argument as style, and used by layout only when style matches none
     * of the built-in styles and this value is positive.
     */
    var customLayout: Int = 0

    private var rateListener: CustomDialogRateListener? = null
    private var buttonListener: CustomDialogButtonListener? = null
    private var inputValueListener: CustomDialogInputValueListener? = null
    /**
     * Receives each input text value from the view model, with null passed as an empty string; it
     * is read on every value, so it can be set after onCreate.
     */
    var inputValueChangeListener: ((String) -> Unit)? = null
    private var selectedItemListener: CustomDialogSelectedItemListener? = null
    private var checkboxValueListener: CustomDialogCheckboxValueListener? = null

    /**
     * Created in initUI only when at least one delegate is provided, and released in onDestroy.
     */
    private var nativeAdMediationDelegate: NativeAdMediationDelegate? = null
    private var provideNativeAdDelegateListener: ProvideNativeAdDelegateListener? = null

    /**
     * Id of the view that adView looks up; an argument can replace this default.
     */
    private var lytAdId: Int = R.id.lytAdView

    override val classVM: Class<VMBaseDialog> = VMBaseDialog::class.java

    /**
     * Removes the title bar and makes the window background transparent, so only the layout's own
     * drawing is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun initUI() {
        super.initUI()
        // If no provider listener is set, the dialog dismisses itself instead of showing without
        // an ad.
        if (viewModelLegacy.showAd) {
            provideNativeAdDelegateListener?.let {
                // The list from onGetNativeAdDelegates is extended in place with the single
                // delegate, so a provider should return a mutable list it does not reuse; two
                // listed delegates plus one single delegate give three addDelegate calls, made in
                // that order.
                val presets: MutableList<NativeAdDelegate> = it.onGetNativeAdDelegates(adView)
                it.onGetNativeAdDelegate(adView)?.let {
                    presets.add(it)
                }
                // With an empty list no mediation delegate is built, nativeAdMediationDelegate
                // stays null and onDestroy has nothing to release.
                if (presets.isNotEmpty()) {
                    var builder = NativeAdMediationDelegate.Builder(true)
                    for (nativeAdDelegate in presets) {
                        builder = builder
                            .addDelegate(nativeAdDelegate, 1, 10000L, 1, 10000L)
                    }
                    nativeAdMediationDelegate = builder.build()
                    // Initialize the mediation delegate with the context
                    context?.let { nativeAdMediationDelegate?.onCreate(it) }
                    // Both callbacks only log, so the dialog does not react to load success or
                    // failure.
                    nativeAdMediationDelegate?.loadAd(object : LoadingAdListener<NativeAdDelegate> {

                        override fun onAdLoaded(delegate: NativeAdDelegate) {
                            Timber.d("NativeAd cargado correctamente por: %s", delegate)
                        }

                        override fun onAdLoadFailed(
                            delegate: NativeAdDelegate,
                            error: LoadingAdListener.AdLoadError
                        ) {
                            Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate)
                        }
                    })
                }
            } ?: run {
                dismiss()
            }
        }
    }


    /**
     * Looks up the ad container in the bound root by lytAdId, returning null when there is no
     * binding or no such view, or when the lookup throws.
     */
    val adView: ViewGroup?
        get() {
            var view: ViewGroup? = null
            try {
                view = binding?.root?.findViewById(lytAdId)
            } catch (ex: Exception) {
                // No ad container available
            }
            return view
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // With no style argument this reads 0, and layout then falls back to the built-in
            // layout.
            customLayout = getInt(ARG_DIALOG_STYLE, 0)
            style = DialogStyle.getDialogStyle(getInt(ARG_DIALOG_STYLE))
            // A missing ARG_AD_LYT_ID keeps the R.id.lytAdView default, so adView still finds the
            // built-in container.
            lytAdId = getInt(ARG_AD_LYT_ID, lytAdId)
            // A missing cancelable argument leaves the dialog cancelable.
            isCancelable = getBoolean(ARG_CANCELABLE, true)
        }

        // Runs in the fragment's lifecycle scope until the fragment is destroyed; collectLatest
        // cancels handling of an older value when a newer one arrives.
        lifecycleScope.launch {

            viewModel.ldInputText.asFlow().collectLatest {
                inputValueChangeListener?.invoke(it ?: "")
            }
        }

    }

    override fun onDestroy() {
        // Releases the mediation delegate before the superclass teardown.
        nativeAdMediationDelegate?.onDestroy()
        super.onDestroy()
    }

    /**
     * Committing with state loss allowed means a call after the host has saved its state does not
     * throw, but the added dialog is not part of that saved state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * A null manager shows nothing; otherwise the fixed DIALOG_TAG is used.
     */
    fun show(manager: FragmentManager?) {
        manager?.let {
            show(it, DIALOG_TAG)
        }
    }

    fun setButtonListener(listener: CustomDialogButtonListener) {
        buttonListener = listener
    }

    /**
     * Wraps the lambda in a CustomDialogButtonListener, replacing any listener set before, as the
     * other lambda overloads also do.
     */
    fun setButtonListener(listener: ((customDialogButton: CustomDialogButton) -> Unit)) {
        buttonListener = object : CustomDialogButtonListener {
            override fun onCustomDialogButton(customDialogButton: CustomDialogButton) {
                listener.invoke(customDialogButton)
            }
        }
    }

    fun setSelectedItemListener(listener: CustomDialogSelectedItemListener) {
        selectedItemListener = listener
    }

    fun setInputValueListener(listener: CustomDialogInputValueListener) {
        inputValueListener = listener
    }

    fun setInputValueListener(listener: ((customDialogButton: CustomDialogButton, value: String) -> Unit)) {
        inputValueListener = CustomDialogInputValueListener { customDialogButton, value ->
            listener.invoke(customDialogButton, value)
        }
    }

    fun setCheckboxValueListener(listener: CustomDialogCheckboxValueListener) {
        checkboxValueListener = listener
    }

    fun setRateListener(listener: CustomDialogRateListener) {
        rateListener = listener
    }

    fun setRateListener(listener: ((rate: Float) -> Unit)) {
        rateListener = object : CustomDialogRateListener {
            override fun onRate(rate: Float) {
                listener.invoke(rate)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart, which shows the dialog, so the window becomes full width and
        // as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override val bindingVariable get() = BR.vm

    override val viewModelFactory: ViewModelProvider.Factory get() {
        // The factory gets the same argument bundle that onCreate reads.
        return DialogVMFactory(arguments)
    }

    /**
     * A DialogStyle always uses the built-in layout. An int that matches no style is a layout
     * set with setLayout, used when it is positive; 0 gives the same built-in layout.
     */
    override val layout get() = when (style) {
        DialogStyle.OFFIWIZ, DialogStyle.PRIRIDEX, DialogStyle.TRANSLATE_VOICE -> R.layout.priridex_dialogs_custom_offwiz_21
        else -> {
            if (customLayout > 0) {
                customLayout
            } else {
                R.layout.priridex_dialogs_custom_offwiz_21
            }
        }
    }

    /**
     * Positive carries its own button type, while Negative and Neutral map to fixed buttons; Rate
     * only reaches rateListener and leaves the dialog open.
     */
    override fun receiveMessage(message: UIMessage) {
        super.receiveMessage(message)
        when(message) {
            is UICustomDialogMessage.Positive -> {
                clickButton(message.type)
            }
            is UICustomDialogMessage.Negative -> {
                clickButton(CustomDialogButton.NEGATIVE)
            }
            is UICustomDialogMessage.Neutral -> {
                clickButton(CustomDialogButton.NEUTRAL)
            }
            is UICustomDialogMessage.Rate -> {
                rateListener?.onRate(message.rate)
            }
        }
    }

    /**
     * Each listener receives the same button, in this order: selected item, input value, checkbox
     * value and then the button itself.
     */
    private  fun clickButton(customDialogButton: CustomDialogButton) {
        selectedItemListener?.onCustomDialogSelectedItem(customDialogButton, viewModelLegacy.getSeletedItem(), viewModelLegacy.getItemSelected())
        // Hides the keyboard only when the input field is shown, before the input listener reads
        // the text.
        if(viewModelLegacy.showInput()) {
            (activity as? AppCompatActivity)?.setVisibilityKeyboard(false)
        }
        inputValueListener?.onCustomDialogInputValue(customDialogButton, viewModelLegacy.getInputText())
        checkboxValueListener?.onCustomDialogCheckboxValue(customDialogButton, viewModelLegacy.checked)
        buttonListener?.onCustomDialogButton(customDialogButton)
        // Dismisses last, so every listener reads the view model state while the dialog still
        // exists.
        dismiss()
    }

    /**
     * Both methods have defaults, null and an empty list, so an implementer may override just one
     * of them.
     */
    interface ProvideNativeAdDelegateListener {

        fun onGetNativeAdDelegate(banner: ViewGroup?): NativeAdDelegate? {
            return  null
        }

        fun onGetNativeAdDelegates(banner: ViewGroup?): MutableList<NativeAdDelegate> {
            return  arrayListOf()
        }

    }

    fun setNativeAdRendererConfigListener(listener: ProvideNativeAdDelegateListener?) {
        provideNativeAdDelegateListener = listener
    }

    fun clearError() {
        viewModel.clearError()
    }

    fun setError(error: String) {
        viewModel.setError(error)
    }

    companion object {
        private val ARG_DIALOG_STYLE = "style"
        private val ARG_AD_LYT_ID = "AD_LYT_ID"
        private val ARG_CANCELABLE = "cancelable"
        private val DIALOG_TAG = "CUSTOM_DIALOG"

        /**
         * Only attaches the bundle; its values are read when the fragment reaches onCreate and
         * when the view model factory is built.
         */
        fun create(bundle: Bundle): CustomDialog21 {
            val dialog = CustomDialog21()
            dialog.arguments = bundle
            return dialog
        }
    }
}
