/*
 * Launches premium panels through an ActivityResultRegistry and, when one returns, decides whether
 * to launch another panel or report back to the caller. The router must be added as a lifecycle
 * observer so that onCreate registers the launcher before launchChecked or launch is called. Each
 * result goes to invokeCallback. On an HTML error it relaunches the same panel with K_CAN_BE_HTML
 * set to false. When nothing was bought it asks panelCreator for the next panel. Otherwise it
 * calls callback. saveState captures the registry key, the last launched parameters and the
 * extras, so a router rebuilt from that bundle keeps the same key and the same chain.
 */
package com.sellevex.premium.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sellevex.premium.launcher.PanelCreator.Parameters
import java.lang.ref.WeakReference
import java.util.UUID
import timber.log.Timber

class PremiumPanelsRouter (
    context: Context,
    private val panelCreator : PanelCreator,
    private val registry : ActivityResultRegistry,
    savedState: Bundle? = null,
    private val callback: ActivityResultCallback<Result>? = null
) : DefaultLifecycleObserver {

    private val wrContext = WeakReference(context)
    /**
     * Reusing the saved key after recreation lets the registry deliver a pending result to the new
     * launcher, while a fresh UUID keeps the keys of separate routers apart.
     */
    private val registryKey : String = savedState?.getString(K_REGISTER_KEY) ?: ("premium_panels_router#${UUID.randomUUID()}")
    /**
     * Set only when internalLaunch actually starts a panel, so it describes the panel whose result
     * arrives next.
     */
    private var panelParameters : Parameters? = null
    private var extraData : Bundle? = null

    init {
        // Restored only when both id and reason were saved; saveState writes both whenever it
        // holds parameters, so a partial bundle yields null.
        panelParameters = savedState?.let {
            val panelId = it.getString(K_PANEL_ID)
            val panelReason = it.getString(K_PANEL_REASON)
            if (panelId != null && panelReason != null)
                Parameters(
                    panelId = panelId,
                    reason = panelReason,
                    data = it.getBundle(K_PANEL_DATA)
                )
            else
                null
        }
        extraData = savedState?.getBundle(K_EXTRAS)
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Registering with the owner must happen here, before the owner is STARTED, because the
     * registry rejects later lifecycle-bound registrations; any launch attempted before this fails
     * on the uninitialized launcher.
     */
    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(
            registryKey,
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            invokeCallback(it.resultCode)
        }
    }

    private fun invokeCallback(resultCode : Int) {
        val panelResult = PanelResult(resultCode)
        val nextParameters = when {
            // Si falló el panel HTML se vuelve a lanzar el mismo panel sin HTML
            panelResult.isHtmlError -> panelParameters?.let {
                // The flag goes into the existing data bundle when there is one, or into a new
                // empty bundle otherwise.
                val data = it.data ?: bundleOf()
                data.putBoolean("K_CAN_BE_HTML", false)
                it.copy(data = data)
            }
            // When nothing was bought, panelCreator.nextPanel picks the follow-up from the last
            // parameters, and a null result ends the chain.
            !panelResult.isPurchased -> panelParameters?.let { panelCreator.nextPanel(it) }
            else -> null
        }

        // False when no next panel was chosen, the context is gone, no intent was created or
        // creation threw; each of these cases falls through to the callback.
        val isExecuted = nextParameters
            ?.let {
                try {
                    internalLaunch(it)
                } catch (e: PanelCreator.CreationException) {
                    Timber.e(e, "Error al lanzar el siguiente panel")
                    false
                }
            } ?: false

        if (!isExecuted)
            // purchased here depends only on RESULT_OK, and extraData is whatever the last
            // launchChecked call stored.
            callback?.onActivityResult(Result(purchased = resultCode == Activity.RESULT_OK, extraData = extraData))
    }

    @Throws(PanelCreator.CreationException::class)
    private fun internalLaunch(parameters : Parameters) : Boolean {
        // If the context has been collected or no intent is created, nothing launches,
        // panelParameters keeps its previous value and false is returned.
        return wrContext.get()?.let { context ->
            panelCreator.createIntentChecked(context, parameters)?.let { intent ->
                panelParameters = parameters
                launcher.launch(intent)
            }
        } != null
    }

    /**
     * Lanza el panel con comprobación de las condiciones
     */
    @Throws(PanelCreator.CreationException::class)
    fun launchChecked(parameters: Parameters, extraData: Bundle? = null) {
        // Replaces the extras from any earlier call, even with null, and even if no panel ends up
        // launching.
        this.extraData = extraData
        internalLaunch(parameters)
    }

    /**
     * Lanza el panel con comprobación de las condiciones
     *
     * @return True si el lanzamiento se ha podido realizar
     */
    @Deprecated("Use launchChecked()", ReplaceWith("launchChecked(parameters, extraData)"))
    fun launch(parameters: Parameters, extraData: Bundle? = null) : Boolean {
        // Returns false only when a CreationException is thrown and logged; if internalLaunch
        // starts nothing without throwing, true is still returned.
        return try {
            launchChecked(parameters, extraData)
            true
        } catch (e : PanelCreator.CreationException) {
            Timber.e(e, "No se ha podido lanzar el panel")
            false
        }
    }

    data class Result(val purchased : Boolean, val extraData : Bundle?)

    /**
     * To survive recreation, the host passes this bundle back as savedState to the new router;
     * panel data and extras are left out when they are null.
     */
    fun saveState() : Bundle {
        val bundle = Bundle()

        bundle.putString(K_REGISTER_KEY, registryKey)
        panelParameters?.run {
            bundle.putString(K_PANEL_ID, panelId)
            bundle.putString(K_PANEL_REASON, reason)
            data?.also {
                bundle.putBundle(K_PANEL_DATA, it)
            }
        }
        extraData?.also {
            bundle.putBundle(K_EXTRAS, it)
        }

        return bundle
    }

    companion object {
        private const val K_REGISTER_KEY = "k_register_key"
        private const val K_PANEL_ID = "k_panel_id"
        private const val K_PANEL_REASON = "k_panel_reason"
        private const val K_PANEL_DATA = "k_panel_data"
        private const val K_EXTRAS = "k_extras"
    }

}
