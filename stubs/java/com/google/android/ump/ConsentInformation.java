/*
 * Stand-in for the User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
 * because it is not served here. Only the members the app calls: consent is never required and no
 * form is shown.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    /**
     * True once consent is known to be obtained or not required.
     */
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
