/*
 * Collects a panel id, a reason and data through chained setters and turns them into
 * PremiumActivityLauncherCompat instances. build and buildForResult both go through
 * createLauncher, which fails if the id or reason is missing and stores the source as a weak
 * reference in LauncherParams. The setters change this builder and return it, so newBuilder is the
 * way to get an independent copy.
 */
package com.sellevex.premium.launcher.compat

import android.os.Build
import android.os.Bundle
import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import java.lang.ref.WeakReference

class PremiumActivityLauncherBuilderCompat(
    private val panelCreator: PanelCreator
) : PremiumActivityLauncherBuilder() {

    private var panelId : String? = null
    private var reason: String? = null
    private var data : Bundle? = null

    /**
     * Throws IllegalArgumentException at build time, not when a setter is skipped, if panelId or
     * reason is still null; data may stay null.
     */
    private fun createLauncher(source : LauncherBuilderSource) : LauncherParams {
        val baseParams = LauncherParams(
            parameters = PanelCreator.Parameters(
                panelId = panelId ?: throw IllegalArgumentException("Debe proporcionar el panelId"),
                reason = reason ?: throw IllegalArgumentException("Debe proporcionar la razón por la que se abre el panel"),
                data = data
            )
        )

        // Each source kind fills exactly one of the three weak references and leaves the others
        // null.
        return when (source) {
            is LauncherBuilderSourceContext -> baseParams.copy(context = WeakReference(source.context))
            is LauncherBuilderSourceFragment -> baseParams.copy(fragment = WeakReference(source.fragment))
            is LauncherBuilderSourceActivity -> baseParams.copy(activity = WeakReference(source.appCompatActivity))
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        return PremiumActivityLauncherCompat(
            panelCreator = panelCreator,
            params = createLauncher(source)
        )
    }

    /**
     * The request code is added on top of the params built for the source;
     * PremiumActivityLauncherCompat ignores it for a plain context source.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        return PremiumActivityLauncherCompat(
            panelCreator = panelCreator,
            params = createLauncher(source).copy(requestCode = requestCode)
        )
    }

    override fun newBuilder(): PremiumActivityLauncherBuilderCompat {
        return PremiumActivityLauncherBuilderCompat(
            panelCreator = panelCreator
        ).also {
            it.panelId = this.panelId
            it.reason = this.reason
            // Bundle.deepCopy exists only from API 26 and also copies nested bundles; on older
            // versions clone makes a shallow copy, so nested bundles stay shared with this
            // builder.
            it.data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                this.data?.deepCopy()
            else
                (this.data?.clone() as? Bundle)
        }
    }

    fun panelPremiumId(panelId : String) : PremiumActivityLauncherBuilderCompat {
        this.panelId = panelId
        return this
    }

    fun panelPremiumReason(reason : String) : PremiumActivityLauncherBuilderCompat {
        this.reason = reason
        return this
    }

    @Deprecated("PremiumPanelReason deprecado en favor de String", replaceWith = ReplaceWith("PremiumPanelReason.description"))
    fun panelPremiumReason(reason : PremiumPanelReason) : PremiumActivityLauncherBuilderCompat {
        return panelPremiumReason(reason.description)
    }

    /**
     * Passing null clears any data set earlier.
     */
    fun panelPremiumData(data : Bundle?) : PremiumActivityLauncherBuilderCompat {
        this.data = data
        return this
    }

}
