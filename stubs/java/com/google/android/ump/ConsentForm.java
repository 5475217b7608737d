/*
 * Stand-in for the User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
 * because it is not served here. Only the members the app calls: consent is never required and no
 * form is shown.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
