/*
 * Converts between Calendar objects and date strings in three fixed patterns, and turns a server
 * date-time string into a relative label. Every public method goes through the private parse or
 * format helper, which builds a new SimpleDateFormat with Locale.CHINA on each call.
 */
package com.zenbetec.upup.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具，格式与服务器的日期字符串一致
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * 精确到毫秒，用作上传文件名
     */
    private static final String COMPACT_TIMESTAMP = "yyyyMMddHHmmssSSS";

    /**
     * Durations in milliseconds, the unit of System.currentTimeMillis and getTimeInMillis, so they
     * compare directly with diff.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 日期部分，时间为 0 点（"yyyy-MM-dd HH:mm:ss" 也可，只取日期）
     */
    public static Calendar parseDate(String date) {
        return parse(date, DATE);
    }

    public static Calendar parseDateTime(String dateTime) {
        return parse(dateTime, DATE_TIME);
    }

    public static String formatDate(Calendar calendar) {
        return format(calendar, DATE);
    }

    public static String formatDateTime(Calendar calendar) {
        return format(calendar, DATE_TIME);
    }

    public static String formatCompactTimestamp(Calendar calendar) {
        return format(calendar, COMPACT_TIMESTAMP);
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / N天前（一周内），更早显示日期
     */
    public static String formatRelativeTime(String serverDateTime) {
        Calendar time = parseDateTime(serverDateTime);
        long diff = System.currentTimeMillis() - time.getTimeInMillis();
        // Thresholds run smallest first and counts truncate by integer division: a diff of
        // 5,400,000 ms (90 minutes) fails the MINUTE and HOUR checks and gives 5,400,000 /
        // 3,600,000 = 1, so "1小时前". A future time gives a negative diff and lands here.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(time);
    }

    private static Calendar parse(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A new SimpleDateFormat per call keeps callers on different threads from sharing its
            // mutable parse state.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            // Unparseable text becomes an unchecked IllegalArgumentException whose message is the
            // text itself, so callers need no try/catch.
            throw new IllegalArgumentException(text, e);
        }
        return calendar;
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
