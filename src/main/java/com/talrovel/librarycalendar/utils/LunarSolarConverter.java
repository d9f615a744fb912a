/*
 * Converts a Gregorian date to the lunar calendar by counting days from a fixed epoch through a
 * per-year table of month lengths, and labels the day with a solar term computed from the sun's
 * longitude and with a fixed-date festival. SolarToLunar is the only entry point; it writes into
 * the Solar it is given and returns a new Lunar. All date arithmetic goes through epochDay, which
 * counts days since 1970-01-01 in UTC, so the device time zone never shifts a day.
 */
package com.talrovel.librarycalendar.utils;

import com.talrovel.librarycalendar.data.Lunar;
import com.talrovel.librarycalendar.data.Solar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 公历转农历，并标出公历日期的节气与节日
 */
public class LunarSolarConverter {
    /**
     * One entry per lunar year 1900-2100: bits 15..4 tell whether months 1..12 have 30 days, bits
     * 3..0 are the leap month (0 for none) and bit 16 tells whether the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    /** Lunar 1900-01-01 */
    private static final long LUNAR_EPOCH = epochDay(1900, 1, 31);
    /** Indexed by the sun's apparent longitude / 15 degrees, 0 being the March equinox */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒",
            "立春", "雨水", "惊蛰"};
    /**
     * Each entry is MMDD followed by the name; SolarToLunar compares the first four characters
     * with the zero-padded date and keeps the rest, so 10-01 gives the key "1001" and 国庆节.
     */
    private static final String[] FESTIVALS = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节",
            "0501劳动节", "0504青年节", "0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节",
            "1225圣诞节"};

    /**
     * Converts a date between 1900-01-31 and the end of lunar 2100 to the lunar calendar, and fills
     * in the solar date's term and festival names.
     */
    public static Lunar SolarToLunar(Solar solar) {
        long day = epochDay(solar.solarYear, solar.solarMonth, solar.solarDay);
        // Overwritten on every call, with null on days when no term starts.
        solar.solar24Term = solarTerm(day);
        // Only a match writes solarFestivalName; with none, the field keeps whatever it held,
        // which is null on a new Solar.
        String key = String.format("%02d%02d", solar.solarMonth, solar.solarDay);
        for (String festival : FESTIVALS) {
            if (festival.startsWith(key)) {
                solar.solarFestivalName = festival.substring(4);
            }
        }
        Lunar lunar = new Lunar();
        // Days since lunar new year 1900; 1900-01-31 gives 0 and 1900-02-01 gives 1.
        int offset = (int) (day - LUNAR_EPOCH);
        int year = 1900;
        // Removes whole lunar years. The year < 2100 bound stops at the table's last entry, so any
        // later date stays in year 2100 with a larger offset.
        while (year < 2100 && offset >= yearDays(year)) {
            offset -= yearDays(year++);
        }
        // What is left of offset is now the 0-based day within this lunar year.
        int info = LUNAR_INFO[year - 1900];
        int leapMonth = info & 0xf;
        int month = 1;
        while (true) {
            // 0x10000 >> month picks bit 16 - month: month 1 tests 0x8000 (bit 15) and month 12
            // tests 0x10 (bit 4).
            int days = (info & (0x10000 >> month)) != 0 ? 30 : 29;
            if (offset < days) {
                break;
            }
            offset -= days;
            // A leap month follows the regular month with the same number, so its days are tried
            // right after that month's.
            if (month == leapMonth) {
                days = (info & 0x10000) != 0 ? 30 : 29;
                if (offset < days) {
                    // month keeps the number of the regular month that the leap month follows.
                    lunar.isLeap = true;
                    break;
                }
                offset -= days;
            }
            month++;
        }
        lunar.lunarYear = year;
        lunar.lunarMonth = month;
        // offset is 0-based, so the epoch day 1900-01-31 comes out as lunar 1900-1-1.
        lunar.lunarDay = offset + 1;
        return lunar;
    }

    private static int yearDays(int year) {
        int info = LUNAR_INFO[year - 1900];
        // Twelve months of 29 days, plus one day for each 30-day bit among bits 15..4, plus the
        // leap month's 29 or 30 days when bits 3..0 are non-zero.
        int days = 12 * 29 + Integer.bitCount(info & 0xfff0);
        if ((info & 0xf) != 0) {
            days += (info & 0x10000) != 0 ? 30 : 29;
        }
        return days;
    }

    private static long epochDay(int year, int month, int day) {
        // Using UTC with cleared fields gives midnight with no daylight-saving offset, which is an
        // exact multiple of a day, so the division is exact even for the negative values of dates
        // before 1970.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / 86400000L;
    }

    /**
     * The term whose longitude the sun passes during this day in China time (UTC+8), or null.
     */
    private static String solarTerm(long epochDay) {
        // 2440587.5 is the Julian day of 1970-01-01 00:00 UTC, so the sum is the Julian day at UTC
        // midnight. Taking off 8/24 moves it to midnight in UTC+8, and [start, start + 1) is that
        // day in China time.
        double start = epochDay + 2440587.5 - 8 / 24.0;
        // Each TERMS entry covers a 15-degree sector, and a change of sector within the day means
        // a term began. Example: 359.9° gives 23 and 0.9° the next midnight gives 0, so the day
        // returns TERMS[0], 春分.
        int from = (int) (sunLongitude(start) / 15);
        int to = (int) (sunLongitude(start + 1) / 15);
        return from == to ? null : TERMS[to];
    }

    /**
     * The sun's apparent longitude in degrees at a Julian day (low-accuracy formula, about 0.01°).
     */
    private static double sunLongitude(double julianDay) {
        // t counts Julian centuries since J2000.0.
        double t = (julianDay - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // Java's % keeps the sign of the dividend, so a negative result is lifted into 0-360 on
        // the next line.
        double longitude = (l0 + c - 0.00569 - 0.00478 * Math.sin(omega)) % 360;
        return longitude < 0 ? longitude + 360 : longitude;
    }
}
