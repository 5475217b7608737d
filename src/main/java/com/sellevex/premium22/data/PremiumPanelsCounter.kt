/*
 * Keeps per-panel, per-reason open counts and arbitrary integer buckets in one injected
 * preferences file, with counts keyed as panelId:reason.
 */
package com.sellevex.premium22.data

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class PremiumPanelsCounter @Inject constructor(
    @Named("premium_panels_counter") private val sharedPreferences: SharedPreferences) {

    private fun getPanelReasonKey(panelId: String, reason: String) = "$panelId:$reason"

    /**
     * Clears every key in this file, buckets included.
     */
    fun clearTimes() = sharedPreferences.edit().clear().apply()

    fun getPremiumPanelOpenedTimes(panelId: String, reason: String) =
            sharedPreferences.getInt(getPanelReasonKey(panelId, reason), 0)

    private fun setPremiumPanelOpenedTimes(panelId: String,
                                           reason: String,
                                           value: Int) {
        sharedPreferences.edit().putInt(getPanelReasonKey(panelId, reason), value).apply()
    }

    fun increasePremiumPanelOpenedTimes(panelId: String, reason: String) {
        // Reads then writes, so a missing key counts from 0 to 1.
        setPremiumPanelOpenedTimes(panelId, reason, getPremiumPanelOpenedTimes(panelId, reason) + 1)
    }

    fun resetPremiumPanelOpenedTimes(panelId: String, reason: String) {
        sharedPreferences.edit().remove(getPanelReasonKey(panelId, reason)).apply()
    }

    /**
     * Bucket keys are used as given, with no panel prefix.
     */
    fun putBucket(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    // two different defaults tell a stored value apart from a missing key
    fun getBucketInt(key: String): Int? {
        val testValue = -1
        val controlValue = -2
        val result = sharedPreferences.getInt(key, testValue)
        // A missing key returns -1 and then -2, which differ, giving null; a stored value, even
        // -1, returns the same on both reads.
        return if (result == sharedPreferences.getInt(key, controlValue)) result else null
    }
}
