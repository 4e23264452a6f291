/*
 * Butter Knife binding for EditTrainingActivity. The constructors find each of the ten views by id
 * in the given root and assign them to the activity's public fields, with the delete and save
 * buttons typed as RTextView, and unbind sets those fields back to null. Every lookup is required,
 * so the activity's layout must already be set when binding runs.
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

public class EditTrainingActivity_ViewBinding implements Unbinder
{
    public EditTrainingActivity target;

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target)
    {
        // The one-argument form searches the window's decor view, which covers the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name goes into its error message.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_training_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_training_title, "field 'mTopTitleTv'", TextView.class);
        target.mMechanismEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_mechanism, "field 'mMechanismEdit'", EditText.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_name, "field 'mNameEdit'", EditText.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_training_start, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_training_end, "field 'mEndTv'", TextView.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_training_count, "field 'mContentCount'", TextView.class);
        // The delete and save views must be RTextView instances to match the activity's field
        // types; a plain TextView here would fail the lookup.
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_training_delete, "field 'mDeleteTv'", RTextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_training_save, "field 'mSaveTv'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EditTrainingActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mMechanismEdit = null;
        target.mNameEdit = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mDeleteTv = null;
        target.mSaveTv = null;
    }
}
