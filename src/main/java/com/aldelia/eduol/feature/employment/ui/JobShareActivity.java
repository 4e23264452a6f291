/*
 * Builds a shareable poster for one job from the JobPositionInfo passed in the intent. initData
 * writes the job's company, title, location, salary and address into the card views and sends a
 * loadPcQrCode request whose image later lands in job_share_scan. It then sets up a horizontal
 * list of backgrounds; choosing one swaps the card background, moves the highlight to that row and
 * draws a new slogan. selectedBgIndex, shareBgList and slogans are shared by the adapter, its
 * click listener and showRandomSlogan. The close button finishes the screen, and the posters
 * button opens SharePop2 over the card container.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.MakeTaskBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterBean;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;
import com.aldelia.eduol.feature.employment.bean.ShareBean;
import com.aldelia.eduol.feature.employment.bean.UserWantBean;
import com.aldelia.eduol.feature.employment.ui.pop.SharePop2;

import app.employment.adapter.BaseJobAdapter;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchHelper;
import app.employment.ui.JobSearchView;
import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Share-poster screen for one job. It fills a card with the position's details, offers six
 * backgrounds and shows a random slogan. It also puts the image returned for loadPcQrCode into
 * job_share_scan. Almost every other JobSearchView callback only forwards to JobSearchHelper.
 */
public class JobShareActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

    /**
     * Set once in initData and read by every card field and by requestShareInfo.
     */
    public JobPositionInfo jobPositionInfo;
    /**
     * These fields are filled by JobShareActivity_ViewBinding, and each id must exist in
     * activity_job_share or binding throws.
     */
    @BindView(R.id.job_share_users_list)
    public RecyclerView job_share_users_list;
    @BindView(R.id.job_share_company)
    public ImageView job_share_company;
    @BindView(R.id.job_company_name)
    public TextView job_company_name;
    @BindView(R.id.job_share_name)
    public TextView job_share_name;
    @BindView(R.id.job_company_info)
    public TextView job_company_info;
    @BindView(R.id.job_share_desc)
    public TextView job_share_desc;
    @BindView(R.id.job_share_salary)
    public TextView job_share_salary;
    @BindView(R.id.job_share_adress_desc)
    public TextView job_share_adress_desc;
    @BindView(R.id.job_share_user)
    public TextView job_share_user;
    /**
     * Gets its image only when onQrCode fires.
     */
    @BindView(R.id.job_share_scan)
    public ImageView job_share_scan;
    /**
     * The container handed to SharePop2 when the posters button is tapped.
     */
    @BindView(R.id.share_cardview_layout)
    public FrameLayout share_cardview_layout;
    /**
     * Starts on share_bg1 and is replaced on each background pick.
     */
    @BindView(R.id.share_bg)
    public ImageView share_bg;
    @BindView(R.id.job_share_title)
    public TextView job_share_title;

    /**
     * The adapter is built on this same list, so its order is the row order and the index used by
     * the click handler.
     */
    public List<ShareBean> shareBgList = new ArrayList<>();
    /**
     * Holds five entries after initSharePicker and is indexed at random by showRandomSlogan.
     */
    public List<String> slogans = new ArrayList<>();
    public BaseJobAdapter<ShareBean> shareBgAdapter;
    /**
     * Row index of the chosen background. Its default of 0 matches share_bg1, which initData loads
     * first, so the first row starts highlighted.
     */
    public int selectedBgIndex;

    @Override
    public EmploymentPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how its results reach the
        // JobSearchView callbacks below.
        return new EmploymentPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the intent to carry a JobPositionInfo under jobpositioninfo. Without it the
        // cast yields null and the next line throws a NullPointerException.
        jobPositionInfo = (JobPositionInfo) getIntent().getSerializableExtra("jobpositioninfo");
        // The logo path is appended to a fixed base address. When the path is empty no load is
        // started and the ImageView keeps what it already shows.
        if (!StringUtils2.isEmpty(jobPositionInfo.getCompanyLogo())) {
            ImageLoader.loadUserAvatar(activityContext, "http://static.jobs.example/" + jobPositionInfo.getCompanyLogo(), job_share_company);
        }

        // Shows the first background before any pick, in step with selectedBgIndex 0.
        ImageLoader.loadResId(this, R.drawable.share_bg1, share_bg);

        job_company_name.setText(jobPositionInfo.getCompanyName());
        job_share_name.setText(jobPositionInfo.getJobsName());
        // Joins four company facts with slashes: city A, industry B, type C and size D read
        // A/B/C/D. A null getter appears as the text null.
        job_company_info.setText(jobPositionInfo.getCityName() + "/" + jobPositionInfo.getCompanyIndustryName()
                + "/" + jobPositionInfo.getCompanyTypeValue() + "/" + jobPositionInfo.getSizeValue());
        // Same joining, but each slash has a tab on either side.
        job_share_desc.setText(jobPositionInfo.getCityName() + "\t/\t" + jobPositionInfo.getExperienceValue()
                + "\t/\t" + jobPositionInfo.getEducationValue() + "\t/\t" + jobPositionInfo.getRecruitStr());
        job_share_salary.setText(jobPositionInfo.getSalaryValue());
        job_share_adress_desc.setText(jobPositionInfo.getDetailedAddress());
        // A fixed attribution line, not taken from the job data.
        job_share_user.setText("来自教师伴的分享");
        // The reply to this request arrives in onQrCode.
        requestShareInfo();

        initSharePicker();
    }

    /**
     * Builds the two-entry parameter map for loadPcQrCode from the job's id.
     */
    private void requestShareInfo() {
        // Every request from this screen sends the job id with type fixed at 1.
        Map<String, Object> params = new HashMap<>();
        params.put("id", jobPositionInfo.getId());
        params.put("type", 1);
        presenter.loadPcQrCode(params);
    }

    /**
     * Each call appends five slogans and six backgrounds to the shared lists. initData calls it
     * once.
     */
    public void initSharePicker() {
        slogans.add("我们需要一位实习生，因为之前的那位已经成了CEO");
        slogans.add("成功的路就在你面前，还在等什么");
        slogans.add("你跟别人的差距，不在于你入职慢；而在于别人入职时，你还一直在等待。");
        slogans.add("世界上最遥远的距离，不是生和死！而是我在找你，你却熟视无睹");
        slogans.add("机遇不在于你是否努力寻找，而在于你要不要抓住我");
        shareBgList.add(new ShareBean(R.drawable.share_bg1, "静谧森林"));
        shareBgList.add(new ShareBean(R.drawable.share_bg2, "澄澈水岸"));
        shareBgList.add(new ShareBean(R.drawable.share_bg3, "清新海边"));
        shareBgList.add(new ShareBean(R.drawable.share_bg4, "橙意日出"));
        shareBgList.add(new ShareBean(R.drawable.share_bg5, "玫海日落"));
        shareBgList.add(new ShareBean(R.drawable.share_bg6, "粉黛天空"));

        // Picks the first slogan now; later picks come from background clicks.
        showRandomSlogan();

        // A horizontal, non-reversed layout, so the backgrounds scroll sideways in list order.
        job_share_users_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareBgAdapter = new BaseJobAdapter<ShareBean>(R.layout.item_job_user_list, shareBgList) {
            @Override
            public void convert(final BaseViewHolder holder, ShareBean shareBean) {
                ImageView item_img = holder.getView(R.id.item_img);
                TextView item_title = holder.getView(R.id.item_title);
                item_img.setImageResource(shareBean.getBgImg());
                item_title.setText(shareBean.getTitle());
                // With selectedBgIndex 3, only the fourth row (share_bg4) gets color_005bc7 and
                // every other row gets color_666666.
                if (selectedBgIndex == holder.getLayoutPosition()) {  // （从0开始）
                    item_title.setTextColor(getResources().getColor(R.color.color_005bc7));
                } else {
                    item_title.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        };
        job_share_users_list.setAdapter(shareBgAdapter);
        shareBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes shareBgList directly, so tapping row 3 shows
                // share_bg4 on the card.
                share_bg.setImageResource(shareBgList.get(position).getBgImg());
                selectedBgIndex = position;
                // Rebinds all rows so the old highlight loses its colour and the new row gains it.
                shareBgAdapter.notifyDataSetChanged();
                // A fresh slogan is drawn on each pick. With five slogans it repeats the current
                // one one time in five.
                showRandomSlogan();
            }
        });
    }

    /**
     * nextInt(size) yields 0 up to size minus one; with five slogans that is 0 to 4, so any of
     * them can show. An empty list would make nextInt throw IllegalArgumentException.
     */
    public void showRandomSlogan() {
        //生成随机数
        int index = new Random().nextInt(slogans.size());
        job_share_title.setText(slogans.get(index));
    }

    /**
     * Both ids are wired by the binding class through debounced listeners. Any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.job_share_colse, R.id.share_tv_posters})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.job_share_colse:
                finish();
                break;
            case R.id.share_tv_posters:
                // SharePop2 is handed the card container view itself.
                new XPopup.Builder(activityContext).asCustom(new SharePop2(this, share_cardview_layout)).show();
                break;
        }
    }

    /**
     * This and the callbacks below only forward to JobSearchHelper. onQrCode is the one this
     * screen handles itself.
     */
    @Override
    public void onPhoneNumber(String msg) {
        JobSearchHelper.onPhoneNumber(this, msg);
    }

    @Override
    public void onResumeInfoFailed(String retry, int code) {
        JobSearchHelper.onResumeInfoFailed(this, retry, code);
    }

    @Override
    public void onCredentialsFailed(String retry, int code, boolean flag) {
        JobSearchHelper.onCredentialsFailed(this, retry, code, flag);
    }

    @Override
    public void showFilters(List<SearchFilterBean> filter2) {
        JobSearchHelper.showFilters(this, filter2);
    }

    @Override
    public void onCollectResult(Integer count, int tag) {
        JobSearchHelper.onCollectResult(this, count, tag);
    }

    @Override
    public void showCompanySearch(CompanySearchPage result) {
        JobSearchHelper.showCompanySearch(this, result);
    }

    @Override
    public void showJobPositions(JobPositionPage data, boolean flag) {
        JobSearchHelper.showMoreJobPositions(this, data, flag);
    }

    @Override
    public void showMorePositions(JobPositionPage page, boolean flag) {
        JobSearchHelper.showJobPositionsPaged(this, page, flag);
    }

    @Override
    public void onCitiesFailed(String result, int skip, boolean flag) {
        JobSearchHelper.onCitiesFailed(this, result, skip, flag);
    }

    @Override
    public void showQuickSearch(List<SearchQuickInfo> result) {
        JobSearchHelper.showPositionList(this, result);
    }

    @Override
    public void showAlert(String message, int code, boolean flag) {
        JobSearchHelper.showRetryBanner(this, message, code, flag);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        JobSearchHelper.showResumeInfo(this, resumeInfoBean);
    }

    @Override
    public void onQuickSearchFailed(String message, int code) {
        JobSearchHelper.onQuickSearchFailed(this, message, code);
    }

    @Override
    public void onQrCodeFailed(String mListener, int size, boolean change) {
    }

    @Override
    public void showIndustryChildren(List<IndustryTypeBean.ChildListBean> mType) {
        JobSearchHelper.showIndustryChildren(this, mType);
    }

    @Override
    public void showMorePositions(JobPositionPage info) {
        JobSearchHelper.showJobPositions(this, info);
    }

    @Override
    public void showUserWants(List<UserWantBean> result) {
        JobSearchHelper.showUserWants(this, result);
    }

    @Override
    public void showCities(List<ProvinceAndCityBean> values) {
        JobSearchHelper.showCredentials(this, values);
    }

    @Override
    public void onCompanySearchFailed(String type, int code) {
        JobSearchHelper.onCompanySearchFailed(this, type, code);
    }

    @Override
    public void showPositionList(List<PositionListBean> information) {
        JobSearchHelper.showIndustryChildren(this, information);
    }

    @Override
    public void onUserWantsFailed(String retry, int code, boolean flag) {
        JobSearchHelper.onUserWantsFailed(this, retry, code, flag);
    }

    @Override
    public void onIndustriesFailed(String message, int code, boolean flag) {
        JobSearchHelper.onIndustriesFailed(this, message, code, flag);
    }

    @Override
    public void showCredentials(List<CredentialsByTreeBean> mType) {
        JobSearchHelper.showCredentials(this, mType);
    }

    @Override
    public void onContactFailed(String message, int code, boolean flag) {
        JobSearchHelper.onContactFailed(this, message, code, flag);
    }

    @Override
    public void onFiltersFailed(String message, int code) {
        JobSearchHelper.onFiltersFailed(this, message, code);
    }

    @Override
    public void onPositionItemsFailed(String info, int code, boolean failure) {
        JobSearchHelper.onPositionItemsFailed(this, info, code, failure);
    }

    @Override
    public void onTrainingMoneyFailed(String mListener, int code, boolean flag) {
        JobSearchHelper.onTrainingMoneyFailed(this, mListener, code, flag);
    }

    @Override
    public void onJobCredentialsFailed(String message, int code, boolean flag) {
        JobSearchHelper.onJobCredentialsFailed(this, message, code, flag);
    }

    @Override
    public void showSuccess(String message, int code) {
        JobSearchHelper.showStatus(this, message, code);
    }

    @Override
    public void showPositionItems(List<PositionListBean.ListBean.ListBeanX> information) {
        JobSearchHelper.showPositionItems(this, information);
    }

    @Override
    public void onPositionListFailed(String message, int code, boolean flag) {
        JobSearchHelper.onPositionListFailed(this, message, code, flag);
    }

    @Override
    public void showIndustries(List<IndustryTypeBean> result) {
        JobSearchHelper.showMoreItems(this, result);
    }

    @Override
    public void onCollectFailed(String message, int code) {
        JobSearchHelper.onCollectFailed(this, message, code);
    }

    @Override
    public void onCategoryPositionsFailed(String message, int code, boolean flag) {
        JobSearchHelper.onCategoryPositionsFailed(this, message, code, flag);
    }

    @Override
    public void showJobCredentials(List<CredentialsByTreeBean.JobCredentialsListBean> mType) {
        JobSearchHelper.showJobCredentials(this, mType);
    }

    @Override
    public void onJobDetailFailed(String message, int code, boolean flag) {
        JobSearchHelper.onJobDetailFailed(this, message, code, flag);
    }

    @Override
    public void showEmpty(String message, int code, boolean flag) {
        JobSearchHelper.showEmpty(this, message, code, flag);
    }

    @Override
    public void onJobSearchFailed(String message, int code, boolean flag) {
        JobSearchHelper.onJobSearchFailed(this, message, code, flag);
    }

    @Override
    public void onMakeTaskFailed(String message, int code, boolean flag) {
        JobSearchHelper.showNotice(this, message, code, flag);
    }

    @Override
    public void onFilteredPositionsFailed(String message, int code) {
        JobSearchHelper.onFilteredPositionsFailed(this, message, code);
    }

    @Override
    public void showJobPositionInfo(JobPositionInfo result) {
        JobSearchHelper.showJobPositionInfo(this, result);
    }

    @Override
    public void showCityInfo(CityInfoResponse response) {
        JobSearchHelper.showCityInfo(this, response);
    }

    @Override
    public void showResult(Object data) {
        JobSearchHelper.showResult(this, data);
    }

    @Override
    public void onTrainingMoney(Integer total) {
        JobSearchHelper.onTrainingMoney(this, total);
    }

    @Override
    public void onQrCode(ImageUploadBean imageUploadBean) {
        // Loads the URL from the response into job_share_scan with the loader's default options.
        // This is the only callback whose body uses this screen's views directly.
        ImageLoader.loadWithDefaults(JobShareActivity.this,imageUploadBean.getPicLinkUrl(),job_share_scan);
    }

    @Override
    public void showMakeTask(MakeTaskBean makeTaskBean) {
        JobSearchHelper.showMakeTask(this, makeTaskBean);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout the binding class searches, so every @BindView id and both click ids
        // must exist in it.
        return R.layout.activity_job_share;
    }
}
