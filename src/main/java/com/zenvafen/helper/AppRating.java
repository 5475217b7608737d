package com.zenvafen.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvafen.helper.utils.DateUtils;

import es.dmoral.prefs.Prefs;

/**
 * Decides when to ask the user to rate the app, from a launch counter, the first launch time and
 * two flags in preferences, checked against a day threshold and a launch threshold held in memory.
 * Each construction counts one launch and re-enables updates, and showAppRating combines all of
 * these into a single answer.
 */
public class AppRating {

    private static final String LAUNCH_COUNT_RATING_KEY = "LAUNCH_COUNT_RATING";
    private static final String DONT_SHOW_APP_RATING_AGAIN_KEY = "DONT_SHOW_APP_RATING_AGAIN";
    private static final String DATE_FIRST_LAUNCH = "DATE_FIRST_LAUNCH";
    private static final String ENABLE_UPDATE_APP_RATING_KEY = "ENABLE_UPDATE_APP_RATING";

    private static  AppRating instance = null;

    /**
     * Throws if init has not run yet.
     */
    public static AppRating getInstance() {
        if (instance != null) {
            return instance;
        }

        throw  new RuntimeException("Did you for get to call AppRating.init() in App class?");
    }

    /**
     * Later calls are ignored, including their thresholds; the setters change them afterwards.
     */
    public static void init(Context context, int dayUntilShowAgain, int launchCountUntilShowAgain) {
        if (instance == null) {
            instance = new AppRating(context, dayUntilShowAgain, launchCountUntilShowAgain);
        }
    }

    private Prefs prefs;

    private int launchCountUntilShowAgain;
    private int dayUntilShowAgain;

    public void setDayUntilShowAgain(int dayUntilShowAgain) {
        this.dayUntilShowAgain = dayUntilShowAgain;
    }

    public void setLaunchCountUntilShowAgain(int launchCountUntilShowAgain) {
        this.launchCountUntilShowAgain = launchCountUntilShowAgain;
    }

    public AppRating(@NonNull Context context, int dayUntilShowAgain, int launchCountUntilShowAgain) {
        this.dayUntilShowAgain = dayUntilShowAgain;
        this.launchCountUntilShowAgain = launchCountUntilShowAgain;
        this.prefs = Prefs.with(context);

        if (!prefs.contains(DONT_SHOW_APP_RATING_AGAIN_KEY))
            prefs.writeBoolean(DONT_SHOW_APP_RATING_AGAIN_KEY, false);

        // The first run stores 0; each later construction adds one, so the counter grows by one
        // per instance created.
        if (!prefs.contains(LAUNCH_COUNT_RATING_KEY)) {
            prefs.writeInt(LAUNCH_COUNT_RATING_KEY, 0);
        } else {
            increaseLaunchCount();
        }

        // Set once and never rewritten here, so the day threshold counts from the very first
        // launch.
        if (!prefs.contains(DATE_FIRST_LAUNCH))
            prefs.writeLong(DATE_FIRST_LAUNCH, System.currentTimeMillis());

        // Reset to true on every construction, so disableUpdate only lasts until the next instance
        // is created.
        prefs.writeBoolean(ENABLE_UPDATE_APP_RATING_KEY, true);
    }

    public boolean isRateMyAppDisabled(){
        return prefs.readBoolean(DONT_SHOW_APP_RATING_AGAIN_KEY);
    }

    public void enableShowAppRate(){
        prefs.writeBoolean(DONT_SHOW_APP_RATING_AGAIN_KEY, false);
    }

    public void disableShowAppRate(){
        prefs.writeBoolean(DONT_SHOW_APP_RATING_AGAIN_KEY, true);
    }

    public boolean hasExceededSpecifiedLaunches(){
        int launchCount = prefs.readInt(LAUNCH_COUNT_RATING_KEY);
        // Example: with a threshold of 5, counts of 5 and above return true.
        return (launchCount) >= this.launchCountUntilShowAgain;
    }

    public boolean hasExceededDaysSinceFirstLaunch() {
        long dateFirstLaunch = prefs.readLong(DATE_FIRST_LAUNCH);
        // Days to milliseconds, e.g. 7 days adds 604800000 ms.
        long nextRateDay = dateFirstLaunch + this.dayUntilShowAgain * DateUtils.ONE_DAY_MILLISECONDS;

        long currentTime = System.currentTimeMillis();
        // Example: with the first launch at time T and three days set, this turns true from T plus
        // three days onward.
        return nextRateDay <= currentTime;
    }

    public void resetLaunchCount(){
        prefs.writeInt(LAUNCH_COUNT_RATING_KEY, 0);
    }

    public void increaseLaunchCount(){
        int launch = prefs.readInt(LAUNCH_COUNT_RATING_KEY);
        prefs.writeInt(LAUNCH_COUNT_RATING_KEY, ++launch);
    }

    public int getLaunchCount(){
        return prefs.readInt(LAUNCH_COUNT_RATING_KEY);
    }

    public long getDateFirstLaunch(){
        return prefs.readLong(DATE_FIRST_LAUNCH);
    }

    private boolean canUpdate(){
        return prefs.readBoolean(ENABLE_UPDATE_APP_RATING_KEY);
    }

    public void disableUpdate(){
        prefs.writeBoolean(ENABLE_UPDATE_APP_RATING_KEY, false);
    }

    public boolean showAppRating(){
        // The two thresholds are alternatives and either one is enough, but only while rating is
        // not disabled and updates have not been turned off since the last construction.
        return !isRateMyAppDisabled() && canUpdate() && (hasExceededDaysSinceFirstLaunch() || hasExceededSpecifiedLaunches());
    }
}
