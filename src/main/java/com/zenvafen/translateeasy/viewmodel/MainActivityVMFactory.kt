/*
 * Supplies MainActivityViewModel with its SubscriptionReminderRepository, which a no-argument
 * factory could not pass in. create matches the requested class exactly, so only
 * MainActivityViewModel itself is built and any other class, subclasses included, raises
 * IllegalArgumentException.
 */
package com.zenvafen.translateeasy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository

class MainActivityVMFactory(private val subscriptionReminderRepository: SubscriptionReminderRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(modelClass) {
            when {
                this == MainActivityViewModel::class.java -> {
                    // Erasure leaves the cast unchecked, but the equality test above ensures T is
                    // MainActivityViewModel.
                    @Suppress("UNCHECKED_CAST")
                    MainActivityViewModel(subscriptionReminderRepository) as T
                }

                else -> throw IllegalArgumentException(
                    "El ViewModel '$modelClass' no está implementado en esta fábrica"
                )
            }
        }
}
