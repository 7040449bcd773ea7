/*
 * Formats times with patterns in the China locale and builds day strings relative to today.
 */
package com.mirivel.ojajd.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期格式化；getDayString 是后台按天查询用的日期键 yyyy-MM-dd
 */
public class DateUtils {

    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat is created on each call, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /**
     * 文本形式的时间：毫秒数按 yyyy-MM-dd HH:mm 显示，其它原样返回
     */
    public static String formatTime(String time) {
        // Only an all-digit string is treated as milliseconds, and a 12:30 style string comes back
        // unchanged. null returns null. A digit string too long for a long throws
        // NumberFormatException.
        if (time != null && time.matches("\\d+")) {
            return format(Long.parseLong(time), "yyyy-MM-dd HH:mm");
        }
        return time;
    }

    /**
     * 今天加 offset 天，如 0 今天，-1 昨天
     */
    public static String getDayString(int offset) {
        return formatDay(offset, "yyyy-MM-dd");
    }

    public static String getDayLabel(int offset) {
        return formatDay(offset, "MM月dd日");
    }

    /**
     * Calendar.add rolls over month and year boundaries. For example, offset -1 on the first of a
     * month gives the last day of the previous month.
     */
    private static String formatDay(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(calendar.getTimeInMillis(), pattern);
    }
}
