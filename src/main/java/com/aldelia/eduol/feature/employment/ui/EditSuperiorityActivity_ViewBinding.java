/*
 * Butter Knife binding for EditSuperiorityActivity. The constructors look up each of the six views
 * by id in the given root and assign them to the activity's public fields, and unbind sets those
 * fields back to null. Because every lookup is required, binding must run after the activity's
 * layout is set.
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

public class EditSuperiorityActivity_ViewBinding implements Unbinder
{
    public EditSuperiorityActivity target;

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target)
    {
        // The one-argument form searches the window's decor view, which covers the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name goes into its error message.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTipsTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_tips, "field 'mTopTipsTv'", TextView.class);
        target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.edit_superiority_input, "field 'mInputEdit'", EditText.class);
        target.mExampleHintTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_example_hint, "field 'mExampleHintTv'", TextView.class);
        target.mExampleTextTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_example_text, "field 'mExampleTextTv'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_save, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EditSuperiorityActivity target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBackTv = null;
        target.mTopTipsTv = null;
        target.mInputEdit = null;
        target.mExampleHintTv = null;
        target.mExampleTextTv = null;
        target.mSaveTv = null;
    }
}
