/*
 * Collects the settings for a limited-offer premium panel through chained setters and turns them
 * into an ActivityLimitedOffer.Builder for a context, fragment or activity source. The five
 * setters marked mandatory must be called before building. fillBuilder reads their values with !!,
 * so a missing one throws at that point unless checkRequiredArguments has already rejected it.
 * newBuilder and copyBuilder produce an independent copy that carries both the base-class state
 * and every field here. The app prefix is passed on with a fixed suffix added.
 */
package com.sellevex.premium.priridex.view.limitedOffer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.dialogs.DialogStyle

class LimitedOfferPanelLauncher: PremiumActivityLauncherBuilder(){

    companion object{
        /**
         * Appended to the caller's prefix in fillBuilder; for example "myApp" reaches the activity
         * as "myApp_limitedOffer".
         */
        private const val LIMITED_OFFER_PREFIX =
            "_limitedOffer"
    }
    private var mDialogStyle: DialogStyle? = null
    /**
     * 0 is passed through unchanged when no theme is set.
     */
    private var mDialogTheme: Int = 0
    /**
     * The nullable mandatory fields stay null until their setter runs, and checkRequiredArguments
     * rejects null.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    /**
     * Bit flags accumulated by addFlags and handed to the activity builder as one value.
     */
    private var mFlags: Int = 0


    fun dialogStyle(dialogStyle: DialogStyle?): LimitedOfferPanelLauncher {
        mDialogStyle = dialogStyle
        return this
    }

    fun dialogTheme(theme: Int): LimitedOfferPanelLauncher {
        mDialogTheme = theme
        return this
    }

    /**
     * Mandatory!
     */
    fun appIcon(@DrawableRes appIcon: Int): LimitedOfferPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    /**
     * Mandatory!
     */
    fun appName(@StringRes appName: Int): LimitedOfferPanelLauncher {
        mAppName = appName
        return this
    }

    /**
     * Mandatory!
     */
    fun appPrefix(appPrefix: String): LimitedOfferPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    /**
     * Mandatory!
     */
    fun primaryDescription(primaryDescription: String): LimitedOfferPanelLauncher {
        mPrimaryDescription = primaryDescription
        return this
    }

    /**
     * Mandatory!
     */
    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): LimitedOfferPanelLauncher {
        mPremiumPanelReason = panelPremiumReason
        return this
    }

    fun addFlags(flags: Int): LimitedOfferPanelLauncher {
        // Flags are OR-ed, so calls with 0x1 and then 0x4 leave 0x5. No call clears a bit once it
        // is set.
        mFlags = mFlags or flags
        return this
    }

    /**
     * Setters called on the returned copy leave this instance's fields unchanged.
     */
    override fun newBuilder(): LimitedOfferPanelLauncher {
        val newLauncher =
            LimitedOfferPanelLauncher()
        copyBuilder(newLauncher)
        return newLauncher
    }

    /**
     * Throws ClassCastException if given a builder of another subclass. The base state is copied
     * first, then each field here.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        val newLauncher =
            newBuilder as LimitedOfferPanelLauncher
        newLauncher.mDialogStyle = mDialogStyle
        newLauncher.mDialogTheme = mDialogTheme
        newLauncher.mAppIcon = mAppIcon
        newLauncher.mAppName = mAppName
        newLauncher.mAppPrefix = mAppPrefix
        newLauncher.mPrimaryDescription = mPrimaryDescription
        newLauncher.mPremiumPanelReason = mPremiumPanelReason
        newLauncher.mFlags = mFlags
    }

    /**
     * The base checks run first, then each mandatory field in setter order. The first null throws
     * IllegalArgumentException naming the missing setter.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()

        if (mAppIcon == null) throw IllegalArgumentException("Debe proporcionar appIcon")
        if (mAppName == null) throw IllegalArgumentException("Debe proporcionar appName")
        if (mAppPrefix == null) throw IllegalArgumentException("Debe proporcionar appPrefix")
        if (mPrimaryDescription == null) throw IllegalArgumentException("Debe proporcionar primaryDescription")
        if (mPremiumPanelReason == null) throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        val builder = when(source) {
            is LauncherBuilderSourceContext ->
                ActivityLimitedOffer.Builder(source.context)
            is LauncherBuilderSourceFragment ->
                ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity ->
                ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder
    }

    override fun buildForResult(
        source: LauncherBuilderSourceForResult,
        requestCode: Int
    ): PremiumActivityLauncher {
        // Only fragment and activity sources are accepted here, matching the types
        // LauncherBuilderSourceForResult admits.
        val builder = when(source) {
            is LauncherBuilderSourceFragment ->
                ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity ->
                ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        // The request code is set after fillBuilder, and the builder itself is returned as the
        // launcher.
        return builder.requestCode(requestCode)
    }


    /**
     * Each !! throws NullPointerException if its mandatory setter was never called.
     */
    private fun fillBuilder(builder: ActivityLimitedOffer.Builder): ActivityLimitedOffer.Builder{

        return builder
            .dialogStyle(mDialogStyle)
            .dialogTheme(mDialogTheme)
            .appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix(
                mAppPrefix!! +
                        LIMITED_OFFER_PREFIX
            )
            .primaryDescription(mPrimaryDescription!!)
            .premiumPanelReason(mPremiumPanelReason!!)
            .flags(mFlags)
    }
}
