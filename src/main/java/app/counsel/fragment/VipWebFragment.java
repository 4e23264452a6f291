/*
 * Hosts a WebView showing the VIP page and lets the page's script open native screens through a
 * VipJsBridge registered as "decoObject". initData finds and configures the WebView and attaches
 * the scroll listener. The page address is loaded on the first lazy load once the login check
 * passes, and again on each "LOGIN_STATE" or "UPDATE_CLASSES_TYPE" event. Scrolling calls the
 * callback's onFirstAction at once and onSecondAction through the handler after scrolling stops.
 * onDestroy drops pending messages and tears down the WebView.
 */
package app.counsel.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.course.BookAboutActivity;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.widget.CustomWebView;

import app.base.BaseFragment;
import app.course.ui.TwoActionCallback;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.GsonUtils;
import app.util.UserManager;

import java.io.Serializable;

/**
 * VIP页面Fragment
 */

public class VipWebFragment extends BaseFragment {

    public CustomWebView webView;
    /**
     * Scroll callback from newInstance; it may be null, and every use checks it first.
     */
    public TwoActionCallback channel;
    /**
     * Stays true until a load happens in onLazyLoad, so the page is not reloaded on each later
     * lazy load.
     */
    public boolean firstLoad = true;

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment; only what == 1 triggers onSecondAction, and any other message is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                if (null != channel) {
                    channel.onSecondAction();
                }
            }
        }
    };

    /**
     * 新建该Fragment的实例
     */
    public static VipWebFragment newInstance(TwoActionCallback channelTwoAction) {
        VipWebFragment vipWebFragment = new VipWebFragment();
        vipWebFragment.channel = channelTwoAction;
        return vipWebFragment;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * 获取布局ID
     *
     * @return layout id
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_vip;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView();
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
        // If the login check fails, firstLoad stays true, so a later lazy load tries again.
        if (firstLoad && AppHelper.ensureLoggedIn(appContext)) {
            loadVipUrl();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing pending messages first keeps a delayed onSecondAction from firing after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null);
        // webView is nulled after destroy, so a repeated call skips this block.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage msg) {
        switch (msg.getAction()) {
            case "LOGIN_STATE":
            case "UPDATE_CLASSES_TYPE":
                // Reloads regardless of firstLoad and relies on webView already created by
                // initData.
                loadVipUrl();
                break;
        }
    }

    /**
     * 开通VIP
     *
     * @param data json data
     */
    public void openConfirmOrder(String data) {
        // The JSON is parsed into a PackageBean and cast to Serializable so it can travel as the
        // "DATA" extra.
        startActivity(new Intent(appContext, ConfirmOrderActivity.class).putExtra("DATA", (Serializable) GsonUtils.fromJson(data, PackageBean.class)));
    }

    /**
     * 领取历年真题
     */
    public void openPaper() {

    }

    /**
     * 领取教材
     */
    public void openTextBook() {
        trackEvent("customs_clearance_material");
        startActivity(new Intent(appContext, BookAboutActivity.class));
    }

    /**
     * 更多课程
     */
    public void openMoreCourses() {
        // Posts "SKIP_TO_CHOICE_COURSE" before bringing up MainActivity; openChoiceCourse does
        // exactly the same.
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
        startActivity(new Intent(appContext, MainActivity.class));
    }

    /**
     * 积分中心
     */
    public void openCreditCenter() {
        startActivity(new Intent(appContext, CreditCenterActivity.class));
    }

    /**
     * 客服
     */
    public void openCustomerService() {
        trackEvent("ugc_consulting_customer_service");
        AppHelper.openServiceWeb(appContext);
    }

    /**
     * 关注公众号
     */
    public void openFollowAccount() {
        trackEvent("follow_the_public_account");
        AppHelper.launchProvincePage();
    }

    /**
     * 选课表
     */
    public void openChoiceCourse() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
        startActivity(new Intent(appContext, MainActivity.class));
    }

    /**
     * 课程详情
     *
     * @param data 课程ID
     */
    public void openCourseDetails(String data) {
        // Non-numeric data makes Integer.parseInt throw on the bridge call; the province id comes
        // from the user's default city.
        startActivity(new Intent(appContext, CourseDetailsActivity.class).putExtra("COURSE_ID", Integer.parseInt(data)).putExtra("PROVINCE_ID", UserManager.getInstance().getDefaultCity().getId()));
    }

    /**
     * 设置监听
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void attachScrollListener() {
        // setOnScrollChangeListener needs API 23, which is why this method carries @RequiresApi
        // for M.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (null != channel) {
                    channel.onFirstAction();
                    handler.removeCallbacksAndMessages(null);
                    // Each scroll event cancels the pending message, so onSecondAction() fires once 200 ms
                    // after the last scroll. For example, events at 0, 100 and 150 ms lead to onSecondAction()
                    // at 350 ms.
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });
    }

    /**
     * 设置WebView
     */
    private void initWebView() {
        webView = rootView.findViewById(R.id.wv);
        configureWebView();
        attachScrollListener();
    }

    private void configureWebView() {
        WebSettings webSetting = webView.getSettings();
        // The cache is cleared each time the view is configured, so the page is fetched again
        // rather than served from cache.
        webView.clearCache(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // Page script reaches the bridge methods through the name "decoObject".
        webView.addJavascriptInterface(new VipJsBridge(this), "decoObject");
    }

    /**
     * 加载WebView进行外链
     */
    private void loadVipUrl() {
        // The query always carries id and vipId, and adds avatar and isVip only when user info
        // exists; for example, user 7 with no info and major 3 gives "?id=7&vipId=3". The avatar
        // address is passed through Uri.encode so its own reserved characters do not break the
        // query.
        StringBuilder webLink = new StringBuilder("https://portal.example/m/registrSystem/vip.html");
        webLink
                .append("?")
                .append("id")
                .append("=")
                .append(UserManager.getInstance().getUserId());
        if (UserManager.getInstance().getUserInfo() != null) {
            webLink
                    .append("&")
                    .append("avatar")
                    .append("=")
                    .append(Uri.encode(UserManager.getInstance().getUserInfo().getV().getPhotoUrl()))
                    .append("&")
                    .append("isVip")
                    .append("=")
                    .append(UserManager.getInstance().getUserInfo().getV().getIsVip());
        }
        webLink
                .append("&")
                .append("vipId")
                .append("=")
                .append(UserManager.getInstance().getMajor().getId());
        webView.loadUrl(webLink.toString());
    }
}
