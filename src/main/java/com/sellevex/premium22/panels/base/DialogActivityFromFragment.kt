/*
 * Runs the same panel flow as ActivityFromFragment but in a dialog-style window with its own
 * layout. That window has no title bar, a transparent background, full width and a height that
 * fits its content.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.R

open class DialogActivityFromFragment : ActivityFromFragment() {

    companion object {
        @Deprecated(
            message = "Deprecated in v0.0.2",
            replaceWith = ReplaceWith("DialogActivityFromFragmentLauncher.createIntent(context, parameters)")
        )
        fun createIntent(
            context: Context,
            parameters: PanelCreator.Parameters
        ): Intent = DialogActivityFromFragmentLauncher.createIntent(context, parameters)
    }

    override fun initActivity() {
        // Both the platform and support title requests are made before super, so the no-title
        // feature is set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.initActivity()
    }

    @CallSuper
    override fun bind() {
        super.bind()
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Applied after super.bind so these window settings follow the base setup.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override val layout: Int
        get() = R.layout.premium22_panel_core_dialog_from_fragment

}
