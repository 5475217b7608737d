/*
 * Abstract base activity for a premium purchase panel. It reads launch settings from intent extras
 * written by prepareIntent, passes them to a subclass-supplied view model, and watches that view
 * model's purchase outcome. A successful purchase shows a thank-you dialog whose OK button closes
 * the panel with RESULT_OK. A failed purchase shows a not-available dialog and leaves the panel
 * open. onCreate must run inyect, then super.onCreate, then loadArguments, then the view model
 * setup, because the view model reads the lateinit fields that loadArguments assigns. Results
 * carrying CHECKOUT_REQUEST_CODE are routed to the view model.
 */
package com.sellevex.premium.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.model.PremiumPanelReason
import com.sellevex.premium.view.vm.PanelVM
import com.sellevex.premium.visual.DefaultPortraitPanelActivity
import com.priridex.premium.R
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle

@Deprecated("Use lib com.sellevex.premium22.panels")
abstract class PremiumPanelActivity<V: PanelVM> : DefaultPortraitPanelActivity(){

    /**
     * Set only by processPurchase, and exitPanel reads it to pick the result code.
     */
    private var mPurchased = false
    /**
     * Assigned in loadArguments. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPremiumPanelReason: PremiumPanelReason
    var mAppIcon = 0
    /**
     * Stays empty when the app name extra is resource id 0.
     */
    var mAppName = ""
    lateinit var mAppPrefix: String
    var dialogStyle: DialogStyle = DialogStyle.PRIRIDEX
    var mDialogTheme = 0

    /**
     * Created on first access, which in onCreate happens after loadArguments.
     */
    private val vm: V by lazy {
        getViewModelInit()
    }

    fun getViewModel(): V {
        return vm
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance for a given class across
     * configuration changes.
     */
    open fun getViewModelInit(): V {
        val newViewModel = ViewModelProvider(
            this,
            getViewModelFactory()
        )
            .get(
                getClassVM()
            )
        return newViewModel
    }

    abstract fun getClassVM(): Class<V>
    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    /**
     * Subclasses supply their dependencies here. It runs before super.onCreate.
     */
    abstract fun inyect()

    override fun onCreate(savedInstanceState: Bundle?) {
        inyect()
        super.onCreate(savedInstanceState)
        loadArguments()
        vm.onCreateVM(this,
            CHECKOUT_REQUEST_CODE,
            mAppPrefix,
            mPremiumPanelReason
        )
        // Null values are ignored, true leads to the thank-you dialog and false to the
        // not-available dialog.
        getViewModel().isPurchaseSuccessful
            .observe(this) { b: Boolean? ->
                if (b != null) {
                    if (b) {
                        processPurchase()
                    } else {
                        processPurchaseError()
                    }
                }
            }
    }

    private fun processPurchase() {
        mPurchased = true
        showPurchaseThank()
    }

    open fun showPurchaseThank() {
        val d: CustomDialog = CustomDialog.Builder(dialogStyle)
            .theme(mDialogTheme)
            .titleIconRes(mAppIcon)
            .title(mAppName)
            .message(R.string.lib_premium_panel_purchase_thank)
            .cancelable(false)
            .positive(R.string.lib_premium_panel_ok)
            .build(this)
        // Only the positive button exits. Because the dialog is not cancelable, that button is the
        // way out of it.
        d.setButtonListener { buttonCode: CustomDialog.CustomDialogButton ->
            if (CustomDialog.CustomDialogButton.POSITIVE == buttonCode) {
                exitPanel()
            }
        }
        d.show(supportFragmentManager)
    }

    private fun processPurchaseError() {
        showPurchaseUnavailable()
    }

    /**
     * No button listener is set here, so closing this dialog leaves the panel open and mPurchased
     * false.
     */
    private fun showPurchaseUnavailable() {
        val d = CustomDialog.Builder(dialogStyle)
            .theme(mDialogTheme)
            .titleIconRes(mAppIcon)
            .title(mAppName)
            .message(R.string.lib_premium_panel_purchase_not_available)
            .cancelable(false)
            .positive(R.string.lib_premium_panel_ok)
            .build(this)
        d.show(supportFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only checkout results reach the view model, and every other code goes to the superclass.
        if (requestCode == CHECKOUT_REQUEST_CODE) {
            getViewModel().onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun loadArguments() {
        val intent = intent
            ?: throw IllegalArgumentException("You must instantiate the activity with one of its 'launchXXX' methods")
        // Each require throws IllegalArgumentException with its message when the extra is missing.
        require(intent.hasExtra(K_ICON)) { "It should indicate the application icon" }
        mAppIcon = intent.getIntExtra(K_ICON, 0)
        require(intent.hasExtra(K_APP_NAME)) { "You must indicate the name of the application" }
        // A resource id of 0 skips getString and keeps mAppName empty.
        val string = intent.getIntExtra(K_APP_NAME, 0)
        if (string != 0) {
            mAppName = getString(string)
        }
        mAppPrefix = if (intent.getStringExtra(K_APP_PREFIX) == null) {
            throw IllegalArgumentException("You must indicate the application prefix to notify the events")
        } else {
            intent.getStringExtra(K_APP_PREFIX)!!
        }
        require(intent.hasExtra(K_REASON)) { "You must indicate the reason why this panel was opened" }
        // The require above guarantees the extra is present, so the UNKNOWN default is not used.
        mPremiumPanelReason = PremiumPanelReason.getReason(
            intent.getIntExtra(K_REASON, PremiumPanelReason.UNKNOWN.value)
        )
        // A missing theme keeps the current value, which is 0 unless a subclass changed it.
        mDialogTheme = intent.getIntExtra(K_DIALOG_THEME, mDialogTheme)
        val dialogOrdinal = intent.getIntExtra(K_DIALOG_STYLE, -1)
        // The style is sent as an enum ordinal. A missing or out-of-range ordinal keeps the PRIRIDEX
        // default, so it never throws. Reordering DialogStyle changes the meaning of ordinals
        // already stored in intents.
        dialogStyle = if (dialogOrdinal >= 0 && dialogOrdinal < DialogStyle.values().size) {
            DialogStyle.values()[dialogOrdinal]
        } else {
            dialogStyle
        }
    }

    /**
     * The result is RESULT_OK only after a successful purchase and RESULT_CANCELED otherwise.
     */
    open fun exitPanel() {
        if (mPurchased) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        /**
         * Passed to the view model in onCreate and matched in onActivityResult.
         */
        const val CHECKOUT_REQUEST_CODE = 101
        const val K_PRIMARY_DESCRIPTION = "primary_description"
        private const val K_DIALOG_STYLE = "k_dialog_style"
        private const val K_DIALOG_THEME = "k_dialog_theme"
        private const val K_ICON = "icon"
        private const val K_APP_NAME = "app_name"
        private const val K_APP_PREFIX = "app_prefix"
        private const val K_REASON = "reason"
        /**
         * Writes onto the given intent the extras that loadArguments reads, and returns that same
         * intent. A null style writes no style extra, so the panel keeps PRIRIDEX. The reason is
         * stored as its value and mapped back through getReason.
         */
        fun prepareIntent(
            intent: Intent,
            dialogStyle: DialogStyle? = null,
            dialogTheme: Int = 0,
            appIcon: Int,
            appName: Int,
            appPrefix: String,
            reason: PremiumPanelReason
        ): Intent {
            if (dialogStyle != null) {
                intent.putExtra(K_DIALOG_STYLE, dialogStyle.ordinal)
            }
            intent.putExtra(K_DIALOG_THEME, dialogTheme)
            intent.putExtra(K_ICON, appIcon)
            intent.putExtra(K_APP_NAME, appName)
            intent.putExtra(K_APP_PREFIX, appPrefix)
            intent.putExtra(K_REASON, reason.value)
            return intent
        }
    }
}
