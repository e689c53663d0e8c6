/*
 * Singleton that turns epoch timestamps into display strings, with one fixed pattern per method,
 * including a Chinese year-month-day form and a bare hour-minute form. The long overload and the
 * String methods without "FromSeconds" in their names take milliseconds, and the "FromSeconds"
 * ones take seconds. Each call builds its own SimpleDateFormat in the default time zone and
 * locale, so calls share no formatter state. String input goes through Long.parseLong, which
 * throws NumberFormatException on null or non-digit text.
 */
package com.nordelio.zhentian.myutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final DateUtils instance = new DateUtils();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return instance;
    }

    public String formatDate(long time) {
        Date l = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(l);
    }

    public String formatDateFromSeconds(String dateTime) {
        // Appending three zeros to the decimal text multiplies seconds by 1000 without arithmetic:
        // "1500000000" becomes 1500000000000 milliseconds. The next two methods repeat this step.
        Date l = new Date(Long.parseLong(dateTime + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(l);
    }

    public String formatDateMinuteFromSeconds(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime + "000"));
        // HH is the 24-hour hour, so an afternoon time prints as 13:05, not 01:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(l);
    }

    public String formatDateTimeFromSeconds(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(l);
    }

    public String formatDateTime(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(l);
    }

    public String formatDateMinute(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(l);
    }

    public String formatShortDateMinute(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime));
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        return sdf.format(l);
    }

    public String formatDateSlash(String dateTime) {
        Date l = new Date(Long.parseLong(dateTime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(l);
    }


    public String formatChineseDate(String date) {
        Date l = new Date(Long.parseLong(date));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(l);
    }

    public String formatTimeOfDay(String val) {
        Date l = new Date(Long.parseLong(val));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(l);
    }
}
