/*
 * Selects which default AdMob native renderer AdMobAdsHelper builds: SMALL, MEDIUM or BANNER.
 */
package com.zenvafen.translateeasy.ads

enum class NativeAdType {
    SMALL,
    MEDIUM,
    BANNER
}
