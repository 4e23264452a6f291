/*
 * Lets the user add or edit one training entry of a resume: the organization, the training name, a
 * start and end month picked from popups, and a content text with a character counter. initData
 * picks the mode from the intent. A nonzero id together with a serialized ResumeTrainingInfo means
 * edit; otherwise a fresh bean is created and the delete button is hidden. The training bean is
 * shared state: the pickers write its start and end times, and submit reads them back with the
 * text fields before calling saveResume for section 5. Save and delete results come back through
 * the ResumeView callbacks, which post REFRESH_RESUME and close on success.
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
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeTrainingInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;

import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.employment.util.DateUtils;
import app.employment.util.StringUtils;
import app.util.EventBusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditTrainingActivity extends BaseActivity<ResumePresenter> implements ResumeView
{
    @BindView(R.id.edit_training_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_training_title)
    public TextView mTopTitleTv;
    @BindView(R.id.edit_training_mechanism)
    public EditText mMechanismEdit;
    @BindView(R.id.edit_training_name)
    public EditText mNameEdit;
    @BindView(R.id.edit_training_start)
    public TextView mStartTv;
    @BindView(R.id.edit_training_end)
    public TextView mEndTv;
    @BindView(R.id.edit_training_content)
    public EditText mContentEdit;
    @BindView(R.id.edit_training_count)
    public TextView mContentCount;
    @BindView(R.id.edit_training_delete)
    public RTextView mDeleteTv;
    @BindView(R.id.edit_training_save)
    public RTextView mSaveTv;
    /**
     * Holds the picked times as optionText1-optionText2-01 00:00:00 strings, for example
     * 2019-03-01 00:00:00, or 至今 for the end. The text fields are read from the views at submit,
     * not from this bean.
     */
    public ResumeTrainingInfo training;
    /**
     * Id from the "trainingID" extra. It is 0 for a new entry, is sent as "id" on save, and is
     * also the id passed to deleteExperience.
     */
    public int trainingId;

    @Override
    public int getLayoutId()
    {
        return R.layout.edit_training_activity;
    }

    private void initListeners()
    {
        mTopBackTv.setOnClickListener(view -> finish());

        // Delete asks for confirmation first. Only the right button calls deleteExperience, with
        // 5, the same section number that submit passes to saveResume.
        mDeleteTv.setOnClickListener(view -> {

            CommonCenterPopup commonCenterPopup = new CommonCenterPopup(activityContext);
            commonCenterPopup.setTitle("是否删除该信息");
            commonCenterPopup.setLeftText("取消");
            commonCenterPopup.setRightText("确认 ");
            commonCenterPopup.setRightListener(() -> {
                commonCenterPopup.dismiss();
                // The popup is dismissed before the request goes out; success or failure is
                // reported later through onExperienceDeleted or onDeleteExperienceFailed.
                presenter.deleteExperience(5, trainingId, AppHelper.getUserId());
            });
            commonCenterPopup.setLeftListener(commonCenterPopup::dismiss);
            new XPopup
                    .Builder(activityContext)
                    .asCustom(commonCenterPopup)
                    .show();
        });

        mStartTv.setOnClickListener(view -> {
            // The soft keyboard is hidden before the picker popup opens.
            hideSoftInput();
            SelectTwoPopupWindow selectPopupWindow = new SelectTwoPopupWindow(
                    activityContext, "开始时间", DateUtils.getYears(0), DateUtils.getMonths());
            // The picker opens at 1993/01 when no start is stored. Otherwise the stored string is
            // split on "-", so 2019-03-01 00:00:00 opens it at year 2019 and month 03.
            if (StringUtils.isEmpty(training.getStartTime()))
            {
                selectPopupWindow.setCurrentText("1993", "01");
            } else
            {
                String timeStr = training.getStartTime();
                String[] split = timeStr.split("-");
                selectPopupWindow.setCurrentText(split[0], split[1]);
            }
            selectPopupWindow.setOnSelectedListener((optionText1, optionValue1, optionText2, optionValue2) -> {
                // When an end is already set, a start after it is rejected. For example, with end
                // 2020-05-01 and a pick of 2021/03, a toast appears, the end and its label are
                // reset, and the return keeps the new start from being stored.
                if (!StringUtils.isEmpty(training.getEndTime()))
                {
                    // 判断.
                    try
                    {
                        if (DateUtils.isAfter(optionText1 + "-" + optionText2 + "-01 00:00:00", training.getEndTime()))
                        {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            training.setEndTime("");
                            mEndTv.setText("毕业时间");
                            return;
                        }
                    } catch (Exception e)
                    {
                        // If the comparison throws, the trace is printed and the picked start is
                        // still stored below.
                        e.printStackTrace();
                    }
                }
                // 上传时间.
                training.setStartTime(optionText1 + "-" + optionText2 + "-01 00:00:00");
                // 展示时间.
                mStartTv.setText(optionText1 + "/" + optionText2);
            });
            new XPopup
                    .Builder(activityContext)
                    .asCustom(selectPopupWindow)
                    .show();
        });

        mEndTv.setOnClickListener(view -> {
            hideSoftInput();
            SelectTwoPopupWindow selectPopupWindow = new SelectTwoPopupWindow(
                    activityContext, "结束时间", DateUtils.getYears(0), DateUtils.getMonths());
            // The end picker opens at 1993/01 when there is no end, at 至今 when that was stored, or
            // else at the year and month split from the stored date.
            if (StringUtils.isEmpty(training.getEndTime()))
            {
                selectPopupWindow.setCurrentText("1993", "01");
            } else
            {
                if (training.getEndTimeString() != null && training.getEndTimeString().equals("至今"))
                {
                    selectPopupWindow.setCurrentText("至今", "01");
                } else
                {
                    String timeStr = training.getEndTime();
                    String[] split = timeStr.split("-");
                    selectPopupWindow.setCurrentText(split[0], split[1]);
                }
            }
            // addPresentOption adds the 至今 choice, which the start picker does not offer.
            selectPopupWindow.addPresentOption();
            selectPopupWindow.setOnSelectedListener((optionText1, optionValue1, optionText2, optionValue2) -> {
                if (optionText1.equals("至今"))
                {
                    // 至今 is stored in both endTime and endTimeString, and no order check against
                    // the start is made for it.
                    training.setEndTime("至今");
                    training.setEndTimeString("至今");
                    mEndTv.setText(optionText1);
                } else
                {
                    // 判断.
                    try
                    {
                        // Here the stored start is the first argument and the picked end the
                        // second. With start 2019-03-01 and a pick of 2018/12 the end is rejected,
                        // and both end fields and the label are reset.
                        if (DateUtils.isAfter(training.getStartTime(), optionText1 + "-" + optionText2 + "-01 00:00:00"))
                        {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            training.setEndTime("");
                            training.setEndTimeString("");
                            mEndTv.setText("毕业时间");
                            return;
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // A dated end clears endTimeString, so an earlier 至今 no longer selects the 至今
                    // branches in initData or the end picker.
                    training.setEndTimeString("");
                    training.setEndTime(optionText1 + "-" + optionText2 + "-01 00:00:00");
                    mEndTv.setText(optionText1 + "/" + optionText2);
                }
            });
            new XPopup
                    .Builder(activityContext)
                    .asCustom(selectPopupWindow)
                    .show();
        });

        mContentEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The counter shows the current length over 140, for example 37/140. Because
                // initListeners runs before initData fills the fields, the setText of the content
                // also updates this count.
                mContentCount.setText(editable.length() + "/140");
            }
        });

        mSaveTv.setOnClickListener(view -> {
            hideSoftInput();
            submit();
        });
    }

    private void submit()
    {
        // Checks run in order and stop at the first failure: organization, times, training name,
        // content. Only the two name checks move focus to their field.
        if (StringUtils.isEmpty(mMechanismEdit.getText().toString()))
        {
            ToastUtils.showShort("请填写机构名称");
            mMechanismEdit.requestFocus();
        } else if (StringUtils.isEmpty(training.getStartTime()) ||
                (StringUtils.isEmpty(training.getEndTime()) && StringUtils.isEmpty(training.getEndTimeString())))
        {
            // Times count as missing when the start is empty, or when both endTime and
            // endTimeString are empty, so an end of 至今 passes.
            ToastUtils.showShort("请选择教育时间");
        } else if (StringUtils.isEmpty(mNameEdit.getText().toString()))
        {
            ToastUtils.showShort("请填写培训名称");
            mNameEdit.requestFocus();
        } else if (StringUtils.isEmpty(mContentEdit.getText().toString()))
        {
            ToastUtils.showShort("请填写培训内容");
        } else
        {
            Map<String, Object> params = new HashMap<>();
            params.put("organName", mMechanismEdit.getText().toString());
            params.put("startTime", training.getStartTime());
            // endTime carries either the dated string or 至今; endTimeString itself is not sent.
            params.put("endTime", training.getEndTime());
            params.put("trainPosition", mNameEdit.getText().toString());
            params.put("trainContent", mContentEdit.getText().toString());
            params.put("id", trainingId);
            // type 2 and source 6 are fixed values. The section number 5 matches the one the
            // delete call uses.
            params.put("type", 2);
            params.put("source", 6);
            presenter.saveResume(5, AppHelper.getUserId(), params);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Listeners are wired before training is assigned. This works because the lambdas read the
        // training field when clicked, not when created, and it lets the content watcher see the
        // text filled in below.
        initListeners();
        // 获取传输的数据.
        trainingId = getIntent().getIntExtra("trainingID", 0);
        // A missing extra leaves training null, and the check below then treats the screen as
        // adding a new entry.
        training = (ResumeTrainingInfo) getIntent().getSerializableExtra("resumeTraining");

        // 数据展示.
        if (trainingId == 0 || training == null)
        {
            mTopTitleTv.setText("添加培训经历");
            // A fresh bean is created so the pickers and submit always have a training object to
            // read and write.
            training = new ResumeTrainingInfo();
            mDeleteTv.setVisibility(View.GONE);
        } else
        {
            mTopTitleTv.setText("修改培训经历");
            mMechanismEdit.setText(training.getOrganName());
            mNameEdit.setText(training.getTrainPosition());
            mContentEdit.setText(training.getTrainContent());
            mDeleteTv.setVisibility(View.VISIBLE);
            try
            {
                mStartTv.setText(DateUtils.formatYearMonth(training.getStartTime()));
                if (training.getEndTimeString() != null && training.getEndTimeString().equals("至今"))
                {
                    mEndTv.setText("至今");
                    // Copying 至今 into endTime means a save that never opens the end picker still
                    // sends 至今 as endTime.
                    training.setEndTime("至今");
                } else
                {
                    mEndTv.setText(DateUtils.formatYearMonth(training.getEndTime()));
                }
            } catch (Exception e)
            {
                // If formatting throws, the trace is printed and any label not yet set keeps its
                // layout text; a failure on the start also leaves the end label unset.
                e.printStackTrace();
            }
        }
    }

    /**
     * Both this and onExperienceDeleted post REFRESH_RESUME and close, and
     * onDeleteExperienceFailed shows a delete-failure toast.
     */
    @Override
    public void onResumeSaved(String message)
    {
        ToastUtils.showShort("保存成功");
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void showError(String message, int code)
    {
        // This toast prefixes the message with a save-failure notice instead of going through
        // ResumeViewHelper.
        ToastUtils.showShort("保存失败:" + message);
    }

    @Override
    public void onSaveResumeFailed(String message, int code)
    {
        // Callbacks with no training-specific behaviour pass this activity and their arguments to
        // ResumeViewHelper.
        ResumeViewHelper.onSaveResumeFailed(this, message, code);
    }

    @Override
    public void onResumeInfoFailed(String message, int code)
    {
        ResumeViewHelper.onResumeInfoFailed(this, message, code);
    }

    @Override
    public void showNotice(String message, int code)
    {
        ResumeViewHelper.showNotice(this, message, code);
    }

    @Override
    public void onDeleteExperienceFailed(String message, int code)
    {
        showToast("删除失败,请重试...");
    }

    @Override
    public void onImageUploadFailed(String message, int code)
    {
        ResumeViewHelper.onImageUploadFailed(this, message, code);
    }

    @Override
    public void onIntentionsFailed(String message, int code)
    {
        ResumeViewHelper.onIntentionsFailed(this, message, code);
    }

    @Override
    public void onExperienceDeleted(String message)
    {
        ToastUtils.showShort("删除成功");
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> data)
    {
        ResumeViewHelper.showItems(this, data);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> data)
    {
        ResumeViewHelper.refreshItems(this, data);
    }

    @Override
    public void showPositions(List<PositionListBean> data)
    {
        ResumeViewHelper.hideItems(this, data);
    }

    @Override
    public void showImageUpload(ImageUploadBean data)
    {
        ResumeViewHelper.showImageUpload(this, data);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean data)
    {
        ResumeViewHelper.showResumeInfo(this, data);
    }

    @Override
    public ResumePresenter createPresenter()
    {
        // The presenter gets this activity as its ResumeView, so save and delete results come back
        // through the callbacks above.
        return new ResumePresenter(this);
    }
}
