/*
 * Binds the twelve view fields of EditExperienceActivity to the views with matching ids, and
 * clears them again later. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set; the two-argument constructor searches any root it is given.
 * Each lookup throws if the id is missing or the view has a different type. unbind nulls every
 * field and the stored target.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

/**
 * Package: com.aldelia.eduol.feature.employment.ui
 */
public class EditExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public EditExperienceActivity target;

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target, View source) {
        this.target = target;

        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_title, "field 'mTopTitleTv'", TextView.class);
        target.mCompanyEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_company, "field 'mCompanyEdit'", EditText.class);
        target.mTimeStartTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_start, "field 'mTimeStartTv'", TextView.class);
        target.mTimeEndTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_end, "field 'mTimeEndTv'", TextView.class);
        target.mPositionEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_position, "field 'mPositionEdit'", EditText.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_experience_count, "field 'mContentCount'", TextView.class);
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_delete, "field 'mDeleteTv'", RTextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_save, "field 'mSaveTv'", RTextView.class);
        target.tvExperiencePositionNum = Utils.findRequiredViewAsType(source, R.id.tv_experience_position_num, "field 'tvExperiencePositionNum'", TextView.class);
        target.tvExperienceCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_experience_company_num, "field 'tvExperienceCompanyNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditExperienceActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so this binding no longer refers to the
        // activity.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mCompanyEdit = null;
        target.mTimeStartTv = null;
        target.mTimeEndTv = null;
        target.mPositionEdit = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mDeleteTv = null;
        target.mSaveTv = null;
        target.tvExperiencePositionNum = null;
        target.tvExperienceCompanyNum = null;
    }
}
