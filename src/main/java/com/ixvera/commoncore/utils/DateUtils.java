/*
 * Formats dates as text and truncates epoch times to a pattern's precision.
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text.
 */
public class DateUtils {

    /**
     * data formatted with formatType, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateToString(Date data, String formatType) {
        if (data == null) {
            return "";
        }
        // A fresh formatter each call keeps threads from sharing SimpleDateFormat, which is not
        // thread-safe; the default locale shapes names such as months.
        return new SimpleDateFormat(formatType, Locale.getDefault()).format(data);
    }

    /**
     * The date at currentTime (epoch ms), cut to the precision of formatType; null if that text
     * cannot be read back.
     */
    public static Date longToDate(long currentTime, String formatType) {
        SimpleDateFormat format = new SimpleDateFormat(formatType, Locale.getDefault());
        // Formatting then parsing drops fields the pattern lacks, e.g. with "yyyy-MM-dd" any time
        // of a day returns that day's midnight in the default time zone.
        String text = format.format(new Date(currentTime));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
