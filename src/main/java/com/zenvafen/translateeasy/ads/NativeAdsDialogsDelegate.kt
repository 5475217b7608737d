/*
 * Supplies CustomDialog with a native ad delegate. Resource ids are resolved through the banner
 * container's context and mediated through AdsHelpers. A null container yields an empty
 * Builder(false) mediation delegate.
 */
package com.zenvafen.translateeasy.ads

import android.widget.RelativeLayout
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.dialogs.CustomDialog

class NativeAdsDialogsDelegate(
    private val adsHelpers: AdsHelpers,
    private val adMobIds: List<Int>,
    private val nativeAdType: NativeAdType
): CustomDialog.ProvideNativeAdDelegateListener {

    override fun onGetNativeAdDelegate(banner: RelativeLayout?): NativeAdDelegate {
        if (banner != null) {
            // adMobIds holds string resource ids, so they are turned into unit strings here.
            val iterationStrings = adMobIds.map { banner.context.getString(it) }
            return adsHelpers.createNativeBannerAds(banner, iterationStrings, nativeAdType)

        } else {
            return NativeAdMediationDelegate.Builder(false).build()
        }

    }
}
