/*
 * Screen for editing the personal-strength text of a resume. initData reads the current text and a
 * resume id from the launching intent, fills in the input and wires the click handlers. The save
 * button then sends the text through the presenter as section 1. Results come back through the
 * ResumeView callbacks: a successful save posts a REFRESH_RESUME event and closes the screen,
 * showError shows a failure toast, and the other callbacks are handed to ResumeViewHelper.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.text.TextUtils;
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

import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils;
import app.util.EventBusUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSuperiorityActivity extends BaseActivity<ResumePresenter> implements ResumeView
{
    @BindView(R.id.edit_superiority_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_superiority_tips)
    public TextView mTopTipsTv;
    @BindView(R.id.edit_superiority_input)
    public EditText mInputEdit;
    @BindView(R.id.edit_superiority_example_hint)
    public TextView mExampleHintTv;
    @BindView(R.id.edit_superiority_example_text)
    public TextView mExampleTextTv;
    @BindView(R.id.edit_superiority_save)
    public TextView mSaveTv;

    /**
     * Text passed in under the "superiority" extra; it only seeds the input, and submit reads the
     * EditText instead, so edits are never written back into this field.
     */
    public String superiority;
    /**
     * Resume id from the "resumeID" extra, sent as "id" on save; it is 0 when the extra is
     * missing.
     */
    public int resumeId;

    @Override
    public int getLayoutId()
    {
        return R.layout.edit_superiority_activity;
    }

    private void initListeners()
    {
        mTopBackTv.setOnClickListener(view -> finish());

        // Tapping the tips banner hides it, and nothing on this screen shows it again.
        mTopTipsTv.setOnClickListener(view -> mTopTipsTv.setVisibility(View.GONE));

        mSaveTv.setOnClickListener(view -> submit());
    }

    private void submit()
    {
        // Only emptiness is checked, via StringUtils.isEmpty. On failure a toast is shown, the
        // input takes focus so the user can type at once, and nothing is sent.
        if (StringUtils.isEmpty(mInputEdit.getText().toString()))
        {
            ToastUtils.showShort("请填写您的个人优势");
            mInputEdit.requestFocus();
        } else
        {
            Map<String, Object> params = new HashMap<>();
            params.put("personalStrength", mInputEdit.getText().toString());
            params.put("id", resumeId);
            // "source" is fixed at 6, the same value EditTrainingActivity sends.
            params.put("source", 6);
            // The first argument, 1, selects the section being saved; the outcome arrives later
            // through onResumeSaved, onSaveResumeFailed or showError.
            presenter.saveResume(1, AppHelper.getUserId(), params);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // 获取传输的数据.
        superiority = getIntent().getStringExtra("superiority");
        resumeId = getIntent().getIntExtra("resumeID", 0);

        // 数据展示.
        if (!TextUtils.isEmpty(superiority))
        {
            // Text is filled in only when some was passed, so a new entry keeps the layout's empty
            // input.
            mInputEdit.setText(superiority);
        }
        initListeners();
    }

    @Override
    public void onResumeSaved(String message)
    {
        showToast("保存成功");
        // REFRESH_RESUME is posted on the event bus before finish(), so any subscriber is told
        // while this screen closes.
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void showError(String message, int code)
    {
        // Unlike the other failure callbacks, showError does not go through ResumeViewHelper; it
        // shows its own toast built from the message.
        showToast("保存失败:" + message);
    }

    @Override
    public void onSaveResumeFailed(String message, int code)
    {
        // The remaining ResumeView callbacks have no behaviour specific to this screen, so each
        // passes this activity and its arguments to ResumeViewHelper.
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
        ResumeViewHelper.onDeleteExperienceFailed(this, message, code);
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
        ResumeViewHelper.onExperienceDeleted(this, message);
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
        // The presenter gets this activity as its ResumeView, so its results come back through the
        // callbacks above.
        return new ResumePresenter(this);
    }
}
