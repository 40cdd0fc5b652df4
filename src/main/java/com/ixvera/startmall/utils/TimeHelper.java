/*
 * Turns epoch-millisecond stamps and "yyyy-MM-dd HH:mm:ss" text into display strings in the
 * device's default locale and time zone. getShowTime parses the text form and buckets the age
 * against the current clock. Each method builds its own SimpleDateFormat because instances keep
 * mutable state between calls.
 */
package com.ixvera.startmall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times for display. Stamps are epoch milliseconds; dates as text are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeHelper {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Durations in ms used as bucket bounds by getShowTime.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date());
    }

    /**
     * Now, in epoch milliseconds.
     */
    public static long getUnixTimeByCalendar() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * A stamp (ms, as text) as "yyyy-MM-dd HH:mm:ss". A non-numeric stamp throws
     * NumberFormatException.
     */
    public static String stampToTime(String stamp) {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date(Long.parseLong(stamp)));
    }

    /**
     * A stamp (ms, as text) as hours and minutes, "HH:mm". A non-numeric stamp throws
     * NumberFormatException.
     */
    public static String stampToHour(String stamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(stamp)));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time relative to now: 刚刚 under a minute, N分钟前, N小时前, N天前 up
     * to a week, else the date "yyyy-MM-dd". Text in another form is returned as it is.
     */
    public static String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // A time in the future gives a negative span, which falls under MINUTE and shows as 刚刚.
        long span = System.currentTimeMillis() - date.getTime();
        if (span < MINUTE) {
            return "刚刚";
        } else if (span < HOUR) {
            // Whole units, rounded down: a span of 150000 ms is 2 minutes, "2分钟前"; 90 minutes is
            // "1小时前".
            return span / MINUTE + "分钟前";
        } else if (span < DAY) {
            return span / HOUR + "小时前";
        } else if (span < 7 * DAY) {
            return span / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
