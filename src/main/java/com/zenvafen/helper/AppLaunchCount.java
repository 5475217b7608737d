package com.zenvafen.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvafen.helper.utils.DateUtils;

import es.dmoral.prefs.Prefs;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps app launch statistics in preferences through one shared instance: a total launch count,
 * the set of distinct launch days, a launch count for the current day, and flags for first start,
 * showing a panel and refreshing advertisements. The constructor seeds missing keys, and
 * increaseLaunchDay ties the day set to the per-day count and to the panel flag.
 */
public class AppLaunchCount {

    private static final String APP_LAUNCH_COUNT_KEY = "APP_LAUNCH_COUNT";
    private static final String APP_LAUNCH_COUNT_PER_DAY_KEY = "APP_LAUNCH_COUNT_PER_DAY_KEY";
    private static final String APP_LAUNCH_DAYS_KEY = "APP_LAUNCH_DAYS";
    private static final String IS_FIRST_INIT_KEY = "IS_FIRST_INIT";
    private static final String CAN_SHOW_PANEL_KEY = "CAN_SHOW_PANEL";
    private static final String UPDATE_ADVERTISEMENT_KEY = "UPDATE_ADVERTISEMENT";

    private static AppLaunchCount instance = null;

    /**
     * Returns null until init has been called.
     */
    public static AppLaunchCount getInstance() {
        return instance;
    }

    /**
     * Later calls are ignored, so the Context from the first call is the one used.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AppLaunchCount(context);
        }
    }

    private Prefs prefs;

    private AppLaunchCount(@NonNull Context context) {
        this.prefs = Prefs.with(context);

        // Missing keys only get defaults, so values written in earlier runs survive.
        if (!prefs.contains(APP_LAUNCH_COUNT_KEY))
            prefs.writeInt(APP_LAUNCH_COUNT_KEY, 0);

        if(!prefs.contains(APP_LAUNCH_COUNT_PER_DAY_KEY))
            prefs.writeInt(APP_LAUNCH_COUNT_PER_DAY_KEY, 0);
        /*
        *   The advertisement update is enabled again on every start
        * */
        prefs.writeBoolean(UPDATE_ADVERTISEMENT_KEY, true);

        if (!prefs.contains(IS_FIRST_INIT_KEY))
            prefs.writeBoolean(IS_FIRST_INIT_KEY, true);
        if (!prefs.contains(CAN_SHOW_PANEL_KEY))
            prefs.writeBoolean(CAN_SHOW_PANEL_KEY, true);
    }

    public int getLaunchCount(){
        return prefs.readInt(APP_LAUNCH_COUNT_KEY);
    }

    public void reset(){
        prefs.writeInt(APP_LAUNCH_COUNT_KEY, 1);
    }

    public void increaseLaunchCount() {
        int launch = getLaunchCount();
        prefs.writeInt(APP_LAUNCH_COUNT_KEY, ++launch);
    }

    public void increaseLaunchPerDayCount() {
        setAppLaunchCountPerDay(getLaunchPerDayCount() + 1);
    }

    public int getLaunchPerDayCount() {
        return prefs.readInt(APP_LAUNCH_COUNT_PER_DAY_KEY);
    }

    public void resetLaunchPerDayCount() {
        setAppLaunchCountPerDay(0);
    }

    public void setAppLaunchCountPerDay(int count) {
        prefs.writeInt(APP_LAUNCH_COUNT_PER_DAY_KEY, count);
    }

    public boolean canUpdateAdvertisement() {
        return prefs.readBoolean(UPDATE_ADVERTISEMENT_KEY);
    }

    public void disableUpdateAdvertisement() {
        prefs.writeBoolean(UPDATE_ADVERTISEMENT_KEY, false);
    }

    public int getLaunchDaysCount() {
        // Counts distinct dates, since the set holds each date string once.
        Set<String> dates = prefs.getStringSet(APP_LAUNCH_DAYS_KEY, new LinkedHashSet<String>());
        return dates.size();
    }

    /**
     * Example: with three stored days, the first call today grows the set to four, sets the
     * per-day count to 0 and allows the panel; a second call the same day leaves four days, raises
     * the count to 1 and disallows the panel.
     */
    public void increaseLaunchDay() {

        // Get unique dates
        Set<String> dates = new LinkedHashSet<String>(prefs.getStringSet(APP_LAUNCH_DAYS_KEY, new LinkedHashSet<String>()));

        // Get current set size
        int oldSize = dates.size();

        // Add today at end.
        dates.add(DateUtils.today());

        // Size grows only if today was not stored yet
        int newSize = dates.size();

        // Store new dates set
        prefs.putStringSet(APP_LAUNCH_DAYS_KEY, dates);

        // Check if new launch day or not
        boolean isNewLaunchDay = oldSize < newSize;

        if (isNewLaunchDay) {
            resetLaunchPerDayCount();
        } else {
            increaseLaunchPerDayCount();
        }

        // The panel flag is true only on the first call of a new day.
        setCanShowPanelKey(isNewLaunchDay);
    }

    public void resetLaunchDays() {
        prefs.remove(APP_LAUNCH_DAYS_KEY);
    }

    public boolean isFirstInit() {
        // Returns false when the key is absent, which the constructor prevents by seeding true.
        if (prefs.contains(IS_FIRST_INIT_KEY)) {
            return prefs.readBoolean(IS_FIRST_INIT_KEY);
        }

        return false;
    }

    public void setIsFirstInitKey(boolean value) {
        prefs.writeBoolean(IS_FIRST_INIT_KEY, value);
    }

    public boolean canShowPanel() {
        if (prefs.contains(CAN_SHOW_PANEL_KEY)) {
            return prefs.readBoolean(CAN_SHOW_PANEL_KEY);
        }

        return false;
    }

    public void setCanShowPanelKey(boolean value) {
        prefs.writeBoolean(CAN_SHOW_PANEL_KEY, value);
    }
}
