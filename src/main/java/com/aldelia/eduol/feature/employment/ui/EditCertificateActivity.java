/*
 * Lets the user pick up to five certificates for a resume from a list loaded by the presenter,
 * then saves the picks. initData reads the resume id and the qualifications already on the resume
 * from the intent, wires the back and save buttons, and asks the presenter for certificates.
 * showCertificates then marks the saved ones, fills checkedCertificates and sets up the unchecked
 * tag list. Both tag layouts draw from the shared lists certificates and checkedCertificates, so
 * each change to checkedCertificates is followed by onChanged on both layouts. Saving sends the
 * checked list as URL-encoded JSON through saveResume; on success a REFRESH_RESUME event is posted
 * and the screen closes.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.CertificateUpdateInfo;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeQualificationInfo;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.util.EventBusUtils;
import app.util.GsonUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCertificateActivity extends BaseActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.edit_certificate_back)
    public TextView mBackTv;
    @BindView(R.id.edit_certificate_uncheckedTag)
    public TagFlowLayout uncheckTagLayout;
    @BindView(R.id.edit_certificate_checkedTag)
    public TagFlowLayout checkedTagLayout;
    @BindView(R.id.edit_certificate_save)
    public RTextView mSaveTv;

    /**
     * Full list from the presenter, set in showCertificates and null until then; it is the backing
     * list of uncheckTagLayout.
     */
    public List<ResumeCertificateInfo> certificates;

    /**
     * Current picks in the order they were tapped, capped at five by the unchecked tag listener.
     * It backs checkedTagLayout, and the unchecked adapter draws a tag blue when its item is in
     * this list.
     */
    public List<ResumeCertificateInfo> checkedCertificates = new ArrayList<>();
    /**
     * Qualifications already on the resume, replaced in initData by the intent extra;
     * showCertificates matches them to loaded certificates by credentials id.
     */
    public List<ResumeQualificationInfo> savedQualifications = new ArrayList<>();

    /**
     * Resume being edited, read from the resumeID extra; it is 0 when the extra is absent.
     */
    public int resumeId;

    @Override
    public int getLayoutId() {
        return R.layout.edit_certificate_activity;
    }

    @Override
    public void onSaveResumeFailed(String tip, int code) {
        showToast("保存失败:" + tip);
    }

    @Override
    public void showNotice(String info, int code) {
        ResumeViewHelper.showNotice(this, info, code);
    }

    @Override
    public void onDeleteExperienceFailed(String info, int code) {
        ResumeViewHelper.onDeleteExperienceFailed(this, info, code);
    }

    @Override
    public void showError(String info, int code) {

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
     * Called by the presenter after saveResume succeeds; REFRESH_RESUME tells event subscribers to
     * reload the resume before this screen finishes.
     */
    @Override
    public void onResumeSaved(String message) {
        showToast("保存成功");

        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onExperienceDeleted(String message) {
        ResumeViewHelper.onExperienceDeleted(this, message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        resumeId = getIntent().getIntExtra("resumeID", 0);
        savedQualifications = (List<ResumeQualificationInfo>) getIntent().getSerializableExtra("resumeCertificate");

        mBackTv.setOnClickListener(v -> finish());
        // Builds one CertificateUpdateInfo per checked certificate, keeping its id and name in
        // pick order. Example: picks A (id 3) then B (id 7) give a two-element JSON array, which
        // is URL-encoded as UTF-8 and sent as credentialsData.
        mSaveTv.setOnClickListener(v -> {
            List<CertificateUpdateInfo> updateInfos = new ArrayList<>();

            for (ResumeCertificateInfo certificateInfo : checkedCertificates) {
                CertificateUpdateInfo updateInfo = new CertificateUpdateInfo();
                updateInfo.setCredentialsId(certificateInfo.getId());
                updateInfo.setCredentialsName(certificateInfo.getName());
                updateInfos.add(updateInfo);
            }

            String credentialsData = "";

            // If serialising or encoding throws, the stack trace is printed and the empty default
            // is sent.
            try {
                credentialsData = URLEncoder.encode(GsonUtils.toJson(updateInfos), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, Object> params = new HashMap<>();

            params.put("resumeId", resumeId);
            params.put("credentialsData", credentialsData);
            params.put("source", 6);

            presenter.saveResume(6, AppHelper.getUserId(), params);
        });

        // The adapter wraps checkedCertificates itself, so it shows whatever the list holds at the
        // last onChanged; it starts empty because certificates load later.
        checkedTagLayout.setAdapter(new TagAdapter<ResumeCertificateInfo>(checkedCertificates) {

            @Override
            public View getView(FlowLayout parent, int position, ResumeCertificateInfo info) {
                View tagView = LayoutInflater.from(getContextForInflater(EditCertificateActivity.this)).inflate(R.layout.resume_checked_tag, null);
                RTextView tagTv = tagView.findViewById(R.id.resume_checked_tag);
                tagTv.setText(info.getName());
                return tagTv;
            }

        });

        // Tapping a picked tag removes it by position, and both layouts are redrawn so that item
        // also loses its blue colour in the unchecked list.
        checkedTagLayout.setOnTagClickListener((view, position, parent) -> {
            checkedCertificates.remove(position);
            checkedTagLayout.onChanged();
            uncheckTagLayout.onChanged();
            return false;
        });

        // The result arrives through showCertificates, which finishes the setup of the unchecked
        // list.
        presenter.loadCertificates();
    }

    // Context accessors used by the tag adapters
    public static Context getContextForInflater(EditCertificateActivity activity){
        return activity.activityContext;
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
        // For each saved qualification, the first certificate with the same id is marked checked
        // and added, so preselected picks follow savedQualifications order; qualifications with no
        // match are skipped.
        this.certificates = certificates;

        for (ResumeQualificationInfo qualification : savedQualifications) {
            for (ResumeCertificateInfo certificateInfo : this.certificates) {
                if (qualification.getCredentialsId() == certificateInfo.getId()){
                    certificateInfo.setChecked(true);
                    checkedCertificates.add(certificateInfo);
                    break;
                }
            }
        }

        // The checked adapter already wraps checkedCertificates, so onChanged alone shows the
        // preselected tags.
        checkedTagLayout.onChanged();

        // Tags whose item is in checkedCertificates are drawn blue on a blue background and the
        // rest grey; the test uses List.contains, so it relies on the certificate's equals.
        uncheckTagLayout.setAdapter(new TagAdapter<ResumeCertificateInfo>(this.certificates) {

            @Override
            public View getView(FlowLayout parent, int position, ResumeCertificateInfo info) {
                View tagView = LayoutInflater.from(getContextForUncheckedInflater(EditCertificateActivity.this)).inflate(R.layout.resume_unchecked_tag, null);
                RTextView tagTv = tagView.findViewById(R.id.resume_unchecked_tag);
                tagTv.setText(info.getName());

                if (getCertificateList(EditCertificateActivity.this).contains(info)) {
                    tagTv.setTextColor(getContextForCheckedColor(EditCertificateActivity.this).getColor(R.color.app_main_blue));
                    tagTv.setBackgroundColorNormal(getContextForCheckedBackground(EditCertificateActivity.this).getColor(R.color.normal_main_bg_blue));
                } else {
                    tagTv.setTextColor(getContextForUncheckedColor(EditCertificateActivity.this).getColor(R.color.color_666666));
                    tagTv.setBackgroundColorNormal(getContextForUncheckedBackground(EditCertificateActivity.this).getColor(R.color.normal_main_bg_gray));
                }

                return tagTv;
            }
        });

        uncheckTagLayout.setOnTagClickListener((view, position, parent) -> {
            // At five picks, a further tap only shows the limit toast and changes nothing.
            if (checkedCertificates.size() >= 5){
                showToast("最多可以选择5项");
                return false;
            }

            this.certificates.get(position).setChecked(true);

            ResumeCertificateInfo info = this.certificates.get(position);
            // Removing before adding keeps one entry per certificate and moves a re-tapped one to
            // the end. Example: picks [A, B], tap A, and the list becomes [B, A].
            checkedCertificates.remove(info);
            checkedCertificates.add(info);

            checkedTagLayout.onChanged();
            uncheckTagLayout.onChanged();

            return false;
        });
    }

    /**
     * Raw List return; the unchecked adapter uses it to test whether a tag is picked.
     */
    public static List getCertificateList(EditCertificateActivity activity) {
        return activity.checkedCertificates;
    }

    /**
     * Each of these context accessors returns the same activityContext field.
     */
    public static Context getContextForUncheckedInflater(EditCertificateActivity activity) {
        return activity.activityContext;
    }

    public static Context getContextForUncheckedColor(EditCertificateActivity activity) {
        return activity.activityContext;
    }

    public static Context getContextForUncheckedBackground(EditCertificateActivity activity) {
        return activity.activityContext;
    }

    public static Context getContextForCheckedColor(EditCertificateActivity activity) {
        return activity.activityContext;
    }

    public static Context getContextForCheckedBackground(EditCertificateActivity activity) {
        return activity.activityContext;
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
