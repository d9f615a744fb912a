/*
 * Plain mutable record of one day's sign-in state; CalendarViewPagerFragment.setSignDataList hands
 * lists of these to CalendarDateController.
 */
package com.talrovel.librarycalendar.data;

/**
 * 某一天（年、月 1-12、日）的签到状态
 */
public class SignDateEntity {
    public int y;
    public int m;
    public int d;
    public boolean signed;

    public SignDateEntity(int y, int m, int d, boolean signed) {
        this.y = y;
        this.m = m;
        this.d = d;
        this.signed = signed;
    }

    public boolean getSigned() {
        return signed;
    }
}
