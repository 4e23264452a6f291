/*
 * Hosts the app's five-tab main screen: a ViewPager of five fragments kept in step with a
 * CommonTabLayout, under a shared toolbar whose visible parts change per page. initData refreshes
 * login state, creates the updater and permission helper, builds the tabs, fetches the province
 * list and mark list into UserManager, asks for location permission and schedules an update check.
 * The province list stored here is what selectCityByName searches when a location fix or the
 * permission fallback supplies a province name. A match is saved in UserManager and announced over
 * EventBus, and onEventBus turns that into a toolbar refresh. Other EventBus actions switch pages
 * or change the sign-in icon.
 */
package com.aldelia.eduol.feature.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.TabEntity;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.counsel.ChoiceClassesPop;
import com.aldelia.eduol.feature.counsel.CounselExCoursePop;
import com.aldelia.eduol.feature.counsel.HomeFragment;
import com.aldelia.eduol.feature.course.CourseFragment;
import com.aldelia.eduol.feature.employment.ui.EmploymentFragment;
import com.aldelia.eduol.feature.question.QuestionFragment;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.feature.user.UserFragment;
import com.aldelia.eduol.widget.MainToolBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.update.AppUpdater;
import app.course.ui.TabPagerAdapter;
import app.employment.util.PrefsStore;
import app.employment.util.StringUtils2;
import app.util.LocationUtils;
import app.util.EventBusUtils;
import app.util.AppHelper;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.lxj.xpopup.XPopup;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Its order fixes the page indexes 0 to 4 that onPageSelected and onEventBus switch on.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by setupTabsAndPager, one entry per title, in the same order as tabTitles.
     */
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * tabTitles, selectedIcons and normalIcons are parallel arrays indexed by tab position.
     */
    public String[] tabTitles;
    public int[] selectedIcons, normalIcons;

    @BindView(R.id.vp_main)
    public ViewPager vpMain;

    @BindView(R.id.tl_main)
    public CommonTabLayout tlMain;

    @BindView(R.id.ll_main)
    public RelativeLayout llMain;

    @BindView(R.id.tb_main)
    public MainToolBar tbMain;

    /**
     * The three step overlays form a guide advanced by onViewClicked1: step one leads to two, two
     * leads to three, and three hides itself and records that the guide is done.
     */
    @BindView(R.id.rl_step_one)
    public RelativeLayout rlStepOne;

    @BindView(R.id.rl_step_two)
    public RelativeLayout rlStepTwo;

    @BindView(R.id.rl_step_three)
    public RelativeLayout rlStepThree;

    public TabPagerAdapter pagerAdapter;

    public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    public AppUpdater appUpdater;

    /**
     * Time in ms of the last back press that showed the exit hint; it is 0 before any press, so
     * the first press always shows the hint.
     */
    public long lastBackPressTime;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initHelpers must run before checkLocationPermission, because requestLocationPermission
        // uses rxPermissions. The province list loads asynchronously, so a city match attempted
        // before it arrives is skipped by selectCityByName.
        AppHelper.refreshLogin(activityContext);
        AppHelper.refreshYzbLogin(activityContext);
        initHelpers();
        setupTabsAndPager();
        loadProvinceList();
        loadMarkList();
        checkLocationPermission();
        scheduleUpdateCheck();
    }

    /**
     * Rebuilds the tabs when the server returns status "1" and a version id equal to the installed
     * version name, and also on any request error.
     */
    private void checkForumVersion() {
        RetrofitHelper.getUpdateService()
                .checkForumVisible("1113", AppHelper.getVersionName(activityContext))
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("1".equals(response.getS()) && AppHelper.getVersionName(activityContext).equals(response.getV().getVersionId())){
                        setupTabsAndPager();
                    }
                }, error -> {
                    setupTabsAndPager();
                    error.printStackTrace();
                });
    }


    private void initHelpers() {
        appUpdater = new AppUpdater(this,false);
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    /**
     * Creates the five fragments only on the first call. Later calls return the same list, so the
     * adapter and setOffscreenPageLimit see identical instances.
     */
    private List<Fragment> getFragments() {
        if (fragments.isEmpty()) {
            fragments.add(new HomeFragment());
            fragments.add(new CourseFragment());
            fragments.add(new EmploymentFragment());
            fragments.add(new QuestionFragment());
            fragments.add(new UserFragment());
        }
        return fragments;
    }

    private void setupTabsAndPager() {
        tabTitles = new String[]{"资讯", "课程", "就业", "题库", "我的"};
        selectedIcons = new int[]{R.mipmap.icon_message_selected, R.mipmap.icon_course_selected, R.mipmap.
                icon_employment_selected, R.mipmap.icon_question_selected, R.mipmap.icon_user_selected};
        normalIcons = new int[]{R.mipmap.icon_message_normal, R.mipmap.
                icon_course_normal, R.mipmap.icon_employment_normal, R.mipmap.icon_question_normal, R.mipmap.icon_user_normal};

        // Assumes the three arrays have the same length.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], normalIcons[i]));
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>
                (Arrays.asList(tabTitles)), getFragments());
        vpMain.setAdapter(pagerAdapter);
        // With the limit equal to the page count (5), all five pages stay alive, so switching tabs
        // does not rebuild fragments.
        vpMain.setOffscreenPageLimit(getFragments().size());

        tlMain.setTabData(tabEntities);
        tlMain.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without a scroll animation; onPageSelected
                // still fires and adjusts the toolbar.
                vpMain.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Clears earlier listeners so repeated calls do not stack several page listeners.
        vpMain.clearOnPageChangeListeners();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page changes by swipe or code. hideAll resets
                // the toolbar before each case re-shows its parts.
                tlMain.setCurrentTab(position);
                tbMain.hideAll();
                tbMain.setCurrentPosition(position);
                // Pages 0 and 1 show province, title, search and sign icons; page 3 shows the same
                // without the sign icon; pages 2 and 4 hide the toolbar. Only page 4 uses light
                // status-bar text.
                switch (position) {
                    case 0:
                    case 1:
                        MainActivity.setStatusBarMode(MainActivity.this, true);
                        tbMain.setVisibility(View.VISIBLE);
                        tbMain.getProvinceTextView().setVisibility(View.VISIBLE);
                        tbMain.getTitleView().setVisibility(View.VISIBLE);
                        tbMain.getSearchRightImageView().setVisibility(View.VISIBLE);
                        tbMain.getSignImageView().setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        MainActivity.setStatusBarMode(MainActivity.this, true);
                        tbMain.setVisibility(View.GONE);
                        break;
                    case 3:
                        MainActivity.setStatusBarMode(MainActivity.this, true);
                        tbMain.setVisibility(View.VISIBLE);
                        tbMain.getProvinceTextView().setVisibility(View.VISIBLE);
                        tbMain.getTitleView().setVisibility(View.VISIBLE);
                        tbMain.getSearchRightImageView().setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        MainActivity.setStatusBarMode(MainActivity.this, false);
                        tbMain.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Makes the status bar transparent; isBlack true selects dark font for light backgrounds.
     */
    private void applyStatusBarMode(boolean isBlack) {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isBlack)
                .init();
    }

    @SuppressLint("CheckResult")
    private void loadMarkList() {
        // Stores the response only when its status is "1"; other statuses are ignored and errors
        // are only printed. The cast requires activityContext to be an RxAppCompatActivity.
        RetrofitHelper.getCommunityService().getMarkListNoLogin()
                .compose(((RxAppCompatActivity) activityContext).bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            UserManager.getInstance().setReport(response);
                            break;
                    }
                }, error -> error.printStackTrace());
    }

    @SuppressLint("CheckResult")
    private void loadProvinceList() {
        // On status "1" the response becomes UserManager's city list, which selectCityByName and
        // buildCityList read.
        RetrofitHelper.getCounselService()
                .getProvinceList("5")
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            UserManager.getInstance().setCityList(response);
                            break;
                    }
                }, error -> error.printStackTrace());
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // Elapsed time is cut to whole hours by integer division: a refusal 48 h 59 min ago gives
        // 48 and still skips the prompt, using the fixed default province instead, while 49 h
        // gives 49 and asks again.
        long refusePermissionTime = SPUtils.getInstance().getLong("refusePermissionTime");
        if ((System.currentTimeMillis() - refusePermissionTime) / 1000 / 3600 <= 48) {
            //48小时之内，不再弹出显示权限使用的
            selectCityByName("广东省");
            return;
        }
        // Whatever the answer, location is attempted and the class picker is shown; a refusal only
        // records the time that suppresses the prompt for the next 48 hours.
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        SPUtils.getInstance().put("refusePermissionTime", System.currentTimeMillis());
                    }
                    requestLocation();
                    showChoiceClassesPop();
                });
    }

    public void requestLocation() {
        // Locates only when no location city is set (id 0) or no city name is saved. A null result
        // falls back to the fixed default province name.
        if (UserManager.getInstance().getLocationCity().getId() == 0 || StringUtils2.isEmpty(PrefsStore.getInstance().getLocationCityName())) {
            LocationUtils.getInstance().startLocation(locationInfo -> {
                String currentCityName = "广东省";
                if (locationInfo != null) {
                    // The province name is used for matching, while the city name and coordinates
                    // are saved separately.
                    currentCityName = locationInfo.getProvince();
                    PrefsStore.getInstance().setLocationCityName(locationInfo.getCity());
                    PrefsStore.getInstance().saveLocation(locationInfo.getLatitude(), locationInfo.getLongitude());
                }
                selectCityByName(currentCityName);
            });
        }
    }

    private void checkLocationPermission() {
        // If either permission is missing, AppHelper shows an explanation whose callback starts
        // the request. When both are already granted, this method starts nothing.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                activityContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppHelper.showRequestPermission(activityContext, null, () -> requestLocationPermission());
        }
    }

    private void showChoiceClassesPop() {
        // After 500 ms the class picker opens; it ignores outside touches and back presses, so
        // only its own controls close it.
        int delay = 500;
        Handler handler = new Handler();
        handler.postDelayed(() -> new XPopup.Builder(activityContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ChoiceClassesPop(activityContext, () -> {
                    //目前不做处理
                }))
                .show(), delay);
    }

    private void showCounselExCoursePop() {
        // After 2 s shows the course popup; its action opens the credit center only when
        // ensureLoggedIn returns true.
        int delay = 2000;
        Handler handler = new Handler();
        handler.postDelayed(() -> new XPopup.Builder(activityContext)
                .asCustom(new CounselExCoursePop(activityContext, () -> {
                    if (AppHelper.ensureLoggedIn(activityContext)) {
                        startActivity(new Intent(activityContext, CreditCenterActivity.class));
                    }
                }))
                .show(), delay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 999 leads to installing the downloaded package through appUpdater.
        if (requestCode == 999){
            appUpdater.installDownloadedApk();
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    public void handleExit() {
        // Example: a press at 10000 ms shows the hint and records 10000; a press at 11500 (1500
        // later) finishes and exits the process; a press at 12500 instead (2500 later) shows the
        // hint again and records the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    private void selectCityByName(String name) {
        // Returns without change for null, the literal failure text, or a city list that is not
        // loaded yet.
        if (name == null)
            return;
        if (name.equals("定位失败"))
            return;
        if (UserManager.getInstance().getCityList() == null)
            return;

        List<City> cities = buildCityList(UserManager.getInstance().getCityList());

        if (cities == null || cities.isEmpty()) {
            return;
        }

        if (cities.size() < 2)
            return;

        // Searches in list order, so the current location city at index 1 is tested before hot and
        // grouped entries. Header entries have empty names and never contain a non-empty name. The
        // first match becomes both location and default city.
        for (City city : cities) {
            if (city.getName().contains(name)) {
                UserManager.getInstance().setLocationCity(city);
                UserManager.getInstance().setDefaultCity(city);
                EventBusUtils.postEvent(new EventMessage("UPDATE_LOCATION_CITY"));
                return;
            }
        }


    }

    /**
     * 构建城市列表
     */
    private ArrayList<City> buildCityList(ProvinceInfoRsBean provinceInfoRsBean) {
        // Layout: index 0 header, index 1 current location city, index 2 header, then hot
        // provinces (type 2), then for each initials group a type 1 header followed by its
        // provinces (type 2). Example: 2 hot and one group of 2 gives 3 + 2 + 1 + 2 = 8 entries.
        ArrayList<City> options = new ArrayList<>();
        //添加定位城市标题
        options.add(new City("", "定位城市", 0, 0));
        //添加定位的省份选项
        options.add(UserManager.getInstance().getLocationCity());
        //添加热门省份标题
        options.add(new City("", "热门城市", 0, 0));
        //添加热门省份选项
        List<ProvinceInfoRsBean.VBean.HotProvinceBean> hotProvinces = provinceInfoRsBean.getV().getHotProvince();
        for (ProvinceInfoRsBean.VBean.HotProvinceBean item : hotProvinces) {
            options.add(new City(item.getName(), item.getInitials(), item.getId(), 2));
        }
        //添加省份列表
        List<ProvinceInfoRsBean.VBean.ProvinceListBean> provinceList = provinceInfoRsBean.getV().getProvinceList();
        for (int i = 0; i < provinceList.size(); i++) {
            ProvinceInfoRsBean.VBean.ProvinceListBean item = provinceList.get(i);
            options.add(new City("", item.getInitials(), 0, 1));
            List<ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean> provinces = item.getProvinces();
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean proItem : provinces) {
                options.add(new City(proItem.getName(), item.getInitials(), proItem.getId(), 2));
            }
        }
        return options;
    }

    @OnClick({R.id.rl_step_one, R.id.rl_step_three, R.id.rl_step_two})
    public void onViewClicked1(View view) {
        // Step three writes false to the SP_PRIVACY flag, and showPrivacyGuide reads that flag to
        // skip the guide afterwards.
        switch (view.getId()) {
            case R.id.rl_step_one:
                rlStepOne.setVisibility(View.GONE);
                rlStepTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_step_two:
                rlStepTwo.setVisibility(View.GONE);
                rlStepThree.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_step_three:
                rlStepThree.setVisibility(View.GONE);
                SPUtils.getInstance("SP_PRIVACY").put("IS_FIRST_IN_QUESTION", false);
                break;
        }
    }


    private void showPrivacyGuide() {
        SPUtils spUtils = SPUtils.getInstance("SP_PRIVACY");
        // The flag defaults to true, so the guide shows until step three has been clicked once.
        if (!spUtils.getBoolean("IS_FIRST_IN_QUESTION", true)) {
            return;
        }
        rlStepOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Page indexes follow getFragments order. setCurrentItem triggers onPageSelected, which
        // updates tabs and toolbar.
        switch (msg.getAction()) {
            case "UPDATE_CLASSES_TYPE":
                tbMain.getTitleView().setText(UserManager.getInstance().getMajor().getName());
                break;
            case "UPDATE_LOCATION_CITY":
                tbMain.updateProvinceName();
                break;
            case "SKIP_TO_COURSE_LIVE":
            case "SKIP_TO_MY_COURSE":
            case "SKIP_TO_CHOICE_COURSE":
                vpMain.setCurrentItem(1, true);
                break;
            case "SKIP_HOME":
            case "JUMP_COUNSEL_MODEL":
            case "SKIP_TO_VIP":
                vpMain.setCurrentItem(0, true);
                break;
            case "LOGIN_STATE":
                AppHelper.refreshYzbLogin(activityContext);
                // When logged in, the toolbar fetches sign info; otherwise the sign icon is reset
                // to the unsigned image.
                if (AppHelper.isLoggedIn()) {
                    tbMain.getUserSignInfoList();
                } else {
                    tbMain.getSignImageView().setImageResource(R.mipmap.icon_home_sign);
                }
                break;
            case "USER_SIGNED":
                tbMain.getSignImageView().setImageResource(R.mipmap.icon_home_signed);
                break;
            case "SKIP_TO_QUESTION_FRAGMENT":
                vpMain.setCurrentItem(3, true);
                break;
            case "SKIP_TO_EMPLOYMENT":
                vpMain.setCurrentItem(2, true);
                break;
        }
    }

    public void scheduleUpdateCheck() {
        // The update check runs 5 s after the call and is skipped while appUpdater is still
        // null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appUpdater != null)
                    appUpdater.checkForUpdate();
            }
        },5000);
    }

    /**
     * Static entry point that delegates to applyStatusBarMode on the given activity.
     */
    public static void setStatusBarMode(MainActivity mainActivity, boolean isBlack) {
        mainActivity.applyStatusBarMode(isBlack);
    }
}
