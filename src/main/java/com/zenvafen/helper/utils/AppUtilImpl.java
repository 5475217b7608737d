/*
 * Implements AppUtil with Android intents, input checks and RxJava Singles. The context passed to
 * the constructor serves the overloads that take no Activity. The share and Bluetooth helpers add
 * FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity, because Android needs that flag
 * to start an activity from any other context. The Single-returning methods compute their value
 * when they are called, so subscribeOn(Schedulers.io()) does not move that work off the calling
 * thread. It only controls where the already known value is emitted.
 */
package com.zenvafen.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.common.base.Strings;
import com.zenvafen.helper.Helper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class AppUtilImpl implements AppUtil {

    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)"
            + "*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private Context context;
    private Pattern emailPattern;

    /**
     * Uses EMAIL_PATTERN for isEmailValid on an instance made this way.
     */
    public AppUtilImpl(Context context) {
        this.context = context;
        this.emailPattern = Pattern.compile(EMAIL_PATTERN);
    }

    /**
     * isEmailValid uses matches(), so the given pattern must match the whole string, not just a
     * part of it.
     */
    public AppUtilImpl(Context context, Pattern emailPattern) {
        this.context = context;
        this.emailPattern = emailPattern;
    }

    @Override
    public void shareApp(String dialogTitle, String message) {
        shareAppWithContext(context, dialogTitle, message);
    }

    private static void shareAppWithContext(Context context, String dialogTitle, String message) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        // Wraps the send intent in a chooser whose title is dialogTitle.
        Intent finalIntent = Intent.createChooser(shareIntent, dialogTitle);

        if (!(context instanceof Activity)) {
            finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(finalIntent);
    }

    @Override
    public void shareApp(Activity activity, String dialogTitle, String message) {
        shareAppWithContext(activity, dialogTitle, message);
    }

    @Override
    public void openBluetoothSettings(Activity activity) {
        openBluetoothSettingsWithContext(activity);
    }

    @Override
    public void openBluetoothSettings() {
        openBluetoothSettingsWithContext(context);
    }

    /**
     * Adds the NEW_TASK flag when the context is not an Activity.
     */
    private static void openBluetoothSettingsWithContext(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isEmailValid(String email) {
        // Null and empty input return false before the pattern is run.
        return !isStringEmpty(email) && emailPattern.matcher(email).matches();
    }

    @Override
    public boolean isStringEmpty(String string) {
        return Strings.isNullOrEmpty(string);
    }

    @Override
    public boolean doesStringMatch(String string1, String string2) {
        // string1 must not be null. A null string2 just returns false.
        return string1.equals(string2);
    }

    @Override
    public boolean isPasswordValid(String password) {
        // Needs at least 8 characters, so "1234567" fails and "12345678" passes.
        return !isStringEmpty(password) && password.length() >= 8;
    }

    @Override
    public Single<Boolean> validateEmailAndPassword(final String email, final String password) {
        // Single.just receives the result already computed on the calling thread.
        return Single.just(isEmailValid(email) && isPasswordValid(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> hasInternetConnection() {
        return hasInternetConnectionWithoutScheduler().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> hasInternetConnectionWithoutScheduler() {
        // The availability check runs when this method is called, not when a subscriber
        // subscribes.
        return Single.just(Helper.isNetWorkAvailable(context));
    }

}
