/*
 * Formats times with SimpleDateFormat in the device's default locale and time zone. Server times
 * arrive in whole seconds and are multiplied by 1000 into the milliseconds Date expects. The "now"
 * helpers read the clock and shift it with Calendar before formatting. Each call builds its own
 * formatter, so no formatter is shared between threads.
 */
package com.valdelio.commlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. Server times are Unix times in seconds.
 */
public class DateUtil {

    /** The time (seconds since 1970) in the pattern of SimpleDateFormat. */
    public static String formatTime(long seconds, String pattern) {
        // The long literal keeps the product in long arithmetic: 1500000000 seconds becomes the
        // Date at 1500000000000 ms.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * How long ago the time (seconds since 1970, as text) was, e.g. "5分钟前"; from a week on the
     * date itself. Text that is not a number is returned unchanged.
     */
    public static String showTimeAgo(String seconds) {
        // Null gives an empty string, not null.
        if (seconds == null) {
            return "";
        }
        try {
            // Blanks around the digits are trimmed first, so " 1500000000 " parses, while a
            // decimal such as "1.5" is not a long and falls to the catch.
            return RelativeDateFormat.format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** Now, in the pattern of SimpleDateFormat. */
    public static String getCurTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Now plus months months (negative: back), in the pattern. */
    public static String getCurTimeAddMonth(int months, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the target month's length: from 31 March, adding 1 month
        // gives 30 April.
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** Now plus days days (negative: back), in the pattern. */
    public static String getCurTimeAddND(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Days roll over month and year ends: from 31 December, adding 1 gives 1 January of the
        // next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
