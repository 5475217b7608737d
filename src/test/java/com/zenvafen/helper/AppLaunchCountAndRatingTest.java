/*
 * Exercises AppLaunchCount, a singleton that needs init before getInstance, and AppRating, whose
 * constructor alone moves the stored launch count forward.
 */
package com.zenvafen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Launch counting and the rating prompt counters, kept in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchCountAndRatingTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void countsLaunchesAndLaunchDays() {
        AppLaunchCount.init(context);
        AppLaunchCount appLaunchCount = AppLaunchCount.getInstance();
        // The singleton outlives a single test, so both counters are cleared before counting.
        appLaunchCount.reset();
        appLaunchCount.resetLaunchDays();

        appLaunchCount.increaseLaunchCount();
        appLaunchCount.increaseLaunchDay();
        appLaunchCount.increaseLaunchDay();

        // After a reset and one increaseLaunchCount call the count is expected to be 2. Two
        // increaseLaunchDay calls on the same day count as only one launch day.
        assertEquals(2, appLaunchCount.getLaunchCount());
        assertEquals(1, appLaunchCount.getLaunchDaysCount());
        // the second launch of the day counts once per day and hides the daily panel
        assertEquals(1, appLaunchCount.getLaunchPerDayCount());
        assertFalse(appLaunchCount.canShowPanel());
    }

    @Test
    public void promptsForRatingAfterTheGivenLaunches() {
        // The first three constructions only advance the stored count, and the third must still
        // not prompt for a rating.
        new AppRating(context, 30, 3);
        new AppRating(context, 30, 3);
        assertFalse(new AppRating(context, 30, 3).showAppRating());

        // The fourth construction is expected to report a count of 3 and to allow the prompt.
        AppRating fourthLaunch = new AppRating(context, 30, 3);
        assertEquals(3, fourthLaunch.getLaunchCount());
        assertTrue(fourthLaunch.showAppRating());

        // Disabling overrides the count: once disabled, the prompt stays off even though the
        // launch count has been reached.
        fourthLaunch.disableShowAppRate();
        assertFalse(fourthLaunch.showAppRating());
    }
}
