/*
 * Checks DateUtils on the server's "yyyy-MM-dd HH:mm:ss" strings: a parse and format round trip,
 * the day-only parse, relative-time wording in its minute, hour and day bands with a plain date
 * for old times, and compact timestamps that keep milliseconds.
 */
package com.zenbetec.upup.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void parsesAndFormatsServerStrings() {
        Calendar time = DateUtils.parseDateTime("2024-03-05 14:07:09");
        assertEquals("2024-03-05 14:07:09", DateUtils.formatDateTime(time));
        assertEquals(14, time.get(Calendar.HOUR_OF_DAY));
        // The adapters take the day of a date-time string with parseDate: midnight of that day.
        Calendar day = DateUtils.parseDate("2024-03-05 14:07:09");
        assertEquals("2024-03-05 00:00:00", DateUtils.formatDateTime(day));
        assertEquals("2024-03-05", DateUtils.formatDate(DateUtils.parseDate("2024-03-05")));
    }

    @Test
    public void relativeTime() {
        // Each offset goes a little past a band's start (5 min 10 s, 3 h 1 min, 2 d 1 min), so
        // time passing during the test can't change the expected text.
        assertEquals("刚刚", DateUtils.formatRelativeTime(ago(20 * 1000L)));
        assertEquals("5分钟前", DateUtils.formatRelativeTime(ago((5 * 60 + 10) * 1000L)));
        assertEquals("3小时前", DateUtils.formatRelativeTime(ago((3 * 60 + 1) * 60 * 1000L)));
        assertEquals("2天前", DateUtils.formatRelativeTime(ago((2 * 24 * 60 + 1) * 60 * 1000L)));
        // At ten days the result is the date alone: the first ten characters, yyyy-MM-dd.
        String old = ago(10 * 24 * 60 * 60 * 1000L);
        assertEquals(old.substring(0, 10), DateUtils.formatRelativeTime(old));
    }

    @Test
    public void compactTimestampsOneMillisecondApartDiffer() {
        Calendar first = DateUtils.parseDateTime("2024-03-05 14:07:09");
        Calendar second = (Calendar) first.clone();
        second.add(Calendar.MILLISECOND, 1);
        assertNotEquals(DateUtils.formatCompactTimestamp(first), DateUtils.formatCompactTimestamp(second));
    }

    /**
     * Formats now minus the given milliseconds in the server's pattern, so it can be fed to
     * formatRelativeTime like a server string.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - millis));
    }
}
