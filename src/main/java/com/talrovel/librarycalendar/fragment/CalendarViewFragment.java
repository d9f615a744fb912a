/*
 * Shows one month as a grid whose cells come from CalendarDateController.getCalendarDate for the
 * year and month stored in the arguments. The host Activity is picked up in onAttach as a listener
 * when it implements the interfaces, and clicks become calls on it. From onCreateView to
 * onDestroyView the fragment is registered on the default EventBus, and each matching event
 * rebuilds the grid so new sign data shows.
 */
package com.talrovel.librarycalendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.talrovel.librarycalendar.R;
import com.talrovel.librarycalendar.adapter.CalendarGridViewAdapter;
import com.talrovel.librarycalendar.controller.CalendarDateController;
import com.talrovel.librarycalendar.data.CalendarDate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一个月的日历网格。点击日期通知宿主 Activity 的 OnDateClickListener；多选模式下再次点击已选日期通知
 * OnDateCancelListener。签到数据变化（EventBus 事件 100）时重新显示。
 */
public class CalendarViewFragment extends Fragment {
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String CHOICE_MODE_SINGLE = "choice_mode_single";

    private GridView gridView;
    /**
     * Stays null when the host does not implement the interface; clicks of that kind are then
     * dropped.
     */
    private OnDateClickListener onDateClickListener;
    private OnDateCancelListener onDateCancelListener;

    /** month is 1-12 */
    public static CalendarViewFragment newInstance(int year, int month, boolean isChoiceModelSingle) {
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        // Year and month live in the arguments because those survive the fragment being recreated
        // by the pager's state adapter.
        args.putInt(YEAR, year);
        args.putInt(MONTH, month);
        args.putBoolean(CHOICE_MODE_SINGLE, isChoiceModelSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDateClickListener) {
            onDateClickListener = (OnDateClickListener) context;
        }
        if (context instanceof OnDateCancelListener) {
            onDateCancelListener = (OnDateCancelListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_view, container, false);
        // requireArguments throws if the fragment was not built through newInstance.
        final boolean isChoiceModelSingle = requireArguments().getBoolean(CHOICE_MODE_SINGLE);
        gridView = view.findViewById(R.id.grid_view);
        gridView.setChoiceMode(isChoiceModelSingle ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid position maps one to one onto the adapter's date list.
                CalendarDate date = ((CalendarGridViewAdapter) parent.getAdapter()).getListData().get(position);
                // AbsListView updates the check state before it calls this listener. In multiple
                // mode an unchecked item therefore means this click deselected it. In single mode
                // a click always checks its item, so it is always reported as a click.
                if (!isChoiceModelSingle && !gridView.isItemChecked(position)) {
                    if (onDateCancelListener != null) {
                        onDateCancelListener.onDateCancel(date);
                    }
                } else if (onDateClickListener != null) {
                    onDateClickListener.onDateClick(date);
                }
            }
        });
        // Needs gridView assigned above; it runs before registering, so the first grid does not
        // wait for an event.
        showMonth();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a recreated view registers again without
        // EventBus rejecting a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** CalendarDateController posts 100 when the sign data changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        // Other Integer events posted on the default bus also reach this method and are ignored.
        if (event == 100) {
            showMonth();
        }
    }

    /** A new adapter each time, because the adapter keeps the sign list it first read. */
    private void showMonth() {
        // Year and month are read from the arguments on every rebuild, so a refresh keeps the page
        // on its month.
        gridView.setAdapter(new CalendarGridViewAdapter(CalendarDateController.getCalendarDate(
                requireArguments().getInt(YEAR), requireArguments().getInt(MONTH))));
    }

    public interface OnDateClickListener {
        void onDateClick(CalendarDate calendarDate);
    }

    public interface OnDateCancelListener {
        void onDateCancel(CalendarDate calendarDate);
    }
}
