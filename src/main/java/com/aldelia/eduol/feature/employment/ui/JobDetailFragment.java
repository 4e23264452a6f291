/*
 * Shows one job posting and lets a logged-in user contact the poster or apply to it. newInstance
 * puts the job and an index into the arguments. initData reads them back and asks
 * EmploymentPresenter for the full posting and for five similar jobs. The presenter answers
 * through the JobSearchView callbacks here: showJobPositionInfo or a code-300 failure calls
 * bindJobInfo, which fills every view and installs the click listeners, while showMoreJobPositions
 * fills the recommendation list. The contact and send buttons first fetch the user's resume in
 * checkResumeAndSend; contact can end in onPhoneNumber, and send can post an application.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.HomeVideoBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.base.BaseFragment;
import app.employment.adapter.BaseJobAdapter;
import app.employment.adapter.JobPositionAdapter2;
import app.employment.ui.JobSearchView;
import app.employment.listener.ResumeSendCallback;
import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.ResponseHelper;
import app.employment.presenter.EmploymentPresenter;
import app.employment.util.AppHelper;
import app.employment.util.ImageLoader;
import app.employment.util.MapNavigator;
import app.employment.util.PrefsStore;
import app.employment.util.StringUtils2;
import app.util.CryptoUtils;
import app.util.EventBusUtils;
import app.util.LocationUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives results from the EmploymentPresenter built in createPresenter. appContext is cast to
 * Activity in several places, so it must be the hosting Activity.
 */
public class JobDetailFragment extends BaseFragment<EmploymentPresenter> implements JobSearchView {

    @BindView(R.id.item_detail_company_address)
    public TextView companyAddressTv;
    @BindView(R.id.item_detail_company_desc)
    public TextView companyDescTv;
    @BindView(R.id.item_detail_company_distance)
    public TextView companyDistanceTv;
    @BindView(R.id.item_detail_company_layout)
    public CardView companyLayout;
    @BindView(R.id.item_detail_company_location)
    public TextView companyLocationTv;
    @BindView(R.id.item_detail_company_logo)
    public CircleImageView companyLogoImg;
    @BindView(R.id.item_detail_company_map)
    public ImageView companyMapImg;
    @BindView(R.id.item_detail_company_name)
    public TextView companyNameTv;
    @BindView(R.id.item_detail_company_url)
    public TextView companyUrlTv;
    @BindView(R.id.item_detail_contact)
    public TextView contactTv;
    @BindView(R.id.item_detail_all)
    public TextView detailAllTv;
    @BindView(R.id.item_detail_company)
    public TextView detailCompanyTv;
    @BindView(R.id.item_detail_desc)
    public TextView detailDescTv;
    @BindView(R.id.item_detail_duty)
    public TextView detailDutyTv;
    @BindView(R.id.item_detail_icon)
    public CircleImageView detailIconImg;
    @BindView(R.id.item_detail_name)
    public TextView detailNameTv;
    @BindView(R.id.item_detail_salary)
    public TextView detailSalaryTv;
    /**
     * Holds one tag per welfare entry; highlighted entries get the theme colours in bindJobInfo.
     */
    @BindView(R.id.item_detail_tags)
    public TagFlowLayout detailTagLayout;
    @BindView(R.id.item_jobduty_course)
    public TextView item_jobduty_course;
    /**
     * Holds one tag per entry of getJobsMiddleList, showing its position name.
     */
    @BindView(R.id.item_jobduty_tags)
    public TagFlowLayout jobdutyTagLayout;
    /**
     * Opens JobSearchActivity; it is hidden together with the recommendation list whenever that
     * list is empty or its request fails.
     */
    @BindView(R.id.ll_job_search)
    public LinearLayout ll_job_search;
    /**
     * Starts as the copy passed in the arguments and is replaced by the server copy in
     * showJobPositionInfo. Click listeners keep whichever object was passed to bindJobInfo.
     */
    public JobPositionInfo jobInfo;
    /**
     * Created once in initData, before any request is sent, so both showMoreJobPositions and
     * bindJobInfo can use it in whichever order the responses arrive.
     */
    public JobPositionAdapter2 recommendAdapter;
    @BindView(R.id.item_detail_position_recommend)
    public RecyclerView recommendRv;
    @BindView(R.id.item_detail_send)
    public TextView sendResumeTv;
    @BindView(R.id.tv_recommend_position)
    public TextView tv_recommend_position;
    /**
     * Index read from the "position" argument in initData.
     */
    public int position = 0;

    /**
     * Returns the argument copy until showJobPositionInfo replaces it with the server copy.
     */
    public JobPositionInfo getJobInfo(){
        return jobInfo;
    }

    /**
     * The keys "SERIALIZABLE_DATA" and "position" must match the ones initData reads;
     * JobPositionInfo must be Serializable for putSerializable.
     */
    public static JobDetailFragment newInstance(JobPositionInfo jobPositionInfo,int position) {
        Bundle args = new Bundle();
        args.putSerializable("SERIALIZABLE_DATA", jobPositionInfo);
        args.putInt("position", position);
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMoreJobPositions(JobPositionPage jobPositionPage, boolean isPagePositionsFailure) {
        // An empty page hides the list, its heading and the search entry. The else branch shows
        // the list and the search entry but leaves the heading's visibility as it is. If this runs
        // before bindJobInfo, the adapter is already filled, so bindJobInfo's empty check keeps
        // the list visible.
        if (StringUtils2.isListEmpty(jobPositionPage.getRows())){
            recommendRv.setVisibility(View.GONE);
            tv_recommend_position.setVisibility(View.GONE);
            ll_job_search.setVisibility(View.GONE);
        }else {
            recommendRv.setVisibility(View.VISIBLE);
            ll_job_search.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(jobPositionPage.getRows());
        }
    }

    @Override
    public void onJobDetailFailed(String msg, int errorCode, boolean isShowLoading) {
        // Only code 300 is handled. It shows a toast that the position is no longer listed, then
        // binds the copy from the arguments so the page still shows its details. Any other code
        // leaves the detail views as the layout defines them.
        if (errorCode == 300) {
            showToast("当前职位已下架");
            bindJobInfo(jobInfo);
        }
    }

    @Override
    public void onJobSearchFailed(String msg, int errorCode, boolean isShowLoading) {
        // Hides the same three views as an empty result page does.
        recommendRv.setVisibility(View.GONE);
        tv_recommend_position.setVisibility(View.GONE);
        ll_job_search.setVisibility(View.GONE);
    }

    @Override
    public void onContactFailed(String msg, int errorCode, boolean isShowLoading) {
        showToast("联系方式获取失败,点击重试...");
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_detail_view_item;
    }

    /**
     * Reached after checkResumeAndSend calls presenter.loadJobPhone. An empty number only shows a
     * toast. Otherwise a one-entry bottom list offers the number, and selecting it opens the
     * dialer.
     */
    @Override
    public void onPhoneNumber(String phone) {
        if (StringUtils2.isEmpty(phone)) {
            showToast("暂无联系方式");
        } else {

        // A single-element list, so the only selectable index is 0 and it maps back to the phone
        // string.
        final List<String> fastNames = Collections.singletonList(phone);
        BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(appContext, "", fastNames, false);
        bottomListPopupWindow.setOnSelectListener((position) -> {
            ToastUtils.showShort(fastNames.get(position));
            // ACTION_DIAL only pre-fills the number in the dialer and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + fastNames.get(position));
            intent.setData(data);

            appContext.startActivity(intent);

        });
        new XPopup.Builder(appContext)
                .asCustom(bottomListPopupWindow)
                .show();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Requires arguments set by newInstance. Without them getArguments returns null and this
        // line throws.
        jobInfo = (JobPositionInfo) getArguments().getSerializable("SERIALIZABLE_DATA");
        position = getArguments().getInt("position");
        recommendAdapter = new JobPositionAdapter2();

        // The detail request is keyed by getJobsId, while the similar-jobs request below uses
        // getId, so the two ids are read separately.
        presenter.loadJobPositionDetail(jobInfo.getJobsId(), AppHelper.getUserId());

        loadSimilarJobs(jobInfo.getId(), jobInfo.getCompanyIndustryId());
    }

    /**
     * Prefers the city the user picked and falls back to the located city when the picked one is
     * empty. The fallback is returned unchecked, so it can itself be empty.
     */
    private String getSavedCityName() {
        String city = MMKV.defaultMMKV().decodeString("MMKV_SELECT_CITY_NAME");
        if (!StringUtils2.isEmpty(city)) {
            return city;
        }
        return MMKV.defaultMMKV().decodeString("LOCATION_CITY_NAME");
    }

    /**
     * Fills every detail view from the given object and sets all click listeners. The listeners
     * capture this parameter, not the field, so they act on whichever copy was bound last.
     */
    private void bindJobInfo(JobPositionInfo jobInfo) {
        detailNameTv.setText(jobInfo.getJobsName());
        detailSalaryTv.setText(jobInfo.getSalaryValue());
        // Joins city, experience, education and the recruitment text with tab, slash, tab between
        // them.
        detailDescTv.setText(jobInfo.getCityName() + "\t/\t" + jobInfo.getExperienceValue() + "\t/\t" + jobInfo.getEducationValue() + "\t/\t" + jobInfo.getRecruitStr());
        detailTagLayout.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(jobInfo.getWelfareList()) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo welfareInfo) {
                View view = LayoutInflater.from(appContext).inflate(R.layout.job_position_tag, null, false);
                RTextView nameTv = view.findViewById(R.id.job_position_name);
                nameTv.setText(welfareInfo.getWelfareName());
                // The null check avoids unboxing a null Integer. Only a value of 1 takes the
                // highlight branch, which sets the normal-state colours; any other value sets the
                // unable-state colours instead.
                if ((welfareInfo.getIsHig() != null) && (welfareInfo.getIsHig() == 1)) {
                    nameTv.setBackgroundColorNormal(appContext.getResources().getColor(R.color.translucentThemeColor));
                    nameTv.setTextColorNormal(appContext.getResources().getColor(R.color.themeColor));
                } else {
                    nameTv.setBackgroundColorUnable(appContext.getResources().getColor(R.color.light_gray));
                    nameTv.setTextColorUnable(appContext.getResources().getColor(R.color.app_main_gray));
                }
                return nameTv;
            }
        });

        jobdutyTagLayout.setAdapter(new TagAdapter<JobPositionInfo.JobsMiddleListBean>(jobInfo.getJobsMiddleList()) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.JobsMiddleListBean jobsMiddleListBean) {
                View view = LayoutInflater.from(appContext).inflate(R.layout.job_duty_tag, null, false);
                TextView nameTv = (RTextView) view.findViewById(R.id.job_duty_name);
                nameTv.setText(jobsMiddleListBean.getPositionName());
                return nameTv;
            }
        });

        // Glide refuses to start a load for a destroyed Activity, so the logo is loaded only while
        // the host is alive.
        if (!StringUtils2.isEmpty(jobInfo.getCompanyLogo()) && appContext != null) {
            if (!((Activity) appContext).isDestroyed())
                Glide.with(appContext)
                        .load("http://img.cdn.example/" + jobInfo.getCompanyLogo())
                        .into(detailIconImg);
        }
        detailCompanyTv.setText(jobInfo.getCompanyName());
        // Removes "<br>" tags before HTML parsing, so they add no line breaks. An empty
        // description leaves the view's previous text.
        if (!StringUtils2.isEmpty(jobInfo.getDescribe())) {
            detailDutyTv.setText(Html.fromHtml(jobInfo.getDescribe().replaceAll("<br>", "")));
        }
        // Line count is known only after layout, so the check waits for the first pre-draw. For
        // example, eight lines collapse to five and the "all" toggle appears, while five or fewer
        // lines hide the toggle.
        ViewTreeObserver observer = detailDutyTv.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                if (detailDutyTv.getLineCount() <= 5) {

                    detailAllTv.setVisibility(View.GONE);

                } else {

                    detailDutyTv.setMaxLines(5);

                    detailAllTv.setVisibility(View.VISIBLE);

                }


                // Removing the listener makes the check run once per bind; otherwise it would fire
                // on every frame and collapse the text again after expansion.
                detailDutyTv.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels this frame, so the text is next drawn already collapsed.
                return false;

            }

        });

        detailAllTv.setOnClickListener((view) -> {

            // 1000 lines works as no limit, so the full description shows and the toggle is
            // hidden.
            detailDutyTv.setMaxLines(1000);

            detailAllTv.setVisibility(View.GONE);

        });
        // Passes the default company logo for both image fallbacks, so an empty logo name still
        // shows a picture.
        ImageLoader.loadCircleWithPlaceholders(appContext, "http://img.cdn.example/" + jobInfo.getCompanyLogo(), companyLogoImg, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
        companyNameTv.setText(jobInfo.getCompanyName());
        // Industry name, two tabs, then the company size followed by the character for people.
        companyDescTv.setText(jobInfo.getCompanyIndustryName() + "\t\t" + jobInfo.getSizeValue() + "人");
        companyUrlTv.setText(jobInfo.getCompanyUrl());
        companyAddressTv.setText(jobInfo.getDetailedAddress());

        // A non-negative stored latitude is taken as a known user position. For example, 30.5
        // leads to computing the distance, and a negative value hides the distance view. Both job
        // coordinates must be non-empty, and parseDouble throws on non-numeric text.
        double userLat = PrefsStore.getInstance().getLocationLat();
        double userLng = PrefsStore.getInstance().getLocationLng();

        if (userLat >= 0) {
            if (!StringUtils2.isEmpty(jobInfo.getLng()) && !StringUtils2.isEmpty(jobInfo.getLat())) {
                // LocationUtils.distance takes longitude before latitude for both points; the
                // result is shown with "km" appended.
                companyDistanceTv.setText(LocationUtils.distance(userLng, userLat, Double.parseDouble(jobInfo.getLng()), Double.parseDouble(jobInfo.getLat())) + "km");
            }
        } else {
              companyDistanceTv.setVisibility(View.INVISIBLE);
        }

        companyLayout.setOnClickListener((view) -> {
            // Opens the company page with the company id and a fixed index of 0.
            appContext.startActivity(new Intent(appContext, CompanyDetailsActivity.class)
                    .putExtra("COMPANY_ID",jobInfo.getCompanyId())
                    .putExtra("index", 0)
            );
        });

        companyLocationTv.setOnClickListener((view) -> {

            openMapApp(jobInfo);

        });

        companyMapImg.setOnClickListener((view) -> {

            openMapApp(jobInfo);

        });
        ll_job_search.setOnClickListener((view) -> appContext.startActivity(new Intent(appContext, JobSearchActivity.class)));

        // With no address image, companyMapImg keeps whatever the layout shows; a tap still opens
        // the map chooser.
        if (!StringUtils2.isEmpty(jobInfo.getAddressImg())) {
            Glide.with(appContext)
                    .load("http://img.cdn.example/" + jobInfo.getAddressImg())
                    .into(companyMapImg);
        }
        // The recommendation list stays hidden unless showMoreJobPositions has already filled it.
        if (StringUtils2.isListEmpty(recommendAdapter.getData())) {
            recommendRv.setVisibility(View.GONE);
            ll_job_search.setVisibility(View.GONE);
        }
        // The layout manager and adapter are set again on every bind, which also covers the second
        // bind from showJobPositionInfo.
        recommendRv.setLayoutManager(new LinearLayoutManager(appContext));
        recommendRv.setAdapter(recommendAdapter);
        // A tapped recommendation opens a new JobDetailActivity with the whole list and the tapped
        // index, then finishes the current Activity so detail screens do not stack up.
        recommendAdapter.setOnItemClickListener((adapter, view, itemPosition) -> {
            Intent intent = new Intent(appContext, JobDetailActivity.class);
            // The adapter's list must really be Serializable, or this cast fails at runtime.
            intent.putExtra("data", (Serializable) adapter.getData());
            intent.putExtra("position", itemPosition);
            appContext.startActivity(intent);
            ((Activity)appContext).finish();
        });

        // Tag 0 means contact the poster; tag 1, used below, means send the resume. Both run only
        // when checkLogin returns true.
        contactTv.setOnClickListener((view) -> {
            if (AppHelper.checkLogin(appContext)) {
                checkResumeAndSend(jobInfo, 0);
            }
        });

        sendResumeTv.setOnClickListener((view) -> {
            if (AppHelper.checkLogin(appContext)) {
                checkResumeAndSend(jobInfo, 1);
            }
        });

    }

    /**
     * Lists only the map apps found on the device, in a fixed order, so a popup index maps back to
     * its label through fastNames. With none installed, a toast asks the user to install one.
     */
    private void openMapApp(JobPositionInfo jobInfo) {
        //Try some map APP
        List<String> fastNames = new ArrayList<>();
        // Whether a package is visible to getInstalledPackages depends on Android's package
        // visibility rules for this app.
        if (isPackageInstalled(appContext, "com.baidu.BaiduMap")) {
            fastNames.add("百度地图");
        }
        if (isPackageInstalled(appContext, "com.autonavi.minimap")) {
            fastNames.add("高德地图");
        }
        if (fastNames.size() == 0) {
            Toast.makeText(appContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
        } else {
            BottomListPopupWindow bottomListPopupWindow = new BottomListPopupWindow(appContext, "", fastNames, false);
            bottomListPopupWindow.setOnSelectListener(new BottomListPopupWindow.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // A job without both coordinates makes the choice do nothing, because the
                    // navigation calls below need parsed numbers.
                    if (StringUtils2.isEmpty(jobInfo.getLat()) || StringUtils2.isEmpty(jobInfo.getLng())) {
                        return;
                    }
                    String mapName = fastNames.get(position);
                    switch (mapName) {
                        case "百度地图":
                            // The destination is the job's latitude and longitude parsed from
                            // strings, plus its detailed address.
                            MapNavigator.openBaiduMap(appContext,
                                    0, 0, null,
                                    Double.parseDouble(jobInfo.getLat()), Double.parseDouble(jobInfo.getLng()), jobInfo.getDetailedAddress()
                            );
                            break;
                        case "高德地图":
                            MapNavigator.openGaodeMap(appContext,
                                    0, 0, null,
                                    Double.parseDouble(jobInfo.getLat()), Double.parseDouble(jobInfo.getLng()), jobInfo.getDetailedAddress()
                            );
                            break;
                    }
                }
            });
            new XPopup.Builder(appContext)
                    .asCustom(bottomListPopupWindow)
                    .show();
        }
    }

    @Override
    public void showJobPositionInfo(JobPositionInfo jobInfo) {
        // Posts the "event_job_collect" event, then binds the server copy and stores it, so
        // getJobInfo returns the server copy from then on.
        EventBusUtils.postEvent(new EventMessage("event_job_collect"));
        bindJobInfo(jobInfo);
        this.jobInfo = jobInfo;
    }

    /**
     * Requests page 1 with five rows for the saved city and this job's industry, with an empty
     * search word. The user id is sent as 0 when nobody is logged in. The whole map goes through
     * CryptoUtils.encryptParams before the presenter sends it.
     */
    private void loadSimilarJobs(int id, int comIndId) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("pageNum", "1");
        parameterMap.put("pageSize", "5");
        parameterMap.put("cityName", getSavedCityName());
        parameterMap.put("searchWord", "");
        parameterMap.put("jobsId", id);
        parameterMap.put("userId", AppHelper.isLoggedIn() ? AppHelper.getUserId() : 0);
        parameterMap.put("industryId", comIndId);
        presenter.loadJobPositionPage(CryptoUtils.encryptParams(parameterMap));
    }

    /**
     * @param context     上下文
     * @param packageName 应用的包名
     * @return true:已安装   false:未安装
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        // Copies every installed package name into a list and checks it for the name. Each call
        // fetches the full package list again, and openMapApp calls it twice.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            pName.add(pn);
        }
        return pName.contains(packageName);
    }

    /**
     * Fetches the resume again on every tap, so completeness is checked against the server. With
     * tag 0, a complete resume (getIsPerfect of 1) requests the poster's phone, and an incomplete
     * one offers to create a resume. With tag 1, a complete resume asks for confirmation before
     * applying, and an incomplete one offers to complete it. Any other tag does nothing after the
     * fetch.
     */
    private void checkResumeAndSend(JobPositionInfo jobInfo, int tag) {
        ApiFactory.employmentApi().getResume(AppHelper.getUserId())
                .compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<ResumeInfoBean>() {
                    @Override
                    public void onFailure(String msg, int code, boolean isShowMsg) {
                        showToast("简历信息获取失败,点击重试...");
                    }

                    @Override
                    public void onSuccess(@NonNull final ResumeInfoBean resumeInfoBean) {
                        // The detail object is used without a null check, so the response must
                        // carry it.
                        ResumeDetailInfo resumeDetailInfo = resumeInfoBean.getResumeDetailInfo();
                        if (tag == 0) {
                            if (resumeDetailInfo.getIsPerfect() == 1) {
                                // The phone number comes back later through onPhoneNumber.
                                presenter.loadJobPhone(jobInfo.getUserId(), AppHelper.getUserId());
                                return;
                            } else {
                                CommonCenterPopup basePopupView = new CommonCenterPopup(appContext);

                                basePopupView.setTitle("您尚未创建简历，请创建后再联系");
                                basePopupView.setLeftText("取消");
                                basePopupView.setRightText("创建简历");

                                // Opens the resume editor and closes the popup; the left button
                                // only closes it.
                                basePopupView.setRightListener((CommonCenterPopup.OnRightClickListener) () -> {
                                    //去更新简历
                                    appContext.startActivity(new Intent(appContext, PersonalResumeActivity.class));
                                    basePopupView.dismiss();
                                });

                                basePopupView.setLeftListener((CommonCenterPopup.OnLeftClickListener) () -> {
                                    basePopupView.dismiss();
                                });
                                new XPopup.Builder(appContext)
                                        .asCustom(basePopupView)
                                        .show();
                            }
                            return;

                        } else if (tag == 1) {
                            if (resumeDetailInfo.getIsPerfect() == 1) {
                                //一键投递
                                CommonCenterPopup basePopupView = new CommonCenterPopup(appContext);
                                basePopupView.setTitle("您的简历已完善，是否投递简历？");
                                basePopupView.setLeftText("取消");
                                basePopupView.setRightText("确定");
                                basePopupView.setRightListener((CommonCenterPopup.OnRightClickListener) () -> {
                                    // The company and job ids are turned into strings by appending
                                    // "". sysUserId is the poster's user id and userId is the
                                    // current user.
                                    Map<String, Object> parmas = new HashMap<>();
                                    parmas.put("companyId", jobInfo.getCompanyId() + "");
                                    parmas.put("companyName", jobInfo.getCompanyName() + "");
                                    parmas.put("jobsId", jobInfo.getId() + "");
                                    parmas.put("sysUserId", jobInfo.getUserId());
                                    parmas.put("userId", AppHelper.getUserId());//self
                                    parmas.put("resumeId", resumeInfoBean.getId() + "");//简历id
                                    // The request outcome is handled by ResumeSendCallback around
                                    // a ResumeSender bound to this fragment; the popup is
                                    // dismissed right after subscribing, without waiting for the
                                    // result.
                                    Disposable disposable = ApiFactory.employmentApi().insertJobWill(parmas)
                                            .compose(ResponseHelper.defaultResultTransformer())
                                            .subscribeWith(new ResumeSendCallback(new ResumeSender(JobDetailFragment.this)));
                                    basePopupView.dismiss();
                                });
                                basePopupView.setLeftListener((CommonCenterPopup.OnLeftClickListener) () -> {
                                    basePopupView.dismiss();
                                });
                                new XPopup.Builder(appContext)
                                        .asCustom(basePopupView)
                                        .show();
                                return;
                            } else {
                                CommonCenterPopup basePopupView = new CommonCenterPopup(appContext);
                                // The same create-or-cancel popup as the tag 0 branch, shown with
                                // text suggesting the user complete the resume before applying.
                                basePopupView.setTitle("您的简历还不完善，建议完善后再投递简历？");
                                basePopupView.setLeftText("取消");
                                basePopupView.setRightText("完善简历");
                                basePopupView.setRightListener((CommonCenterPopup.OnRightClickListener) () -> {
                                    //去更新简历
                                    appContext.startActivity(new Intent(appContext, PersonalResumeActivity.class));
                                    basePopupView.dismiss();
                                });

                                basePopupView.setLeftListener((CommonCenterPopup.OnLeftClickListener) () -> {
                                    basePopupView.dismiss();
                                });
                                new XPopup.Builder(appContext)
                                        .asCustom(basePopupView)
                                        .show();
                                return;

                            }

                        }


                    }
                });
    }

    /**
     * Binds only the cover picture of each item, loaded from getPicUrl on a fixed host, into
     * item_job_course_img of job_course_view_item.
     */
    public static class HomeVideoAdapter extends BaseJobAdapter<HomeVideoBean> {

        public HomeVideoAdapter(List<HomeVideoBean> positionListBeans) {
            super(R.layout.job_course_view_item, positionListBeans);
        }

        @Override
        public void convert(BaseViewHolder helper, HomeVideoBean item) {
            Glide.with(mContext)
                    .load("http://www.portal.example/" + item.getPicUrl())
                    .into((ImageView) helper.getView(R.id.item_job_course_img));
        }
    }

}
