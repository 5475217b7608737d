/*
 * Offers static date checks built on Calendar in the default time zone and locale settings, plus
 * two duration constants in milliseconds. Days are compared by year and day of year, and months by
 * year and the 0-based Calendar.MONTH value.
 */
package com.zenvafen.helper.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * The int product 86,400,000 fits in an int before it is widened to long.
     */
    public static final long ONE_DAY_MILLISECONDS = 1000 * 60 * 60 * 24;
    /**
     * 604,800,000 still fits below the int maximum of 2,147,483,647, so no overflow occurs.
     */
    public static final long ONE_WEEK_MILLISECONDS = 1000 * 60 * 60 * 24 * 7;
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private DateUtils() {

    }

    /**
     * Formats as two-digit day, two-digit month and four-digit year, separated by "/".
     */
    public static String today() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        return simpleDateFormat.format(now.getTime());
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar compared = Calendar.getInstance();
        compared.setTime(new Date(millis));
        return now.get(Calendar.YEAR) == compared.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == compared.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(long millis) {
        Calendar now = Calendar.getInstance();
        // Calendar.add handles the year boundary, so on the first day of a year this refers to the
        // last day of the previous year.
        now.add(Calendar.DAY_OF_YEAR, -1);
        Calendar compared = Calendar.getInstance();
        compared.setTime(new Date(millis));
        return now.get(Calendar.YEAR) == compared.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == compared.get(Calendar.DAY_OF_YEAR);
    }


    /**
     * usageCountCMonth must use the 0-based scale of Calendar.MONTH. The result is true for any
     * later year, or for the same year with a later month.
     */
    public static boolean isNewMonth(int usageCountCMonth, int usageCountYear) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        return now.get(Calendar.YEAR) > usageCountYear || (now.get(Calendar.YEAR) == usageCountYear && now.get(Calendar.MONTH) > usageCountCMonth);
    }
}
