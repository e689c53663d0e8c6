package com.nordelio.zhentian.libs.donkingliang.imageselector.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义格式化日期
 */
public class TimeUtils {

    /**
     * 指定格式化输出方式
     *
     * @param time time long value
     * @return formatted date str
     */
    public static String formatDateLabel(long time) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(time);
        // Checks run from narrowest to widest, so a time in this week but in an earlier month
        // yields 本周, not 本月.
        if (isSameDay(now, todayCalendar)) {
            return "今天";
        }

        if (isSameWeek(now, todayCalendar)) {
            return "本周";
        }
        if (isSameMonth(now, todayCalendar)) {
            return "本月";
        }

        Date date = new Date(time);
        // Anything outside the current month, including other years, is shown as a four-digit year
        // and a two-digit month separated by a slash.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM");
        return simpleDateFormat.format(date);
    }

    /**
     * @param c  Calendar类型,被比较时间1
     * @param cc Calendar类型，被比较时间2
     * @return true 表示两个时间在同一天，否则返回false;
     */
    public static boolean isSameDay(Calendar c, Calendar cc) {
        // Both fields must match, because DAY_OF_YEAR alone would treat the same day of different
        // years as equal.
        return c.get(Calendar.YEAR) == cc.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == cc.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param c  Calendar类型,被比较时间1
     * @param cc Calendar类型，被比较时间2
     * @return true 表示两个时间在同一周，否则返回false;
     */
    public static boolean isSameWeek(Calendar c, Calendar cc) {
        return c.get(Calendar.YEAR) == cc.get(Calendar.YEAR)
                && c.get(Calendar.WEEK_OF_YEAR) == cc.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * @param c  Calendar类型,被比较时间1
     * @param cc Calendar类型，被比较时间2
     * @return true 表示两个时间在同一月，否则返回false;
     */
    public static boolean isSameMonth(Calendar c, Calendar cc) {
        return c.get(Calendar.YEAR) == cc.get(Calendar.YEAR)
                && c.get(Calendar.MONTH) == cc.get(Calendar.MONTH);
    }

}
