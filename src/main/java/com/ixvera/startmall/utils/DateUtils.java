/*
 * Converts between Date objects, "yyyy-MM-dd HH:mm:ss" strings and epoch milliseconds, and turns
 * second counts into day, hour, minute and second text. Each method builds its own formatter in
 * the default time zone. The two public pattern fields supply the patterns for strToDateLong,
 * dateToStrLong and dateToStrLong2.
 */
package com.ixvera.startmall.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理
 * <p>
 * 日期通用函数类，用于取各种格式的日期，还有一些针对String类型的日期操作
 */

public class DateUtils {

    public static String DATE_TO_STRING_DETAIAL = "yyyy-MM-dd";
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 取得当前的日期
     */
    public static Date getNowDate() {
        Date currentTime = new Date();
        return currentTime;
    }


    /**
     * 将String类型 (yyyy-MM-dd HH:mm:ss) 转换成日期格式
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
        ParsePosition pos = new ParsePosition(0);
        // Parsing through a ParsePosition returns null instead of throwing when the text does not
        // match.
        Date strToDate = formatter.parse(strDate, pos);
        return strToDate;
    }

    /**
     * 将java.util.Date 类型转换成 (yyyy-MM-dd) 格式的字符串
     */
    public static String dateToStrLong(java.util.Date dateDate) {
        // Uses the date-only pattern, so the time of day is dropped; dateToStrLong2 produces the
        // same output.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL);
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    /**
     * 将java.util.Date 类型转换成 (yyyy-MM-dd) 格式的字符串
     */
    public static String dateToStrLong2(java.util.Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL);
        String dateString = formatter.format(dateDate);
        return dateString;
    }


    /**
     * 秒数转时间字符串
     */
    public static String formatLongToTimeStr(Long time) {
        long day = 0l;
        long hour = 0l;
        long minute = 0l;
        long second = 0l;
        // Each unit subtracts the larger units already counted. Trace for 90061: day is 1, hour is
        // 25 - 24 = 1, minute is 1501 - 60 - 1440 = 1, and second is 90061 - 86400 - 3600 - 60 =
        // 1, giving "1天1小时1分1秒". A null argument throws on unboxing.
        day = time / (24 * 60 * 60);
        hour = time / (60 * 60) - day * 24;
        minute = time / (60) - hour * 60 - day * 24 * 60;
        second = time - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
        String str = "";
        str = day + "天" + hour + "小时" + minute + "分" + second + "秒";

        return str;
    }

    public static String formatLongToTimeStr2(Long time) {
        long day = 0l;
        long hour = 0l;

        // Keeps only days and hours; 90061 gives "1天1小时".
        day = time / (24 * 60 * 60);
        hour = time / (60 * 60) - day * 24;

        String str = "";
        str = day + "天" + hour + "小时";

        return str;
    }


    /**
     * 秒数转为 时:分:秒，不足一小时为 分:秒
     */
    public static String secondToTime(long duration) {
        // 3725 gives "01:02:05". For 125 the hour count is zero, so the result is "02:05".
        long hours = duration / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;

        return hours > 0 ? unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds)
                : unitFormat(minutes) + ":" + unitFormat(seconds);

    }

    private static String unitFormat(long i) {
        String result = "";
        // Only values 0–9 get a leading zero.
        if (i >= 0 && i < 10) {
            result = "0" + i;
        } else {
            result = "" + i;
        }
        return result;
    }

    /**
     * 系统的时间戳格式
     */
    public static long systemData() {
        long times = System.currentTimeMillis();
        return times;
    }

    /**
     * 将字符串日期转换为时间戳
     */
    public static Long StringToLong(String date) {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();

        // Returns epoch milliseconds, or 0 when the text cannot be parsed.
        long millis = 0;
        try {
            calendar.setTime(simple.parse(date));
            millis = calendar.getTimeInMillis();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;

    }

    /**
     * 时间转换
     *
     * @param timestamp:长整型的时间戳
     * @param format        :时间的格式
     * @return 字符串
     */
    public static String timeStamp2Date(long timestamp, String format) {
        // A null or empty format falls back to the full date-time pattern. The timestamp is in
        // milliseconds.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }
}
