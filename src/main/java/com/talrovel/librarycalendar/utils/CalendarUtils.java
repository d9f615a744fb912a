/*
 * Builds the fixed 42-cell list of dates for a month view as plain year, month (1-12) and day
 * triples, with no view code involved.
 */
package com.talrovel.librarycalendar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月视图的日期网格
 */
public class CalendarUtils {

    /**
     * The 42 days (six weeks, Sunday first) of the grid that shows the given month (1-12), starting
     * with the Sunday on or before its first day.
     */
    public static List<CalendarSimpleDate> getEverydayOfMonth(int year, int month) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // The first of the month is parsed in the default time zone, so the calendar starts at
        // that local midnight.
        calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(year + "-" + month + "-1"));
        // SUNDAY is 1, so this steps back DAY_OF_WEEK - 1 days, and a month that starts on Sunday
        // stays put. Example: 2024-05-01 is a Wednesday (4), so the grid steps back 3 days to
        // 2024-04-28, and its 42nd cell is 2024-06-08.
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        List<CalendarSimpleDate> list = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            // Calendar.MONTH is 0-based; +1 gives the 1-12 form the caller used.
            list.add(new CalendarSimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)));
            // add carries across month and year ends, for example from 12-31 to the next year's
            // 01-01.
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    public static class CalendarSimpleDate {
        private final int year;
        private final int month;
        private final int day;

        public CalendarSimpleDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }
}
