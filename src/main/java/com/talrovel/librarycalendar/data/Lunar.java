/*
 * Holds a lunar date in public fields that LunarSolarConverter.SolarToLunar fills, plus a helper
 * that names a lunar day in Chinese.
 */
package com.talrovel.librarycalendar.data;

/**
 * 农历日期
 */
public class Lunar {
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;

    /**
     * 农历日的中文名，如 初一、十五、廿三、三十
     */
    public static String getChinaDayString(int day) {
        // Day 10 still takes this branch and gives 初十 from NUMBERS[9]; only 20 and 30 get names
        // with no digit suffix.
        if (day <= 10) {
            return "初" + NUMBERS[day - 1];
        } else if (day < 20) {
            return "十" + NUMBERS[day - 11];
        } else if (day == 20) {
            return "二十";
        } else if (day < 30) {
            return "廿" + NUMBERS[day - 21];
        }
        return "三十";
    }
}
