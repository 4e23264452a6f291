/*
 * Connects a MyCourseActivity to its layout by finding five views by id, storing them in the
 * activity's fields and sending clicks on the dismiss icon and the learn-record row to
 * onViewClicked. unbind reverses this once, clearing the fields and both click listeners so no
 * view keeps a reference to the activity.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the binding has already been
   * released.
   */
  public MyCourseActivity target;

  public View viewLearnRecordDismiss;

  public View viewLearnRecord;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first or the
   * required lookups fail.
   */
  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
    target.trlMyCourse = Utils.findRequiredViewAsType(source, R.id.trl_my_course, "field 'trlMyCourse'", TwinklingRefreshLayout.class);
    target.tvLearnRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_record_title, "field 'tvLearnRecordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_learn_record_dismiss, "field 'ivLearnRecordDismiss' and method 'onViewClicked'");
    target.ivLearnRecordDismiss = Utils.castView(view, R.id.iv_learn_record_dismiss, "field 'ivLearnRecordDismiss'", ImageView.class);
    // The clickable views are also held here so that unbind can remove their listeners after it
    // has nulled the activity's fields.
    viewLearnRecordDismiss = view;
    // The debouncing listener passes rapid repeat taps to onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learn_record, "field 'llLearnRecord' and method 'onViewClicked'");
    target.llLearnRecord = Utils.castView(view, R.id.ll_learn_record, "field 'llLearnRecord'", LinearLayout.class);
    viewLearnRecord = view;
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
    MyCourseActivity target = this.target;
    // A second call stops here rather than calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCourse = null;
    target.trlMyCourse = null;
    target.tvLearnRecordTitle = null;
    target.ivLearnRecordDismiss = null;
    target.llLearnRecord = null;

    viewLearnRecordDismiss.setOnClickListener(null);
    viewLearnRecordDismiss = null;
    viewLearnRecord.setOnClickListener(null);
    viewLearnRecord = null;
  }
}
