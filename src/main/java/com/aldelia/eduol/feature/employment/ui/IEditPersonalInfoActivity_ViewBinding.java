/*
 * Connects the activity's twelve view fields to the views of its layout and disconnects them
 * again. The one-argument constructor delegates to the two-argument one with the window's decor
 * view as the root, and that one looks up each id under the root. unbind may be called only once
 * per binding.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;

/**
 * 编辑个人信息
 * activity
 */
public class IEditPersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null value to catch a second
     * call.
     */
    public IEditPersonalInfoActivity target;

    @UiThread
    public IEditPersonalInfoActivity_ViewBinding(IEditPersonalInfoActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IEditPersonalInfoActivity_ViewBinding(IEditPersonalInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type, so a layout change shows up here rather than as a later null.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_title, "field 'mTopTitleTv'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.edit_personal_scrollView, "field 'mScrollView'", ScrollView.class);
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.edit_personal_head_img, "field 'mHeadImage'", CircleImageView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_name_edit, "field 'mNameEdit'", EditText.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_sex_edit, "field 'mSexTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.edit_personal_birthday_edit, "field 'mBirthdayTv'", TextView.class);
        target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_address_edit, "field 'mAddressEdit'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_phone_edit, "field 'mPhoneEdit'", EditText.class);
        target.mMailEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_mail_edit, "field 'mMailEdit'", EditText.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.edit_personal_save, "field 'mSaveBtn'", RTextView.class);
        target.mWxEdit = Utils.findRequiredViewAsType(source, R.id.edit_personal_wx_edit, "field 'mWxEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IEditPersonalInfoActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets late callbacks such as showImageUpload and
        // onImageUploadFailed detect that the views are gone.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mScrollView = null;
        target.mHeadImage = null;
        target.mNameEdit = null;
        target.mSexTv = null;
        target.mBirthdayTv = null;
        target.mAddressEdit = null;
        target.mPhoneEdit = null;
        target.mMailEdit = null;
        target.mSaveBtn = null;
        target.mWxEdit = null;
    }
}
