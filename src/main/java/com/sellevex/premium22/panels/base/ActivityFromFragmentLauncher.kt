/*
 * Writes and reads the intent extras that configure ActivityFromFragment, keeping the extra keys
 * private so the writer and the readers share the same names. setArguments stores the panel id,
 * reason, optional data bundle, window flags and theme. The getters read them back with defaults
 * of false or 0, except the panel id and reason, which are required.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StyleRes
import com.sellevex.premium.launcher.PanelCreator

object ActivityFromFragmentLauncher {

    private const val K_PANEL_ID = "k_panel_id"
    private const val K_PANEL_REASON = "k_panel_reason"
    private const val K_PANEL_DATA = "k_panel_data"
    private const val K_NO_LIMITS = "k_no_limits"
    private const val K_HIDE_NAVIGATION_BAR = "k_hide_navigation_bar"
    private const val K_HIDE_NOTIFICATION_NAR = "k_hide_notification_bar"
    private const val K_THEME = "k_theme"

    /**
     * Convenience overload where one hideSystemUi flag sets both the navigation bar and
     * notification bar flags.
     */
    fun setArguments(
        intent: Intent,
        parameters: PanelCreator.Parameters,
        noLimits: Boolean = false,
        hideSystemUi: Boolean = false,
        @StyleRes theme: Int = 0,
    ): Intent {
        return setArguments(
            intent = intent,
            parameters = parameters,
            noLimits = noLimits,
            hideNavigationBar = hideSystemUi,
            hideNotificationBar = hideSystemUi,
            theme = theme
        )
    }

    fun setArguments(
        intent: Intent,
        parameters: PanelCreator.Parameters,
        noLimits: Boolean = false,
        hideNotificationBar: Boolean = false,
        hideNavigationBar: Boolean = false,
        @StyleRes theme: Int = 0,
    ): Intent {
        intent.apply {
            putExtra(K_PANEL_ID, parameters.panelId)
            putExtra(K_PANEL_REASON, parameters.reason)
            putExtra(K_NO_LIMITS, noLimits)
            putExtra(K_HIDE_NAVIGATION_BAR, hideNavigationBar)
            putExtra(K_HIDE_NOTIFICATION_NAR, hideNotificationBar)
            putExtra(K_THEME, theme)

            // Data is stored only when present, so getData returns null for panels launched
            // without it.
            parameters.data?.let { data ->
                putExtra(K_PANEL_DATA, data)
            }
        }

        return intent
    }

    /**
     * Builds an explicit intent for ActivityFromFragment. No theme is passed, so getTheme later
     * reads 0 and the activity keeps its own theme.
     */
    fun createIntent(
        context: Context,
        parameters: PanelCreator.Parameters,
        noLimits: Boolean = false,
        hideSystemUi: Boolean = false,
    ): Intent {
        val intent = Intent(context, ActivityFromFragment::class.java)
        return setArguments(intent, parameters, noLimits, hideSystemUi)
    }

    fun getPanelId(intent: Intent?): String {
        // Throws IllegalArgumentException when the intent is null or has no panel id, which stops
        // ActivityFromFragment during onCreate.
        return intent?.getStringExtra(K_PANEL_ID) ?: throw IllegalArgumentException("Not premium panel id")
    }

    @StyleRes
    fun getTheme(intent: Intent?): Int {
        // A null intent or a missing extra gives 0, which ActivityFromFragment treats as no theme.
        return (intent?.getIntExtra(K_THEME, 0) ?: 0)
    }

    fun getReason(intent: Intent?): String {
        // As with getPanelId, a missing reason throws rather than falling back to a default.
        return intent?.getStringExtra(K_PANEL_REASON) ?: throw IllegalArgumentException("No premium opened reason")
    }

    fun getData(intent: Intent): Bundle? {
        return intent.getBundleExtra(K_PANEL_DATA)
    }

    fun isNoLimits(intent: Intent): Boolean {
        return intent.getBooleanExtra(K_NO_LIMITS, false)
    }

    fun hideNavigationBar(intent: Intent): Boolean {
        return intent.getBooleanExtra(K_HIDE_NAVIGATION_BAR, false)
    }

    fun hideNotificationBar(intent: Intent): Boolean {
        return intent.getBooleanExtra(K_HIDE_NOTIFICATION_NAR, false)
    }

}
