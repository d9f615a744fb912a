/*
 * Stateless helpers that format millisecond timestamps in the device's time zone and compare one
 * with the current clock.
 */
package com.talrovel.librarycalendar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式与比较
 */
public class DateUtils {
    /**
     * 864,000,000 ms, a fixed length that ignores daylight-saving shifts.
     */
    private static final long TEN_DAYS = 10L * 24 * 60 * 60 * 1000;

    /**
     * 今天的日期，如 2026年12月14日
     */
    public static String nowDataMy() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间是否已晚于 time 之后的第十天
     */
    public static boolean isCurrentTimeAfterTenDays(long time) {
        // The comparison is strict: exactly ten days after time still returns false.
        return System.currentTimeMillis() > time + TEN_DAYS;
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm
     */
    public static String getDateTimes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
