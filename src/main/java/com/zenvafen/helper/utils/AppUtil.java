/*
 * Sharing and opening Bluetooth settings each come in two overloads, one of which takes an
 * Activity. The checks return plain booleans, except the combined email-and-password check and the
 * two connectivity checks, which return an Rx Single.
 */
package com.zenvafen.helper.utils;

import android.app.Activity;

import io.reactivex.Single;

/**
 * Sharing, settings shortcuts, input checks and connectivity.
 */
public interface AppUtil {

    void shareApp(String dialogTitle, String message);

    void shareApp(Activity activity, String dialogTitle, String message);

    void openBluetoothSettings(Activity activity);

    void openBluetoothSettings();

    boolean isEmailValid(String email);

    boolean isStringEmpty(String string);

    boolean doesStringMatch(String string1, String string2);

    boolean isPasswordValid(String password);

    Single<Boolean> validateEmailAndPassword(String email, String password);

    Single<Boolean> hasInternetConnection();

    Single<Boolean> hasInternetConnectionWithoutScheduler();

}
