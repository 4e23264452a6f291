/*
 * Connects a MyCourseItemActivity to its layout by finding the toolbar, list, refresh layout,
 * record title and record row. Clicks on the record row and on the group button go to
 * onViewClicked. unbind clears these fields and both listeners exactly once.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyCourseItemActivity_ViewBinding implements Unbinder {
  public MyCourseItemActivity target;

  public View viewLearnRecord;

  public View viewGroup;

  @UiThread
  public MyCourseItemActivity_ViewBinding(MyCourseItemActivity target) {
    // The decor view is the lookup root, so this only works after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseItemActivity_ViewBinding(final MyCourseItemActivity target, View source) {
    this.target = target;

    View view;
    target.tbMyCourseItem = Utils.findRequiredViewAsType(source, R.id.tb_my_course_item, "field 'tbMyCourseItem'", CustomToolBar.class);
    target.rvMyCourseItem = Utils.findRequiredViewAsType(source, R.id.rv_my_course_item, "field 'rvMyCourseItem'", RecyclerView.class);
    target.trlMyCourseItem = Utils.findRequiredViewAsType(source, R.id.trl_my_course_item, "field 'trlMyCourseItem'", TwinklingRefreshLayout.class);
    // The field is filled from the view with id tv_title, not from an id named after the learn
    // record.
    target.tvLearnRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvLearnRecordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_learn_record, "field 'llLearnRecord' and method 'onViewClicked'");
    target.llLearnRecord = Utils.castView(view, R.id.ll_learn_record, "field 'llLearnRecord'", LinearLayout.class);
    viewLearnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group button has no field in the activity, so it is held only here so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rtv_group, "method 'onViewClicked'");
    viewGroup = view;
    // The debounced listener sends a quick double tap to onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseItemActivity target = this.target;
    // Calling unbind again throws here, because the views and target were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyCourseItem = null;
    target.rvMyCourseItem = null;
    target.trlMyCourseItem = null;
    target.tvLearnRecordTitle = null;
    target.llLearnRecord = null;

    viewLearnRecord.setOnClickListener(null);
    viewLearnRecord = null;
    viewGroup.setOnClickListener(null);
    viewGroup = null;
  }
}
