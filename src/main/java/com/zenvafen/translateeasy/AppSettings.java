/*
 * Keeps app-wide settings in static state: subscription and premium flags held only in memory,
 * plus values saved in two private SharedPreferences files, one for general flags and counters and
 * one for the two language spinner histories. init must run first, because the spinner-history
 * accessors use the Context it stores in the static context field. Methods that take a Context
 * open the general file themselves and do not need init. Each write uses commit, so it reaches
 * disk before the method returns. An in-memory ads counter decides how often interstitials may
 * show.
 */
package com.zenvafen.translateeasy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

public class AppSettings
{
    /**
     * Name of the general preferences file; the same string is also used as the log tag.
     */
    private static String APP_SETTINGS_KEY = "APP_SETTINGS";
    private static String LOG_TAG = APP_SETTINGS_KEY;
    private static String FIRST_INIT_KEY = "FIRST_INIT";
    public static final String FIRST_SPINNER_HISTORY_KEY = "FIRST_SPINNER_HISTORY";
    public static final String SECOND_SPINNER_HISTORY_KEY = "SECOND_SPINNER_HISTORY";
    /**
     * Name of a separate preferences file that holds only the two spinner histories and its own
     * first-init flag.
     */
    private static String UPDATED_LANGUAGE_SPINNER_HISTORY_KEY = "UPDATED_LANGUAGE_SPINNER_HISTORY_KEY";
    public static final String FIRST_INTERSTITIAL_KEY = "FIRST_INTERSTITIAL";
    public static final String SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY = "SHOW_SUBSCRIPTION_ADVERT_COUNT";

    public static void init(Context _context)
    {
        context = _context;

        // MODE_PRIVATE makes the file readable only by this app; the file and its editor are then
        // kept in static fields.
        settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        editor = settings.edit();

        settings.getBoolean(FIRST_INIT_KEY, true);

        // Seeds the spinner-history file on the first launch only.
        initLanguageSpinnerHistory(context);
    }

    /**
     * Purchase state lives only in memory and resets to false each time the process starts.
     */
    private static boolean isSubscribed = false;

    public static boolean hasPremiumOneMonth()
    {
        return hasPremiumOneMonth;
    }

    public static void setHasPremiumOneMonth(boolean hasPremiumOneMonth)
    {
        AppSettings.hasPremiumOneMonth = hasPremiumOneMonth;
    }

    public static boolean hasPremiumOneYear()
    {
        return hasPremiumOneYear;
    }

    public static void setHasPremiumOneYear(boolean hasPremiumOneYear)
    {
        AppSettings.hasPremiumOneYear = hasPremiumOneYear;
    }

    private static boolean hasPremiumOneMonth = false;
    private static boolean hasPremiumOneYear = false;

    public static boolean hasRemoveAdsOneMonth()
    {
        return hasRemoveAdsOneMonth;
    }

    public static void setHasRemoveAdsOneMonth(boolean hasRemoveAdsOneMonth)
    {
        AppSettings.hasRemoveAdsOneMonth = hasRemoveAdsOneMonth;
    }

    private static boolean hasRemoveAdsOneMonth = false;

    public static void setIsSubscribed(boolean isSubscribed)
    {
        AppSettings.isSubscribed = isSubscribed;
    }

    public static boolean isSubscribed()
    {
        return isSubscribed;
    }

    private static void initLanguageSpinnerHistory(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        // This FIRST_INIT flag is read from the spinner-history file, apart from the same key in
        // the general file, so setFirstTimeInit does not change it.
        boolean firstInit = settings.getBoolean(FIRST_INIT_KEY, true);
        if (firstInit)
        {
            // Writing empty strings makes both history keys exist; later runs skip this block
            // because the flag is then false.
            edit.putString(FIRST_SPINNER_HISTORY_KEY, "");
            edit.putString(SECOND_SPINNER_HISTORY_KEY, "");
            edit.putBoolean(FIRST_INIT_KEY, false);
            edit.commit();
        }
    }

    /**
     * Uses the context stored by init; an unknown key returns an empty string.
     */
    public static String getSpinnerHistoryData(String key)
    {
        SharedPreferences settings = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);

        return settings.getString(key, "");
    }

    public static void saveSpinnerHistoryData(String key, List<String> languagesHistory)
    {
        String languages = "";
        // Joins entries with commas and no trailing comma: [en, fr, de] becomes en,fr,de, a single
        // entry is stored unchanged, and an empty list stores an empty string.
        for(int i = 0; i != languagesHistory.size(); ++i)
        {
            String current = languagesHistory.get(i);
            current = i != languagesHistory.size() - 1 ? (current + ",") : current;
            languages += current;
        }

        SharedPreferences settings = context.getSharedPreferences(UPDATED_LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(key, languages);
        edit.commit();
    }

    private static SharedPreferences settings;
    private static SharedPreferences.Editor editor;

    private static Context context;

    /**
     * Reads the flag from the general file, which defaults to true when it has never been written.
     */
    public static boolean IsFirstTimeInit(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getBoolean(FIRST_INIT_KEY, true);
    }

    public static void setFirstTimeInit(Context context, boolean newValue)
    {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(FIRST_INIT_KEY, newValue);
        editor.commit();
    }

    public static boolean isFirstShowInterstitial(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        boolean isFirst = true;
        // A missing key counts as the first showing; once disableFirstShowInterstitial has written
        // false, this returns false.
        if (!settings.contains(FIRST_INTERSTITIAL_KEY))
        {
            Log.d(LOG_TAG, "Don't update cloud vision");
            isFirst = true;
        }
        else
            isFirst = settings.getBoolean(FIRST_INTERSTITIAL_KEY, false);

        return isFirst;
    }

    public static void disableFirstShowInterstitial(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(FIRST_INTERSTITIAL_KEY, false);
        editor.commit();
    }

    public static int getSubscriptionAdvertCount(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, 0);
    }

    /**
     * Read-modify-write on the stored count: a missing value counts as 0, so the first call stores
     * 1.
     */
    public static void addSubscriptionAdvertCountCount(Context context)
    {
        int count = getSubscriptionAdvertCount(context);
        count++;
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, count);
        Log.d(LOG_TAG, "subscriptionAdvertCount: " + count);
        editor.commit();
    }

    /**
     * Interstitials are allowed on every third count.
     */
    private static final int adsTarget = 3;

    /**
     * Held only in memory, starting at 0 each time the process starts.
     */
    private static int adsCount;

    public int getAdsCount()
    {
        return adsCount;
    }

    public static void increaseAdsCount()
    {
        adsCount++;
    }

    /**
     * True when adsCount is a multiple of 3: counts 0, 3 and 6 pass while 1, 2, 4 and 5 do not, so
     * the check is already true before increaseAdsCount is first called.
     */
    public static boolean canShowInterstitial()
    {
        return adsCount % adsTarget == 0;
    }
}
