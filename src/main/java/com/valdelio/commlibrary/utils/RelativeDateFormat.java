/*
 * Turns a past Date into a short Chinese relative label for seconds, minutes, hours or days ago.
 * Once the gap reaches a week it falls back to DateUtil's absolute format.
 */
package com.valdelio.commlibrary.utils;

import java.util.Date;

/**
 * 日期转换工具
 */
public class RelativeDateFormat {

    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    public static String format(Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            // The clamp to 1 also covers future dates, whose negative delta yields 0 or fewer
            // seconds.
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        // Minutes are used only below 45 minutes; from there up to a day the hour count is shown.
        // For example, 50 minutes gives toHours 0, which is clamped to 1小时前.
        if (delta < ONE_HOUR - 15*ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < ONE_DAY) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        // Exactly ONE_DAY fails this strict test and reaches toDays below, which still gives 1天前.
        // From two days up to a week the whole day count is shown.
        if (delta > ONE_DAY && delta < 2*ONE_DAY) {
            return "1" + ONE_DAY_AGO;
        }
        if (delta >= ONE_WEEK) {
           return DateUtil.dateToStrLong(date);
        }
        else {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }

}
