package com.sellevex.premium.visual

/**
 * The feature rows a premium panel lists, in order.
 */
class PremiumDetails(val details: List<PremiumDetailBinding>)
