/*
 * Binds ten views into a StudyReportActivity and wires the share and group frames to its
 * onViewClicked; unbind nulls the fields, removes both listeners and may run only once. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set, and every lookup throws on a missing id or wrong view type.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  public StudyReportActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  public View flShareView;
  public View flGroupView;

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyReportActivity_ViewBinding(final StudyReportActivity target, View source) {
    this.target = target;

    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'tvTopicCount'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.lcvAccuracy = Utils.findRequiredViewAsType(source, R.id.lcv_accuracy, "field 'lcvAccuracy'", com.db.chart.view.LineChartView.class);
    target.hsvAccuracy = Utils.findRequiredViewAsType(source, R.id.hsv_accuracy, "field 'hsvAccuracy'", HorizontalScrollView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.lcvTime = Utils.findRequiredViewAsType(source, R.id.lcv_time, "field 'lcvTime'", com.db.chart.view.LineChartView.class);
    target.hsvTime = Utils.findRequiredViewAsType(source, R.id.hsv_time, "field 'hsvTime'", HorizontalScrollView.class);
    View view;
    // Found as a plain View first so the same instance fills the field and receives the listener;
    // the message names both the field and the method that need this id.
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    flShareView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    flGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayCount = null;
    target.tvTopicCount = null;
    target.tvPercent = null;
    target.lcvAccuracy = null;
    target.hsvAccuracy = null;
    target.tvTimeCount = null;
    target.lcvTime = null;
    target.hsvTime = null;
    target.flShare = null;
    target.flGroup = null;

    // The listeners capture the activity, so detaching them stops the frames from keeping it
    // reachable.
    flShareView.setOnClickListener(null);
    flShareView = null;
    flGroupView.setOnClickListener(null);
    flGroupView = null;
  }
}
