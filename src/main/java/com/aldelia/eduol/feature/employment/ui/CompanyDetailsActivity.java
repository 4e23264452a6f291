/*
 * Company page: reads a company id and starting tab from the intent, then asks the presenter for
 * the company details and, in a separate request, for the job count. When the details arrive the
 * header is filled and, the first time only, the four tab fragments are built around the same
 * company id. The page listener and the tab clicks both lead to selectTab or setCurrentItem, so
 * the highlight follows the page. Except for back, the tabs and the recruit button, clicks need
 * the stored companyDetails and do nothing until the first reply has arrived.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCallPhonePop;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;

import app.employment.adapter.FragmentTabAdapter;
import app.employment.presenter.CompanyDetailsPresenter;
import app.employment.ui.CompanyDetailsView;
import app.employment.util.AppHelper;
import app.employment.util.ImageLoader;
import app.employment.util.MapNavigator;
import app.employment.util.ShareUtils;
import app.employment.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/*
 * 企业主页：公司信息头部，首页/动态/职位/作品四个tab
 * */
public class CompanyDetailsActivity extends BaseActivity<CompanyDetailsPresenter> implements CompanyDetailsView {

    @BindView(R.id.img_bg_company_video)
    public ImageView imgBgCompanyVideo;
    @BindView(R.id.img_company_logo)
    public ImageView imgCompanyLogo;
    @BindView(R.id.tv_company_name_two)
    public TextView tvCompanyNameTwo;
    @BindView(R.id.tv_company_desc)
    public TextView tvCompanyDesc;
    @BindView(R.id.tv_location_desc)
    public TextView tvLocationDesc;
    @BindView(R.id.cv_location)
    public CardView cvLocation;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_tab_index)
    public TextView tvTabIndex;
    @BindView(R.id.rtv_tab_index_line)
    public RTextView rtvTabIndexLine;
    @BindView(R.id.tv_tab_dynamic)
    public TextView tvTabDynamic;
    @BindView(R.id.rtv_tab_dynamic_line)
    public RTextView rtvTabDynamicLine;
    @BindView(R.id.tv_tab_position)
    public TextView tvTabPosition;
    @BindView(R.id.rtv_tab_position_line)
    public RTextView rtvTabPositionLine;
    @BindView(R.id.tv_tab_products)
    public TextView tvTabProducts;
    @BindView(R.id.rtv_tab_products_line)
    public RTextView rtvTabProductsLine;
    @BindView(R.id.img_want_recruitment)
    public ImageView imgWantRecruitment;
    @BindView(R.id.tv_tab_position_num)
    public TextView tvTabPositionNum;
    @BindView(R.id.appbar_scroll)
    public AppBarLayout appbarScroll;
    @BindView(R.id.view_status_bar)
    public View viewStatusBar;
    @BindView(R.id.view_title_line)
    public View viewTitleLine;
    @BindView(R.id.rl_container)
    public RelativeLayout rl_container;
    @BindView(R.id.tv_location_km)
    public TextView tv_location_km;
    @BindView(R.id.img_video_play)
    public ImageView imgVideoPlay;
    @BindView(R.id.img_company_shild)
    public ImageView imgCompanyShild;
    @BindView(R.id.img_company_vip)
    public ImageView img_company_vip;

    /**
     * Taken from the COMPANY_ID extra, defaulting to 0 when absent, and passed to every presenter
     * call and fragment.
     */
    public int companyId;
    /**
     * Page to open first; it is used only when the fragments are first built.
     */
    public int tabIndex;
    /**
     * Null until showCompanyDetails runs; onClick checks it before any action that needs company
     * data.
     */
    public CompanyDetailsInfo companyDetails;
    /**
     * Null until the first details reply; once it is set, later replies update the header but
     * never rebuild the pager.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_details;
    }

    @Override
    public CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        companyId = getIntent().getIntExtra("COMPANY_ID", 0);
        tabIndex = getIntent().getIntExtra("index", 0);
        // Registered before the adapter exists, so any page change, by swipe or by code, recolors
        // the tabs.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        presenter.loadCompanyDetails(companyId);
        // 职位总数，显示在职位tab上
        presenter.loadCompanyDetailsType(1, 10, companyId, 3);
    }

    @Override
    public void showCompanyDetails(CompanyDetailsInfo info) {
        // Stored first so the click handlers can use the data as soon as the header shows it.
        companyDetails = info;
        tvCompanyName.setText(info.getName());
        tvCompanyNameTwo.setText(info.getName());
        // Industry and size share one line, joined by two tab characters.
        tvCompanyDesc.setText(info.getIndustryName() + "\t\t" + info.getSizeValue());
        // The logo path is appended to a fixed image host prefix, the same one the share action
        // uses, and the default logo drawable is passed for both image slots.
        ImageLoader.loadCircleWithPlaceholders(activityContext, "http://img.cdn.example/" + info.getCompanyLogo(), imgCompanyLogo, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
        // 有宣传视频时显示视频封面和播放按钮，否则显示默认背景
        if (StringUtils2.isEmpty(info.getVideoUrl())) {
            // With no video URL the play button is hidden and the default image is used; otherwise
            // the cover image is shown with the play button.
            imgVideoPlay.setVisibility(View.GONE);
            ImageLoader.loadWithDefaults(activityContext, info.getDefaultUrl(), imgBgCompanyVideo);
        } else {
            imgVideoPlay.setVisibility(View.VISIBLE);
            ImageLoader.loadWithDefaults(activityContext, info.getVideoCoverUrl(), imgBgCompanyVideo);
        }
        // getIsVip returns an object that can be null; null or any value other than 1 hides the
        // badge.
        img_company_vip.setVisibility(info.getIsVip() != null && info.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        if (info.getCompanyAddress() != null) {
            // Without an address object the location text keeps its layout default.
            tvLocationDesc.setText(info.getCompanyAddress().getAddress());
        }
        if (StringUtils2.isEmpty(info.getDistanceKm())) {
            // INVISIBLE keeps the view's space in the layout; when a distance such as 2.5 is
            // present, the text reads 2.5km.
            tv_location_km.setVisibility(View.INVISIBLE);
        } else {
            tv_location_km.setText(info.getDistanceKm() + "km");
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(CompanyDetailsIndexFragment.newInstance(companyId, info.getName()));
            fragments.add(CompanyDetailsDynamicFragment.newInstance(companyId));
            fragments.add(CompanyDetailsPositionFragment.newInstance(companyId));
            fragments.add(CompanyDetailsProductFragment.newInstance(companyId));
            // With a limit of 3 pages on each side, all four pages stay alive once created, so
            // switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(3);
            // Titles follow the fragment order, so tab indexes 0 to 3 line up with the fragments
            // added above and with the arrays in selectTab.
            viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, new String[]{"首页", "动态", "职位", "作品"}));
            viewPager.setCurrentItem(tabIndex, false);
            // Called directly because the page listener fires only when the current item changes,
            // which does not happen when the start tab is 0.
            selectTab(tabIndex);
        }
    }

    @Override
    public void showCompanyType(CompanyDetailsTypeBean bean) {
        // Both the bean and its job list are checked, so a reply missing either leaves the count
        // text unchanged.
        if (bean != null && bean.getCompanyJobs() != null) {
            tvTabPositionNum.setText(String.valueOf(bean.getCompanyJobs().getTotal()));
        }
    }

    @Override
    public void onCompanyDetailsFailed(String msg, int errorCode, boolean isSystemCode) {
        // Failed details leave the header unfilled and no tabs built, since the fragments are
        // created only on success.
        showToast(msg);
    }

    @Override
    public void onShieldFailed(String msg, int errorCode, boolean isSystemCode) {
        // A failed block request only shows a toast; nothing on screen changes.
        showToast(msg);
    }

    /**
     * 选中tab：文字变主题色，显示下划线
     */
    private void selectTab(int position) {
        // Index i in both arrays is the same tab and must match the fragment order: position 2
        // colors the third tab and shows only its underline.
        TextView[] tabs = {tvTabIndex, tvTabDynamic, tvTabPosition, tvTabProducts};
        View[] lines = {rtvTabIndexLine, rtvTabDynamicLine, rtvTabPositionLine, rtvTabProductsLine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.themeColor : R.color.appBlack));
            // INVISIBLE keeps each underline's space, so the tab row does not shift.
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_tab_index, R.id.tv_tab_dynamic, R.id.tv_tab_position, R.id.tv_tab_products,
            R.id.img_company_share, R.id.rtv_call_company_phone, R.id.cv_location, R.id.img_bg_company_video,
            R.id.img_want_recruitment, R.id.img_company_shild})
    public void onClick(View view) {
        // The first switch covers actions that need no company data and returns from each of them;
        // every other id falls through to the null check and the second switch.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.tv_tab_index:
                viewPager.setCurrentItem(0);
                return;
            case R.id.tv_tab_dynamic:
                viewPager.setCurrentItem(1);
                return;
            case R.id.tv_tab_position:
                viewPager.setCurrentItem(2);
                return;
            case R.id.tv_tab_products:
                viewPager.setCurrentItem(3);
                return;
            case R.id.img_want_recruitment:
                // 我要招聘：打开招聘方小程序
                ShareUtils.launchLoginMiniProgram(activityContext);
                return;
        }
        // 以下操作需要公司信息
        if (companyDetails == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_company_share:
                // Shares with the company name and the logo under the same image prefix as the
                // header, with appbarScroll handed over as the view argument.
                ShareUtils.shareMiniProgram(activityContext, ShareUtils.COMPANY_PAGE_PATH, companyId, companyDetails.getName(),
                        "http://img.cdn.example/" + companyDetails.getCompanyLogo(), appbarScroll);
                break;
            case R.id.rtv_call_company_phone:
                new XPopup.Builder(activityContext)
                        .asCustom(new CommonCallPhonePop(activityContext, companyDetails.getPhoneNumbers())).show();
                break;
            case R.id.cv_location:
                openMapApp(companyDetails.getCompanyAddress());
                break;
            case R.id.img_bg_company_video:
                // Tapping the background when there is no video does nothing.
                if (!StringUtils2.isEmpty(companyDetails.getVideoUrl())) {
                    startActivity(new Intent(activityContext, SimplePlayerActivity.class)
                            .putExtra("VIDEO_TITLE", companyDetails.getName())
                            .putExtra("VIDEO_URL", companyDetails.getVideoUrl()));
                }
                break;
            case R.id.img_company_shild:
                // 屏蔽该公司
                if (AppHelper.checkLogin(activityContext)) {
                    // A block request is sent only when checkLogin returns true; otherwise nothing
                    // is sent.
                    presenter.addShield(AppHelper.getUserId(), companyId);
                }
                break;
        }
    }

    /**
     * 选择已安装的地图导航到公司地址
     */
    private void openMapApp(CompanyDetailsInfo.CompanyAddressBean address) {
        // Missing coordinates end the method quietly, with no message, unlike the case where no
        // map app is installed.
        if (address == null || StringUtils2.isEmpty(address.getLat()) || StringUtils2.isEmpty(address.getLng())) {
            return;
        }
        // Labels are added only for apps found installed by package name, so the list holds zero,
        // one or two entries and popup positions index straight into it.
        List<String> mapApps = new ArrayList<>();
        if (AppHelper.isAppInstalled(activityContext, "com.baidu.BaiduMap")) {
            mapApps.add("百度地图");
        }
        if (AppHelper.isAppInstalled(activityContext, "com.autonavi.minimap")) {
            mapApps.add("高德地图");
        }
        if (mapApps.size() == 0) {
            // With neither app installed, a toast asks the user to install a map app and no popup
            // opens.
            Toast.makeText(activityContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
            return;
        }
        BottomListPopupWindow popupWindow = new BottomListPopupWindow(activityContext, "", mapApps, false);
        popupWindow.setOnSelectListener(position -> {
            // Coordinates are parsed only when an entry is chosen; a string that is not a number
            // throws NumberFormatException at this point.
            double lat = Double.parseDouble(address.getLat());
            double lng = Double.parseDouble(address.getLng());
            // The chosen app is told apart by its label text, so these labels must match the ones
            // added above; any other label goes to the second navigator.
            if (mapApps.get(position).equals("百度地图")) {
                // Both navigators get 0, 0 and null as their first arguments and the company's
                // latitude, longitude and address as the destination.
                MapNavigator.openBaiduMap(activityContext, 0, 0, null, lat, lng, address.getAddress());
            } else {
                MapNavigator.openGaodeMap(activityContext, 0, 0, null, lat, lng, address.getAddress());
            }
        });
        new XPopup.Builder(activityContext).asCustom(popupWindow).show();
    }
}
