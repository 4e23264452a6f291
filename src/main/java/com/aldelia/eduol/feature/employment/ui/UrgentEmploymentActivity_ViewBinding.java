/*
 * Connects UrgentEmploymentActivity to its layout. The constructor looks up five views for the
 * activity's fields and four clickable views, and routes every click on the clickable views to the
 * activity's onClick through a debouncing listener. The one-argument constructor binds against the
 * window's decor view. unbind undoes all of this once, clearing the activity's fields and the
 * click listeners, and throws if it is called again.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UrgentEmploymentActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind checks it to detect a second call.
   */
  public UrgentEmploymentActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  public View llAreaView;

  public View llPositionView;

  public View llFilterView;

  public View ivMappingView;

  @UiThread
  public UrgentEmploymentActivity_ViewBinding(UrgentEmploymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgentEmploymentActivity_ViewBinding(final UrgentEmploymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or names a view
    // of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trl, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    llAreaView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mapping, "method 'onClick'");
    ivMappingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentEmploymentActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPosition = null;
    target.tvArea = null;
    target.tvFilter = null;
    target.twinklingRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity.
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    ivMappingView.setOnClickListener(null);
    ivMappingView = null;
  }
}
