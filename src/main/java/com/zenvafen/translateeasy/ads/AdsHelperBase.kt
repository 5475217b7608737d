/*
 * Holds an AdsHelper fixed to the Google Mobile Ads native ad type.
 */
package com.zenvafen.translateeasy.ads

import com.google.android.gms.ads.nativead.NativeAd as UnifiedNativeAd

class AdsHelperBase(val adsHelper: AdsHelper<UnifiedNativeAd>)
