/*
 * Converts between epoch timestamps, formatted date strings and weekday names, and builds
 * chat-style labels for message times. Every method creates its own SimpleDateFormat on each call,
 * so no formatter is shared between calls, and all formatting and parsing use the device's default
 * time zone. Most timestamp methods take seconds as decimal text and multiply by 1000 before
 * building a Date. timet2, time, times(long), getDateTimeByMillisecond and the chat methods take
 * milliseconds instead. getNewChatTime compares a message time with the current calendar and hands
 * off to getHourAndMin, getTime or getYearTime for the final text.
 */
package com.ixvera.startmall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期处理（时间戳与固定格式的相互转化）
 */

public class AppDate {
    //普通时间 yyyy-MM-dd HH:mm
    public static String getTodayDateTime() {
        // Returns the current local time to the minute; seconds are not part of the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date());
    }

    public String data(String str) {
        // Parses text in the Chinese year-month-day-hour-minute-second form and returns epoch
        // seconds as text, dropping milliseconds by integer division. On a parse failure the stack
        // trace is printed and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        Date date = null;
        String data = null;

        try {
            date = sdf.parse(str);
            data = String.valueOf(date.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
   //普通时间
    public static String getTodayDateTimes() {
        // The 月 and 日 characters stay as literal text because SimpleDateFormat treats only ASCII
        // letters as pattern letters.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return sdf.format(new Date());
    }
    //普通时间
    public static String getToday() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Adding zero days keeps today's date. getTomorrow and getAfterTomorrow run the same steps
        // with offsets 1 and 2, and Calendar carries the change across month and year boundaries,
        // so one day after the last day of a month is the first day of the next.
        calendar.add(Calendar.DATE, 0);
        Date date2 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date2);
    }
    //普通时间
    public static String getTomorrow() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        Date date2 = calendar.getTime();    //这个时间就是日期往后推一天的结果
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date2);
    }
    //普通时间
    public static String getAfterTomorrow() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Two days ahead of the current date, formatted without a time part.
        calendar.add(Calendar.DATE, 2);
        Date date2 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date2);
    }
    //普通时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentTime_Today() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Same steps as getToday, but the pattern keeps the time to the second, so the output has
        // the same shape as getCurrentTime.
        calendar.add(Calendar.DATE, 0);
        Date date2 = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date2);
    }

    //时间戳
    public static long dataOne(String str) {
        // Parses "yyyy-MM-dd HH:mm:ss" text into epoch seconds as a long.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        String data = null;
        try {
            date = sdf.parse(str);
            data = String.valueOf(date.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails, the catch leaves data null and Long.parseLong then throws
        // NumberFormatException, so unparsable input reaches the caller as an exception rather
        // than as a null.
        long time = Long.parseLong(data);
        return time;
    }
    //时间戳  根据自定义格式将普通时间转换为时间戳
    public static String getTimestamp(String str,String ste) {
        // The caller supplies both the text and its pattern. The result is epoch seconds as a
        // string, or null when the text does not match the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(ste, Locale.CHINA);
        Date date = null;
        String data = null;
        try {
            date = sdf.parse(str);
            data = String.valueOf(date.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    //时间戳
    public static String times(String mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The Long parse throws NumberFormatException for non-numeric text. The int parse that
        // follows also requires the value to fit in an int, so second counts above
        // Integer.MAX_VALUE throw here.
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        // Multiplying by the long literal 1000L widens the product to long, so any int second
        // count becomes milliseconds without overflow.
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String timedate(String mss) {
        // The output has two spaces between the date and the time. Any exception is caught and the
        // input string is returned unchanged, so a caller may get the raw timestamp back instead
        // of a date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        try {
            Long.valueOf(mss);
            int i = Integer.parseInt(mss);
            String times = formatter.format(new Date(i * 1000L));
            return times;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mss;
    }

    //时间戳
    public static String timedate2(String mss) {
        // Month and day without a year, followed by the time of day. On bad input it falls back to
        // returning the input, as timedate does.
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd  HH:mm");
        try {
            Long.valueOf(mss);
            int i = Integer.parseInt(mss);
            String times = formatter.format(new Date(i * 1000L));
            return times;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mss;
    }
    //秒数转换为时分秒
    public static String change(int recLen) {
        // Splits a second count into hours (h), minutes (d) and seconds (s), each padded to two
        // digits. Trace for 3725: temp is 125, h is 1, d is 2 and s is 5, giving "01:02:05". For
        // 125 the else branch gives d = 2 and s = 5, so "00:02:05". Hours of 100 or more print in
        // full, because padding only adds a zero below 10.
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = recLen % 3600;
        if (recLen >= 3600) {
            h = recLen / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    temp = temp % 60;
                    if (temp != 0) {
                        s = temp;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = recLen / 60;
            temp = recLen % 60;
            if (temp != 0) {
                s = temp;
            }
        }
        String time = (h < 10 ? "0" + h : h + "") + ":" + (d < 10 ? "0" + d : d + "") + ":" + (s < 10 ? "0" + s : s + "");
        return time;
    }
    //时间戳
    public static String timet(String mss) {
        // Same second-to-date conversion as times(String), with dots as date separators.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String timet2(long mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        // Unlike the string variants, this method takes milliseconds; the value goes into Date
        // without scaling.
        long i = Long.valueOf(mss);
        String times = formatter.format(new Date(i));
        return times;
    }

    //时间戳
    public static String timeslash(String mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
        // Seconds as text, formatted with slashes and a comma before the time; the int-range limit
        // of times(String) applies.
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String timeslashData(String mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // Only the Long parse is used here, so second counts beyond the int range are accepted.
        long i = Long.valueOf(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }
    //时间戳
    public static String timeMinute(String mss) {
        // Keeps only the hour and minute of the local day.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String tim(String mss) {
        // Compact date with no separators, followed by the time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //限时时间戳
    public static String endTime(long mss) {
        // Takes seconds as a long, so there is no int-range limit. The output is cut off at the
        // hour.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
        long i = mss;
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //限时时间戳
    public static String endTime2(long mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long i = mss;
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String time(String mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // This string variant reads milliseconds; the parsed value is passed to Date without the
        // 1000 factor.
        long i = Long.valueOf(mss);
        String times = formatter.format(new Date(i));
        return times;
    }

    //时间戳(毫秒单位)
    public static String times(long mss) {
        // The '#' is literal in the pattern and is then replaced with getWeek's short weekday
        // name, giving month and day, weekday and time separated by double spaces.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日  #  HH:mm");
        String times = formatter.format(new Date(mss)).replaceAll("#", getWeek(mss));
        return times;
    }

    private static String getWeek(long time) {

        // Maps Calendar.DAY_OF_WEEK (SUNDAY = 1 through SATURDAY = 7) to the short weekday names.
        String week = "";
        Calendar calendar = Calendar.getInstance();
        Date dates = new Date(time);
        calendar.setTime(dates);
        int weekday = calendar.get(calendar.DAY_OF_WEEK);
        if (weekday == Calendar.SUNDAY) {
            week = "周日";
        } else if (weekday == Calendar.MONDAY) {
            week = "周一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "周二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "周三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "周四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "周五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "周六";
        }
        return week;
    }

    //时间戳
    public String timesOne(String mss) {
        // The dashed pattern is the one that changeweekOne, weekOne and weekZhou parse, so this
        // output can be passed to them.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String timesTwo(String mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        return times;
    }

    //时间戳
    public static String[] timestamp(String mss) {
        // Seconds are formatted with the same Chinese pattern that data and week parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        String times = formatter.format(new Date(i * 1000L));
        // Splitting on any of the six unit characters gives the fields in order: year, month, day,
        // hour, minute, second. String.split drops the trailing empty string after 秒, so the array
        // has six elements.
        String s[] = times.split("[年月日时分秒]");
        return s;
    }


    /**
     * 按给定日期格式输出毫秒时间戳对应的日期
     */
    public static String getDateTimeByMillisecond(String time, String format) {
        SimpleDateFormat sdf;
        Date dt;

        // time is milliseconds as decimal text; Long.valueOf throws NumberFormatException on
        // non-numeric input.
        sdf = new SimpleDateFormat(format);
        dt = new Date(Long.valueOf(time));

        return sdf.format(dt);
    }

    public String[] division(String s) {

        // Same split as timestamp, applied to a string the caller already has in the Chinese unit
        // form.
        String[] temp = s.split("[年月日时分秒]");
        return temp;
    }

    //时间戳
    public static String changeweek(String mss) {
        String week = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String times = null;
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        // The seconds are formatted to text, and that text is parsed back with the same pattern.
        // The parse lands on the same local second, and its Calendar supplies DAY_OF_WEEK.
        times = formatter.format(new Date(i * 1000L));
        int weekday = 0;
        try {
            Date dates = formatter.parse(times);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates);
            weekday = calendar.get(calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing failed, weekday stays 0, no branch matches and null is returned.
        if (weekday == Calendar.SUNDAY) {
            week = "星期日";
        } else if (weekday == Calendar.MONDAY) {
            week = "星期一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "星期二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "星期三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "星期四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "星期五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "星期六";
        }
        return week;
    }

    /**
     * 处理时间和星期
     *
     * @param timeStamp  时间戳
     * @param dateFormat 要转换的时间格式
     */
    public static String getDateAndWeek(String timeStamp, String dateFormat) {
        // Appending "000" turns the seconds text into milliseconds text; for example "1600000000"
        // becomes "1600000000000", which getDateTimeByMillisecond can read. The weekday comes from
        // the original seconds through changeweekOne.
        String data = getDateTimeByMillisecond(timeStamp + "000", dateFormat);
        String week = changeweekOne(timeStamp);
        return data + "  " + week;
    }

    public static String changeweekOne(String mss) {
        String week = null;
        // Same round trip as changeweek but through the dashed pattern. It yields the same weekday
        // names.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String times = null;
        Long.valueOf(mss);
        int i = Integer.parseInt(mss);
        times = formatter.format(new Date(i * 1000L));
        int weekday = 0;
        try {
            Date dates = formatter.parse(times);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates);
            weekday = calendar.get(calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weekday == Calendar.SUNDAY) {
            week = "星期日";
        } else if (weekday == Calendar.MONDAY) {
            week = "星期一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "星期二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "星期三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "星期四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "星期五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "星期六";
        }
        return week;
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(new Date());
        return time;
    }

    //时间戳
    public String week(String mss) {
        String week = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String times = mss;
        int weekday = 0;
        try {
            // Expects text in the Chinese unit form and returns null when it cannot be parsed.
            Date dates = formatter.parse(times);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates);
            weekday = calendar.get(calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weekday == Calendar.SUNDAY) {
            week = "星期日";
        } else if (weekday == Calendar.MONDAY) {
            week = "星期一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "星期二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "星期三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "星期四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "星期五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "星期六";
        }
        return week;
    }

    public static String weekOne(String mss) {
        String week = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String times = mss;
        int weekday = 0;
        try {
            // Expects the dashed form that timesOne produces; unparsable text leaves weekday at 0
            // and returns null.
            Date dates = formatter.parse(times);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates);
            weekday = calendar.get(calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weekday == Calendar.SUNDAY) {
            week = "星期日";
        } else if (weekday == Calendar.MONDAY) {
            week = "星期一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "星期二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "星期三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "星期四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "星期五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "星期六";
        }
        return week;
    }

    public static String weekZhou(String mss) {
        String week = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String times = mss;
        int weekday = 0;
        try {
            // Same parse as weekOne, but returns the short 周 names used in chat labels.
            Date dates = formatter.parse(times);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates);
            weekday = calendar.get(calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weekday == Calendar.SUNDAY) {
            week = "周日";
        } else if (weekday == Calendar.MONDAY) {
            week = "周一";
        } else if (weekday == Calendar.TUESDAY) {
            week = "周二";
        } else if (weekday == Calendar.WEDNESDAY) {
            week = "周三";
        } else if (weekday == Calendar.THURSDAY) {
            week = "周四";
        } else if (weekday == Calendar.FRIDAY) {
            week = "周五";
        } else if (weekday == Calendar.SATURDAY) {
            week = "周六";
        }
        return week;
    }

    /*************************************************************************
     *
     *                                聊天时间处理
     *
     *************************************************************************/
    static String[] dayNames = {
            "周日", "周一", "周二", "周三",
            "周四", "周五", "周六"
    };

    /**
     * 获取新聊天页面显示的时间
     */
    public static String getNewChatTime(long msgTime) {
        // msgTime is in milliseconds. The period word comes from the message's hour: 0–5 凌晨, 6–11
        // 早上, 12 中午, 13–17 下午, 18–23 晚上.
        Calendar currentCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTimeInMillis(msgTime);
        int nHour = msgCalendar.get(Calendar.HOUR_OF_DAY);
        String strTime;
        if (nHour >= 0 && nHour < 6)
            strTime = "凌晨";
        else if (nHour >= 6 && nHour < 12)
            strTime = "早上";
        else if (nHour == 12)
            strTime = "中午";
        else if (nHour > 12 && nHour < 18)
            strTime = "下午";
        else if (nHour >= 18)
            strTime = "晚上";
        else
            strTime = "";

        // The period word holds no ASCII letters, so it passes through both patterns as literal
        // text. Month and day use single letters and are not zero-padded.
        String notYearFormat = "M月d日 " + strTime + "HH:mm";
        String yearFormat = "yyyy年M月d日 " + strTime + "HH:mm";
        // A message from another year skips the day logic and uses the pattern that includes the
        // year.
        boolean isYear = currentCalendar.get(Calendar.YEAR) == msgCalendar.get(Calendar.YEAR);
        String strDate = "";
        if (isYear) {//是否是同年
            boolean isMonth = currentCalendar.get(Calendar.MONTH) == msgCalendar.get(Calendar.MONTH);
            if (isMonth) {//是否是同月
                int dayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
                int dayOfMsgMonth = msgCalendar.get(Calendar.DAY_OF_MONTH);
                // Day-of-month difference within the same month: 0 is today and 1 is yesterday. A
                // difference of 7 or more, or a negative one (a message dated after now), goes to
                // default and shows the full date. For example, the 15th against a message on the
                // 12th gives 3 and goes to the week check.
                switch (dayOfMonth - dayOfMsgMonth) {
                    case 0:
                        strDate = "今天 " + getHourAndMin(msgTime);
                        break;
                    case 1:
                        strDate = "昨天 " + getHourAndMin(msgTime);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH follows the Calendar's first day of week for the default
                        // locale. Only messages two to six days old in the same week get a weekday
                        // label.
                        int weekOfMonth = currentCalendar.get(Calendar.WEEK_OF_MONTH);
                        int weekOfMsgMonth = msgCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (weekOfMonth == weekOfMsgMonth) {
                            // 同周
                            int nDayOfWeek = msgCalendar.get(Calendar.DAY_OF_WEEK);
                            // DAY_OF_WEEK 1 is Sunday, and such a message shows the full date.
                            // Other days index dayNames with DAY_OF_WEEK - 1; for example
                            // Wednesday (4) gives index 3, "周三", followed directly by HH:mm with
                            // no space.
                            if (nDayOfWeek == 1) {
                                strDate = getTime(msgTime, notYearFormat);
                            } else {
                                //星期几后面跟时间
                                strDate = dayNames[nDayOfWeek - 1] + getHourAndMin(msgTime);
                            }
                        } else {
                            strDate = getTime(msgTime, notYearFormat);
                        }
                        break;
                    default:
                        strDate = getTime(msgTime, notYearFormat);
                        break;
                }
            } else {
                // A message from an earlier month of the same year shows month, day, period and
                // time.
                strDate = getTime(msgTime, notYearFormat);
            }
        } else {
            strDate = getYearTime(msgTime, yearFormat);
        }
        return strDate;
    }

    //"HH:mm" 格式化时间
    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    //按给定格式格式化时间
    public static String getTime(long time, String timeFormat) {
        // Formats milliseconds with any pattern; getYearTime does the same for messages from
        // another year.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(time));
    }

    //按给定格式格式化时间 跨年的消息时间
    public static String getYearTime(long time, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(time));
    }
}
