package com.sellevex.mediacion.admob.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Wraps the UMP consent information for one context; gathering and the privacy options form both
 * need an Activity.
 */
class GoogleMobileAdsConsentManager(context: Context) {

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    interface OnConsentGatheringCompleteListener {
        /**
         * Receives the outcome of the form flow, or null when it ended without error.
         */
        fun consentGatheringComplete(error: FormError?)
        /**
         * Receives the error from the consent info update; in that case no form is loaded or
         * shown.
         */
        fun requestFormError(error: FormError?)
    }

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Helper variable to determine if the privacy options form is required. */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /** Helper variable to determine if the app can request ads. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Helper method to call the UMP SDK methods to request consent information and load/show a consent form if necessary. */
    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {

        // Every request is tagged as not under the age of consent.
        val builder = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
        val params = builder.build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after the update succeeds, so the form reflects fresh consent status;
                // the SDK shows nothing when no form is required.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    // Called once the form flow ends; the error is null on success.
                    listener.consentGatheringComplete(loadAndShowError)
                }
            }
        ) { requestConsentError -> listener.requestFormError(requestConsentError) }
    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // Callers should check isPrivacyOptionsRequired first so the entry point is shown only
        // when needed.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }
}
