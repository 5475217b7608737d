/*
 * Picks the screen orientation from the device's smallest width, which stays the same when the
 * screen rotates.
 */
package com.zenvafen.translateeasy.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class Utils {

    /** Smallest screen width, in dp, from which a device counts as a tablet. */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    /**
     * Phones are held in portrait; tablets follow the sensor.
     */
    public static void setOrientation(Activity activity) {
        // A device at exactly 600 dp counts as a tablet and follows the sensor; one at 599 dp is
        // held in portrait.
        if (activity.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
