/*
 * Date helpers built on SimpleDateFormat with the Chinese locale and Calendar in the default time
 * zone. They format and parse dates by pattern, add days, count calendar days between dates, and
 * name the weekday. They also find the Monday that begins a week.
 */
package vip.uptime.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getDateToString(long milliseconds, String pattern) {
        return getString(new Date(milliseconds), pattern);
    }

    public static String getString(Date date, String pattern) {
        // Each call makes its own formatter, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The date the text gives in the pattern, or null when it doesn't parse. */
    public static Date getDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Whole days from start to end, counted by calendar day. */
    public static int getDays(Date start, Date end) {
        // Both ends are moved to midnight, and rounding absorbs days of 23 or 25 hours. Example:
        // Jan 1 23:00 to Jan 2 01:00 gives 1.
        return (int) Math.round((dayStart(end).getTime() - dayStart(start).getTime()) / 86400000d);
    }

    private static Date dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The weekday of the date: 周一 .. 周日. */
    public static String getStrWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Sunday maps to index 0.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The Monday of the date's week. */
    public static Date getMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayStart(date));
        // Counts the days back to Monday. Monday (2) gives 7 % 7 = 0, Saturday (7) gives 12 % 7 =
        // 5, and Sunday (1) gives 6, so a Sunday belongs to the week before it.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        // The result is at midnight, because the day start was taken first.
        return calendar.getTime();
    }
}
