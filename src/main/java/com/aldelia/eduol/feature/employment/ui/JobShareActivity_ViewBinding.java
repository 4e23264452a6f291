/*
 * Connects JobShareActivity to its layout by finding thirteen views by id and assigning them to
 * the activity's fields. It then attaches debounced click listeners to the close and posters
 * views, and both call the activity's onClick. The two clickable views are kept in their own
 * fields so that unbind can detach their listeners later. unbind nulls every field and listener
 * and may run only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class JobShareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The click listeners capture the constructor's
   * target parameter, not this field.
   */
  public JobShareActivity target;

  public View shareCloseView;
  public View postersView;

  @UiThread
  public JobShareActivity_ViewBinding(JobShareActivity target) {
    // The decor view is the search root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobShareActivity_ViewBinding(final JobShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if an id is missing or the view is of another
    // type.
    target.job_share_users_list = Utils.findRequiredViewAsType(source, R.id.job_share_users_list, "field 'job_share_users_list'", RecyclerView.class);
    target.job_share_company = Utils.findRequiredViewAsType(source, R.id.job_share_company, "field 'job_share_company'", ImageView.class);
    target.job_company_name = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'job_company_name'", TextView.class);
    target.job_share_name = Utils.findRequiredViewAsType(source, R.id.job_share_name, "field 'job_share_name'", TextView.class);
    target.job_company_info = Utils.findRequiredViewAsType(source, R.id.job_company_info, "field 'job_company_info'", TextView.class);
    target.job_share_desc = Utils.findRequiredViewAsType(source, R.id.job_share_desc, "field 'job_share_desc'", TextView.class);
    target.job_share_salary = Utils.findRequiredViewAsType(source, R.id.job_share_salary, "field 'job_share_salary'", TextView.class);
    target.job_share_adress_desc = Utils.findRequiredViewAsType(source, R.id.job_share_adress_desc, "field 'job_share_adress_desc'", TextView.class);
    target.job_share_user = Utils.findRequiredViewAsType(source, R.id.job_share_user, "field 'job_share_user'", TextView.class);
    target.job_share_scan = Utils.findRequiredViewAsType(source, R.id.job_share_scan, "field 'job_share_scan'", ImageView.class);
    target.share_cardview_layout = Utils.findRequiredViewAsType(source, R.id.share_cardview_layout, "field 'share_cardview_layout'", FrameLayout.class);
    target.share_bg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'share_bg'", ImageView.class);
    target.job_share_title = Utils.findRequiredViewAsType(source, R.id.job_share_title, "field 'job_share_title'", TextView.class);
    // The description names onClick, so a missing close view is reported against that method.
    view = Utils.findRequiredView(source, R.id.job_share_colse, "method 'onClick'");
    shareCloseView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_posters, "method 'onClick'");
    postersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobShareActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.job_share_users_list = null;
    target.job_share_company = null;
    target.job_company_name = null;
    target.job_share_name = null;
    target.job_company_info = null;
    target.job_share_desc = null;
    target.job_share_salary = null;
    target.job_share_adress_desc = null;
    target.job_share_user = null;
    target.job_share_scan = null;
    target.share_cardview_layout = null;
    target.share_bg = null;
    target.job_share_title = null;

    // Removing the listeners drops their captured reference to the activity, which nulling
    // this.target alone would not.
    shareCloseView.setOnClickListener(null);
    shareCloseView = null;
    postersView.setOnClickListener(null);
    postersView = null;
  }
}
