/*
 * Collects the conversation-panel options through a fluent builder and turns them into a launcher
 * for ActivityConversationPanel. A caller sets the options in a chain, then calls build or
 * buildForResult with a launch source. newBuilder and copyBuilder copy every option, so a
 * configured builder can be cloned. checkRequiredArguments rejects a missing icon, name, prefix or
 * reason, and fillBuilder depends on those four being set.
 */
package com.sellevex.premium.priridex.view.freeAndOtherPlans

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.dialogs.DialogStyle

class ConversationPanelLauncher : PremiumActivityLauncherBuilder() {

    private var mDialogStyle: DialogStyle? = null
    /**
     * Defaults to 0 when dialogTheme is never called, and that 0 is passed on to the activity
     * builder unchanged.
     */
    private var mDialogTheme: Int = 0
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPanelPremiumReason: PremiumPanelReason? = null

    fun dialogStyle(dialogStyle: DialogStyle?): ConversationPanelLauncher {
        mDialogStyle = dialogStyle
        return this
    }

    fun dialogTheme(@StyleRes theme: Int): ConversationPanelLauncher {
        mDialogTheme = theme
        return this
    }

    fun appIcon(@DrawableRes appIcon: Int): ConversationPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    fun appName(@StringRes appName: Int): ConversationPanelLauncher {
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): ConversationPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): ConversationPanelLauncher {
        mPanelPremiumReason = panelPremiumReason
        return this
    }

    override fun newBuilder(): ConversationPanelLauncher {
        // The copy is made by copyBuilder, so base-class fields and this class's fields are copied
        // together.
        return ConversationPanelLauncher().also { copyBuilder(it) }
    }

    /**
     * super.copyBuilder runs first so the base fields are copied before this class's own options.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)

        // The cast throws ClassCastException for any other builder type; newBuilder always passes
        // a ConversationPanelLauncher.
        newBuilder as ConversationPanelLauncher

        newBuilder.mDialogStyle = mDialogStyle
        newBuilder.mDialogTheme = mDialogTheme
        newBuilder.mAppIcon = mAppIcon
        newBuilder.mAppName = mAppName
        newBuilder.mAppPrefix = mAppPrefix
        newBuilder.mPanelPremiumReason = mPanelPremiumReason
    }

    /**
     * Runs the base checks first, then throws IllegalArgumentException on the first missing
     * required option. Style and theme are optional and are not checked.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()

        if (mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }

        if (mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        }

        if (mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }

        if (mPanelPremiumReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {

        // Each kind of source picks the matching ActivityConversationPanel.Builder constructor,
        // whether it holds a context, a fragment or an activity.
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityConversationPanel.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityConversationPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityConversationPanel.Builder(source.appCompatActivity)
        }

        fillBuilder(builder)

        return builder
    }

    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {

        // A when used as an expression with no else branch compiles only if these two cases cover
        // every LauncherBuilderSourceForResult, so no plain context source can reach this point.
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityConversationPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityConversationPanel.Builder(source.appCompatActivity)
        }

        fillBuilder(builder)

        // The request code is set after the shared options, on the same builder that is returned.
        return builder.requestCode(requestCode)
    }

    /**
     * The !! operators throw NullPointerException if a required option is still null, so
     * checkRequiredArguments must pass before this runs.
     */
    private fun fillBuilder(builder: ActivityConversationPanel.Builder): ActivityConversationPanel.Builder {
        return builder
            .dialogStyle(mDialogStyle)
            .dialogTheme(mDialogTheme)
            .appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix(mAppPrefix!! + FREE_TRIAL_PREFIX)
            .premiumPanelReason(mPanelPremiumReason!!)
    }

    companion object {
        private const val FREE_TRIAL_PREFIX = "_freeTrial"
    }

}
