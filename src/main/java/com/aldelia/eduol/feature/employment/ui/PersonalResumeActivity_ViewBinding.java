/*
 * Finds thirty-three views of the resume screen in a source view by resource id and assigns each
 * to a field of the activity. unbind nulls all of those fields. The views form a header, one block
 * per resume section, a scrollable content area and a row of action views. Construction must
 * follow inflation of the activity's layout, and each binding supports a single unbind.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of PersonalResumeActivity by resource id and clears them again on unbind.
 */
public class PersonalResumeActivity_ViewBinding implements Unbinder {
    public PersonalResumeActivity target;

    /**
     * Searching from the decor view covers the whole window, so ids anywhere in the activity's
     * layout are found.
     */
    @UiThread
    public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target, View source) {
        // Stored first so unbind can later reach the same activity; a non-null target means the
        // binding is still live.
        this.target = target;

        // Each lookup below throws at once if its id is absent or the view found is not of the
        // stated class, and the message names the quoted field. One wrong id therefore stops the
        // whole bind before any later field is set.
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_tips, "field 'mTipsTv'", TextView.class);
        target.mPersonalLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_personal_layout, "field 'mPersonalLayout'", RelativeLayout.class);
        // The avatar is this module's CircleImageView, so any image set on it is drawn clipped to
        // a centred circle.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.personal_resume_head, "field 'mHeadImage'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_name, "field 'mNameTv'", TextView.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_detail, "field 'mDetailTv'", TextView.class);
        // Each section repeats one shape: a RelativeLayout for the whole block and a TextView,
        // then either a TagFlowLayout for tags or a LinearLayout container.
        target.mIntentionLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_intention_layout, "field 'mIntentionLayout'", RelativeLayout.class);
        target.mIntentionTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_intention, "field 'mIntentionTv'", TextView.class);
        target.mIntentionTagLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_intention_tags, "field 'mIntentionTagLayout'", TagFlowLayout.class);
        target.mSuperiorityLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority_layout, "field 'mSuperiorityLayout'", RelativeLayout.class);
        target.mSuperiorityTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority, "field 'mSuperiorityTv'", TextView.class);
        target.mExperienceLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_layout, "field 'mExperienceLayout'", RelativeLayout.class);
        target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience, "field 'mExperienceTv'", TextView.class);
        // The experience, project, education and training blocks each end in a LinearLayout field
        // suffixed Add, while the intention and certificate blocks use a TagFlowLayout.
        target.mExperienceAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_add, "field 'mExperienceAdd'", LinearLayout.class);
        target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_project_layout, "field 'mProjectLayout'", RelativeLayout.class);
        target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_project, "field 'mProjectTv'", TextView.class);
        target.mProjectAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_project_add, "field 'mProjectAdd'", LinearLayout.class);
        target.mEducationLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_education_layout, "field 'mEducationLayout'", RelativeLayout.class);
        target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_education, "field 'mEducationTv'", TextView.class);
        target.mEducationAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_education_add, "field 'mEducationAdd'", LinearLayout.class);
        target.mTrainingLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_layout, "field 'mTrainingLayout'", RelativeLayout.class);
        target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_select, "field 'mSelectTv'", TextView.class);
        target.mTrainingTV = Utils.findRequiredViewAsType(source, R.id.personal_resume_training, "field 'mTrainingTV'", TextView.class);
        target.mTrainingAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_add, "field 'mTrainingAdd'", LinearLayout.class);
        target.mCertificateLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate_layout, "field 'mCertificateLayout'", RelativeLayout.class);
        target.mCertificateTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate, "field 'mCertificateTv'", TextView.class);
        target.mCertificateTagLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate_tags, "field 'mCertificateTagLayout'", TagFlowLayout.class);
        // mContentLayout and mScrollView are both looked up from the same source, so their nesting
        // in the layout does not affect binding.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_content_layout, "field 'mContentLayout'", LinearLayout.class);
        // The three action views are plain TextViews, unlike the RTextView bound for saving on the
        // edit screen.
        target.mSendTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_send, "field 'mSendTv'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_save, "field 'mSaveTv'", TextView.class);
        target.mPreviewTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_preview, "field 'mPreviewTv'", TextView.class);
        // Bound last, but order does not change the result because each lookup is independent of
        // the others.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_resume_scrollview, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and clearing the target before touching the fields makes a second unbind throw
        // IllegalStateException instead of silently repeating.
        PersonalResumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulls mirror the constructor field for field; a view bound above but not cleared
        // here would stay referenced by the activity after unbind.
        target.mBackTv = null;
        target.mTitleTv = null;
        target.mTipsTv = null;
        target.mPersonalLayout = null;
        target.mHeadImage = null;
        target.mNameTv = null;
        target.mDetailTv = null;
        target.mIntentionLayout = null;
        target.mIntentionTv = null;
        target.mIntentionTagLayout = null;
        target.mSuperiorityLayout = null;
        target.mSuperiorityTv = null;
        target.mExperienceLayout = null;
        target.mExperienceTv = null;
        target.mExperienceAdd = null;
        target.mProjectLayout = null;
        target.mProjectTv = null;
        target.mProjectAdd = null;
        target.mEducationLayout = null;
        target.mEducationTv = null;
        target.mEducationAdd = null;
        target.mTrainingLayout = null;
        target.mSelectTv = null;
        target.mTrainingTV = null;
        target.mTrainingAdd = null;
        target.mCertificateLayout = null;
        target.mCertificateTv = null;
        target.mCertificateTagLayout = null;
        target.mContentLayout = null;
        target.mSendTv = null;
        target.mSaveTv = null;
        target.mPreviewTv = null;
        target.mScrollView = null;
    }
}
