/*
 * Connects UserReportActivity's fields and click handling to its layout. The constructor looks up
 * each required view in the source tree and assigns the six display fields and the save button. It
 * gives the five clickable views a debouncing listener that forwards to onViewClicked, and keeps
 * those five views so unbind can later detach the listeners and null every field it set. Construct
 * it after the layout is set, and unbind it at most once.
 */
package com.aldelia.eduol.feature.user;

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

public class UserReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats a null here as a second call.
   */
  public UserReportActivity activity;

  /**
   * Kept only so unbind can remove the listener. The sex, pass-status, education and name rows
   * have no activity field of their own.
   */
  public View viewSave;

  public View viewSex;

  public View viewIsPassed;

  public View viewEducation;

  public View viewName;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    // Uses the window's decor view as the root, so every id must already exist in the content set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    activity.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    activity.tvIsPassed = Utils.findRequiredViewAsType(source, R.id.tv_is_passed, "field 'tvIsPassed'", TextView.class);
    activity.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    activity.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    // The save button is both a field and a click target, so it is looked up once, cast, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    activity.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RTextView.class);
    viewSave = view;
    // DebouncingOnClickListener ignores further clicks in the same frame as a handled one, so a
    // quick double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_passed, "method 'onViewClicked'");
    viewIsPassed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onViewClicked'");
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivity target = this.activity;
    // A second unbind fails at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvPhoneNumber = null;
    target.tvIsPassed = null;
    target.tvEducation = null;
    target.etPurpose = null;
    target.rtvSave = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewIsPassed.setOnClickListener(null);
    viewIsPassed = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewName.setOnClickListener(null);
    viewName = null;
  }
}
