/*
 * A home-screen Toolbar that inflates a layout with a province label, a search box and search
 * icon, a title, a service icon and a sign-in icon, and adds it as a full-width child. At
 * construction it fills the province and title from UserManager and starts a request for the
 * user's sign-in list; on success that request can switch the sign icon to the signed image. All
 * clicks pass one double-click guard. The province label opens the city chooser, first loading the
 * province list if none is cached. The title opens a class-choice popup, search starts
 * SearchActivity with currentPosition, and sign-in checks login first.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.ChoiceCityActivity;
import com.aldelia.eduol.feature.common.search.SearchActivity;
import com.aldelia.eduol.feature.counsel.ChoiceClassesPop;
import com.aldelia.eduol.feature.user.CreditCenterActivity;

import app.config.AppConstants;
import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import com.lxj.xpopup.XPopup;

/**
 * @类名: MainToolBar
 * @类使用: 首页顶部工具栏自定义控件
 */
public class MainToolBar extends Toolbar implements View.OnClickListener {

    public View rootView; //当前视图

    public ImageView serviceImageView; //客服
    public ImageView signImageView; //签到
    public TextView provinceView; //省份
    public TextView searchView; //搜索
    public TextView titleView; //标题
    public LinearLayout searchLayout; //搜索布局
    public ImageView searchRightImageView; //右侧搜索图标
    public LinearLayout toolLayout; //工具栏布局

    //当前位置，默认值为0
    public int currentPosition = 0;

    /**
     * The constructor's context, used to start activities, log the analytics event and build the
     * popup.
     */
    public Context context;

    public MainToolBar(Context context) {
        this(context, null);
    }

    public MainToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated with no parent; the layout params are passed to addView below.
        if (null == rootView) {
            rootView = View.inflate(getContext(), R.layout.layout_main_tool_bar, null);
        }
        provinceView = rootView.findViewById(R.id.tv_province);
        searchView = rootView.findViewById(R.id.tv_search);
        titleView = rootView.findViewById(R.id.tv_title);
        searchLayout = rootView.findViewById(R.id.ll_search);
        toolLayout = rootView.findViewById(R.id.ll_tool);
        serviceImageView = rootView.findViewById(R.id.iv_service);
        searchRightImageView = rootView.findViewById(R.id.iv_right_search);
        signImageView = rootView.findViewById(R.id.iv_sign);

        // Needs UserManager to have a default city at construction time.
        updateProvinceName();
        provinceView.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        serviceImageView.setOnClickListener(this);
        signImageView.setOnClickListener(this);
        searchRightImageView.setOnClickListener(this);
        titleView.setOnClickListener(this);

        // Needs UserManager to have a major at construction time.
        titleView.setText(UserManager.getInstance().getMajor().getName());

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
        );
        addView(rootView, layoutParams);

        // Fetched once here; the public getUserSignInfoList can be called again to refresh the
        // sign icon.
        getUserSignInfoList();
    }

    @Override
    public void onClick(View v) {
        // The double-click guard covers every branch below.
        if (AppHelper.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_province:
                // With no cached city list, the chooser opens from the request's success callback
                // instead of here.
                if (UserManager.getInstance().getCityList() == null) {//如果没缓存先加载城市缓存
                    getProvinceInfo();
                } else {
                    context.startActivity(new Intent(context, ChoiceCityActivity.class));
                }
                break;
            case R.id.iv_service:
                // Logs an analytics count event before opening the service page.
                JAnalyticsInterface.onEvent(context, new CountEvent("ugc_consulting_customer_service"));
                AppHelper.openServiceWeb(context);
                break;
            case R.id.tv_title:
                showChoiceClassesPop();
                break;
            case R.id.iv_right_search:
            // Both search views do the same thing; currentPosition travels as the TYPE extra.
            case R.id.ll_search:
                context.startActivity(new Intent(context, SearchActivity.class).putExtra("TYPE", currentPosition));
                break;
            case R.id.iv_sign:
                // Stops without opening anything when ensureLoggedIn returns false.
                if (!AppHelper.ensureLoggedIn(context)) {
                    return;
                }
                context.startActivity(new Intent(context, CreditCenterActivity.class).putExtra("TYPE", 1));
                break;
        }
    }

    private void getProvinceInfo() {
        // Disabled while the request is pending so repeated taps cannot start another; both
        // callbacks enable it again.
        provinceView.setEnabled(false);
        // The request runs on the IO scheduler and its result is observed on the Android main
        // thread, so the callbacks can touch views.
        RetrofitHelper
                .getCounselService()
                .getProvinceList("5")
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(provinceInfoRsBean -> {
                    provinceView.setEnabled(true);
                    // Status "1" caches the list and opens the chooser; any other status shows a
                    // toast and leaves the cache empty, so the next tap fetches again.
                    switch (provinceInfoRsBean.getS()) {
                        case "1":
                            UserManager.getInstance().setCityList(provinceInfoRsBean);
                            context.startActivity(new Intent(context, ChoiceCityActivity.class));
                            break;
                        default:
                            ToastUtils.showShort("当前未获取到省份信息");
                            break;
                    }
                }, throwable -> {
                    // On failure the label is enabled again and a toast is shown; the stack trace
                    // is printed.
                    provinceView.setEnabled(true);
                    ToastUtils.showShort("当前未获取到省份信息");
                    throwable.printStackTrace();
                });
    }

    /**
     * 弹出选择班级弹窗
     */
    private void showChoiceClassesPop() {
        // Neither a tap outside nor the back key dismisses this popup.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ChoiceClassesPop(context))
                .show();
    }

    public TextView getProvinceTextView() {
        return provinceView;
    }

    public LinearLayout getSearchLinearLayout() {
        return searchLayout;
    }

    public ImageView getSearchRightImageView() {
        return searchRightImageView;
    }

    public ImageView getServiceImageView() {
        return serviceImageView;
    }

    public ImageView getSignImageView() {
        return signImageView;
    }

    public TextView getTitleView() {
        return titleView;
    }


    /**
     * Uses the current user id from UserManager. Only status "1" updates the cache and the icon;
     * other statuses are ignored and errors are only printed.
     */
    public void getUserSignInfoList() {
        RetrofitHelper
                .getUserService()
                .getUserSignInfoList(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userSignInfoRsBean -> {
                    switch (userSignInfoRsBean.getS()) {
                        case "1":
                            UserManager.getInstance().setUserSignList(userSignInfoRsBean);
                            updateSignState(userSignInfoRsBean.getV());
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }


    /**
     * Hides six child views; toolLayout and the root view keep their visibility.
     */
    public void hideAll() {
        serviceImageView.setVisibility(GONE);
        provinceView.setVisibility(GONE);
        searchLayout.setVisibility(GONE);
        signImageView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        searchRightImageView.setVisibility(GONE);
    }

    /**
     * Stops at the first entry with both isToday and state equal to 1. The icon only ever switches
     * to signed here, and AppConstants.isSignedToday is set true but never reset in this class.
     */
    private void updateSignState(List<UserSignInfoRsBean.VBean> signList) {
        // An empty list leaves the icon and the flag unchanged.
        for (int i = 0; i < signList.size(); i++) {
            UserSignInfoRsBean.VBean vBean = signList.get(i);
            if (vBean.getIsToday() == 1 && vBean.getState() == 1) {
                signImageView.setImageResource(R.mipmap.icon_home_signed);
                //已签到完成
                AppConstants.isSignedToday = true;
                break;
            }
        }
    }

    /**
     * Reads the current default city from UserManager each time, so calling it again after the
     * city changes refreshes the label.
     */
    public void updateProvinceName() {
        this.provinceView.setText(UserManager.getInstance().getDefaultCity().getName());
    }

    private String removeSuffix(String string) {
        if (string.contains("省") || string.contains("市"))
            return string.substring(0, string.length() - 1);
        return string;
    }

    /**
     * The stored value also becomes the TYPE extra for the next search launch.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        updateSearchHint();
    }

    private void updateSearchHint() {
        // Values outside 0–3 keep whatever hint was shown before.
        switch (currentPosition) {
            case 0:
                searchView.setText("搜索资讯内容");
                break;
            case 1:
                searchView.setText("搜索课程内容");
                break;
            case 2:
                searchView.setText("搜索论坛内容");
                break;
            case 3:
                searchView.setText("搜索题库内容");
                break;
            default:
                break;
        }
    }
}
