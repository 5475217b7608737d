/*
 * Turns panel parameters into a Fragment or an Intent for the premium library. Fragments go
 * through an insistence step: unless the request is already flagged as an insistence child, the
 * app's PremiumPanelExtraConfig may wrap the panel with cancel and close follow-ups. Every wrapped
 * parameter set is then flagged, so it is built directly next time instead of being wrapped again.
 * Both paths look the panel id up in the PanelFactory and, when its factory lists products,
 * require the products manager to know each one.
 */
package com.zenvafen.translateeasy.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelCreator.Parameters
import com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment
import kotlinx.coroutines.runBlocking

class PremiumPanelCreator(
    private val context: Context,
    private val panelExtraConfig: PremiumPanelExtraConfig,
    private val premiumHelper: PremiumHelper,
) : PanelCreator {


    override val debug: Boolean = false

    private val panelFactory = PanelFactory()

    init {
        panelFactory.configure(premiumHelper)
    }

    /**
     * Returning null means no panel is ever chained after another.
     */
    override fun nextPanel(parameters: Parameters): Parameters? = null

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    override fun createFragmentChecked(parameters: Parameters): Fragment {
        return createNativeFragmentInsistenceSupport(parameters)
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    override fun createIntentChecked(context: Context, parameters: Parameters): Intent {
        return createNativeIntent(context, parameters)
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    private fun createNativeFragmentInsistenceSupport(panelParameters: Parameters): Fragment {
        // A missing data bundle and a missing key both count as false.
        val insistenceChild = panelParameters.data?.getBoolean(K_INSISTENCE_CHILD,false) ?: false

        // Child requests get a config whose two follow-ups are null, which sends them to the
        // direct branch below and stops the wrapping from repeating.
        val insistenceConfig = if (insistenceChild) {
            InsistenceFragmentConfig(
                panelParameters,
                insistenceCancel = null,
                insistenceClose = null
            )
        } else {
            panelExtraConfig.getInsistencePanelConfig(panelParameters)
        }

        // Runs before either branch, so unknown products fail with ProductIdsNotFound even when
        // the panel is wrapped; ids without a factory pass here and fail only when built directly.
        checkPanelRequirements(insistenceConfig.panelParameters)

        return if (insistenceConfig.insistenceCancel == null && insistenceConfig.insistenceClose == null) {
            createFragmentNative(insistenceConfig.panelParameters)
        } else {
            // The panel and both follow-ups carry the child flag, so if they come back through
            // createFragmentChecked they take the direct branch.
            InsistencePremiumPanelFragment.newInstance(
                insistenceConfig.copy(
                    panelParameters = insistenceConfig.panelParameters.copy(data = addInsistenceChild(insistenceConfig.panelParameters.data)),
                    insistenceCancel = insistenceConfig.insistenceCancel?.let { it.copy(extraData = addInsistenceChild(it.extraData)) },
                    insistenceClose = insistenceConfig.insistenceClose?.let { it.copy(extraData = addInsistenceChild(it.extraData)) }
                )
            )
        }
    }

    /**
     * Adds the flag to the given bundle object itself, or to a new bundle when it is null, so the
     * caller's Bundle also gains the flag.
     */
    private fun addInsistenceChild(data: Bundle?) : Bundle = (data?: bundleOf()).apply {
        putBoolean(K_INSISTENCE_CHILD, true)
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    private fun createFragmentNative(panelParameters: Parameters): Fragment {
        // Any panel id without a registered factory ends in PanelNotFound.
        val dialogFactory = panelFactory[panelParameters.panelId]
        return if (dialogFactory != null) {
            val fragment = dialogFactory.newInstance(panelParameters)

            if (fragment != null) {
                fragment
            } else {
                throw PanelCreator.CreationException.PanelNotFound(panelParameters)
            }

        } else {
            throw PanelCreator.CreationException.PanelNotFound(panelParameters)
        }
    }

    private fun checkPanelRequirements(panelParameters: Parameters) {
        // Panels with no factory, or whose factory returns null products, pass without any lookup.
        val dialogFactory = panelFactory[panelParameters.panelId] ?: return
        dialogFactory.getProducts()?.forEach {
            // Blocks the calling thread for each lookup, one product at a time; the first unknown
            // product throws with only that id in the list.
            val productInfo = runBlocking {
                premiumHelper.productsManager.getProductInfo(it)
            }

            if (productInfo == null) {
                throw PanelCreator.CreationException.ProductIdsNotFound(listOf(it))
            }

        }
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    private fun createNativeIntent(context: Context, panelParameters: Parameters): Intent {
        // Unlike the fragment path, this checks for a factory first, so an unknown id throws
        // PanelNotFound before any product lookup.
        return if (panelFactory.containsFactory(panelParameters.panelId)) {
            checkPanelRequirements(panelParameters)
            getIntent(context, panelParameters)
        } else {
            throw PanelCreator.CreationException.PanelNotFound(panelParameters)
        }

    }

    private fun getIntent(context: Context, panelParameters: Parameters): Intent {
        // The intent path skips the insistence wrapping that fragments receive.
        return ActivityFromFragmentLauncher.createIntent(context, panelParameters)
    }

    companion object {
        /**
         * Written by addInsistenceChild and read when deciding whether a fragment request may
         * still be wrapped.
         */
        private const val K_INSISTENCE_CHILD = "insistence_child"
    }

}
