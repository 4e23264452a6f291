/*
 * Loads the current user's resume through ResumePresenter2 and renders each section: personal
 * details, job intention, strengths, work, projects, education, training and certificates.
 * initData binds the click handlers, wraps the scroll view in a LoadSir service and requests the
 * resume. The presenter answers through showResumeInfo, which normalises the data, keeps it in
 * resumeInfo and AppConstants.currentResume, and calls fillResumeViews; failures go to showStatus,
 * which shows the error page whose reload retries. A REFRESH_RESUME event re-runs the same load.
 * The click handlers read resumeInfo when clicked, so what they do depends on the last successful
 * load.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.IntentionTagInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeEducationInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeExperienceInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeProjectInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeQualificationInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeTrainingInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.network.AppConstants;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.ui.ResumeInfoView;
import app.employment.presenter.ResumePresenter2;
import app.employment.ui.training.TrainingImportDialog;
import app.employment.util.AppHelper;
import app.employment.util.DateUtils;
import app.shared.common.module.employment.util.EmptyUtil;
import app.employment.util.ImageLoader;
import app.employment.util.PrefsStore;
import app.employment.util.TaskCompleteHelper;
import app.util.EventBusUtils;

import java.io.Serializable;
import com.lxj.xpopup.XPopup;

/*
 * 个人简历的主页面
 * */
@SuppressLint("SetTextI18n")
public class PersonalResumeActivity extends BaseActivity<ResumePresenter2> implements ResumeInfoView {

    //顶部标题栏
    @BindView(R.id.tv_back)
    public TextView mBackTv;
    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    //顶部的完善提示
    @BindView(R.id.personal_resume_tips)
    public TextView mTipsTv;

    /*个人资料布局*/
    @BindView(R.id.personal_resume_personal_layout)
    public RelativeLayout mPersonalLayout;

    @BindView(R.id.personal_resume_head)
    public CircleImageView mHeadImage;//头像
    @BindView(R.id.personal_resume_name)
    public TextView mNameTv;//姓名
    @BindView(R.id.personal_resume_detail)
    public TextView mDetailTv;//陕西/男/研究生/24岁

    //求职意向
    @BindView(R.id.personal_resume_intention_layout)
    public RelativeLayout mIntentionLayout;

    @BindView(R.id.personal_resume_intention)
    public TextView mIntentionTv;//职位/薪资/城市/招聘类型

    @BindView(R.id.personal_resume_intention_tags)
    public TagFlowLayout mIntentionTagLayout;//意向的标签数据

    //个人优势(竞争力)
    @BindView(R.id.personal_resume_superiority_layout)
    public RelativeLayout mSuperiorityLayout;

    @BindView(R.id.personal_resume_superiority)
    public TextView mSuperiorityTv;//个人优势：其他

    //工作经历
    @BindView(R.id.personal_resume_experience_layout)
    public RelativeLayout mExperienceLayout;

    @BindView(R.id.personal_resume_experience)
    public TextView mExperienceTv;//暂未填写 :点击布局会跳转到添加工作经历界面

    @BindView(R.id.personal_resume_experience_add)
    public LinearLayout mExperienceAdd;//经历的item动态添加布局，需要循环添加

    //项目经验
    @BindView(R.id.personal_resume_project_layout)
    public RelativeLayout mProjectLayout;

    @BindView(R.id.personal_resume_project)
    public TextView mProjectTv;//点击添加项目经验

    @BindView(R.id.personal_resume_project_add)
    public LinearLayout mProjectAdd;//需要循环添加

    //教育经历
    @BindView(R.id.personal_resume_education_layout)
    public RelativeLayout mEducationLayout; //点击跳转

    @BindView(R.id.personal_resume_education)
    public TextView mEducationTv;//暂未填写:点击添加教育经历

    @BindView(R.id.personal_resume_education_add)
    public LinearLayout mEducationAdd; //需要循环添加

    //培训经历
    @BindView(R.id.personal_resume_training_layout)
    public RelativeLayout mTrainingLayout;

    @BindView(R.id.personal_resume_training_select)
    public TextView mSelectTv; //点击添加培训经历

    @BindView(R.id.personal_resume_training)
    public TextView mTrainingTV;//暂无培训经历

    @BindView(R.id.personal_resume_training_add)
    public LinearLayout mTrainingAdd; //需要循环添加

    //证书：点击跳转--添加证书，如果有则显示证书标签tag，否则显示暂未填写
    @BindView(R.id.personal_resume_certificate_layout)
    public RelativeLayout mCertificateLayout; //点击可跳转添加证书界面

    @BindView(R.id.personal_resume_certificate)
    public TextView mCertificateTv; //暂未填写证书：点击添加相关证书

    @BindView(R.id.personal_resume_certificate_tags)
    public TagFlowLayout mCertificateTagLayout; //证书标签

    @BindView(R.id.personal_resume_content_layout)
    public LinearLayout mContentLayout;

    @BindView(R.id.personal_resume_send)
    public TextView mSendTv;//发送简历的按钮

    /**
     * Despite its id, the click handler on this view offers to email the resume rather than save
     * it.
     */
    @BindView(R.id.personal_resume_save)
    public TextView mSaveTv;

    /**
     * Opens the preview screen, but only when the loaded resume is marked complete.
     */
    @BindView(R.id.personal_resume_preview)
    public TextView mPreviewTv;

    /**
     * Registered with LoadSir in initData, so the loading, error and success states replace this
     * view rather than overlay the page.
     */
    @BindView(R.id.personal_resume_scrollview)
    public ScrollView mScrollView; //需要切换加载动画

    /**
     * Null until the first showResumeInfo and replaced on every reload; fillResumeViews and every
     * click handler read it at use time, not at bind time.
     */
    public ResumeInfoBean resumeInfo;
    /**
     * Created in initData; fillResumeViews ends by calling showSuccess, and showStatus switches it
     * to ErrorCallback.
     */
    public LoadService loadService;

    //初始化数据并添加监听器-------------------------------------
    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are bound before any data exists; each handler looks at resumeInfo only when
        // it is clicked, so binding once here is enough across reloads.
        bindClickListeners();
        //使用 LoadSir 切换加载等其他效果
        loadService = LoadSir.getDefault().register(mScrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Switching to the loading page first keeps the error page from staying up while
                // the new request is in flight.
                loadService.showCallback(LoadingCallback.class);
                loadResume();
            }
        });
        // First request; its outcome arrives later through showResumeInfo on success or showStatus
        // on failure.
        loadResume();
    }

    //点击布局 ----------------------------------------
    private void bindClickListeners() {

        //头部的返回键关闭页面
        mBackTv.setOnClickListener(v -> finish());

        //提示关闭
        mTipsTv.setOnClickListener(v -> mTipsTv.setVisibility(View.GONE));

        //个人资料的点击跳转
        mPersonalLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activityContext, IEditPersonalInfoActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            // The detail extra is left out when the resume or its detail is missing, so the edit
            // screen can receive only the id.
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null) {
                intent.putExtra("resumeDetail", resumeInfo.getResumeDetailInfo());
            }
            startActivity(intent);
        });

        //求职意向的点击跳转
        mIntentionLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activityContext, EditIntentionActivity.class);
            // Without loaded intention data the editor opens empty; the entrance extra is always
            // sent, with the value "resume".
            if (resumeInfo != null && resumeInfo.getResumeWants() != null) {
                intent.putExtra("resumeIntention", resumeInfo.getResumeWants());
            }
            intent.putExtra("entrance", "resume");
            startActivity(intent);
        });

        //个人优势的点击跳转
        mSuperiorityLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activityContext, EditSuperiorityActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null) {
                // Only the strength text is passed, not the whole detail object.
                intent.putExtra("superiority", resumeInfo.getResumeDetailInfo().getPersonalStrength());
            }
            startActivity(intent);
        });

        //工作经历的点击跳转
        mExperienceLayout.setOnClickListener(v -> startActivity(new Intent(
                activityContext, EditExperienceActivity.class)));

        //项目经验的点击跳转
        mProjectLayout.setOnClickListener(v -> startActivity(new Intent(
                activityContext, EditProjectActivity.class)));

        //教育经历的点击跳转
        mEducationLayout.setOnClickListener(v -> startActivity(new Intent(
                activityContext, EditEducationActivity.class)));

        //培训经历的点击跳转
        mTrainingLayout.setOnClickListener(v -> startActivity(new Intent(
                activityContext, EditTrainingActivity.class)));

        //点击添加培训经历
        mSelectTv.setOnClickListener(v -> {
            // With no resume or an unsaved one (id 0), the import dialog opens without the
            // entry-limit check below.
            if (resumeInfo == null || resumeInfo.getId() == 0) {
                TrainingImportDialog dialog = new TrainingImportDialog(this);
                dialog.show();
                return;
            }

            // At most three training entries: with two already present the dialog opens, with
            // three the toast is shown instead. The training list must be non-null here.
            if (resumeInfo.getResumeTrains().size() < 3) {
                TrainingImportDialog dialog = new TrainingImportDialog(this);
                dialog.show();
            } else {
                showToast("培训经历导入超出上限,最多导入三条");
            }

        });

        //点击跳转编辑简历证书
        mCertificateLayout.setOnClickListener(v -> {
            // Certificates need a saved resume because its id is passed to the editor; id 0 only
            // shows a prompt to complete personal info first.
            if (resumeInfo.getId() == 0) {
                showToast("请先完善个人信息");
                return;
            }
            Intent intent = new Intent(activityContext, EditCertificateActivity.class);
            intent.putExtra("resumeID", resumeInfo.getId());
            // The cast lets the whole list travel as one extra; it throws ClassCastException if
            // the runtime list type is not Serializable.
            intent.putExtra("resumeCertificate", (Serializable) resumeInfo.getCredentialsList());
            startActivity(intent);
        });

        //发送简历：简历已完善则通知跳转到就业页面，否则询问是否离开
        mSendTv.setOnClickListener(v -> {
            // A complete resume (isPerfect == 1) posts SKIP_TO_EMPLOYMENT and closes this page;
            // nothing is sent from here. Any other state asks whether to leave anyway.
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_EMPLOYMENT"));
                finish();
            } else {
                //弹出是否离开的对话框
                CommonCenterPopup centerPopup = new CommonCenterPopup(activityContext);
                centerPopup.setTitle("您的简历尚未完善,是否离开？");
                centerPopup.setLeftText("取消");
                centerPopup.setRightText("确认 ");
                // Confirming dismisses the popup before finishing the activity.
                centerPopup.setRightListener(() -> {
                    centerPopup.dismiss();
                    finish();
                });
                // Cancel only closes the popup and keeps the user on the page.
                centerPopup.setLeftListener(centerPopup::dismiss);
                new XPopup.Builder(activityContext)
                        .asCustom(centerPopup).show();
            }
        });

        //发送简历至邮箱
        mSaveTv.setOnClickListener(v -> {
            // Emailing is offered only for a complete resume; the address comes from the detail's
            // email field.
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                CommonCenterPopup centerPopup = new CommonCenterPopup(activityContext);

                centerPopup.setTitle("是否发送简历至邮箱？");
                centerPopup.setLeftText("取消");
                centerPopup.setRightText("确认 ");
                centerPopup.setRightListener(() -> {
                    centerPopup.dismiss();

                    // The request starts only after confirmation; its outcome is shown through
                    // showMessage or showError.
                    presenter.exportResumeByEmail(AppHelper.getUserId(),
                            resumeInfo.getResumeDetailInfo().getEmail());
                });
                centerPopup.setLeftListener(centerPopup::dismiss);
                new XPopup.Builder(activityContext)
                        .asCustom(centerPopup).show();
            } else {
                showToast("您的简历尚未完善");
            }
        });

        //预览简历
        mPreviewTv.setOnClickListener(v -> {
            if (resumeInfo != null && resumeInfo.getResumeDetailInfo().getIsPerfect() == 1) {
                // The whole loaded resume is handed to the preview as one extra, so the preview
                // shows this snapshot rather than reloading.
                Intent intent = new Intent(activityContext, ResumePreviewActivityI.class);
                intent.putExtra("resumeInfo", resumeInfo);
                startActivity(intent);
            } else {
                showToast("您的简历尚未完善");
            }
        });

    }

    //把简历数据填充到页面
    private void fillResumeViews() {
        // Nothing to render before the first successful load; returning here also leaves the
        // LoadSir page unchanged.
        if (resumeInfo == null) {
            return;
        }

        // The try covers only the personal-details block, so an exception there is logged and the
        // other sections still render.
        try {
            ResumeDetailInfo detailInfo = resumeInfo.getResumeDetailInfo();

            if (detailInfo != null) {
                // An empty name leaves whatever text the layout already holds.
                if (!EmptyUtil.isEmpty(detailInfo.getUserName())) {
                    mNameTv.setText(detailInfo.getUserName());
                }

                if (!EmptyUtil.isEmpty(detailInfo.getPersonalStrength())) {
                    // The grey text colour replaces the layout's placeholder styling once real
                    // content is present.
                    mSuperiorityTv.setTextColor(getResources().getColor(R.color.color_666666));
                    mSuperiorityTv.setText(detailInfo.getPersonalStrength());
                }

                mDetailTv.setTextColor(getResources().getColor(R.color.color_666666));

                // The summary line is built only when a name exists. With no education it reads
                // province/sex/age岁, for example P/S/24岁; with education E it reads P/S/E/24岁.
                if (!EmptyUtil.isEmpty(detailInfo.getUserName())) {
                    if (EmptyUtil.isEmpty(detailInfo.getEducation())) {
                        mDetailTv.setText(detailInfo.getProvinceName() + "/" + detailInfo.getSexStr() +
                                "/" + DateUtils.getAgeYears(detailInfo.getBirthday()) + "岁");
                    } else {
                        mDetailTv.setText(detailInfo.getProvinceName() + "/" + detailInfo.getSexStr() +
                                "/" + detailInfo.getEducation() + "/" + DateUtils.getAgeYears(detailInfo.getBirthday()) + "岁");
                    }
                }

                // This branch runs on every fill where the server still reports the task as not
                // done while the resume is complete. The numeric arguments are passed through
                // unchanged.
                if (detailInfo.getIsCompleteTask() == 0 && detailInfo.getIsPerfect() == 1) {
                    TaskCompleteHelper taskHelper = new TaskCompleteHelper();
                    taskHelper.completeTask(this, 9, 3);
                    app.util.AppHelper.recordTaskAndOpen(activityContext, "0", "3",
                            "20", "UPDATE_USER_INFO");
                }

                // Complete and public shows the public-resume notice; complete and private hides
                // the tip; incomplete shows the tip with the layout's own text.
                if (detailInfo.getIsPerfect() == 1) {
                    if (detailInfo.getIsOpen() == 1) {
                        mTipsTv.setVisibility(View.VISIBLE);
                        mTipsTv.setText("当前简历为公开，可至我的-简历公开设置进行更改");
                    } else {
                        mTipsTv.setVisibility(View.GONE);
                    }
                } else {
                    mTipsTv.setVisibility(View.VISIBLE);
                }

                // The stored avatar path is relative and is prefixed with a fixed host; an empty
                // path keeps the current image.
                if (!EmptyUtil.isEmpty(detailInfo.getUserUrl())) {
                    ImageLoader.loadAvatarDefault(activityContext,
                            "http://s1.s.example/" + detailInfo.getUserUrl(), mHeadImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The intention section renders only when jobType is non-zero; otherwise its views keep
        // their previous content.
        ResumeIntentionInfo intentionInfo = resumeInfo.getResumeWants();
        if (intentionInfo != null && intentionInfo.getJobType() != 0) {
            // Despite its name, this local holds getRecruitStr, which appears last in the line,
            // after the salary range and the city.
            String salary = intentionInfo.getRecruitStr();

            mIntentionTv.setTextColor(getResources().getColor(R.color.color_666666));
            mIntentionTv.setText(intentionInfo.getPositionName() + "/" +
                    intentionInfo.getSalaryRange() + "/" +
                    intentionInfo.getCityName() + "/" + salary);

            // A new adapter on each fill replaces the previous set of intention tags rather than
            // adding to it.
            mIntentionTagLayout.setAdapter(new TagAdapter<IntentionTagInfo>(intentionInfo.getPositionWantMiddleList()) {
                @Override
                public View getView(FlowLayout parent, int position, IntentionTagInfo o) {
                    // The view is inflated without a parent, so its margins come from
                    // createMarginParams instead of the XML layout params.
                    View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_unchecked_tag, null);
                    RTextView textView = view.findViewById(R.id.resume_unchecked_tag);
                    textView.setLayoutParams(AppHelper.createMarginParams(activityContext));

                    textView.setText(o.getPositionName());
                    textView.setTextColor(activityContext.getResources().getColor(R.color.app_main_blue));
                    textView.setBackgroundColorNormal(activityContext.getResources().getColor(R.color.normal_main_bg_blue));

                    return textView;
                }
            });
        }

        // Clearing the container before rebuilding stops rows from piling up when the resume
        // reloads. An empty or null list shows the placeholder and clears the rows.
        if (resumeInfo.getResumeWorks() != null && resumeInfo.getResumeWorks().size() > 0) {
            mExperienceTv.setVisibility(View.GONE);
            mExperienceAdd.removeAllViews();

            for (ResumeExperienceInfo experienceInfo : resumeInfo.getResumeWorks()) {
                View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_experience, null);
                TextView companyView = view.findViewById(R.id.view_experience_company);
                TextView jobView = view.findViewById(R.id.view_experience_position);
                TextView timeView = view.findViewById(R.id.view_experience_time);
                TextView contentView = view.findViewById(R.id.view_experience_content);

                companyView.setText(experienceInfo.getCompanyName());
                jobView.setText(experienceInfo.getJobName());
                contentView.setText(experienceInfo.getJobContent());

                try {
                    // An end string of "至今" means the job is ongoing, so the end date is not
                    // formatted. The text is the start date, a tab-dash-tab separator, then "至今"
                    // or the formatted end date.
                    if (experienceInfo.getEndTimeString() != null && experienceInfo.getEndTimeString().equals("至今")) {
                        timeView.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeView.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t" +
                                DateUtils.formatYearMonth(experienceInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    // A formatting failure leaves the time field empty but the row is still added.
                    e.printStackTrace();
                }

                // Each row captures its own entry and opens the editor with its id and data,
                // unlike the section header, which opens a blank editor.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(activityContext, EditExperienceActivity.class);
                    intent.putExtra("experienceID", experienceInfo.getId());
                    intent.putExtra("resumeExperience", experienceInfo);
                    startActivity(intent);
                });

                mExperienceAdd.addView(view);
            }
        } else {
            mExperienceTv.setVisibility(View.VISIBLE);
            mExperienceAdd.removeAllViews();
        }

        //项目经验
        if (!EmptyUtil.isEmpty(resumeInfo.getResumeProjects())) {
            mProjectTv.setVisibility(View.GONE);
            mProjectAdd.removeAllViews();

            for (ResumeProjectInfo experienceInfo : resumeInfo.getResumeProjects()) {
                View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_project, null);
                TextView nameView = view.findViewById(R.id.view_project_name);
                TextView jobView = view.findViewById(R.id.view_project_position);
                TextView timeView = view.findViewById(R.id.view_project_time);
                TextView contentView = view.findViewById(R.id.view_project_content);
                LinearLayout ll_other = view.findViewById(R.id.view_project_more);
                TextView returnUrl = view.findViewById(R.id.view_project_url);
                TextView resultView = view.findViewById(R.id.view_project_result);

                nameView.setText(experienceInfo.getProjectName());
                jobView.setText(experienceInfo.getPlayRole());
                contentView.setText(experienceInfo.getProjectContent());
                // ll_other holds both the result and the URL; it is hidden when the result is
                // empty.
                if (!EmptyUtil.isEmpty(experienceInfo.getProjectResult())) {
                    ll_other.setVisibility(View.VISIBLE);
                    resultView.setText(experienceInfo.getProjectResult());
                } else {
                    ll_other.setVisibility(View.GONE);
                }
                // This check runs second, so a URL alone makes the container visible again after
                // the result check hid it; without a URL only the URL view is hidden.
                if (!EmptyUtil.isEmpty(experienceInfo.getProjectUrl())) {
                    ll_other.setVisibility(View.VISIBLE);
                    returnUrl.setText(experienceInfo.getProjectUrl());
                } else {
                    returnUrl.setVisibility(View.GONE);
                }

                try {
                    if (experienceInfo.getEndTimeString() != null && experienceInfo.getEndTimeString().equals("至今")) {
                        timeView.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeView.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t" +
                                DateUtils.formatYearMonth(experienceInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                view.setOnClickListener(v -> {
                    Intent intent = new Intent(activityContext, EditProjectActivity.class);
                    intent.putExtra("projectID", experienceInfo.getId());
                    intent.putExtra("resumeProjectInfo", experienceInfo);
                    startActivity(intent);
                });

                mProjectAdd.addView(view);
            }
        } else {
            mProjectTv.setVisibility(View.VISIBLE);
            mProjectAdd.removeAllViews();
        }

        //教育经历
        if (resumeInfo.getResumeEducations() != null && resumeInfo.getResumeEducations().size() > 0) {
            // The placeholder is hidden inside the loop below, which has the same effect as hiding
            // it once, because the list is non-empty here.
            mEducationAdd.removeAllViews();

            for (ResumeEducationInfo educationInfo : resumeInfo.getResumeEducations()) {
                mEducationTv.setVisibility(View.GONE);
                View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_education_layout, null);
                TextView nameView = view.findViewById(R.id.view_education_name);
                TextView majorView = view.findViewById(R.id.view_education_major);
                TextView timeView = view.findViewById(R.id.view_experience_time);

                // School and education level share one line, joined by a tab-dash-tab separator.
                nameView.setText(educationInfo.getSchoolName() + "\t-\t" + educationInfo.getEducationName());
                majorView.setText(educationInfo.getMajor());
                try {
                    // Same rule as the other sections: "至今" marks an ongoing entry, and a parse
                    // failure only leaves the time blank.
                    if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                        timeView.setText(DateUtils.formatYearMonth(educationInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeView.setText(DateUtils.formatYearMonth(educationInfo.getStartTime()) + "\t-\t" +
                                DateUtils.formatYearMonth(educationInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Opens the education editor on this entry, with its id and data.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(activityContext, EditEducationActivity.class);
                    intent.putExtra("educationID", educationInfo.getId());
                    intent.putExtra("resumeEducation", educationInfo);
                    startActivity(intent);
                });

                mEducationAdd.addView(view);
            }
        } else {
            mEducationTv.setVisibility(View.VISIBLE);
            mEducationAdd.removeAllViews();
        }

        // 培训经历
        if (resumeInfo.getResumeTrains() != null && resumeInfo.getResumeTrains().size() > 0) {
            mTrainingTV.setVisibility(View.GONE);
            mTrainingAdd.removeAllViews();

            for (ResumeTrainingInfo trainingInfo : resumeInfo.getResumeTrains()) {
                View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_training_layout, null);
                TextView nameView = view.findViewById(R.id.view_training_name);
                TextView majorView = view.findViewById(R.id.view_training_major);
                TextView timeView = view.findViewById(R.id.view_training_time);

                nameView.setText(trainingInfo.getOrganName());
                majorView.setText(trainingInfo.getTrainPosition());

                try {
                    // "至今" again marks an entry that has not ended.
                    if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                        timeView.setText(DateUtils.formatYearMonth(trainingInfo.getStartTime()) + "\t-\t至今");
                    } else {
                        timeView.setText(DateUtils.formatYearMonth(trainingInfo.getStartTime()) + "\t-\t" +
                                DateUtils.formatYearMonth(trainingInfo.getEndTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each row opens the training editor on its own entry, with its id and data.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(activityContext, EditTrainingActivity.class);
                    intent.putExtra("trainingID", trainingInfo.getId());
                    intent.putExtra("resumeTraining", trainingInfo);
                    startActivity(intent);
                });

                mTrainingAdd.addView(view);
            }
        } else {
            mTrainingTV.setVisibility(View.VISIBLE);
            mTrainingAdd.removeAllViews();
        }

        // 证书
        if (resumeInfo.getCredentialsList() != null && resumeInfo.getCredentialsList().size() > 0) {
            mCertificateTv.setVisibility(View.GONE);
            mCertificateTagLayout.setVisibility(View.VISIBLE);
            // A new adapter per fill replaces the old tags; the inflated root view is returned for
            // each certificate name.
            mCertificateTagLayout.setAdapter(new TagAdapter<ResumeQualificationInfo>(resumeInfo.getCredentialsList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResumeQualificationInfo s) {
                    View view = LayoutInflater.from(activityContext).inflate(R.layout.resume_unchecked_tag, null);
                    RTextView textView = view.findViewById(R.id.resume_unchecked_tag);
                    textView.setLayoutParams(AppHelper.createMarginParams(activityContext));

                    textView.setText(s.getName());
                    textView.setTextColor(activityContext.getResources().getColor(R.color.app_main_blue));
                    textView.setBackgroundColorNormal(activityContext.getResources().getColor(R.color.normal_main_bg_blue));
                    return view;
                }
            });
        } else {
            mCertificateTv.setVisibility(View.VISIBLE);
            mCertificateTagLayout.setVisibility(View.GONE);
        }

        // The success page appears only after every section has rendered.
        loadService.showSuccess();
    }

    //    加载简历
    private void loadResume() {
        // This AppHelper supplies the user id, the same one the email export sends.
        presenter.loadResume(AppHelper.getUserId());
    }

    //订阅/发布消息------------------------------------------------------------

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage event) {
        // Only REFRESH_RESUME is handled; any other action is ignored.
        switch (event.getAction()) {
            case "REFRESH_RESUME":
                loadResume();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_resume_activity;
    }


    @Override
    public ResumePresenter2 createPresenter() {
        // The presenter gets this activity as its ResumeInfoView, so results come back through the
        // methods below.
        return new ResumePresenter2(this);
    }

    @Override
    public void showError(String msg, int code) {
        // Only the message text is shown, after a fixed prefix; the error code is not used.
        showToast("导出失败:" + msg);
    }

    @Override
    public void showMessage(String msg) {
        // The incoming text is ignored; a fixed success toast is shown.
        showToast("导出成功");
    }

    //    获取简历成功
    @Override
    public void showResumeInfo(ResumeInfoBean resume) {
        // This global holds the same object that is normalised below, so it also ends up with the
        // substitute detail.
        AppConstants.currentResume = resume;
        // A placeholder detail with isPerfect and isCompleteTask both 0 means the click handlers
        // and fillResumeViews can call getResumeDetailInfo() without finding null.
        if (resume.getResumeDetailInfo() == null) {
            ResumeDetailInfo userDetailInfo = new ResumeDetailInfo();
            userDetailInfo.setIsPerfect(0);
            userDetailInfo.setIsCompleteTask(0);
            resume.setResumeDetailInfo(userDetailInfo);
        }

        resumeInfo = resume;
        // Only a non-zero perfect flag is stored, under a key that ends with the user id, and only
        // then is hideCompleteLayout posted; a 0 never overwrites a stored value.
        if (resumeInfo != null && resumeInfo.getResumeDetailInfo() != null && resumeInfo.getResumeDetailInfo().getIsPerfect() != 0) {
            PrefsStore.getInstance().saveValue("MMKV_IS_RESUME_PERFECT" + AppHelper.getUserId(),
                    resumeInfo.getResumeDetailInfo().getIsPerfect());
            EventBusUtils.postEvent(new EventMessage("hideCompleteLayout"));
        }

        // Rendering runs after resumeInfo is replaced, so the views reflect the newest data.
        fillResumeViews();
    }

    //提示信息并显示错误页
    @Override
    public void showStatus(String message, int result) {
        // The message is toasted, then the error page replaces the content; tapping it retries
        // through onReload.
        showToast(message);

        loadService.showCallback(ErrorCallback.class);
    }

}
