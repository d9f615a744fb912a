/*
 * A read-only value for one cell of the month grid, fixed in the constructor; CalendarViewFragment
 * passes it unchanged to the host's click and cancel listeners.
 */
package com.talrovel.librarycalendar.data;

/**
 * 日历格子里的一天：公历、农历，以及是否属于所显示的月份
 */
public class CalendarDate {
    private final boolean isInThisMonth;
    private final boolean isSelect;
    /**
     * Solar and Lunar are kept by reference, so later changes to their public fields show through
     * this cell.
     */
    private final Solar solar;
    private final Lunar lunar;

    public CalendarDate(boolean isInThisMonth, boolean isSelect, Solar solar, Lunar lunar) {
        this.isInThisMonth = isInThisMonth;
        this.isSelect = isSelect;
        this.solar = solar;
        this.lunar = lunar;
    }

    public boolean isInThisMonth() {
        return isInThisMonth;
    }

    public Solar getSolar() {
        return solar;
    }

    public Lunar getLunar() {
        return lunar;
    }
}
