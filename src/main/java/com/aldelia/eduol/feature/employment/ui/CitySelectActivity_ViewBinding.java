/*
 * Binds CitySelectActivity's annotated view fields and its back-button click handler, and clears
 * them again on unbind. Each field is looked up in the source view by its ID, and the lookup fails
 * if a view is missing or has the wrong type. The back button's view is kept so that unbind can
 * remove its listener. The object is single-use: a second unbind throws.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CitySelectActivity_ViewBinding implements Unbinder {
  public CitySelectActivity target;

  public View backButtonView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the activity window's decor view as the root in which every ID is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'", RecyclerView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.selet_city_taglayout, "field 'rightLayout'", TagFlowLayout.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.tv_course_details_title = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tv_course_details_title'", TextView.class);
    // The description string names the handler method that this view's clicks are routed to.
    backButtonView = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that follow too closely after one it has already
    // handled, before onViewClicked is called.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // Setting target to null marks the binding as cleared, which is what makes a repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trades_categories_left_recyclerview = null;
    target.rightLayout = null;
    target.load_layout = null;
    target.tv_course_details_title = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
