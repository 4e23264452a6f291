/*
 * Connects the annotated view fields of ResumePreviewActivityI to the views in its layout and
 * disconnects them again. The constructor looks up each id under a root view, the activity's
 * window decor view when none is given, and assigns the typed result straight into the activity's
 * public fields. unbind reverses this by nulling every field and dropping the activity reference,
 * so it may run only once per binding. The fields must therefore be read between construction and
 * unbind.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ResumePreviewActivityI_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared flag.
   */
  public ResumePreviewActivityI target;

  @UiThread
  public ResumePreviewActivityI_ViewBinding(ResumePreviewActivityI target) {
    // Searches the whole window content, so every bound id must exist somewhere in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumePreviewActivityI_ViewBinding(ResumePreviewActivityI target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the requested
    // class, and the string names the field in that error.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_back, "field 'mTopBackTv'", TextView.class);
    target.mTopDownloadTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_download, "field 'mTopDownloadTv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_name, "field 'mNameTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_detail, "field 'mDetailTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_phone, "field 'mPhoneTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_email, "field 'mEmailTv'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.resume_preview_head, "field 'mHeadImage'", CircleImageView.class);
    target.mPositionLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_position_layout, "field 'mPositionLayout'", LinearLayout.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_position, "field 'mPositionTv'", TextView.class);
    target.mSalaryLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_salary_layout, "field 'mSalaryLayout'", LinearLayout.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_salary, "field 'mSalaryTv'", TextView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_city_layout, "field 'mCityLayout'", LinearLayout.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_city, "field 'mCityTv'", TextView.class);
    target.mAbilityTags = Utils.findRequiredViewAsType(source, R.id.resume_preview_ability, "field 'mAbilityTags'", TagFlowLayout.class);
    target.mSuperiorityTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_superiority, "field 'mSuperiorityTv'", TextView.class);
    target.mExperienceLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_experience_layout, "field 'mExperienceLayout'", LinearLayout.class);
    target.mEducationLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_education_layout, "field 'mEducationLayout'", LinearLayout.class);
    target.mTrainingLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_training_layout, "field 'mTrainingLayout'", LinearLayout.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_project_layout, "field 'mProjectLayout'", LinearLayout.class);
    target.mCertificateTagLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_certificate_tag, "field 'mCertificateTagLayout'", TagFlowLayout.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_send, "field 'mSendTv'", RTextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_share, "field 'mShareTv'", RTextView.class);
    // The plain View lookup has no type check because the field is declared as View.
    target.resume_preview_sv = Utils.findRequiredView(source, R.id.resume_preview_sv, "field 'resume_preview_sv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumePreviewActivityI target = this.target;
    // A second unbind call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // while the nulling below runs.
    this.target = null;

    // After this point any access to these fields from the activity yields null.
    target.mTopBackTv = null;
    target.mTopDownloadTv = null;
    target.mNameTv = null;
    target.mDetailTv = null;
    target.mPhoneTv = null;
    target.mEmailTv = null;
    target.mHeadImage = null;
    target.mPositionLayout = null;
    target.mPositionTv = null;
    target.mSalaryLayout = null;
    target.mSalaryTv = null;
    target.mCityLayout = null;
    target.mCityTv = null;
    target.mAbilityTags = null;
    target.mSuperiorityTv = null;
    target.mExperienceLayout = null;
    target.mEducationLayout = null;
    target.mTrainingLayout = null;
    target.mProjectLayout = null;
    target.mCertificateTagLayout = null;
    target.mSendTv = null;
    target.mShareTv = null;
    target.resume_preview_sv = null;
  }
}
