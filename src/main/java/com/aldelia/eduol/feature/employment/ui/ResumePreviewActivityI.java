/*
 * Shows a read-only preview of one resume passed in through the launching Intent, with actions to
 * email, send and share it. initData reads the serialized ResumeInfoBean, fills every section once
 * through fillResumeViews, then wires the buttons. Back finishes, the download icon opens a
 * confirm popup that asks the presenter to email the resume, send opens the main screen and posts
 * an event, and share builds a mini-program link. Results of the email export come back through
 * the ResumeInfoView callbacks, which show fixed toasts or hand off to ResumeInfoHelper. The
 * annotated view fields are filled by the matching _ViewBinding class.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.employment.bean.IntentionTagInfo;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.presenter.ResumePresenter2;
import app.employment.ui.ResumeInfoHelper;
import app.employment.ui.ResumeInfoView;
import app.employment.util.DateUtils;
import app.employment.util.ImageLoader;
import app.employment.util.ShareUtils;
import app.employment.util.StringUtils2;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.widget.CommentPopBuilder;

/**
 * The type parameter ties this screen to ResumePresenter2, which createPresenter builds with this
 * activity as its view.
 */
public class ResumePreviewActivityI extends BaseActivity<ResumePresenter2> implements ResumeInfoView {

    /**
     * Null until initData reads the "resumeInfo" extra; the fill code and every click handler
     * dereference it without a null check.
     */
    public com.aldelia.eduol.feature.employment.bean.ResumeInfoBean resumeInfo;



    /**
     * The back view only finishes the activity; the download icon opens the email-export
     * confirmation.
     */
    @BindView(R.id.resume_preview_back) public TextView mTopBackTv;
    @BindView(R.id.resume_preview_download) public ImageView mTopDownloadTv;

    /**
     * Basic contact lines, filled from ResumeDetailInfo in fillResumeViews.
     */
    @BindView(R.id.resume_preview_name) public TextView mNameTv;
    @BindView(R.id.resume_preview_detail) public TextView mDetailTv;
    @BindView(R.id.resume_preview_phone) public TextView mPhoneTv;
    @BindView(R.id.resume_preview_email) public TextView mEmailTv;

    @BindView(R.id.resume_preview_head) public CircleImageView mHeadImage;

    /**
     * The row layouts are bound, but only their inner TextViews are written on this screen.
     */
    @BindView(R.id.resume_preview_position_layout) public LinearLayout mPositionLayout;
    @BindView(R.id.resume_preview_position) public TextView mPositionTv;
    @BindView(R.id.resume_preview_salary_layout) public LinearLayout mSalaryLayout;
    @BindView(R.id.resume_preview_salary) public TextView mSalaryTv;
    @BindView(R.id.resume_preview_city_layout) public LinearLayout mCityLayout;
    @BindView(R.id.resume_preview_city) public TextView mCityTv;

    /**
     * Holds one tag per wanted position from the intention section.
     */
    @BindView(R.id.resume_preview_ability) public TagFlowLayout mAbilityTags;

    @BindView(R.id.resume_preview_superiority) public TextView mSuperiorityTv;

    @BindView(R.id.resume_preview_experience_layout) public LinearLayout mExperienceLayout;
    @BindView(R.id.resume_preview_education_layout) public LinearLayout mEducationLayout;
    @BindView(R.id.resume_preview_training_layout) public LinearLayout mTrainingLayout;
    @BindView(R.id.resume_preview_project_layout) public LinearLayout mProjectLayout;

    /**
     * Holds one plain text tag per qualification certificate.
     */
    @BindView(R.id.resume_preview_certificate_tag) public TagFlowLayout mCertificateTagLayout;

    @BindView(R.id.resume_preview_send) public RTextView mSendTv;
    @BindView(R.id.resume_preview_share) public RTextView mShareTv;

    /**
     * Handed to ShareUtils.shareMiniProgram as its last argument when sharing.
     */
    @BindView(R.id.resume_preview_sv) public View resume_preview_sv;



    @Override
    public int getLayoutId() {
        return R.layout.resume_preview_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching Intent must carry a Serializable ResumeInfoBean under "resumeInfo";
        // without it, fillResumeViews throws a NullPointerException on the next line.
        resumeInfo = (com.aldelia.eduol.feature.employment.bean.ResumeInfoBean) getIntent().getSerializableExtra("resumeInfo");

        // Views are filled once here from the Intent copy; the presenter callbacks below do not
        // call this method again.
        fillResumeViews();

        mTopBackTv.setOnClickListener(v -> finish());



        mTopDownloadTv.setOnClickListener(v -> {


            // The confirm dialog asks whether to send the resume to the mailbox, with cancel on
            // the left and confirm on the right.
            CommonCenterPopup deletePop = new CommonCenterPopup(activityContext);
            deletePop.setTitle("是否发送简历至邮箱？");
            deletePop.setLeftText("取消");
            deletePop.setRightText("确认");

            deletePop.setRightListener(() -> {
                // The export uses the logged-in user's id and the email stored in the resume being
                // previewed, not any address typed on this screen.
                presenter.exportResumeByEmail(AppHelper.getUserId(), resumeInfo.getResumeDetailInfo().getEmail());
                // Dismissed after the request is issued; the outcome is reported later through
                // showMessage or showError.
                deletePop.dismiss();
            });

            deletePop.setLeftListener(() -> {
                deletePop.dismiss();
            });


            // The popup is only configured above; it appears when wrapped by CommentPopBuilder and
            // shown here.
            new CommentPopBuilder.PopupBuilder(activityContext)
                    .asCustom(deletePop)
                    .show();



        });

        mSendTv.setOnClickListener(v -> {

            // Starts the main screen first, then broadcasts SKIP_TO_EMPLOYMENT through
            // EventBusUtils.
            startActivity(new Intent(activityContext, MainActivity.class));
            EventBusUtils.postEvent(new EventMessage("SKIP_TO_EMPLOYMENT"));

        });

        mShareTv.setOnClickListener(v -> {
            // The whole resume is serialized with Gson and placed as the userInfo query value
            // after type=1, e.g. "pages/my/preview/page?type=1&userInfo={...}".
            String diyJsonStr = new Gson().toJson(resumeInfo);
            String userUrl = resumeInfo.getResumeDetailInfo().getUserUrl();
            String path = "pages/my/preview/page?type=1&userInfo=" + diyJsonStr;
            ShareUtils.shareMiniProgram(activityContext, path, resumeInfo.getId(), "个人简历", null, resume_preview_sv);
        });

    }


    /**
     * 填充简历各部分的显示内容
     */
    private void fillResumeViews() {
        // 基本信息
        com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo detailInfo = resumeInfo.getResumeDetailInfo();
        mNameTv.setText(detailInfo.getUserName());
        mPhoneTv.setText(detailInfo.getPhone());
        mEmailTv.setText(detailInfo.getEmail());
        // Personal strength is only written when non-empty; otherwise the layout's own text stays.
        if (!StringUtils2.isEmpty(detailInfo.getPersonalStrength())) {
            mSuperiorityTv.setText(detailInfo.getPersonalStrength());
        }
        if (!StringUtils2.isEmpty(detailInfo.getUserUrl())) {
            // The stored avatar path is relative and is appended to a fixed static host prefix
            // before loading.
            String url = "http://s1.static.example/" + detailInfo.getUserUrl();
            ImageLoader.loadAvatarDefault(activityContext, url, mHeadImage);
        }
        // Any exception while building the detail line, for example from age calculation, is
        // caught and leaves mDetailTv unchanged.
        try {
            // With no education the line drops that part: province "Hubei", sex "Female", age 24
            // gives "Hubei/Female/24岁"; with education "Bachelor" it becomes
            // "Hubei/Female/Bachelor/24岁".
            if (StringUtils2.isEmpty(detailInfo.getEducation())) {
                String detail = detailInfo.getProvinceName() + "/"
                        + detailInfo.getSexStr() + "/"
                        + DateUtils.getAgeYears(detailInfo.getBirthday()) + "岁";

                mDetailTv.setText(detail);
            } else {
                String detail = detailInfo.getProvinceName() + "/"
                        + detailInfo.getSexStr() + "/"
                        + detailInfo.getEducation() + "/"
                        + DateUtils.getAgeYears(detailInfo.getBirthday()) + "岁";
                mDetailTv.setText(detail);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 求职意向
        com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo intentionInfo = resumeInfo.getResumeWants();
        mPositionTv.setText(intentionInfo.getPositionName());
        mSalaryTv.setText(intentionInfo.getSalaryRange());
        // Province and city are joined by a tab, e.g. "Hubei\tWuhan".
        mCityTv.setText(intentionInfo.getProvinceName() + "\t" + intentionInfo.getCityName());
        TagAdapter<IntentionTagInfo> tagAdapter = new TagAdapter<IntentionTagInfo>(intentionInfo.getPositionWantMiddleList()) {
            @Override
            public View getView(FlowLayout parent, int position, IntentionTagInfo info) {
                // Each tag inflates resume_unchecked_tag and returns its RTextView recoloured to
                // blue text on a light blue background.
                View v = LayoutInflater.from(activityContext).inflate(R.layout.resume_unchecked_tag, null);
                RTextView textView = v.findViewById(R.id.resume_unchecked_tag);
                textView.setText(info.getPositionName());
                textView.setTextColor(activityContext.getResources().getColor(R.color.app_main_blue));
                textView.setBackgroundColorNormal(activityContext.getResources().getColor(R.color.normal_main_bg_blue));
                return textView;
            }
        };
        mAbilityTags.setAdapter(tagAdapter);
        // 工作经历
        mExperienceLayout.removeAllViews();
        // The layout is cleared first so a repeated fill does not duplicate rows; then one
        // inflated row is added per work entry, and a null list would throw in the for-each.
        for (com.aldelia.eduol.feature.employment.bean.ResumeExperienceInfo experienceInfo : resumeInfo.getResumeWorks()) {
            View v = LayoutInflater.from(activityContext).inflate(R.layout.resume_experience, null);
            TextView name = v.findViewById(R.id.view_experience_company);
            TextView position = v.findViewById(R.id.view_experience_position);
            TextView time = v.findViewById(R.id.view_experience_time);
            TextView content = v.findViewById(R.id.view_experience_content);
            name.setText(experienceInfo.getCompanyName());
            position.setText(experienceInfo.getJobName());
            content.setText(experienceInfo.getJobContent());
            // Clears any drawables the shared row layout puts around the company name.
            name.setCompoundDrawables(null, null, null, null);
            try {
                // The null check comes before equals; an end string of "至今" is shown literally, so
                // the row reads "<start>\t-\t至今", otherwise both dates go through formatYearMonth.
                if (experienceInfo.getEndTimeString() != null && experienceInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t" + "至今");
                } else {
                    time.setText(DateUtils.formatYearMonth(experienceInfo.getStartTime()) + "\t-\t" + DateUtils.formatYearMonth(experienceInfo.getEndTime()));
                }
            } catch (Exception ex) {
                // A failed date format leaves that row's time text as inflated, while the row is
                // still added below.
                ex.printStackTrace();
            }

            mExperienceLayout.addView(v);
        }

        // 项目经历
        mProjectLayout.removeAllViews();
        // Project rows are rebuilt the same way as work rows, with extra result and link fields.
        for (com.aldelia.eduol.feature.employment.bean.ResumeProjectInfo projectInfo : resumeInfo.getResumeProjects()) {
            View v = LayoutInflater.from(activityContext).inflate(R.layout.resume_project, null);
            TextView name = v.findViewById(R.id.view_project_name);
            TextView play = v.findViewById(R.id.view_project_position);
            TextView time = v.findViewById(R.id.view_project_time);
            TextView content = v.findViewById(R.id.view_project_content);
            TextView url = v.findViewById(R.id.view_project_url);
            TextView result = v.findViewById(R.id.view_project_result);
            LinearLayout llMore = v.findViewById(R.id.view_project_more);
            name.setText(projectInfo.getProjectName());
            play.setText(projectInfo.getPlayRole());
            content.setText(projectInfo.getProjectContent());
            // The extra block is shown when either the result or the link is non-empty; each text
            // is set independently, and if both are empty the block keeps its layout visibility.
            if (!StringUtils2.isEmpty(projectInfo.getProjectResult())) {
                llMore.setVisibility(View.VISIBLE);
                result.setText(projectInfo.getProjectResult());
            }
            if (!StringUtils2.isEmpty(projectInfo.getProjectUrl())) {
                llMore.setVisibility(View.VISIBLE);
                url.setText(projectInfo.getProjectUrl());
            }
            try {
                if (projectInfo.getEndTimeString() != null && projectInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.formatYearMonth(projectInfo.getStartTime()) + "\t-\t" + "至今");
                } else {
                    time.setText(DateUtils.formatYearMonth(projectInfo.getStartTime()) + "\t-\t" + DateUtils.formatYearMonth(projectInfo.getEndTime()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mProjectLayout.addView(v);
        }
        // 教育经历
        mEducationLayout.removeAllViews();
        // The education layout reuses the view_experience_time id for its time field.
        for (com.aldelia.eduol.feature.employment.bean.ResumeEducationInfo educationInfo : resumeInfo.getResumeEducations()) {
            View v = LayoutInflater.from(activityContext).inflate(R.layout.resume_education_layout, null);
            TextView school = v.findViewById(R.id.view_education_name);
            TextView major = v.findViewById(R.id.view_education_major);
            TextView time = v.findViewById(R.id.view_experience_time);
            // School and degree share one line, e.g. "Some University\t-\tBachelor".
            school.setText(educationInfo.getSchoolName() + "\t-\t" + educationInfo.getEducationName());
            school.setCompoundDrawables(null, null, null, null);
            major.setText(educationInfo.getMajor());
            try {
                if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.formatYearMonth(educationInfo.getStartTime()) + "\t-\t" + "至今");
                } else {
                    time.setText(DateUtils.formatYearMonth(educationInfo.getStartTime()) + "\t-\t" + DateUtils.formatYearMonth(educationInfo.getEndTime()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mEducationLayout.addView(v);
        }
        // 培训经历
        mTrainingLayout.removeAllViews();
        // Training rows show the organization and trained position with the same start–end time
        // rule as the other sections.
        for (com.aldelia.eduol.feature.employment.bean.ResumeTrainingInfo trainingInfo : resumeInfo.getResumeTrains()) {
            View v = LayoutInflater.from(activityContext).inflate(R.layout.resume_training_layout, null);
            TextView name = v.findViewById(R.id.view_training_name);
            TextView major = v.findViewById(R.id.view_training_major);
            TextView time = v.findViewById(R.id.view_training_time);
            name.setText(trainingInfo.getOrganName());
            major.setText(trainingInfo.getTrainPosition());
            name.setCompoundDrawables(null, null, null, null);
            try {
                if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                    time.setText(DateUtils.formatYearMonth(trainingInfo.getStartTime()) + "\t-\t" + "至今");
                } else {
                    time.setText(DateUtils.formatYearMonth(trainingInfo.getStartTime()) + "\t-\t" + DateUtils.formatYearMonth(trainingInfo.getEndTime()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mTrainingLayout.addView(v);
        }
        // 资格证书
        TagAdapter<com.aldelia.eduol.feature.employment.bean.ResumeQualificationInfo> tagAdapter2 = new TagAdapter<com.aldelia.eduol.feature.employment.bean.ResumeQualificationInfo>(resumeInfo.getCredentialsList()) {
            // Certificate tags are plain TextViews built in code rather than inflated.
            @Override
            public View getView(FlowLayout parent, int position, com.aldelia.eduol.feature.employment.bean.ResumeQualificationInfo info) {
                TextView textView = new TextView(activityContext);
                textView.setText(info.getName());
                // The size is in sp by default, while the 12 horizontal padding values are raw
                // pixels.
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setPadding(12, 0, 12, 0);
                return textView;
            }
        };
        mCertificateTagLayout.setAdapter(tagAdapter2);

    }

    /**
     * The presenter receives this activity as its ResumeInfoView, so its callbacks land in the
     * methods below.
     */
    @Override
    public ResumePresenter2 createPresenter() {
        return new ResumePresenter2(this);
    }

    /**
     * Shows the fixed send-success toast; the message argument is not displayed.
     */
    @Override
    public void showMessage(String message) {

        showToast("发送成功");


    }

    /**
     * Shows a fixed retry toast whatever message or state arrives.
     */
    @Override
    public void showError(String message, int state) {
        showToast("发送失败,请重试...");

    }

    /**
     * Rendering of a fetched resume is delegated to ResumeInfoHelper with this activity as
     * context.
     */
    @Override
    public void showResumeInfo(com.aldelia.eduol.feature.employment.bean.ResumeInfoBean infoBean) {
        ResumeInfoHelper.showResumeInfo(this, infoBean);
    }

    /**
     * Status reporting is likewise delegated to ResumeInfoHelper unchanged.
     */
    @Override
    public void showStatus(String msg, int state) {
        ResumeInfoHelper.showStatus(this, msg, state);
    }
}
