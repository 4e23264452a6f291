/*
 * Connects EditProjectActivity's annotated fields to views found under a root view and routes five
 * views' clicks into the activity's onClick, then undoes both in unbind. Each clickable view is
 * also kept in a field of this class so unbind can detach its listener. Clicks go through Butter
 * Knife's DebouncingOnClickListener, which drops a click that comes immediately after another.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class EditProjectActivity_ViewBinding implements Unbinder {
  public EditProjectActivity target;

  /**
   * These five fields hold the clickable views in the order they are bound: time start, time end,
   * delete, back and save. unbind needs them to remove the listeners.
   */
  public View view2131298173;

  public View view2131298172;

  public View view2131297892;

  public View view2131297516;

  public View view2131297563;

  @UiThread
  public EditProjectActivity_ViewBinding(EditProjectActivity target) {
    // Searching from the window's decor view lets any view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong type makes findRequiredViewAsType throw with the
    // quoted field name. Binding therefore fails at once instead of leaving a null field.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectNameNum = Utils.findRequiredViewAsType(source, R.id.tv_project_name_num, "field 'tvProjectNameNum'", TextView.class);
    target.etProjectRole = Utils.findRequiredViewAsType(source, R.id.et_project_role, "field 'etProjectRole'", EditText.class);
    target.tvProjectRoleNum = Utils.findRequiredViewAsType(source, R.id.tv_project_role_num, "field 'tvProjectRoleNum'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_project_time_start, "field 'tvProjectTimeStart' and method 'onClick'");
    target.tvProjectTimeStart = Utils.castView(view, R.id.tv_project_time_start, "field 'tvProjectTimeStart'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which picks its action by the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_time_end, "field 'tvProjectTimeEnd' and method 'onClick'");
    target.tvProjectTimeEnd = Utils.castView(view, R.id.tv_project_time_end, "field 'tvProjectTimeEnd'", TextView.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProjectDescribe = Utils.findRequiredViewAsType(source, R.id.et_project_describe, "field 'etProjectDescribe'", EditText.class);
    target.tvProjectDescribeNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_describe_number, "field 'tvProjectDescribeNumber'", TextView.class);
    target.etProjectPerformance = Utils.findRequiredViewAsType(source, R.id.et_project_performance, "field 'etProjectPerformance'", EditText.class);
    target.tvProjectPerformanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_performance_number, "field 'tvProjectPerformanceNumber'", TextView.class);
    target.etProjectUrl = Utils.findRequiredViewAsType(source, R.id.et_project_url, "field 'etProjectUrl'", EditText.class);
    target.tvProjectUrlNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_url_number, "field 'tvProjectUrlNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onClick'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RTextView.class);
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and save have no field in the activity, so only their listeners are bound and stored.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "method 'onClick'");
    view2131297563 = view;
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
    EditProjectActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvProjectTitle = null;
    target.etProjectName = null;
    target.tvProjectNameNum = null;
    target.etProjectRole = null;
    target.tvProjectRoleNum = null;
    target.tvProjectTimeStart = null;
    target.tvProjectTimeEnd = null;
    target.etProjectDescribe = null;
    target.tvProjectDescribeNumber = null;
    target.etProjectPerformance = null;
    target.tvProjectPerformanceNumber = null;
    target.etProjectUrl = null;
    target.tvProjectUrlNumber = null;
    target.rtvDelete = null;

    // The anonymous listeners hold target. Removing them stops the stored views from keeping the
    // activity reachable, and each view field is then cleared as well.
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
  }
}
