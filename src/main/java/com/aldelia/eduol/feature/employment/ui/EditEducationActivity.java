/*
 * Adds or edits one education entry of a resume and can delete an existing one. initData wires
 * every listener, then reads educationID and the resumeEducation extra: with both present it fills
 * the form and shows delete, otherwise it starts from an empty ResumeEducationInfo. Start time,
 * end time and level are chosen in pop-ups whose listeners are given this activity. The education
 * object carries those choices until save, while school and major are read from the edit texts.
 * saveEducation checks required fields in order and sends them through saveResume with 4; a
 * successful save or delete posts REFRESH_RESUME and finishes.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeEducationInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.ui.pop.SelectEducationPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.ruffian.library.RTextView;

import app.employment.listener.EducationEndTimeListener;
import app.employment.listener.EducationLevelListener;
import app.employment.listener.EducationStartTimeListener;
import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.employment.util.DateUtils;
import app.employment.util.StringUtils2;
import app.util.EventBusUtils;
import app.widget.CommentPopBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditEducationActivity extends BaseActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.edit_education_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_education_title)
    public TextView mTopTitleTv;
    @BindView(R.id.edit_education_school)
    public EditText mSchoolEdit;
    @BindView(R.id.edit_education_start)
    public TextView mStartTv;
    @BindView(R.id.edit_education_end)
    public TextView mEndTv;
    @BindView(R.id.edit_education_major)
    public EditText mMajorEdit;
    @BindView(R.id.edit_education_level)
    public TextView mLevelTv;
    @BindView(R.id.edit_education_delete)
    public RTextView mDeleteTv;
    @BindView(R.id.edit_education_save)
    public RTextView mSaveTv;
    @BindView(R.id.tv_education_school_num)
    public TextView tvEducationSchoolNum;
    @BindView(R.id.tv_education_major_num)
    public TextView tvEducationMajorNum;

    /**
     * Id of the entry being edited, or 0 for a new one; it is sent as id on save and passed to
     * deleteExperience.
     */
    public int educationId;
    /**
     * Holds start time, end time, end-time text and level between pop-up choices and save; it is
     * non-null once initData has run.
     */
    public ResumeEducationInfo education;

    private void initListeners() {
        mTopBackTv.setOnClickListener(v -> finish());

        // The counters show typed length over 25, so a six-character school name shows 6/25; the
        // 25 is only displayed here.
        mSchoolEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvEducationSchoolNum.setText(editable.length() + "/25");
            }
        });

        mMajorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvEducationMajorNum.setText(editable.length() + "/25");
            }
        });

        // Delete asks for confirmation first; only the right button reaches the presenter, after
        // dismissing the pop-up.
        mDeleteTv.setOnClickListener(v -> {
            CommonCenterPopup centerPopup = new CommonCenterPopup(activityContext);
            centerPopup.setTitle("是否删除该信息");
            centerPopup.setLeftText("取消");
            centerPopup.setRightText("确认 ");
            centerPopup.setRightListener(() -> {
                centerPopup.dismiss();

                // Delete goes through deleteExperience with 4 and educationId. On this screen
                // onExperienceDeleted reports a completed delete and closes it.
                presenter.deleteExperience(4, educationId, AppHelper.getUserId());
            });
            centerPopup.setLeftListener(() -> centerPopup.dismiss());
            new CommentPopBuilder.PopupBuilder(activityContext).asCustom(centerPopup).show();
        });
        // Hides the keyboard before the picker opens. With no start time the picker preselects
        // 1993 and 01; otherwise the stored value is split on '-' and its first two parts are
        // used, so 2015-09 preselects 2015 and 09.
        mStartTv.setOnClickListener(v -> {
            hideSoftInput();

            SelectTwoPopupWindow startTimePopupWindow = new SelectTwoPopupWindow(activityContext, "入学时间", DateUtils.getYears(0), DateUtils.getMonths());
            if (StringUtils2.isEmpty(education.getStartTime())) {
                startTimePopupWindow.setCurrentText("1993", "01");
            } else {
                String[] splitStr = education.getStartTime().split("-");
                startTimePopupWindow.setCurrentText(splitStr[0], splitStr[1]);
            }

            startTimePopupWindow.setOnSelectedListener(new EducationStartTimeListener(this));
            new CommentPopBuilder.PopupBuilder(activityContext).asCustom(startTimePopupWindow).show();
        });
        // An end text of 至今 preselects that option instead of splitting a date; addPresentOption
        // makes 至今 selectable in this picker.
        mEndTv.setOnClickListener(v -> {
            hideSoftInput();

            SelectTwoPopupWindow endTimePopupWindow = new SelectTwoPopupWindow(activityContext, "毕业时间", DateUtils.getYears(0), DateUtils.getMonths());
            if (StringUtils2.isEmpty(education.getEndTime())) {
                endTimePopupWindow.setCurrentText("1993", "01");
            } else {
                if (education.getEndTimeString() != null && education.getEndTimeString().equals("至今")) {
                    endTimePopupWindow.setCurrentText("至今", "01");
                } else {
                    String[] splitStr = education.getEndTime().split("-");
                    endTimePopupWindow.setCurrentText(splitStr[0], splitStr[1]);
                }
            }

            endTimePopupWindow.addPresentOption();
            endTimePopupWindow.setOnSelectedListener(new EducationEndTimeListener(this));
            new CommentPopBuilder.PopupBuilder(activityContext).asCustom(endTimePopupWindow).show();
        });
        // The picker only shows years from DateUtils.getYears(0) and months from
        // DateUtils.getMonths(), and its listener receives the choice.
        mLevelTv.setOnClickListener(v -> {
            hideSoftInput();

            SelectEducationPopupWindow levelPopupWindow = new SelectEducationPopupWindow(activityContext);
            // The level is preselected only when education already has one, using the text view's
            // current text.
            if (!TextUtils.isEmpty(education.getEducationName())) {
                levelPopupWindow.setCurrentText(mLevelTv.getText().toString());
            }
            levelPopupWindow.setOnSelectedListener(new EducationLevelListener(this));
            new CommentPopBuilder.PopupBuilder(activityContext).asCustom(levelPopupWindow).show();
        });
        mSaveTv.setOnClickListener(v -> saveEducation());
    }

    /**
     * Checks stop at the first failure with a toast: school, then times (start required, plus
     * either end time or end text), then major, then level. The map is built only after all pass.
     */
    private void saveEducation() {
        if (StringUtils2.isEmpty(mSchoolEdit.getText().toString())) {
            ToastUtils.showShort("请填写学校名称");
            return;
        }

        if (StringUtils2.isEmpty(education.getStartTime())
                || (StringUtils2.isEmpty(education.getEndTime()) && StringUtils2.isEmpty(education.getEndTimeString()))) {
            ToastUtils.showShort("请选择教育时间");
            return;
        }

        if (StringUtils2.isEmpty(mMajorEdit.getText().toString())) {
            ToastUtils.showShort("请填写专业名称");
            return;
        }

        if (StringUtils2.isEmpty(education.getEducationName())) {
            ToastUtils.showShort("请选择学历层次");
            return;
        }

        Map<String, Object> params = new HashMap<>();

        params.put("schoolName", mSchoolEdit.getText().toString());
        params.put("startTime", education.getStartTime());
        // For an edited entry whose end text was 至今, initData copied that text into endTime, so it
        // is what gets sent here.
        params.put("endTime", education.getEndTime());
        params.put("major", mMajorEdit.getText().toString());
        params.put("educationName", education.getEducationName());
        // A new entry sends id 0.
        params.put("id", educationId);
        params.put("source", 6);

        presenter.saveResume(4, AppHelper.getUserId(), params);
    }

    /**
     * Static accessor for the shared education object.
     */
    public static ResumeEducationInfo getEducation(EditEducationActivity activity) {
        return activity.education;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_education_activity;
    }

    @Override
    public void onSaveResumeFailed(String tip, int code) {
        ToastUtils.showShort("保存失败:" + tip);
    }

    @Override
    public void showNotice(String info, int code) {
        ResumeViewHelper.showNotice(this, info, code);
    }

    /**
     * Shows the delete-failure toast.
     */
    @Override
    public void onDeleteExperienceFailed(String info, int code) {
        showToast("删除失败,请重试...");
    }

    @Override
    public void showError(String info, int code) {
        ResumeViewHelper.showError(this, info, code);
    }

    @Override
    public void onImageUploadFailed(String info, int code) {
        ResumeViewHelper.onImageUploadFailed(this, info, code);
    }

    @Override
    public void onIntentionsFailed(String info, int code) {
        ResumeViewHelper.onIntentionsFailed(this, info, code);
    }

    @Override
    public void onResumeInfoFailed(String status, int code) {
        ResumeViewHelper.onResumeInfoFailed(this, status, code);
    }

    /**
     * Called by the presenter after saveResume succeeds; REFRESH_RESUME lets subscribers reload
     * the resume before this screen closes.
     */
    @Override
    public void onResumeSaved(String message) {
        ToastUtils.showShort("保存成功");

        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are wired before education is read, but they only touch education when
        // clicked, by which time initData has set it.
        initListeners();

        educationId = getIntent().getIntExtra("educationID", 0);
        education = (ResumeEducationInfo) getIntent().getSerializableExtra("resumeEducation");

        // Edit mode needs both a nonzero id and the serialised entry; otherwise the form starts
        // blank with delete hidden.
        if (educationId != 0 && education != null) {
            mDeleteTv.setVisibility(View.VISIBLE);
            mTopTitleTv.setText("修改教育经历");

            if (!StringUtils2.isEmpty(education.getSchoolName())) {
                mSchoolEdit.setText(education.getSchoolName());
                tvEducationSchoolNum.setText(education.getSchoolName().length() + "/25");
            }

            if (!StringUtils2.isEmpty(education.getMajor())) {
                mMajorEdit.setText(education.getMajor());
                tvEducationMajorNum.setText(education.getMajor().length() + "/25");
            }

            if (!StringUtils2.isEmpty(education.getEducationName()))
                mLevelTv.setText(education.getEducationName());

            // If formatting throws, the rest of this block is skipped, so later date texts stay
            // unset, and the exception is only printed.
            try {
                mStartTv.setText(DateUtils.formatYearMonth(education.getStartTime()));

                if (education.getEndTimeString() != null && education.getEndTimeString().equals("至今")) {
                    mEndTv.setText("至今");
                    // Copying 至今 into endTime gives save and the end picker a non-empty end.
                    education.setEndTime("至今");
                } else {
                    mEndTv.setText(DateUtils.formatYearMonth(education.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mDeleteTv.setVisibility(View.GONE);
            mTopTitleTv.setText("添加教育经历");

            // A fresh object lets the pickers and save read fields without a null check.
            education = new ResumeEducationInfo();
        }
    }

    /**
     * Posts the same REFRESH_RESUME event as a save, so the resume list reloads without the
     * deleted entry.
     */
    @Override
    public void onExperienceDeleted(String message) {
        ToastUtils.showShort("删除成功");

        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        ResumeViewHelper.showResumeInfo(this, resumeInfoBean);
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> intentions) {
        ResumeViewHelper.showItems(this, intentions);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> certificates) {
        ResumeViewHelper.refreshItems(this, certificates);
    }

    @Override
    public void showPositions(List<PositionListBean> positions) {
        ResumeViewHelper.hideItems(this, positions);
    }

    @Override
    public void showImageUpload(ImageUploadBean imageUploadBean) {
        ResumeViewHelper.showImageUpload(this, imageUploadBean);
    }
}
