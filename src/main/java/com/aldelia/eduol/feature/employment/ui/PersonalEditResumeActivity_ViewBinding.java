/*
 * Connects the four views of the editing screen to the activity: a back text, a save RTextView and
 * two TagFlowLayouts, one for unchecked tags and one for checked tags. The constructor fills the
 * activity's fields and unbind empties them, so they must run in that order and unbind only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of PersonalEditResumeActivity by resource id and clears them again on unbind.
 */
public class PersonalEditResumeActivity_ViewBinding implements Unbinder {
    public PersonalEditResumeActivity target;

    @UiThread
    public PersonalEditResumeActivity_ViewBinding(PersonalEditResumeActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalEditResumeActivity_ViewBinding(PersonalEditResumeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or its view has another class, so a layout
        // change fails here and not later.
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.edit_ability_back, "field 'mBackTv'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_ability_save, "field 'mSaveTv'", RTextView.class);
        target.uncheckTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_ability_uncheckedTag, "field 'uncheckTagLayout'", TagFlowLayout.class);
        target.checkedTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_ability_checkedTag, "field 'checkedTagLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalEditResumeActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackTv = null;
        target.mSaveTv = null;
        target.uncheckTagLayout = null;
        target.checkedTagLayout = null;
    }
}
