package com.sellevex.premium.subscription

import com.sellevex.premium.SubscriptionInfo

/**
 * Both members have empty defaults, so implementers override only what they need.
 */
interface SubscriptionExtraAdder {


    /**
     * Define [SubscriptionInfo] adicionales
     *
     * @return la información de las suscripciones adicionales
     */
    fun getExtraSubscriptions(): List<SubscriptionInfo> = listOf()



    /**
     * Añade los productos a la lista existente
     *
     * @param subscriptionsInfo suscripciones adicionales a las que ya proporciona [getExtraSubscriptions]
     */
    fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>): Unit = Unit
}
