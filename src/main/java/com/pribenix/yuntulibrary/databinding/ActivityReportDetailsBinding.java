/*
 * Binds the activity_report_details layout, with a RelativeLayout root, to typed fields. These
 * include a BarChart from the MPAndroidChart library and two nested bindings, one for the title
 * and one for the report menu. Both inflate overloads end in bind. bind checks fifteen ids in a
 * fixed order, wraps the two included sub-layouts in their own binding classes, and only then
 * constructs the instance. A missing id raises a NullPointerException carrying that id's resource
 * name.
 */
package com.pribenix.yuntulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.pribenix.yuntulibrary.R;

public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * Root view as cast in bind; getRoot returns it as a RelativeLayout without another cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleViewBinding appTitle;

  /**
   * A BarChart from the MPAndroidChart library; the bar_chart view must be that class or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final ImageView ivHead;

  /**
   * Nested binding built by ReportViewBinding.bind from the report_menu view, so menu children are
   * reached through this object rather than directly.
   */
  @NonNull
  public final ReportViewBinding reportMenu;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCumulativeClocking;

  @NonNull
  public final TextView tvCumulativeListening;

  @NonNull
  public final TextView tvCumulativeSection;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvStudyReport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvWeekTip;

  /**
   * Private, so instances exist only after bind has confirmed all fifteen lookups.
   */
  private ActivityReportDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleViewBinding appTitle, @NonNull BarChart barChart,
      @NonNull FrameLayout frameHead, @NonNull ImageView ivHead,
      @NonNull ReportViewBinding reportMenu, @NonNull RelativeLayout rvHead,
      @NonNull TextView tvAllTime, @NonNull TextView tvCumulativeClocking,
      @NonNull TextView tvCumulativeListening, @NonNull TextView tvCumulativeSection,
      @NonNull TextView tvMinute, @NonNull TextView tvStudyReport, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTip, @NonNull TextView tvWeekTip) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.barChart = barChart;
    this.frameHead = frameHead;
    this.ivHead = ivHead;
    this.reportMenu = reportMenu;
    this.rvHead = rvHead;
    this.tvAllTime = tvAllTime;
    this.tvCumulativeClocking = tvCumulativeClocking;
    this.tvCumulativeListening = tvCumulativeListening;
    this.tvCumulativeSection = tvCumulativeSection;
    this.tvMinute = tvMinute;
    this.tvStudyReport = tvStudyReport;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.tvWeekTip = tvWeekTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent is passed only for layout params, and
    // the branch below attaches explicitly.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The first null in this sequence decides which id is reported; with both tv_minute and
      // tv_week_tip missing, the message names tv_minute.
      id = R.id.app_title;
      View appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }
      // Built right after app_title is found, before bar_chart is checked, so anything
      // TitleViewBinding.bind does with the title's children happens first.
      TitleViewBinding binding_appTitle = TitleViewBinding.bind(appTitle);

      id = R.id.bar_chart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.frame_head;
      FrameLayout frameHead = rootView.findViewById(id);
      if (frameHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.report_menu;
      // Looked up as a plain View because it is wrapped into ReportViewBinding next rather than
      // stored directly.
      View reportMenu = rootView.findViewById(id);
      if (reportMenu == null) {
        break missingId;
      }
      // Like the title binding, this runs before rv_head and the text views are checked.
      ReportViewBinding binding_reportMenu = ReportViewBinding.bind(reportMenu);

      id = R.id.rv_head;
      RelativeLayout rvHead = rootView.findViewById(id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_clocking;
      TextView tvCumulativeClocking = rootView.findViewById(id);
      if (tvCumulativeClocking == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_listening;
      TextView tvCumulativeListening = rootView.findViewById(id);
      if (tvCumulativeListening == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_section;
      TextView tvCumulativeSection = rootView.findViewById(id);
      if (tvCumulativeSection == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_study_report;
      TextView tvStudyReport = rootView.findViewById(id);
      if (tvStudyReport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = rootView.findViewById(id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_week_tip;
      TextView tvWeekTip = rootView.findViewById(id);
      if (tvWeekTip == null) {
        break missingId;
      }

      // Reached only with all fifteen views present; the cast to RelativeLayout fails with
      // ClassCastException if the layout root is another type.
      return new ActivityReportDetailsBinding((RelativeLayout) rootView, binding_appTitle, barChart,
          frameHead, ivHead, binding_reportMenu, rvHead, tvAllTime, tvCumulativeClocking,
          tvCumulativeListening, tvCumulativeSection, tvMinute, tvStudyReport, tvTime, tvTimeTip,
          tvWeekTip);
    }
    // id holds the id whose lookup broke out of the block; getResourceName turns it into a name
    // such as package:id/tv_week_tip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
