/*
 * Stores subscription reminder state in a private SharedPreferences file and tracks two separate
 * kinds of reminder. One is a lapsed-subscription reminder: the active id is moved to a "to
 * remind" key when no subscription is active, and it is cleared when shown or when a new
 * subscription becomes active. The other is a set of expiration reminders, stored as JSON strings
 * and keyed by sku, which is read into a TreeMap, edited and rewritten whole. Each public method
 * returns a deferred Completable or Maybe, so preferences are touched only on subscription.
 */
package com.sellevex.premium.data.reminder

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import java.util.HashSet
import java.util.TreeMap
import timber.log.Timber

class SubscriptionReminderRepository(context: Context) {
    private val mPrefs: SharedPreferences =
        context.getSharedPreferences(
            PREF_FILENAME, Context.MODE_PRIVATE
        )
    private val mGson = Gson()

    fun setActiveSubscription(subscriptionId: String): Completable {
        // Activating a subscription also discards any pending lapsed-subscription reminder.
        return Completable.fromAction {
            mPrefs.edit()
                .putString(K_ACTIVE_SUBSCRIPTION_ID, subscriptionId)
                .remove(K_SUBSCRIPTION_TO_REMIND)
                .apply()
        }
    }

    fun setNoSubscriptionActive(): Completable {
        return Completable.fromAction {
            val prevSubscriptionActive = mPrefs.getString(K_ACTIVE_SUBSCRIPTION_ID, null)
            // The reminder target is set only if a subscription was recorded as active. A second
            // call finds the active id already removed and changes nothing.
            if (prevSubscriptionActive != null) {
                mPrefs.edit()
                    .putString(K_SUBSCRIPTION_TO_REMIND, prevSubscriptionActive)
                    .remove(K_ACTIVE_SUBSCRIPTION_ID)
                    .apply()
            }
        }
    }

    fun getSubscriptionForRemind(): Maybe<String> {
        return Maybe.create { emitter: MaybeEmitter<String> ->
            val skuSubscriptionForRemind: String? = mPrefs.getString(K_SUBSCRIPTION_TO_REMIND, null)
            // When no reminder is pending, the Maybe completes empty instead of failing.
            if (skuSubscriptionForRemind != null) emitter.onSuccess(skuSubscriptionForRemind)
            else emitter.onComplete()
        }
    }

    fun setSubscriptionReminderShowed(subscriptionId: String): Completable {
        return Completable.fromAction {
            val skuSubscriptionForRemind: String? =
                mPrefs.getString(K_SUBSCRIPTION_TO_REMIND, null)
            // The pending reminder is cleared only for a matching id. Marking a different id
            // leaves it pending.
            if (skuSubscriptionForRemind != null && skuSubscriptionForRemind == subscriptionId) {
                mPrefs.edit().remove(K_SUBSCRIPTION_TO_REMIND).apply()
            }
        }
    }

    fun scheduleExpirationReminder(sku: String, fromDate: Long, toDate: Long): Completable {
        return Completable.fromAction {
            val subscription = getSubscriptionScheduled()[sku]
            // Rescheduling with the same toDate keeps the stored entry, including its showed flag,
            // even if fromDate differs. A new toDate replaces the entry with showed reset to
            // false.
            if (subscription == null || subscription.toDate != toDate) {
                putSubscription(SubscriptionScheduled(sku, fromDate, toDate, false))
            }
        }
    }

    fun removeScheduledExpirationReminder(sku: String): Completable {
        return Completable.fromAction { removeSubscription(sku) }
    }

    fun getScheduledExpirationReminderForToday(): Maybe<String> {
        return Maybe.create { emitter: MaybeEmitter<String> ->
            val subscriptionToRemind = getSubscriptionScheduled()
                .values
                .filter {
                    // An entry is due when it is not yet shown and fromDate <= now < toDate.
                    !it.showed &&
                            !(it.fromDate > System.currentTimeMillis()) &&
                            !(it.toDate <= System.currentTimeMillis())
                }
                .reduceOrNull { acc, s -> if (acc.toDate > s.toDate) acc else s }
            if (subscriptionToRemind != null) {
                emitter.onSuccess(subscriptionToRemind.sku)
            } else {
                emitter.onComplete()
            }
        }

    }

    fun setShowedExpirationReminder(sku: String): Completable {
        return Completable.fromAction {
            // An unknown or already expired sku leaves the stored data unchanged.
            getSubscriptionScheduled()[sku]
                ?.let {
                    putSubscription(it.copy(showed = true))
                }
        }
    }

    private fun getSubscriptionScheduled(): TreeMap<String, SubscriptionScheduled> {
        val subscriptionsString = mPrefs.getStringSet(K_SCHEDULED_EXPIRATION_REMINDER, null)
        val subscriptions = TreeMap<String, SubscriptionScheduled>()

        // If the key is absent, the set is null and the result is an empty map.
        subscriptionsString?.forEach { subscriptionJson ->
            try {
                val subscription = mGson.fromJson(
                    subscriptionJson, SubscriptionScheduled::class.java
                )
                // Expired entries are dropped on load. If two stored strings share a sku,
                // whichever is parsed last wins.
                if ((subscription.toDate > System.currentTimeMillis())) {
                    subscriptions[subscription.sku] = subscription
                }
            } catch (e: JsonParseException) {
                Timber.e(e, "Error al cargar las suscripciones programadas")
            }
        }
        return subscriptions
    }

    /**
     * Read-modify-write of the whole set. Loading first also prunes expired and unparseable
     * entries before saving.
     */
    private fun putSubscription(subscription: SubscriptionScheduled) {
        val subscriptions = getSubscriptionScheduled()
        subscriptions[subscription.sku] = subscription
        saveSubscriptions(subscriptions)
    }

    private fun saveSubscriptions(subscriptionsScheduled: TreeMap<String, SubscriptionScheduled>) {
        // A fresh set is built instead of changing the one returned by getStringSet, which Android
        // does not allow callers to modify.
        val subscriptionsString = HashSet<String>()
        subscriptionsScheduled.values.forEach {
            // The expiry is checked again because time may have passed since the map was loaded.
            if ((it.toDate > System.currentTimeMillis())) {
                subscriptionsString.add(mGson.toJson(it, SubscriptionScheduled::class.java))
            }
        }
        mPrefs.edit().putStringSet(K_SCHEDULED_EXPIRATION_REMINDER, subscriptionsString).apply()
    }

    private fun removeSubscription(subscriptionId: String) {
        val subscriptions = getSubscriptionScheduled()
        subscriptions.remove(subscriptionId)
        saveSubscriptions(subscriptions)
    }

    /**
     * Gson serializes this class, so its property names are the stored JSON keys. Renaming one
     * would stop older stored values from matching.
     */
    data class SubscriptionScheduled(
        val sku: String,
        val fromDate: Long,
        val toDate: Long,
        val showed: Boolean = false
    )

    companion object {
        private const val PREF_FILENAME = "subscription-reminders.dat"
        private const val K_ACTIVE_SUBSCRIPTION_ID = "active_subscription_id"
        private const val K_SUBSCRIPTION_TO_REMIND = "subscription_to_remind"
        private const val K_SCHEDULED_EXPIRATION_REMINDER = "scheduled_expiration_reminder"
    }
}
