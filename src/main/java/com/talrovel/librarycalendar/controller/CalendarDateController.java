/*
 * Builds the calendar grid data for a month and holds the shared sign-in list in a static field.
 * getCalendarDate turns each day from CalendarUtils into a Solar plus its Lunar equivalent.
 * setSignDataList stores the list and posts the integer 100 on the default EventBus so subscribers
 * can redraw. setSignSuccess marks today's entries as signed and republishes them through
 * setSignDataList.
 */
package com.talrovel.librarycalendar.controller;

import com.talrovel.librarycalendar.data.CalendarDate;
import com.talrovel.librarycalendar.data.Lunar;
import com.talrovel.librarycalendar.data.SignDateEntity;
import com.talrovel.librarycalendar.data.Solar;
import com.talrovel.librarycalendar.utils.CalendarUtils;
import com.talrovel.librarycalendar.utils.LunarSolarConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarDateController {

    private static ArrayList<SignDateEntity> dataList;

    public static List<CalendarDate> getCalendarDate(int currYear, int currMonth) {
        List<CalendarUtils.CalendarSimpleDate> list = null;
        try {
            list = CalendarUtils.getEverydayOfMonth(currYear, currMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int size = list.size();
        List<CalendarDate> li = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Solar solar = new Solar();
            solar.solarYear = list.get(i).getYear();
            solar.solarMonth = list.get(i).getMonth();
            solar.solarDay = list.get(i).getDay();
            Lunar lunar = LunarSolarConverter.SolarToLunar(solar);
            // A day counts as in the month when its month equals currMonth. For example, a leading
            // day from month 2 in a month-3 grid gets false; the year is not compared.
            li.add(new CalendarDate(currMonth == list.get(i).getMonth() ? true : false, false, solar, lunar));
        }
        return li;
    }

    public static void setSignDataList(ArrayList<SignDateEntity> kpiVoList) {
        dataList = kpiVoList;
        EventBus.getDefault().post(100);
    }

    public static ArrayList<SignDateEntity> getDataList() {
        // When nothing has been set, a fresh empty list is returned and not stored.
        return dataList == null ? new ArrayList<SignDateEntity>() : dataList;
    }

    public static void setSignSuccess() {
        // Nothing happens, not even an event, until a list has been set.
        if (dataList != null) {
            // Today is formatted as yyyy-MM-dd in the default time zone and split into year, month
            // and day. parseInt drops leading zeros, so "07" matches a day of 7.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            CharSequence currDate = format.format(new Date(System.currentTimeMillis()));
            String[] strings = currDate.toString().split("-");
            for (int i = 0; i < dataList.size(); i++) {
                SignDateEntity signDateEntity = dataList.get(i);
                if (signDateEntity.y == Integer.parseInt(strings[0])
                        && signDateEntity.m == Integer.parseInt(strings[1])
                        && signDateEntity.d == Integer.parseInt(strings[2])) {
                    signDateEntity.signed = true;
                }
            }
            setSignDataList(dataList);
        }
    }
}
