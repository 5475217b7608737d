/*
 * Gives a host activity or fragment a panel router, plus helpers that carry an after-panel task
 * number inside the extra-data Bundle. A host supplies premiumRouter and panelCreator and calls
 * initRouter while it is being created, passing the saved state. It then opens panels through the
 * router. When saving state it calls saveRouter, which stores the router's bundle under the same
 * key that initRouter reads back later. Until initRouter assigns premiumRouter, every open call
 * does nothing, because each one goes through a safe call.
 */
package com.sellevex.premium22.panels.base

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PremiumPanelsRouter

interface PremiumLauncher {

    companion object {
        private const val PREMIUM_ROUTER_STATE = "premium_router_state"
        private const val AFTER_PREMIUM_PANEL_TASK = "k_after_task"
        const val AFTER_PREMIUM_PANEL_NOP: Int = 0

        fun Bundle.setAfterTask(afterTask: Int) = apply {
            putInt(AFTER_PREMIUM_PANEL_TASK, afterTask)
        }

        /**
         * Returns AFTER_PREMIUM_PANEL_NOP (0) both for a null bundle and for a missing key;
         * createExtraData(3) read back gives 3.
         */
        fun getAfterTask(extraData: Bundle?): Int = extraData?.getInt(AFTER_PREMIUM_PANEL_TASK, AFTER_PREMIUM_PANEL_NOP) ?: AFTER_PREMIUM_PANEL_NOP

        @Deprecated("use getAfterTask", ReplaceWith("getAfterTask(extraData)", "com.sellevex.premium22.panels.base.PremiumLauncher.Companion.getAfterTask"))
        fun getAfterTast(extraData: Bundle?): Int {
            return getAfterTask(extraData)
        }

        fun createExtraData(afterTask: Int) = Bundle().setAfterTask(afterTask)
    }

    var premiumRouter: PremiumPanelsRouter?
    val panelCreator: PanelCreator

    fun initRouter(
        activity: AppCompatActivity,
        lifecycle: Lifecycle,
        savedInstanceState: Bundle?,
        premiumPanelResultCallback: ActivityResultCallback<PremiumPanelsRouter.Result>
    ) {
        // This is null on first creation, so the router gets no prior state.
        val premiumRouterState = savedInstanceState?.getBundle(PREMIUM_ROUTER_STATE)
        val router = PremiumPanelsRouter(activity, panelCreator, activity.activityResultRegistry, premiumRouterState, premiumPanelResultCallback)
        // The router is added as an observer of the given lifecycle, which the fragment overload
        // sets to the fragment's lifecycle. The result registry still comes from the activity.
        lifecycle.addObserver(router)
        premiumRouter = router
    }

    /**
     * If the fragment is not attached to an AppCompatActivity, nothing is built and premiumRouter
     * keeps its previous value.
     */
    fun initRouter(
        fragment: Fragment,
        savedInstanceState: Bundle?,
        premiumPanelResultCallback: ActivityResultCallback<PremiumPanelsRouter.Result>
    ) {
        (fragment.activity as? AppCompatActivity)?.run {
            initRouter(this, fragment.lifecycle, savedInstanceState, premiumPanelResultCallback)
        }
    }

    @Deprecated(message = "Use openPremiumPanelChecked()", ReplaceWith("openPremiumPanelChecked(parameters, afterTask)"))
    fun openPremiumPanel(parameters: PanelCreator.Parameters, afterTask: Int) {
        premiumRouter?.launch(parameters, createExtraData(afterTask))
    }

    @Deprecated(message = "Use openPremiumPanelChecked()", ReplaceWith("openPremiumPanelChecked(parameters, extraData)"))
    fun openPremiumPanel(parameters: PanelCreator.Parameters, extraData: Bundle? = null) {
        premiumRouter?.launch(parameters, extraData)
    }

    /**
     * Unlike the deprecated overloads, these declare that a failure to create the panel surfaces
     * to the caller as CreationException.
     */
    @Throws(PanelCreator.CreationException::class)
    fun openPremiumPanelChecked(parameters: PanelCreator.Parameters, afterTask: Int) {
        premiumRouter?.launchChecked(parameters, createExtraData(afterTask))
    }

    @Throws(PanelCreator.CreationException::class)
    fun openPremiumPanelChecked(parameters: PanelCreator.Parameters, extraData: Bundle? = null) {
        premiumRouter?.launchChecked(parameters, extraData)
    }

    fun saveRouter(outState: Bundle) {
        // Without a router a null bundle is stored under the key, so the next initRouter passes
        // null state.
        outState.putBundle(PREMIUM_ROUTER_STATE, premiumRouter?.saveState())
    }
}
