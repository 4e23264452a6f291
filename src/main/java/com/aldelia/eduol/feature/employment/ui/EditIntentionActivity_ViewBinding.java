/*
 * Binds sixteen view fields of EditIntentionActivity and releases them later. These are the back
 * button, a NestedScrollView, six pairs of edit TextView plus TagFlowLayout for industry, type,
 * station, city, salary and ability, and save and delete buttons. The one-argument constructor
 * searches the window's decor view, so it only works after the activity's layout is set; the
 * two-argument form searches any root view. Every lookup is required, so a missing id or a view of
 * another class throws while binding.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditIntentionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is what marks this binding
     * as already released.
     */
    public EditIntentionActivity target;

    @UiThread
    public EditIntentionActivity_ViewBinding(EditIntentionActivity target) {
        // Delegates to the two-argument constructor, using the whole window hierarchy as the
        // search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditIntentionActivity_ViewBinding(EditIntentionActivity target, View source) {
        // The target is stored first so that unbind can clear it later.
        this.target = target;

        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_back, "field 'mTopBackTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.edit_intention_scrollView, "field 'scrollView'", NestedScrollView.class);
        target.mIndustryEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_industry, "field 'mIndustryEditTv'", TextView.class);
        // Each tag layout is bound right after its edit text, so every section's pair sits side by
        // side in this list.
        target.mIndustryTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_industry_tagLayout, "field 'mIndustryTagLayout'", TagFlowLayout.class);
        target.mTypeEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_type, "field 'mTypeEditTv'", TextView.class);
        target.mTypeTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_type_tagLayout, "field 'mTypeTagLayout'", TagFlowLayout.class);
        target.mStationEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_station, "field 'mStationEditTv'", TextView.class);
        target.mStationTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_station_tagLayout, "field 'mStationTagLayout'", TagFlowLayout.class);
        target.mCityEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_city, "field 'mCityEditTv'", TextView.class);
        target.mCityTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_city_tagLayout, "field 'mCityTagLayout'", TagFlowLayout.class);
        target.mSalaryEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_salary, "field 'mSalaryEditTv'", TextView.class);
        target.mSalaryTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_salary_tagLayout, "field 'mSalaryTagLayout'", TagFlowLayout.class);
        target.mAbilityEditTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_ability, "field 'mAbilityEditTv'", TextView.class);
        target.mAbilityTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_intention_ability_tagLayout, "field 'mAbilityTagLayout'", TagFlowLayout.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_save, "field 'mSaveTv'", RTextView.class);
        // The delete field keeps its underscored name exactly as it is declared in the activity.
        target.edit_intention_delete = Utils.findRequiredViewAsType(source, R.id.edit_intention_delete, "field 'edit_intention_delete'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditIntentionActivity target = this.target;
        // unbind can run only once; a second call throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here, so the activity's view references are released;
        // a field added to the binding must be cleared here as well.
        target.mTopBackTv = null;
        target.scrollView = null;
        target.mIndustryEditTv = null;
        target.mIndustryTagLayout = null;
        target.mTypeEditTv = null;
        target.mTypeTagLayout = null;
        target.mStationEditTv = null;
        target.mStationTagLayout = null;
        target.mCityEditTv = null;
        target.mCityTagLayout = null;
        target.mSalaryEditTv = null;
        target.mSalaryTagLayout = null;
        target.mAbilityEditTv = null;
        target.mAbilityTagLayout = null;
        target.mSaveTv = null;
        target.edit_intention_delete = null;
    }
}
