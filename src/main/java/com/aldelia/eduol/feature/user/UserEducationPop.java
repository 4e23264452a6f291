/*
 * Shows a centered wheel picker filled from AppHelper.getEducationLevels, starting on the first
 * entry. Scrolling updates selectedEducation. Confirm passes it to EducationSelectListener and
 * dismisses, and cancel dismisses without notifying anyone.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.lxj.xpopup.core.CenterPopupView;

import app.ui.adapter2.UserNameAdapter;
import app.util.AppHelper;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 用户学历选择弹窗
 * <p>
 */
public class UserEducationPop extends CenterPopupView implements View.OnClickListener {

    public Context context;

    public List<UserInfoLocalBean> educations;

    /**
     * Holds the first entry until the wheel is scrolled, so confirming right away returns
     * educations.get(0).
     */
    public UserInfoLocalBean selectedEducation;

    public EducationSelectListener listener;

    public UserEducationPop(@NonNull Context context, EducationSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private void loadEducations() {
        educations = AppHelper.getEducationLevels();
    }

    /**
     * An empty list makes educations.get(0) throw IndexOutOfBoundsException, so at least one level
     * is needed.
     */
    private void initWheel() {
        findViewById(R.id.tv_user_education_enter).setOnClickListener(this);
        findViewById(R.id.tv_user_education_cancle).setOnClickListener(this);

        WheelView wv_education = findViewById(R.id.wv_user_education);
        wv_education.setCyclic(false);
        wv_education.setTextSize(16);
        wv_education.setCurrentItem(0);
        selectedEducation = educations.get(0);
        wv_education.setLineSpacingMultiplier(2);
        wv_education.setTextColorCenter(Color.RED);
        wv_education.setAdapter(new UserNameAdapter(educations));
        // Each selection stores the item at the reported index. The listener is not called until
        // confirm.
        wv_education.setOnItemSelectedListener(index -> selectedEducation = educations.get(index));
    }

    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initWheel reads educations right away, so the list must be loaded first.
        loadEducations();
        initWheel();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.user_education_pop;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_education_enter:
                // Example: with three levels and the wheel scrolled to index 2, confirm sends
                // educations.get(2) and then closes the popup.
                listener.onEducationSelected(selectedEducation);
                dismiss();
                break;
            case R.id.tv_user_education_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface EducationSelectListener {
        void onEducationSelected(UserInfoLocalBean education);
    }
}
