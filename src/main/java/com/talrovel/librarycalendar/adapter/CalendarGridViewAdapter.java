/*
 * Adapts a list of calendar days to grid cells. Each cell shows the solar day number and a
 * secondary label, dims days outside the displayed month, and highlights signed days with a
 * background. Cells are recycled through a ViewHolder stored as the view tag. Sign state comes
 * from CalendarDateController's static list, which is fetched on the first getView, kept
 * afterwards, and matched to each day by year, month and day.
 */
package com.talrovel.librarycalendar.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovel.librarycalendar.R;
import com.talrovel.librarycalendar.controller.CalendarDateController;
import com.talrovel.librarycalendar.data.CalendarDate;
import com.talrovel.librarycalendar.data.Lunar;
import com.talrovel.librarycalendar.data.SignDateEntity;
import com.talrovel.librarycalendar.data.Solar;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历GridView的适配器
 */
public class CalendarGridViewAdapter extends BaseAdapter {

    private List<CalendarDate> mListData = new ArrayList<>();

    private ArrayList<SignDateEntity> dataList;

    /**
     * The given list is used directly as the backing data, not copied.
     */
    public CalendarGridViewAdapter(List<CalendarDate> mData) {
        super();
        this.mListData = mData;
    }

    public void setData(List<CalendarDate> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    public List<CalendarDate> getListData() {
        return mListData;
    }


    public int getCount() {

        return mListData.size();
    }


    /**
     * Returns the position itself rather than the CalendarDate, so callers wanting the date use
     * getListData.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        final View view;
        // Fetched only on the first call. A list later replaced through setSignDataList is not
        // picked up here, while in-place changes to the same list show on the next redraw.
        if (dataList == null) {
            dataList = CalendarDateController.getDataList();
        }
        CalendarDate date = mListData.get(position);
        // Inflates a new cell only when there is no recycled view; otherwise it reuses the holder
        // saved in the view's tag.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_day.setText(date.getSolar().solarDay + "");


        String calendarDateTime = "";
        // The label takes the solar term first, then the solar festival, and otherwise the lunar
        // day in Chinese. A day with both a term and a festival therefore shows only the term.
        if (!TextUtils.isEmpty(date.getSolar().solar24Term)) {
            calendarDateTime = date.getSolar().solar24Term;
        } else if (!TextUtils.isEmpty(date.getSolar().solarFestivalName)) {
            calendarDateTime = date.getSolar().solarFestivalName;
        } else {
            date.getLunar();
            calendarDateTime = Lunar.getChinaDayString(mListData.get(position).getLunar().lunarDay);
        }
        viewHolder.tv_lunar_day.setText(calendarDateTime);
        // Days outside the displayed month are drawn in half-alpha white (0x80).
        if (mListData.get(position).isInThisMonth()) {
            viewHolder.tv_day.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.tv_day.setTextColor(Color.parseColor("#80ffffff"));
            viewHolder.tv_lunar_day.setTextColor(Color.parseColor("#80ffffff"));
        }
        boolean isSelected = isSelected(mListData.get(position));
        // The active background is applied when the day is signed; otherwise the row's original
        // background is restored for recycled rows.
        if (isSelected) {
            Solar solar = mListData.get(position).getSolar();
            viewHolder.rootView.setBackgroundResource(R.drawable.selector_active_calendar_grid_item);
        } else {
            viewHolder.rootView.setBackgroundDrawable(viewHolder.defaultBackground);
        }
        return view;
    }

    /**
     * The first entry matching the day's year, month and day decides the result through its signed
     * flag. No list, an empty list or no match gives false.
     */
    private boolean isSelected(CalendarDate curr) {
        boolean isSelect = false;
        if (dataList != null && dataList.size() >= 1) {
            Solar solar = curr.getSolar();
            for (SignDateEntity entity : dataList) {
                if (entity.y == solar.solarYear && entity.m == solar.solarMonth && entity.d == solar.solarDay) {
                    isSelect = entity.getSigned();
                    break;
                }
            }
        }
        return isSelect;
    }

    public static class ViewHolder {
        private TextView tv_day;//公历
        private TextView tv_lunar_day;//阴历
        private LinearLayout rootView;
        /**
         * Captured from the freshly inflated layout, so a recycled cell can drop the signed
         * highlight and return to its original look.
         */
        private Drawable defaultBackground;

        public ViewHolder(View convertView) {
            tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            rootView = (LinearLayout) convertView.findViewById(R.id.root);
            defaultBackground = rootView.getBackground();
            tv_lunar_day = (TextView) convertView.findViewById(R.id.tv_lunar_day);
        }
    }
}
