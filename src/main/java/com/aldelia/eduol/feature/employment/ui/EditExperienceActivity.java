/*
 * Adds a new work-experience entry to the user's resume or edits an existing one. initData reads
 * an id and a serialized ResumeExperienceInfo from the intent and then either starts a blank entry
 * with delete hidden or fills the form from the entry. The two date popups hand the picked value
 * to listeners built with this activity. saveExperience reads company, position and content from
 * the edit texts but reads both dates only from the shared experience object. Save and delete go
 * through ResumePresenter, and on success post REFRESH_RESUME and finish; the remaining ResumeView
 * callbacks are passed to ResumeViewHelper.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.text.Editable;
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
import com.aldelia.eduol.feature.employment.bean.ResumeExperienceInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.ruffian.library.RTextView;

import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.listener.ExperienceEndTimeListener;
import app.employment.listener.ExperienceStartTimeListener;
import app.employment.presenter.ResumePresenter;
import app.employment.util.AppHelper;
import app.employment.util.DateUtils;
import app.employment.util.StringUtils2;
import app.util.EventBusUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package: com.aldelia.eduol.feature.employment.ui
 */
public class EditExperienceActivity extends BaseActivity<ResumePresenter> implements ResumeView {
    @BindView(R.id.edit_experience_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_experience_title)
    public TextView mTopTitleTv;
    @BindView(R.id.edit_experience_company)
    public EditText mCompanyEdit;
    @BindView(R.id.edit_experience_start)
    public TextView mTimeStartTv;
    @BindView(R.id.edit_experience_end)
    public TextView mTimeEndTv;
    @BindView(R.id.edit_experience_position)
    public EditText mPositionEdit;
    @BindView(R.id.edit_experience_content)
    public EditText mContentEdit;
    @BindView(R.id.edit_experience_count)
    public TextView mContentCount;
    @BindView(R.id.edit_experience_delete)
    public RTextView mDeleteTv;
    @BindView(R.id.edit_experience_save)
    public RTextView mSaveTv;

    /**
     * Zero means add mode; the value is also sent as "id" on save and passed to deleteExperience.
     */
    public int experienceId;
    /**
     * Source of the start and end dates that save checks and sends; after initData it is never
     * null, because a blank instance replaces a missing one.
     */
    public ResumeExperienceInfo experience;
    @BindView(R.id.tv_experience_position_num)
    public TextView tvExperiencePositionNum;
    @BindView(R.id.tv_experience_company_num)
    public TextView tvExperienceCompanyNum;

    @Override
    public int getLayoutId() {
        return R.layout.edit_experience_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Watchers are attached before the fields are filled, so the setText calls below also
        // update the company and position counters, e.g. a 12-character company name shows 12/25
        // at once.
        initListeners();

        experienceId = getIntent().getIntExtra("experienceID", 0);
        experience = (ResumeExperienceInfo) getIntent().getSerializableExtra("resumeExperience");
        // Edit mode needs both values: an id without the object, or an object with id 0, falls
        // back to add mode with a fresh entry.
        if (experienceId == 0 || experience == null) {
            mDeleteTv.setVisibility(View.GONE);
            mTopTitleTv.setText("添加工作经历");
            experience = new ResumeExperienceInfo();
        } else {
            mDeleteTv.setVisibility(View.VISIBLE);
            mTopTitleTv.setText("修改工作经历");
            mCompanyEdit.setText(experience.getCompanyName());
            mPositionEdit.setText(experience.getJobName());
            mContentEdit.setText(experience.getJobContent());
            // Set directly here as well; the content watcher would also have written the same
            // count.
            mContentCount.setText(experience.getJobContent().length() + "/500");
            // If a date fails to format, the exception is only printed and the time views keep
            // their layout text.
            try {
                mTimeStartTv.setText(DateUtils.formatYearMonth(experience.getStartTime()));
                // An end string equal to 至今 marks an ongoing job; it is copied into endTime so the
                // save check and the end picker both see a non-empty end time.
                if (experience.getEndTimeString() != null && experience.getEndTimeString().equals("至今")) {
                    mTimeEndTv.setText("至今");
                    experience.setEndTime("至今");
                } else {
                    mTimeEndTv.setText(DateUtils.formatYearMonth(experience.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    /**
     * This callback and the other ResumeView callbacks down to onIntentionsFailed that this screen
     * does not handle itself are passed to ResumeViewHelper together with this activity.
     */
    @Override
    public void showImageUpload(ImageUploadBean imageBean) {
        ResumeViewHelper.showImageUpload(this, imageBean);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        ResumeViewHelper.showResumeInfo(this, resumeInfoBean);
    }

    @Override
    public void onResumeInfoFailed(String status, int type) {
        ResumeViewHelper.onResumeInfoFailed(this, status, type);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> resumeCertificateInfos) {
        ResumeViewHelper.refreshItems(this, resumeCertificateInfos);
    }

    @Override
    public void showPositions(List<PositionListBean> eduJobPlaceBeans) {
        ResumeViewHelper.hideItems(this, eduJobPlaceBeans);
    }

    @Override
    public void showNotice(String status, int type) {
        ResumeViewHelper.showNotice(this, status, type);
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> intentions) {
        ResumeViewHelper.showItems(this, intentions);
    }

    @Override
    public void onImageUploadFailed(String status, int type) {
        ResumeViewHelper.onImageUploadFailed(this, status, type);
    }

    @Override
    public void showError(String status, int type) {
        ResumeViewHelper.showError(this, status, type);
    }

    /**
     * Only a toast is shown; the screen stays open so the user can try deleting again.
     */
    @Override
    public void onDeleteExperienceFailed(String status, int type) {
        showToast("删除失败,请重试...");
    }

    @Override
    public void onIntentionsFailed(String status, int type) {
        ResumeViewHelper.onIntentionsFailed(this, status, type);
    }

    /**
     * Other event bus subscribers are told to refresh the resume before this screen closes;
     * onExperienceDeleted follows the same steps.
     */
    @Override
    public void onResumeSaved(String msg) {
        ToastUtils.showShort("保存成功");

        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onExperienceDeleted(String msg) {
        ToastUtils.showShort("删除成功");

        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onSaveResumeFailed(String msg, int type) {
        // The form is left as filled in, so the user can press save again.
        ToastUtils.showShort("保存失败:" + msg);
    }

    private void initListeners() {
        mTopBackTv.setOnClickListener(v -> finish());
        // The delete request is sent only from the confirm popup's right button; the left button
        // just dismisses the popup.
        mDeleteTv.setOnClickListener(v -> {
            CommonCenterPopup popup = new CommonCenterPopup(activityContext);
            popup.setTitle("是否删除该信息");
            popup.setLeftText("取消");
            popup.setRightText("确认 ");
            popup.setRightListener(() -> {
                popup.dismiss();
                presenter.deleteExperience(3, experienceId, AppHelper.getUserId());
            });
            popup.setLeftListener(popup::dismiss);
            new XPopup.Builder(activityContext).asCustom(popup).show();
        });
        mTimeStartTv.setOnClickListener(v -> {
            // The keyboard is closed before the picker opens over the form.
            hideSoftInput();
            SelectTwoPopupWindow dialog = new SelectTwoPopupWindow(activityContext,
                    "入职时间", DateUtils.getYears(0), DateUtils.getMonths());
            // With no start time the picker opens at 1993/01; otherwise a stored value such as
            // 2018-03 splits on '-' into year 2018 and month 03, and any parts after the second
            // are ignored.
            if (StringUtils2.isEmpty(experience.getStartTime())) {
                dialog.setCurrentText("1993", "01");
            } else {
                String[] strArray = experience.getStartTime().split("-");
                dialog.setCurrentText(strArray[0], strArray[1]);
            }
            dialog.setOnSelectedListener(new ExperienceStartTimeListener(this));
            new XPopup.Builder(activityContext).asCustom(dialog).show();
        });
        mTimeEndTv.setOnClickListener(v -> {
            hideSoftInput();
            SelectTwoPopupWindow dialog = new SelectTwoPopupWindow(activityContext,
                    "结束时间", DateUtils.getYears(0), DateUtils.getMonths());
            if (StringUtils2.isEmpty(experience.getEndTime())) {
                dialog.setCurrentText("1993", "01");
            } else {
                // For an ongoing job the year column preselects 至今 and the month column preselects
                // 01.
                if (experience.getEndTimeString() != null && experience.getEndTimeString().equals("至今")) {
                    dialog.setCurrentText("至今", "01");
                } else {
                    String[] strArray = experience.getEndTime().split("-");
                    dialog.setCurrentText(strArray[0], strArray[1]);
                }
            }
            // Only the end picker offers the present option, which lets an entry run until now.
            dialog.addPresentOption();
            dialog.setOnSelectedListener(new ExperienceEndTimeListener(this));
            new XPopup.Builder(activityContext).asCustom(dialog).show();
        });
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows the count, e.g. 37 characters shows 37/500; this watcher does not
                // trim the text.
                mContentCount.setText(editable.length() + "/500");
            }
        });

        mCompanyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counting as the content field, with 25 as the shown limit; the position
                // watcher below works the same way.
                tvExperienceCompanyNum.setText(editable.length() + "/25");
            }
        });

        mPositionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvExperiencePositionNum.setText(editable.length() + "/25");
            }
        });

        mSaveTv.setOnClickListener(v -> saveExperience());
    }

    /**
     * The checks run in the order company, dates, position, content, and save stops at the first
     * empty one with a toast; the date check passes when a start time is set and either endTime or
     * the end string is set.
     */
    private void saveExperience() {
        if (StringUtils2.isEmpty(mCompanyEdit.getText().toString())) {
            ToastUtils.showShort("请填写工作单位");
        } else if (StringUtils2.isEmpty(experience.getStartTime())
                || (StringUtils2.isEmpty(experience.getEndTime())
                && StringUtils2.isEmpty(experience.getEndTimeString()))) {
            ToastUtils.showShort("请选择在职时间");
        } else if (StringUtils2.isEmpty(mPositionEdit.getText().toString())) {
            ToastUtils.showShort("请填写职位名称");
        } else if (StringUtils2.isEmpty(mContentEdit.getText().toString())) {
            ToastUtils.showShort("请选择工作内容");
        } else {
            // Company, position and content come from the views, the dates come from experience,
            // and id is 0 for a new entry.
            Map<String, Object> map = new HashMap<>();
            map.put("companyName", mCompanyEdit.getText().toString());
            map.put("startTime", experience.getStartTime());
            map.put("endTime", experience.getEndTime());
            map.put("jobName", mPositionEdit.getText().toString());
            map.put("jobContent", mContentEdit.getText().toString());
            map.put("id", experienceId);
            map.put("source", 6);
            presenter.saveResume(3, AppHelper.getUserId(), map);
        }
    }

    /**
     * Static accessor that returns the activity's current experience object, the same instance
     * that saveExperience reads.
     */
    public static ResumeExperienceInfo getExperience(EditExperienceActivity activity) {
        return activity.experience;
    }

}
