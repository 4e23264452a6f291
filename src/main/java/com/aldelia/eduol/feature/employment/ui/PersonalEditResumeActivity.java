/*
 * Lets the user pick up to five positions from a list loaded for a given positionCode, then
 * returns the picks to the caller. initData reads positionCode and any earlier picks from the
 * intent and asks the presenter for positions. showPositions marks the earlier picks, fills
 * checkedList and builds the full tag list. Tapping a tag in the full list adds it, tapping a
 * chosen tag removes it, and both tag layouts refresh after each change. Save returns checkedList
 * under "abilityList" with RESULT_OK; back returns RESULT_CANCELED.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalEditResumeActivity extends BaseActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.edit_ability_back)
    public TextView mBackTv;
    @BindView(R.id.edit_ability_save)
    public RTextView mSaveTv;
    @BindView(R.id.edit_ability_uncheckedTag)
    public TagFlowLayout uncheckTagLayout;
    @BindView(R.id.edit_ability_checkedTag)
    public TagFlowLayout checkedTagLayout;

    public int positionCode;//所选岗位
    public List<PositionListBean> positionList = new ArrayList<>();//岗位展示列表
    public List<PositionListBean> checkedList = new ArrayList<>();//已选岗位列表
    public List<PositionListBean> abilityList = new ArrayList<>();//传入的已选岗位列表

    private void initListeners() {
        mBackTv.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        mSaveTv.setOnClickListener(view -> {
            Intent backInten = new Intent();
            // The picks are returned under the same "abilityList" key that initData reads, so the
            // result can be passed back in for the next edit.
            backInten.putExtra("abilityList", (Serializable) checkedList);
            setResult(RESULT_OK, backInten);
            finish();
        });

        // This adapter is set before any positions arrive, so the chosen-tag layout starts empty
        // and is refreshed once showPositions fills checkedList.
        checkedTagLayout.setAdapter(new TagAdapter<PositionListBean>(checkedList) {
            @Override
            public View getView(FlowLayout parent, int position, PositionListBean t) {
                TextView tv = (RTextView) LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null)
                        .findViewById(R.id.resume_checked_tag);
                tv.setText(t.getPositionName());
                return tv;
            }
        });

        checkedTagLayout.setOnTagClickListener((view, position, parent) -> {
            // Removes the pick by index from checkedList only. Its tag in the full list loses its
            // highlight because that adapter colours tags by membership in checkedList.
            checkedList.remove(position);
            checkedTagLayout.onChanged();
            uncheckTagLayout.onChanged();
            return false;
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.edit_ability_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners and the chosen-tag adapter are set up before the request, so the loaded result
        // has layouts to refresh.
        initListeners();

        // positionCode defaults to 0 when the caller gave none.
        positionCode = getIntent().getIntExtra("positionCode", 0);
        // This is an unchecked cast of the caller's earlier picks; a missing extra becomes an
        // empty list so showPositions can loop over it.
        abilityList = (List<PositionListBean>) getIntent().getSerializableExtra("abilityList");
        if (abilityList == null) {
            abilityList = new ArrayList<>();
        }
        presenter.loadPositions(positionCode);
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void showPositions(List<PositionListBean> positions) {
        // The loaded list replaces positionList and becomes the source of the full tag layout
        // below.
        positionList = positions;

        // Earlier picks are matched to loaded positions by positionId, and the loaded object, not
        // the passed one, is stored. Later contains and remove calls therefore work on that same
        // object. Each pick matches at most one position, and picks with no match are dropped.
        for (PositionListBean positionInfo : abilityList) {
            for (PositionListBean departmentPositionInfo : positionList) {
                if (positionInfo.getPositionId() == departmentPositionInfo.getPositionId()) {
                    departmentPositionInfo.setChecked(true);
                    checkedList.add(departmentPositionInfo);
                    break;
                }
            }
        }

        checkedTagLayout.onChanged();

        uncheckTagLayout.setAdapter(new TagAdapter<PositionListBean>(positionList) {
            @Override
            public View getView(FlowLayout parent, int position, PositionListBean t) {
                RTextView tv = (RTextView) LayoutInflater.from(activityContext).inflate(R.layout.resume_unchecked_tag, null)
                        .findViewById(R.id.resume_unchecked_tag);
                tv.setText(t.getPositionName());
                // Colour follows membership in checkedList, not the checked flag, so removing a
                // pick restores the grey look.
                if (checkedList.contains(t)) {
                    tv.setTextColor(activityContext.getColor(R.color.app_main_blue));
                    tv.setBackgroundColorNormal(activityContext.getColor(R.color.normal_main_bg_blue));
                } else {
                    tv.setTextColor(activityContext.getColor(R.color.color_666666));
                    tv.setBackgroundColorNormal(activityContext.getColor(R.color.normal_main_bg_gray));
                }

                return tv;
            }
        });

        uncheckTagLayout.setOnTagClickListener((view, position, parent) -> {
            // The limit is checked first: with five picks, even tapping one that is already chosen
            // only shows the toast.
            if (checkedList.size() >= 5) {
                showToast("最多可以选择5项");
            } else {
                positionList.get(position).setChecked(true);
                PositionListBean tempInfo = positionList.get(position);
                // Removing before adding keeps a tag from appearing twice. Re-tapping a chosen
                // item moves it to the end, so with picks A, B, C, a tap on A gives B, C, A.
                checkedList.remove(tempInfo);
                checkedList.add(tempInfo);
                checkedTagLayout.onChanged();
                uncheckTagLayout.onChanged();
            }
            return false;
        });
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> items) {
        // The other ResumeView callbacks are forwarded to ResumeViewHelper, except showError,
        // which only shows a toast.
        ResumeViewHelper.showItems(this, items);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> items) {
        ResumeViewHelper.refreshItems(this, items);
    }

    @Override
    public void showImageUpload(ImageUploadBean image) {
        ResumeViewHelper.showImageUpload(this, image);
    }

    @Override
    public void onResumeSaved(String message) {
        ResumeViewHelper.onResumeSaved(this, message);
    }

    @Override
    public void onSaveResumeFailed(String warningMessage, int code) {
        ResumeViewHelper.onSaveResumeFailed(this, warningMessage, code);
    }

    @Override
    public void onImageUploadFailed(String emptyMessage, int code) {
        ResumeViewHelper.onImageUploadFailed(this, emptyMessage, code);
    }

    @Override
    public void onResumeInfoFailed(String loadingMessage, int code) {
        ResumeViewHelper.onResumeInfoFailed(this, loadingMessage, code);
    }

    @Override
    public void onExperienceDeleted(String hintMessage) {
        ResumeViewHelper.onExperienceDeleted(this, hintMessage);
    }

    @Override
    public void showNotice(String noticeMessage, int code) {
        ResumeViewHelper.showNotice(this, noticeMessage, code);
    }

    @Override
    public void showError(String errorMessage, int code) {
        showToast(errorMessage);
    }

    @Override
    public void onDeleteExperienceFailed(String successMessage, int code) {
        ResumeViewHelper.onDeleteExperienceFailed(this, successMessage, code);
    }

    @Override
    public void onIntentionsFailed(String infoMessage, int code) {
        ResumeViewHelper.onIntentionsFailed(this, infoMessage, code);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfo) {
        ResumeViewHelper.showResumeInfo(this, resumeInfo);
    }


}
