/*
 * Gives the main activity two reminder pairs, one after a subscription expires and one before it
 * expires. Each getter blocks the calling thread on the repository's Rx result and returns a
 * subscription ID, or null when the lookup fails. After showing a reminder, the caller passes that
 * ID to the matching Showed method, which blocks until the repository call completes.
 */
package com.zenvafen.translateeasy.viewmodel

import androidx.lifecycle.ViewModel

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository

import timber.log.Timber

class MainActivityViewModel(private val subscriptionReminderRepository: SubscriptionReminderRepository) : ViewModel() {

    fun getSubscriptionReminderPostExpiration(): String? =
        try {
            // blockingGet rethrows errors as RuntimeException, so a failed lookup is logged and
            // treated as no reminder.
            subscriptionReminderRepository.getSubscriptionForRemind().blockingGet()
        } catch (e: RuntimeException) {
            Timber.e(e, "Error al obtener la suscripción que acaba de expirar")
            null
        }

    fun subscriptionPostExpirationShowed(subscriptionId: String) {
        // Unlike the getters, this call catches no errors, so a failed write propagates to the
        // caller.
        subscriptionReminderRepository.setSubscriptionReminderShowed(subscriptionId).blockingAwait()
    }

    fun getSubscriptionReminderPreExpiration(): String? =
        try {
            subscriptionReminderRepository.getScheduledExpirationReminderForToday().blockingGet()
        } catch (e: RuntimeException) {
            Timber.e(e, "Error al obtener la suscripción que está a punto de expirar")
            null
        }

    fun subscriptionPreExpirationShowed(subscriptionId: String) {
        subscriptionReminderRepository.setShowedExpirationReminder(subscriptionId).blockingAwait()
    }
}
