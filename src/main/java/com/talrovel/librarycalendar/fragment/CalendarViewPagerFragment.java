/*
 * Pages through months with a ViewPager whose position counts months from January of FIRST_YEAR:
 * page p shows year FIRST_YEAR + p / 12 and month p % 12 + 1. It opens on the current month and
 * reports later page changes to the host. It also lets the host step between pages and hand sign
 * data to CalendarDateController, whose change events the month pages listen for.
 */
package com.talrovel.librarycalendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrovel.librarycalendar.R;
import com.talrovel.librarycalendar.controller.CalendarDateController;
import com.talrovel.librarycalendar.data.SignDateEntity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 按月翻页的日历，每页一个 CalendarViewFragment，从本月开始。宿主 Activity 实现 OnPageChangeListener
 * 时翻页会通知它。
 */
public class CalendarViewPagerFragment extends Fragment {
    private static final String CHOICE_MODE_SINGLE = "choice_mode_single";
    /** Months from 1901-01 to 2100-12, the range LunarSolarConverter covers */
    private static final int FIRST_YEAR = 1901;
    /**
     * 2400 pages; the last, 2399, gives 1901 + 199 = 2100 and month 11 + 1 = 12.
     */
    private static final int MONTH_COUNT = 200 * 12;

    private ViewPager viewPager;
    private OnPageChangeListener onPageChangeListener;

    public static CalendarViewPagerFragment newInstance(boolean isChoiceModelSingle) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(CHOICE_MODE_SINGLE, isChoiceModelSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPageChangeListener) {
            onPageChangeListener = (OnPageChangeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_view_pager, container, false);
        // Missing arguments fall back to multiple choice.
        final boolean isChoiceModelSingle = getArguments() != null && getArguments().getBoolean(CHOICE_MODE_SINGLE);
        viewPager = view.findViewById(R.id.view_pager);
        // The state adapter keeps fragments only for nearby pages and saves the state of the rest,
        // so 2400 pages never mean 2400 live fragments; only the shown page is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Example: position 1484 gives 1901 + 123 = 2024 and 1484 % 12 + 1 = 9, so the
                // page shows 2024-09.
                return CalendarViewFragment.newInstance(FIRST_YEAR + position / 12, position % 12 + 1, isChoiceModelSingle);
            }

            @Override
            public int getCount() {
                return MONTH_COUNT;
            }
        });
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, matching position % 12; May 2024 gives 123 * 12 + 4 = 1480.
        // The listener is added afterwards, so this first jump does not call onPageChange.
        viewPager.setCurrentItem((today.get(Calendar.YEAR) - FIRST_YEAR) * 12 + today.get(Calendar.MONTH), false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChange(FIRST_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
        return view;
    }

    /** 上一个月 */
    public void setLastEvent() {
        // viewPager is null before onCreateView, and then the call does nothing; ViewPager clamps
        // steps before page 0 or past the last page.
        if (viewPager != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        }
    }

    /** 下一个月 */
    public void setNextEvent() {
        if (viewPager != null) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    public void setSignDataList(ArrayList<SignDateEntity> list) {
        // Only forwards to the static controller, so it works whether or not this fragment's view
        // exists.
        CalendarDateController.setSignDataList(list);
    }

    public void setSignSuccess() {
        CalendarDateController.setSignSuccess();
    }

    public interface OnPageChangeListener {
        /** month is 1-12 */
        void onPageChange(int year, int month);
    }
}
