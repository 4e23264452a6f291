/*
 * Shows one company's profile text, welfare tags, photo grid and official website, all taken from
 * a single presenter response. showCompanyType stores that response in companyDetails, hides the
 * sections that have no data and fills the rest. The click handlers later read the same stored
 * bean. showText shortens a long profile, and showAllText switches between the short and full text
 * using the label of tvLookAll as its state. LoadSir wraps llRootView to show the loading and
 * error states.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.base.BaseFragment;
import app.employment.adapter.CompanyPhotoAdapter;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.CompanyDetailsPresenter;
import app.employment.ui.CompanyDetailsHelper;
import app.employment.ui.CompanyDetailsView;
import app.employment.util.StringUtils2;

public class CompanyDetailsIndexFragment extends BaseFragment<CompanyDetailsPresenter> implements CompanyDetailsView {
    @BindView(R.id.ll_root_view)
    public LinearLayout llRootView;
    @BindView(R.id.tv_welfare)
    public TextView tvWelfare;
    @BindView(R.id.tl_welfare)
    public TagFlowLayout tlWelfare;
    @BindView(R.id.view_welfare_line)
    public View viewWelfareLine;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_look_all)
    public TextView tvLookAll;
    @BindView(R.id.view_desc_line)
    public View viewDescLine;
    @BindView(R.id.rv_company_photo)
    public RecyclerView rvCompanyPhoto;
    @BindView(R.id.tv_company_photo)
    public TextView tvCompanyPhoto;
    @BindView(R.id.view_photo_line)
    public View viewPhotoLine;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.tv_company_official_website)
    public TextView tvCompanyOfficialWebsite;
    @BindView(R.id.rl_official_website)
    public RelativeLayout rl_official_website;

    public CompanyPhotoAdapter photoAdapter;
    public int companyId;
    public String companyName;
    public LoadService loadService;
    /**
     * 企业简介内容
     */
    public CompanyDetailsTypeBean companyDetails;

    /**
     * Always asks for page 1 of size 10; the last argument is 1, where the dynamic fragment passes
     * 2.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.loadCompanyDetailsType(1, 10, companyId, 1);
    }

    @Override
    public void onCompanyTypeFailed(String message, int code, boolean isNetworkError) {
        // Unlike the dynamic fragment, the message is shown as a toast for both network and server
        // failures.
        showToast(message);
        if (isNetworkError) {
            loadService.showCallback(NetworkErrorCallback.class);
        } else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @OnClick({R.id.tv_look_all, R.id.rl_official_website})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all:
                // 显示全部文本
                showAllText();
                break;
            case R.id.rl_official_website:
                // 官方网站
                if (companyDetails == null) {
                    // companyDetails stays null until the first successful response, so an early
                    // tap only shows a "no website info" toast.
                    showToast("无网站信息");
                    return;
                }
                // hideView hides this row when the website is empty, so a tap normally carries a
                // non-empty address. The company name is passed as the page title.
                startActivity(new Intent(appContext, CommonWebActivity.class)
                        .putExtra("DATA", companyDetails.getCompanyWebsite())
                        .putExtra("TITLE", companyName));
                break;
        }
    }

    /**
     * The label doubles as state: "收起" (collapse) means the full text is showing, so the text is
     * cut back to 135 characters. tvLookAll is visible only for profiles over 140 characters, so
     * the substring always has enough characters, e.g. a 200-character profile collapses to 135
     * characters plus "...".
     */
    private void showAllText() {
        if (tvLookAll.getText().toString().equals("收起")) {
            String desc = companyDetails.getCompanyProfile().substring(0, 135);
            tvDesc.setText("　" + desc + "...");
            tvLookAll.setText("展开全部");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down_blue);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
            // intrinsic minimum size first; without them the arrow would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLookAll.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvDesc.setText(companyDetails.getCompanyProfile());
            tvLookAll.setText("收起");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_up_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLookAll.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * The keys "COMPANY_ID" and "companyName" must match the ones initData reads.
     */
    public static CompanyDetailsIndexFragment newInstance(int companyId, String companyName) {
        CompanyDetailsIndexFragment companyDetailsIndexFragment = new CompanyDetailsIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COMPANY_ID", companyId);
        bundle.putString("companyName", companyName);
        companyDetailsIndexFragment.setArguments(bundle);
        return companyDetailsIndexFragment;
    }

    @Override
    public CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        companyId = getArguments().getInt("COMPANY_ID");
        companyName = getArguments().getString("companyName");
        // A tap on the error state repeats the same first-page request after showing the loading
        // view.
        loadService = LoadSir.getDefault().register(llRootView, (Callback.OnReloadListener) view -> {
            loadService.showCallback(LoadingCallback.class);
            presenter.loadCompanyDetailsType(1, 10, companyId, 1);
        });
    }

    @Override
    public void showCompanyType(CompanyDetailsTypeBean companyDetails) {
        // Stored before the null check, so a null response clears the bean that the click handlers
        // read and leaves the screen unchanged.
        this.companyDetails = companyDetails;
        if (companyDetails == null) {
            return;
        }
        // showText runs after hideView, so its visibility choice for tvLookAll is the final one.
        hideView();
        showText();

        // 公司福利
        if (!StringUtils2.isListEmpty(this.companyDetails.getCompanyWelfare())) {
            // A tag adapter is set only when welfare entries exist. Each tag is inflated from
            // job_position_tag and given pixel padding of 38 by 20, bold text and a 12sp size.
            tlWelfare.setAdapter(new TagAdapter<CompanyDetailsTypeBean.CompanyWelfareBean>(this.companyDetails.getCompanyWelfare()) {

                @Override
                public View getView(FlowLayout parent, int position, CompanyDetailsTypeBean.CompanyWelfareBean name) {
                    View view = LayoutInflater.from(getActivityContext(CompanyDetailsIndexFragment.this))
                            .inflate(R.layout.job_position_tag, null);
                    RTextView rtvPositionName = view.findViewById(R.id.job_position_name);
                    rtvPositionName.setPadding(38, 20, 38, 20);
                    Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    rtvPositionName.setTypeface(typeface);
                    rtvPositionName.setTextSize(12f);
                    rtvPositionName.setText(name.getWelfareName());
                    // Returns the inner text view instead of the inflated root.
                    return rtvPositionName;
                }
            });
        }

        rvCompanyPhoto.setLayoutManager(new GridLayoutManager(appContext, 3));
        // Three columns, each given a third of the screen width, e.g. a 1080-pixel-wide screen
        // gives 360-pixel cells.
        photoAdapter = new CompanyPhotoAdapter(this.companyDetails.getCompanyPhotos(), StringUtils2.getScreenWidth(getActivity()) / 3);
        rvCompanyPhoto.setAdapter(photoAdapter);
        // The content is revealed only after all sections are filled.
        loadService.showSuccess();
    }

    /**
     * Returns the fragment's appContext, which the welfare tag adapter uses for inflation.
     */
    public static Context getActivityContext(CompanyDetailsIndexFragment fragment) {
        return fragment.appContext;
    }

    @Override
    public void showCompanyDetails(CompanyDetailsInfo companyDetails) {
        CompanyDetailsHelper.showCompanyDetails(this, companyDetails);
    }

    @Override
    public void onShieldFailed(String string, int resCode, boolean throwable) {
        CompanyDetailsHelper.onShieldFailed(this, string, resCode, throwable);
    }

    @Override
    public void showToast(String s) {
        CompanyDetailsHelper.showMessage(this, s);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.company_details_index_fragment;
    }

    @Override
    public void onCompanyDetailsFailed(String string, int resCode, boolean throwable) {
        CompanyDetailsHelper.onCompanyDetailsFailed(this, string, resCode, throwable);
    }

    /**
     * 隐藏空布局
     */
    private void hideView() {
        // 公司简介
        if (StringUtils2.isEmpty(companyDetails.getCompanyProfile())) {
            tvDesc.setVisibility(View.GONE);
            tvLookAll.setVisibility(View.GONE);
            viewDescLine.setVisibility(View.GONE);
        }
        // 公司福利
        if (StringUtils2.isListEmpty(companyDetails.getCompanyWelfare())) {
            tvWelfare.setVisibility(View.GONE);
            tlWelfare.setVisibility(View.GONE);
            viewWelfareLine.setVisibility(View.GONE);
        }
        // 公司图片
        if (StringUtils2.isListEmpty(companyDetails.getCompanyPhotos())) {
            tvCompanyPhoto.setVisibility(View.GONE);
            rvCompanyPhoto.setVisibility(View.GONE);
            viewPhotoLine.setVisibility(View.GONE);
        }
        // 官方网站
        if (StringUtils2.isEmpty(companyDetails.getCompanyWebsite())) {
            // An empty website hides the whole row; otherwise the address is shown as the row's
            // text.
            rl_official_website.setVisibility(View.GONE);
        } else {
            tvCompanyOfficialWebsite.setText(companyDetails.getCompanyWebsite());
        }

        // 所有事都不存在，显示空状态
        if (companyDetails.getCompanyWelfare().isEmpty() && companyDetails.getCompanyPhotos().isEmpty() &&
                StringUtils2.isEmpty(companyDetails.getCompanyProfile()) && StringUtils2.isEmpty(companyDetails.getCompanyWebsite())) {
            // The empty placeholder appears only when profile, welfare, photos and website are all
            // empty at once.
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示文本
     */
    private void showText() {
        String companyProfile = companyDetails.getCompanyProfile();
        // 公司简介长度大于140时截断显示
        if (companyProfile.length() > 140) {
            String desc = companyProfile.substring(0, 135);
            tvDesc.setText("　" + desc + "...");
            tvLookAll.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setText("　" + companyProfile);
            tvLookAll.setVisibility(View.GONE);
        }

    }
}
