/*
 * Binds the eleven views of EditEducationActivity: each field is looked up by id in the given root
 * and cast to its declared type, and unbind sets every one back to null. The single-argument
 * constructor uses the activity window's decor view as the root, so the content view must already
 * be set. A missing view or wrong type makes findRequiredViewAsType throw.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class EditEducationActivity_ViewBinding implements Unbinder {
  public EditEducationActivity target;

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_education_back, "field 'mTopBackTv'", TextView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_education_title, "field 'mTopTitleTv'", TextView.class);
    target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_school, "field 'mSchoolEdit'", EditText.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_education_start, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_education_end, "field 'mEndTv'", TextView.class);
    target.mMajorEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_major, "field 'mMajorEdit'", EditText.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.edit_education_level, "field 'mLevelTv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_education_delete, "field 'mDeleteTv'", RTextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_education_save, "field 'mSaveTv'", RTextView.class);
    target.tvEducationSchoolNum = Utils.findRequiredViewAsType(source, R.id.tv_education_school_num, "field 'tvEducationSchoolNum'", TextView.class);
    target.tvEducationMajorNum = Utils.findRequiredViewAsType(source, R.id.tv_education_major_num, "field 'tvEducationMajorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEducationActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mTopBackTv = null;
    target.mTopTitleTv = null;
    target.mSchoolEdit = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mMajorEdit = null;
    target.mLevelTv = null;
    target.mDeleteTv = null;
    target.mSaveTv = null;
    target.tvEducationSchoolNum = null;
    target.tvEducationMajorNum = null;
  }
}
