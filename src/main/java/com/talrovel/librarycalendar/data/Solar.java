/*
 * Mutable holder; SolarToLunar fills its term and festival fields in place on the object it is
 * given.
 */
package com.talrovel.librarycalendar.data;

/**
 * 公历日期，以及当天的节气和公历节日（没有则为 null）
 */
public class Solar {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public String solar24Term;
    public String solarFestivalName;
}
