/*
 * Builds the intent that opens DialogActivityFromFragment with a panel's parameters.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import com.sellevex.premium.launcher.PanelCreator

/**
 * Intents for [DialogActivityFromFragment], which shows a panel as a dialog.
 */
object DialogActivityFromFragmentLauncher {

    fun createIntent(
        context: Context,
        parameters: PanelCreator.Parameters
    ): Intent {
        val intent = Intent(context, DialogActivityFromFragment::class.java)
        // Argument packing is left to ActivityFromFragmentLauncher, with noLimits and hideSystemUi
        // both fixed to false for this dialog form.
        return ActivityFromFragmentLauncher.setArguments(intent, parameters, noLimits = false, hideSystemUi = false)
    }
}
