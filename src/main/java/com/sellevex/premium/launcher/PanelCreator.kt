package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import timber.log.Timber

interface PanelCreator {
    companion object {
        /**
         * Key for a flag marking that the panel may be rendered as HTML.
         */
        const val K_CAN_BE_HTML = "K_CAN_BE_HTML"
    }

    /**
     * The private constructors mean only the nested subclasses can create these exceptions.
     */
    abstract class CreationException : Exception {
        private constructor(): super()
        private constructor(message: String) : super(message)
        private constructor(message: String, cause: Throwable) : super(message, cause)

        /**
         * The message holds the panel id and the reason, for example "home (launch) Not found".
         */
        class PanelNotFound(parameters: Parameters) :
            CreationException("${parameters.panelId} (${parameters.reason}) Not found")

        /**
         * Carries the product ids that could not be resolved, for handling by callers.
         */
        class ProductIdsNotFound(val products: List<String>) :
            CreationException(products.toString())
    }

    /**
     * Get a fragment given the panel id
     */
    fun createFragmentChecked(parameters: Parameters): Fragment

    /**
     * Get a fragment given the panel id
     */
    @Deprecated(
        message = "Use createFragmentChecked() method",
        replaceWith = ReplaceWith("createFragmentChecked(parameters)")
    )
    /**
     * Wraps the checked call: a CreationException is logged and turned into null, while other
     * exceptions still propagate.
     */
    fun createFragment(parameters: Parameters): Fragment? {
        return try {
            createFragmentChecked(parameters)
        } catch (e: CreationException) {
            Timber.e(e, "Llamando desde un metodo deprecated")
            null
        }
    }

    /**
     * Get an intent given the panel id
     */
    fun createIntentChecked(context: Context, parameters: Parameters): Intent

    /**
     * Get an intent given the panel id
     */
    @Deprecated(
        message = "Use createIntentChecked() method",
        replaceWith = ReplaceWith("createIntentChecked(context, parameters)")
    )
    /**
     * Same null-on-failure behaviour as createFragment, but for intents.
     */
    fun createIntent(context: Context, parameters: Parameters): Intent? {
        return try {
            createIntentChecked(context, parameters)
        } catch (e: CreationException) {
            Timber.e(e, "Llamando desde un metodo deprecated")
            null
        }
    }

    /**
     * Next panel to show based on the [parameters]; null when no panel follows
     */
    fun nextPanel(parameters: Parameters): Parameters?

    /**
     * Debug mode: an unimplemented panel throws instead of only being logged
     */
    val debug: Boolean

    /**
     * The message names the call that failed, e.g. "createIntent(context,home,launch)".
     */
    fun reportNotImplemented(
        fragment: Boolean,
        panelId: String,
        reason: String
    ) {
        val method = if (fragment) "createFragment(" else "createIntent(context,"
        val exception = UnsupportedOperationException("$method$panelId,$reason)")
        // In debug the error stops the flow right away; otherwise it is only logged and the caller
        // goes on.
        if (debug) {
            throw exception
        } else {
            Timber.e(exception, "Panel no implementado")
        }
    }

    /**
     * Requested panel id, reason and optional extras bundle
     */
    data class Parameters(
        val panelId: String,
        val reason: String,
        val data: Bundle?
    )
}
