/*
 * Shows a membership web page in a WebView and connects it to native screens. On the first lazy
 * load while logged in, and on every login-state or class-type event, loadUrl builds the page
 * address from cached user and major data. Scrolling the WebView is debounced through mHandler, so
 * the scroll listener gets onScrolling on each move and one onScrollStop 200 ms after the last
 * move. A VipWebJS object built from this fragment is registered on the page as decoObject. The
 * public on* and toCourse methods are the entry points that open orders, books, courses, service
 * and credits.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseLazyFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.feature.course.BookAboutActivity;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.JsonUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.CustomWebView;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 助手会员
 * </pre>
 */
public class VipFragment extends BaseLazyFragment {
    /**
     * Looked up in initView and set back to null in onDestroy, so every use after teardown must
     * check for null.
     */
    private CustomWebView webView;
    /**
     * Stays true until a load happens while logged in, so a logged-out lazyLoad tries again on the
     * next visible pass.
     */
    private boolean isFirstLoad = true;

    /**
     * Set only by newInstance. Every use checks for null, so a fragment created any other way just
     * skips the scroll callbacks.
     */
    private OnScrollStatusListener onScrollStatusListener;
    /**
     * Message what == 1 is the delayed stop signal that the scroll listener queues.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the only code handled here. Any other message goes no further than the super
            // call.
            switch (msg.what) {
                case 1:
                    if (onScrollStatusListener != null) {
                        onScrollStatusListener.onScrollStop();
                    }
                    break;
            }
        }
    };

    /**
     * Passes the listener straight into the field instead of the arguments Bundle, so it lives
     * only as long as this instance.
     */
    public static VipFragment newInstance(OnScrollStatusListener onScrollStatusListener) {
        VipFragment fragmentOne = new VipFragment();
        fragmentOne.onScrollStatusListener = onScrollStatusListener;
        return fragmentOne;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    /**
     * The WebView must be found before initWebView and initScrollListener use it.
     */
    private void initView() {
        webView = parentView.findViewById(R.id.wv);
        initWebView();
        initScrollListener();
    }

    /**
     * @Description 监听滑动状态
     */
    private void initScrollListener() {
        // Every scroll change reports onScrolling and restarts a 200 ms timer.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onScrollStatusListener != null) {
                    onScrollStatusListener.onScrolling();
                    // Dropping the pending stop message turns a burst into a single stop. For
                    // example, scrolls at 0, 100 and 150 ms give one onScrollStop at about 350 ms.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true subscribes the fragment, so onEventBus receives the reload actions.
        return true;
    }

    @Override
    protected void lazyLoad() {
        // The login check comes before the flag is cleared, so the page is never marked loaded
        // without a user.
        if (isFirstLoad) {
            if (!MyUtils.isLogin(mContext)) {
                return;
            }
            loadUrl();
            isFirstLoad = false;
        }
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        // The action is switched on as a String, so a null action would throw
        // NullPointerException.
        String action = eventMessage.getAction();
        switch (action) {
            // These reloads skip the login check and leave isFirstLoad unchanged.
            case "LOGIN_STATE":
                loadUrl();
                break;
            case "UPDATE_CLASSES_TYPE":
                loadUrl();
                break;
        }
    }

    /**
     * The id parameter is always sent, while avatar and isVip are added only when user info is
     * cached. For example, user id 42, no user info and major id 7 give "?id=42&vipId=7" after the
     * base path.
     */
    private void loadUrl() {
        StringBuilder s = new StringBuilder();
        s.append("https://app.example/m/registrSystem/vip.html");
        s.append("?id=").append(ACacheUtils.getInstance().getUserId());
        if (ACacheUtils.getInstance().getUserInfo() != null) {
            // The photo URL is encoded so its own ':' '/' '?' and '&' characters don't break this
            // query string.
            s.append("&avatar=").append(Uri.encode(ACacheUtils.getInstance().getUserInfo().getV().getPhotoUrl()));
            s.append("&isVip=").append(ACacheUtils.getInstance().getUserInfo().getV().getIsVip());
        }
        // getDefaultMajor() is dereferenced without a check, so a default major must already be
        // cached.
        s.append("&vipId=").append(ACacheUtils.getInstance().getDefaultMajor().getId());
        webView.loadUrl(s.toString());
    }

    /**
     * @Description 初始化WebView
     */
    private void initWebView() {
        // Called from initView before the scroll listener is attached and before any loadUrl.
        WebSettings webSettings = webView.getSettings();
        //清除一下缓存，webview的缓存文件非常大。
        webView.clearCache(true);
        //设置支持javaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //允许javascript打开窗口,如window.open();属于JavaScript原生的方法，主要是Js客户端弹出。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //辅助WebView处理Javascript的对话框,网站图标,网站标题,加载进度等
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        //设置成自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Lets page media start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //设置js,web2app交互
        webView.addJavascriptInterface(new VipWebJS(this), "decoObject");
    }


    /**
     * @Description 确认订单
     */
    public void onOpen(String body) {
        // Parses the JSON body into a PackageBean and passes it as the "DATA" extra to the order
        // screen.
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("DATA", (Serializable) JsonUtils.deserialize(body, PackageBean.class));
        startActivity(intent);
    }

    /**
     * @Description 备考教材
     */
    public void onTextBook() {
        // The event is counted before the screen opens.
        addEventCount("customs_clearance_material");
        startActivity(new Intent(mContext, BookAboutActivity.class));
    }

    /**
     * @Description 考前试卷
     */
    public void onPaper() {

    }

    /**
     * @Description 关注公众号
     */
    public void onAttention() {
        // Counts the tap, then hands off to MyUtils.
        addEventCount("follow_the_public_account");
        MyUtils.onAttentionOfficial();
    }


    /**
     * @Description 进入课程购买页面
     */
    public void onCourse() {
        // The event is posted before MainActivity starts, so its subscribers can switch to the
        // course tab. onMoreCourse does the same steps.
        EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_CHOICE_COURSE"));
        startActivity(new Intent(mContext, MainActivity.class));
    }


    /**
     * @Description 进入课程购买页面
     */
    public void onMoreCourse() {
        // Same two steps as onCourse.
        EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_CHOICE_COURSE"));
        startActivity(new Intent(mContext, MainActivity.class));
    }

    /**
     * @Description 咨询客服
     */
    public void onQuestion() {
        // Counts the tap, then opens the service page through MyUtils.
        addEventCount("ugc_consulting_customer_service");
        MyUtils.toServiceWeb(mContext);
    }

    /**
     * @Description 积分中心
     */
    public void onCredit() {
        // Opens the credit screen with no extras.
        startActivity(new Intent(mContext, CreditCenterActivity.class));
    }

    /**
     * @Description 课程详情
     */
    public void toCourse(String courseId) {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric id. PROVINCE_ID
        // comes from the cached default city.
        startActivity(
                new Intent(mContext, CourseDetailsActivity.class)
                        .putExtra("COURSE_ID", Integer.parseInt(courseId))
                        .putExtra("PROVINCE_ID",
                                ACacheUtils.getInstance().getDefaultCity().getId())
        );
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created. Loading is stopped and
        // script turned off before destroy, and the field is cleared so no later call reaches a
        // destroyed WebView.
        if (null != webView) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // The superclass teardown runs after the WebView has been released.
        super.onDestroy();
    }
}
