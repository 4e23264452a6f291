/*
 * Lets the user add a project entry to a resume, or edit or delete an existing one, and sends the
 * result through ResumePresenter. initData first reads the extras to choose add or edit mode and
 * fill the form, and only then attaches the length counters. The start and end popups write their
 * choices into projectInfo. submitProject later reads those choices together with the text fields
 * to build the save request. A successful save or delete shows a toast, posts a REFRESH_RESUME
 * event and finishes; most other ResumeView callbacks are handed to ResumeViewHelper.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeProjectInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.ruffian.library.RTextView;

import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.employment.util.DateUtils;
import app.employment.util.StringUtils2;
import app.util.EventBusUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditProjectActivity extends BaseActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.tv_project_title)
    public TextView tvProjectTitle;
    @BindView(R.id.et_project_name)
    public EditText etProjectName;
    @BindView(R.id.tv_project_name_num)
    public TextView tvProjectNameNum;
    @BindView(R.id.et_project_role)
    public EditText etProjectRole;
    @BindView(R.id.tv_project_role_num)
    public TextView tvProjectRoleNum;
    @BindView(R.id.tv_project_time_start)
    public TextView tvProjectTimeStart;
    @BindView(R.id.tv_project_time_end)
    public TextView tvProjectTimeEnd;
    @BindView(R.id.et_project_describe)
    public EditText etProjectDescribe;
    @BindView(R.id.tv_project_describe_number)
    public TextView tvProjectDescribeNumber;
    @BindView(R.id.et_project_performance)
    public EditText etProjectPerformance;
    @BindView(R.id.tv_project_performance_number)
    public TextView tvProjectPerformanceNumber;
    @BindView(R.id.et_project_url)
    public EditText etProjectUrl;
    @BindView(R.id.tv_project_url_number)
    public TextView tvProjectUrlNumber;
    @BindView(R.id.rtv_delete)
    public RTextView rtvDelete;


    /**
     * Read from the "projectID" extra, defaulting to 0. Zero puts the screen in add mode. The
     * value is sent as "id" on save and names the entry to delete.
     */
    public int projectId;
    /**
     * Holds the start and end times chosen in the popups until submitProject reads them. It is
     * never null after readProjectFromIntent.
     */
    public ResumeProjectInfo projectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.edit_project_activity;
    }

    @Override
    public ResumePresenter createPresenter() {
        // The presenter receives this activity as its ResumeView, and it reports back through the
        // callbacks below.
        return new ResumePresenter(this);
    }

    @Override
    public void onResumeInfoFailed(String msg, int code) {
        ResumeViewHelper.onResumeInfoFailed(this, msg, code);
    }

    @Override
    public void onResumeSaved(String msg) {
        // The server's msg is ignored in favour of a fixed text. The event is posted through
        // EventBusUtils before finish, while the activity is still alive.
        ToastUtils.showShort("保存成功");
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onIntentionsFailed(String msg, int code) {
        ResumeViewHelper.onIntentionsFailed(this,msg,code);
    }

    /**
     * Same refresh-and-close path as onResumeSaved, with the delete text.
     */
    @Override
    public void onExperienceDeleted(String msg) {
        ToastUtils.showShort("删除成功");
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onSaveResumeFailed(String msg, int code) {
        // Unlike the helper-delegated failures, this one shows the server message directly after a
        // fixed prefix.
        ToastUtils.showShort("保存失败:"+ msg);
    }

    @Override
    public void onImageUploadFailed(String message, int code) {
        ResumeViewHelper.onImageUploadFailed(this,message,code);
    }

    @Override
    public void showNotice(String msg, int code) {
        ResumeViewHelper.showNotice(this,msg,code);
    }

    @Override
    public void onDeleteExperienceFailed(String msg, int code) {
        ResumeViewHelper.onDeleteExperienceFailed(this, msg, code);
    }

    @Override
    public void showError(String msg, int code) {
        showToast("删除失败,请重试...");
    }

    @Override
    public void showPositions(List<PositionListBean> positionListBeans) {
        ResumeViewHelper.hideItems(this, positionListBeans);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        ResumeViewHelper.showResumeInfo(this, resumeInfoBean);
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> resumeIntentionInfos) {
        ResumeViewHelper.showItems(this, resumeIntentionInfos);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> resumeCertificateInfos) {
        ResumeViewHelper.refreshItems(this, resumeCertificateInfos);
    }

    @Override
    public void showImageUpload(ImageUploadBean bean) {
        ResumeViewHelper.showImageUpload(this, bean);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: the extras are read and fillForm runs before any watcher exists.
        // fillForm's setText calls therefore don't reach the watchers, which is why fillForm sets
        // each counter itself.
        readProjectFromIntent();
        addTextWatchers();
    }

    // Reads the project to edit from the intent; without one a new project is added
    private void readProjectFromIntent() {
        projectId = getIntent().getIntExtra("projectID", 0);
        projectInfo = (ResumeProjectInfo) getIntent().getSerializableExtra("resumeProjectInfo");
        // Edit mode needs both a nonzero id and a serialized project. A nonzero id with no
        // project, or a project with id 0, falls back to add mode with a fresh, empty
        // ResumeProjectInfo.
        if(projectId == 0 || projectInfo == null){
            rtvDelete.setVisibility(View.GONE);
            tvProjectTitle.setText("添加项目经历");
            projectInfo = new ResumeProjectInfo();
        }else{
            rtvDelete.setVisibility(View.VISIBLE);
            tvProjectTitle.setText("修改项目经历");
            fillForm();
        }
    }

    @SuppressLint("SetTextI18n")
    private void addTextWatchers() {
        // After every edit, each watcher rewrites its counter as the current length over a fixed
        // limit. For example, 7 characters in the name give "7/25". These watchers only display
        // the count and don't trim text that goes past the limit.
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvProjectNameNum.setText(s.length() + "/25");
            }
        });
        etProjectRole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvProjectRoleNum.setText(s.length() + "/25");
            }
        });
        etProjectDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvProjectDescribeNumber.setText(s.length() + "/1500");
            }
        });
        etProjectPerformance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvProjectPerformanceNumber.setText(s.length() + "/500");
            }
        });
        etProjectUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvProjectUrlNumber.setText(s.length() + "/500");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void fillForm() {
        etProjectName.setText(projectInfo.getProjectName());
        // The name counter uses the stored string's length while the others use the field's text.
        // Both give the same count once setText has run.
        tvProjectNameNum.setText((projectInfo.getProjectName()).length() + "/25");
        etProjectRole.setText(projectInfo.getPlayRole());
        tvProjectRoleNum.setText(etProjectRole.getText().length() + "/25");
        etProjectDescribe.setText(projectInfo.getProjectContent());
        tvProjectDescribeNumber.setText(etProjectDescribe.getText().length() + "/1500");
        etProjectPerformance.setText(projectInfo.getProjectResult());
        tvProjectPerformanceNumber.setText(etProjectPerformance.getText().length() + "/500");
        etProjectUrl.setText(projectInfo.getProjectUrl());
        tvProjectUrlNumber.setText(etProjectUrl.getText().length() + "/500");

        // The text fields are filled before this block. If formatting a stored time throws, only
        // the time labels are left unset, and a failure on the start also skips the end label.
        try {
            tvProjectTimeStart.setText(DateUtils.formatYearMonth(projectInfo.getStartTime()));
            // An ongoing project arrives with "至今" in endTimeString. Copying it into endTime makes
            // the end popup and submitProject see the same value a fresh "至今" choice would store.
            if(projectInfo.getEndTimeString()!=null && projectInfo.getEndTimeString().equals("至今")){
                tvProjectTimeEnd.setText("至今");
                projectInfo.setEndTime("至今");
            }else{
                tvProjectTimeEnd.setText(DateUtils.formatYearMonth(projectInfo.getEndTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back, R.id.rtv_save,R.id.tv_project_time_start, R.id.tv_project_time_end,R.id.rtv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rtv_save:
                submitProject();
                break;
            case R.id.tv_project_time_start://弹出时间选择起始时间
                hideSoftInput();
                SelectTwoPopupWindow startTimeWindow = new SelectTwoPopupWindow(activityContext, "开始时间", DateUtils.getYears(0), DateUtils.getMonths());
                // With no stored start, the wheels open at 1993/01. Otherwise the stored string is
                // split on '-', so split[0] is the year and split[1] the month; for example,
                // "2018-03-01 00:00:00" gives 2018 and 03.
                if (StringUtils2.isEmpty(projectInfo.getStartTime())) {
                    startTimeWindow.setCurrentText("1993", "01");
                } else {
                    String[] split = projectInfo.getStartTime().split("-");
                    startTimeWindow.setCurrentText(split[0], split[1]);
                }
                startTimeWindow.setOnSelectedListener(new SelectTwoPopupWindow.OnTwoSelectedListener() {
                    @Override
                    public void onTwoSelected(String year, int yearIndex, String month, int monthIndex) {
                        // A start later than an existing end is rejected. The end is cleared, its
                        // label goes back to the placeholder, and the new start is not saved. If
                        // isAfter throws, the exception is only printed and the new start is
                        // stored.
                        if (!StringUtils2.isEmpty(projectInfo.getEndTime())) {
                            try {
                                if (DateUtils.isAfter(year + "-" + month + "-01 00:00:00", projectInfo.getEndTime())) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    // Only endTime is cleared here; endTimeString keeps whatever
                                    // it held.
                                    projectInfo.setEndTime("");
                                    tvProjectTimeEnd.setText("结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The start is stored as the first of the month at midnight, while the
                        // label shows year and month. For example, 2020 and 05 give "2020-05-01
                        // 00:00:00" and "2020/05".
                        projectInfo.setStartTime(year + "-" + month + "-01 00:00:00");
                        tvProjectTimeStart.setText(year + "/" + month);
                    }
                });
                new XPopup.Builder(activityContext).asCustom(startTimeWindow).show();
                break;
            case R.id.tv_project_time_end://选择结束时间
                hideSoftInput();
                SelectTwoPopupWindow endTimeWindow = new SelectTwoPopupWindow(activityContext, "结束时间", DateUtils.getYears(0), DateUtils.getMonths());
                // The checks run in order. An empty endTime opens at 1993/01 even if endTimeString
                // still says "至今". A "至今" endTimeString preselects that entry, and any other value
                // is split like the start time.
                if (StringUtils2.isEmpty(projectInfo.getEndTime())) {
                    endTimeWindow.setCurrentText("1993", "01");
                } else if(projectInfo.getEndTimeString()!=null && projectInfo.getEndTimeString().equals("至今")){
                    endTimeWindow.setCurrentText("至今", "01");
                }else{
                    String[] split = projectInfo.getEndTime().split("-");
                    endTimeWindow.setCurrentText(split[0], split[1]);
                }
                // Adds the "至今" choice that the listener below checks through year.
                endTimeWindow.addPresentOption();
                endTimeWindow.setOnSelectedListener(new SelectTwoPopupWindow.OnTwoSelectedListener() {
                    @Override
                    public void onTwoSelected(String year, int yearIndex, String month, int monthIndex) {
                        // "至今" is written to both endTime and endTimeString. submitProject sends
                        // endTime, so the request carries "至今" as the end.
                        if (year.equals("至今")) {
                            projectInfo.setEndTime("至今");
                            projectInfo.setEndTimeString("至今");
                            tvProjectTimeEnd.setText(year);
                        } else {
                            try {
                                // An end earlier than the start clears both end fields instead of
                                // keeping the previous end. If isAfter throws, the exception is
                                // only printed and the chosen end is stored.
                                if (DateUtils.isAfter(projectInfo.getStartTime(), year + "-" + month + "-01 00:00:00")) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    projectInfo.setEndTime("");
                                    projectInfo.setEndTimeString("");
                                    tvProjectTimeEnd.setText("结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Blanking endTimeString stops an earlier "至今" from marking the
                            // project as ongoing once a real month is chosen.
                            projectInfo.setEndTimeString("");
                            projectInfo.setEndTime(year + "-" + month + "-01 00:00:00");
                            tvProjectTimeEnd.setText(year + "/" + month);
                        }

                    }
                });
                new XPopup.Builder(activityContext).asCustom(endTimeWindow).show();
                break;
            case R.id.rtv_delete:
                // The delete button is visible only in edit mode, so projectId here is the nonzero
                // id taken from the intent. The request is sent only after the right-hand button
                // confirms; the left one just closes the dialog.
                CommonCenterPopup popup = new CommonCenterPopup(activityContext);
                popup.setTitle("是否删除该信息");
                popup.setLeftText("取消");
                popup.setRightText("确认 ");
                popup.setRightListener(() -> {
                    popup.dismiss();
                    presenter.deleteExperience(7, projectId, AppHelper.getUserId());
                });
                popup.setLeftListener(() -> popup.dismiss());
                new XPopup.Builder(activityContext).asCustom(popup).show();
                break;
        }
    }

    //提交项目经验
    private void submitProject() {
        // The checks stop at the first failure, so only one message shows at a time. Performance
        // and URL are optional and never block the save.
        if (StringUtils2.isEmpty(etProjectName.getText().toString())) {  //提交项目时验证输入值
            showToast("请填写项目名称");
            return;
        } else if (StringUtils2.isEmpty(etProjectRole.getText().toString())) {
            showToast("请填写担任角色");
            return;
        } else if (StringUtils2.isEmpty(projectInfo.getStartTime()) || (StringUtils2.isEmpty(projectInfo.getEndTime())&&StringUtils2.isEmpty(projectInfo.getEndTimeString()))) {
            showToast("请选择开始和结束时间");
            return;
        } else if (StringUtils2.isEmpty(etProjectDescribe.getText().toString())) {
            ToastUtils.showShort("请填写项目描述");
            return;
        }
        // Name, description and role are sent untrimmed. URL and result are trimmed and added only
        // when non-empty. Start and end come from projectInfo rather than from the labels, so the
        // stored "yyyy-MM-01 00:00:00" form or "至今" is what gets sent.
        Map<String, Object> map = new HashMap<>();
        map.put("projectName", etProjectName.getText().toString());
        map.put("projectContent", etProjectDescribe.getText().toString());
        map.put("playRole", etProjectRole.getText().toString());
        map.put("startTime", projectInfo.getStartTime());
        map.put("endTime", projectInfo.getEndTime());
        if (!StringUtils2.isEmpty(etProjectUrl.getText().toString())) {
            map.put("projectUrl", etProjectUrl.getText().toString().trim());
        }
        if (!StringUtils2.isEmpty(etProjectPerformance.getText().toString())) {
            map.put("projectResult", etProjectPerformance.getText().toString().trim());
        }
        // In add mode this puts 0 in the map as the id.
        map.put("id", projectId);
        map.put("source",6);
        presenter.saveResume(7, AppHelper.getUserId(), map);
    }


}
