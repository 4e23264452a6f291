/*
 * Connects QuestionChildFragment's view fields to the inflated layout and sends its clickable
 * views to onViewClicked. The constructor finds each required view by id in the source view, casts
 * it to the field's type and assigns it on the target. Eight clickable views also get a debouncing
 * click listener and are kept in fields here so unbind can detach them. unbind clears the target's
 * fields and those listeners, and can succeed only once per binding.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class QuestionChildFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  public QuestionChildFragment target;

  /**
   * These eight fields hold the clickable views only so that unbind can remove their listeners.
   */
  public View viewOneDayTest;

  public View viewSimulation;

  public View viewYearAgo;

  public View viewWrong;

  public View viewRecord;

  public View viewReport;

  public View viewCollection;

  public View viewAddGroup;

  @UiThread
  public QuestionChildFragment_ViewBinding(final QuestionChildFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails with the given field description instead
    // of leaving the field null.
    target.trl = Utils.findRequiredViewAsType(source, R.id.rtl, "field 'trl'", TwinklingRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each clickable view is found once, cast for its field, stored, then given a listener that
    // forwards to onViewClicked. DebouncingOnClickListener drops a click that follows another too
    // closely, on top of the fragment's own isDoubleClick check.
    view = Utils.findRequiredView(source, R.id.tv_one_day_test, "field 'tvOneDayTest' and method 'onViewClicked'");
    target.tvOneDayTest = Utils.castView(view, R.id.tv_one_day_test, "field 'tvOneDayTest'", TextView.class);
    viewOneDayTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulation, "field 'tvSimulation' and method 'onViewClicked'");
    target.tvSimulation = Utils.castView(view, R.id.tv_simulation, "field 'tvSimulation'", TextView.class);
    viewSimulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_ago, "field 'tvYearAgo' and method 'onViewClicked'");
    target.tvYearAgo = Utils.castView(view, R.id.tv_year_ago, "field 'tvYearAgo'", TextView.class);
    viewYearAgo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong' and method 'onViewClicked'");
    target.tvWrong = Utils.castView(view, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    viewWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_record, "field 'flRecord' and method 'onViewClicked'");
    target.flRecord = Utils.castView(view, R.id.fl_record, "field 'flRecord'", FrameLayout.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_report, "field 'flReport' and method 'onViewClicked'");
    target.flReport = Utils.castView(view, R.id.fl_report, "field 'flReport'", FrameLayout.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collection, "field 'flCollection' and method 'onViewClicked'");
    target.flCollection = Utils.castView(view, R.id.fl_collection, "field 'flCollection'", FrameLayout.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv and llLive have no click handler, so only their fields are assigned.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_group, "field 'llAddGroup' and method 'onViewClicked'");
    target.llAddGroup = Utils.castView(view, R.id.ll_add_group, "field 'llAddGroup'", LinearLayout.class);
    viewAddGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionChildFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each view field on the fragment is cleared, so the fragment holds no views after unbind.
    target.trl = null;
    target.banner = null;
    target.tvOneDayTest = null;
    target.tvSimulation = null;
    target.tvYearAgo = null;
    target.tvWrong = null;
    target.flRecord = null;
    target.flReport = null;
    target.flCollection = null;
    target.rv = null;
    target.llLive = null;
    target.llAddGroup = null;

    // The listener is removed before each stored view is dropped, so those views no longer call
    // back into the fragment.
    viewOneDayTest.setOnClickListener(null);
    viewOneDayTest = null;
    viewSimulation.setOnClickListener(null);
    viewSimulation = null;
    viewYearAgo.setOnClickListener(null);
    viewYearAgo = null;
    viewWrong.setOnClickListener(null);
    viewWrong = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewAddGroup.setOnClickListener(null);
    viewAddGroup = null;
  }
}
