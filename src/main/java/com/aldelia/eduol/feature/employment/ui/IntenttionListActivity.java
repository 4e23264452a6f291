/*
 * Lists the user's job intentions, up to three, and lets the user open one for editing or add a
 * new one. initData sets up the list and asks ResumePresenter to load intentions for the current
 * user id. The presenter answers through ResumeView: showIntentions refills the intentions list
 * that the adapter renders, and onIntentionsFailed switches the load state. A "REFRESH_RESUME"
 * event runs the same load again, and the other ResumeView callbacks go to ResumeViewHelper.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.employment.adapter.BaseJobAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.presenter.ResumePresenter;
import app.util.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntenttionListActivity extends BaseActivity<ResumePresenter> implements ResumeView {
    @BindView(R.id.recyclerView)
    public RecyclerView      recyclerView;
    @BindView(R.id.load_layout)
    public LinearLayout      load_layout;
    @BindView(R.id.tv_intenttion_num)
    public TextView          tv_intenttion_num;
    @BindView(R.id.ll_add_intenttion)
    public LinearLayout      ll_add_intenttion;

    /**
     * The adapter shares this list by reference, so it must be changed in place with clear and
     * addAll; replacing it would leave the adapter showing the old list.
     */
    public List<ResumeIntentionInfo> intentions = new ArrayList<>();
    public BaseJobAdapter<ResumeIntentionInfo> adapter;
    public LoadService loadService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intenttion_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntentionAdapter(this, R.layout.item_intenttion_list, intentions);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(IntenttionListActivity.this, EditIntentionActivity.class);
                // Passes the tapped intention as a Serializable extra under "resumeIntention". The
                // cast needs ResumeIntentionInfo to be serializable at run time, and position
                // indexes the same list the adapter shows.
                intent.putExtra("resumeIntention", (Serializable) intentions.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.loadIntentions(AppHelper.getUserId());
        // Pressing reload on the empty or error page repeats the same request for the current
        // user.
        loadService = LoadSir.getDefault().register(load_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadIntentions(AppHelper.getUserId());
            }
        });
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Switching on a String throws NullPointerException if the action is null; actions other
        // than "REFRESH_RESUME" are ignored.
        switch (message.getAction()) {
            case "REFRESH_RESUME":
                presenter.loadIntentions(AppHelper.getUserId());
                break;
        }
    }

    @OnClick({
            R.id.ll_add_intenttion,
            R.id.tv_back,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_add_intenttion:
                // showIntentions hides the add row at three items, and this check also enforces
                // the limit when it is clicked; a new intention opens EditIntentionActivity with
                // no extra.
                if (intentions.size() == 3) {
                    showToast("最多只能添加3条求职期望");
                } else {
                    startActivity(new Intent(activityContext, EditIntentionActivity.class));
                }
                break;
        }
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> intentions) {
        loadService.showSuccess();
        // The parameter shadows the field, so this. picks the adapter's shared list, which takes a
        // copy of the result.
        this.intentions.clear();
        this.intentions.addAll(intentions);
        adapter.notifyDataSetChanged();
        // The counter uses full-width parentheses, so two intentions give "（2/3）"; at exactly
        // three the add row is hidden, and otherwise it is shown.
        tv_intenttion_num.setText("（" + intentions.size() + "/3）");
        if (this.intentions.size() == 3) {
            ll_add_intenttion.setVisibility(View.GONE);
        } else {
            ll_add_intenttion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From here to showImageUpload, each ResumeView callback goes to a ResumeViewHelper call along
     * with this activity; none of them touches the intention list.
     */
    @Override
    public void onSaveResumeFailed(String msgResId, int resultCode) {
        ResumeViewHelper.onSaveResumeFailed(this, msgResId, resultCode);
    }

    @Override
    public void onResumeSaved(String msgResId) {
        ResumeViewHelper.onResumeSaved(this, msgResId);
    }

    @Override
    public void onExperienceDeleted(String msgResId) {
        ResumeViewHelper.onExperienceDeleted(this, msgResId);
    }

    @Override
    public void showNotice(String msgResId, int resultCode) {
        ResumeViewHelper.showNotice(this, msgResId, resultCode);
    }

    @Override
    public void onImageUploadFailed(String msgResId, int resultCode) {
        ResumeViewHelper.onImageUploadFailed(this, msgResId, resultCode);
    }

    @Override
    public void showError(String msgResId, int resultCode) {
        ResumeViewHelper.showError(this, msgResId, resultCode);
    }

    @Override
    public void onDeleteExperienceFailed(String msgResId, int resultCode) {
        ResumeViewHelper.onDeleteExperienceFailed(this, msgResId, resultCode);
    }

    @Override
    public void onResumeInfoFailed(String msgResId, int resultCode) {
        ResumeViewHelper.onResumeInfoFailed(this, msgResId, resultCode);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        ResumeViewHelper.showResumeInfo(this, resumeInfoBean);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> certificateInfos) {
        ResumeViewHelper.refreshItems(this, certificateInfos);
    }

    @Override
    public void showPositions(List<PositionListBean> positionListBeans) {
        ResumeViewHelper.hideItems(this, positionListBeans);
    }

    @Override
    public void showImageUpload(ImageUploadBean bean) {
        ResumeViewHelper.showImageUpload(this, bean);
    }

    @Override
    public ResumePresenter createPresenter() {
        // Gives the presenter this activity as its ResumeView, which is how loadIntentions results
        // come back here.
        return new ResumePresenter(this);
    }

    @Override
    public void onIntentionsFailed(String msgResId, int resultCode) {
        // Result code 102 shows the empty callback and resets the list through showIntentions,
        // which also sets the counter to "（0/3）" and shows the add row; any other code shows the
        // error page and keeps the current list.
        if (resultCode == 102) {
            loadService.showCallback(EmptyCallback.class);
            showIntentions(new ArrayList<>());
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }
}
