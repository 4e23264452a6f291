/*
 * Shows a web page in a WebView under a title bar with back and share icons. The URL and title
 * come from the DATA and TITLE extras, and when DATA is empty the TYPE extra picks a built-in
 * page. The WebViewClient keeps the page hidden behind the rlWebLoading overlay during each load,
 * opens http and https links in the same WebView, and hands other schemes to an outside app. Each
 * link kept in the WebView raises pageCount, and the back key lowers it with goBack until it
 * reaches zero, then closes the activity.
 */
package com.aldelia.eduol.feature.common.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.common.EsaySharePop;
import com.aldelia.eduol.feature.counsel.message.MessageAllActivity;
import com.aldelia.eduol.widget.CustomWebView;

import app.util.AppHelper;
import app.util.UserManager;
import app.web.bridge.WebJsBridge;
import com.lxj.xpopup.XPopup;

/**
 * desc : 通用Web容器
 */
@SuppressLint("SetJavaScriptEnabled")
public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.iv_web_back)
    public ImageView ivWebBack;
    @BindView(R.id.tv_web_title)
    public TextView tvWebTitle;
    @BindView(R.id.iv_web_share)
    public ImageView ivWebShare;
    @BindView(R.id.rl_web_loading)
    public RelativeLayout rlWebLoading;
    /**
     * Hidden when the IS_SHOW_TOOL extra is false; that extra defaults to true, so the bar shows
     * when it is absent.
     */
    @BindView(R.id.rl_web_tool)
    public RelativeLayout rlWebTool;

    /**
     * WEB链接
     */
    public String url;
    /**
     * WEB类型
     */
    public int type;
    /**
     * WEB标题
     */
    public String title = "";
    /**
     * WebView绑定
     */
    public CustomWebView webView;

    /**
     * Web存记点击存储
     */
    public int pageCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupWebView must run first: loadIntentData ends in loadPage, which skips loading while
        // webView is still null.
        setupWebView();
        loadIntentData();
    }

    /**
     * 设置WebView
     */
    private void setupWebView() {
        // webView is found here rather than through the bound fields, and onDestroy sets it back
        // to null.
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        //清除缓存
        webView.clearCache(true);
        //设置我们的js可用
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The webViewClient field gets its value when the activity is constructed, so it is
        // already non-null by the time initData runs.
        webView.setWebViewClient(webViewClient);
        //setJsObject
        webView.addJavascriptInterface(new WebJsBridge(this), "decoObject");
    }

    private void onShareClick() {
        // Sharing only acts for type 1; every other type ignores the share click.
        if (type == 1) showSharePop();
    }

    /**
     * 加载Intent传递的数据
     */
    private void loadIntentData() {
        // DATA supplies the URL, TYPE defaults to -1 when absent, and TITLE may come back null.
        url = getIntent().getStringExtra("DATA");
        type = getIntent().getIntExtra("TYPE", -1);
        title = getIntent().getStringExtra("TITLE");
        boolean isShowTool = getIntent().getBooleanExtra("IS_SHOW_TOOL", true);
        rlWebTool.setVisibility(isShowTool ? View.VISIBLE : View.GONE);
        // The TYPE fallback runs only when DATA is null or empty, and it overwrites any TITLE
        // extra; for example, no DATA with TYPE 2 loads the guide titled 新手指南, while a missing
        // TYPE gives -1 and lands in the default 咨询客服 page.
        if (TextUtils.isEmpty(url)) {
            switch (type) {
                case 1:
                    // Only this page shows the share icon, and its URL carries the current user id
                    // as a query parameter.
                    url = "http://portal.example/m/credit.html?userId=" + UserManager.getInstance().getUserId();
                    title = "邀请好友一起赚培训券";
                    ivWebShare.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    url = "https://portal.example/m/guide.html";
                    title = "新手指南";
                    break;
                default:
                    url = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";
                    title = "咨询客服";
                    break;
            }
        }
        // title is null when DATA is passed without TITLE, so it goes through
        // AppHelper.stringOrEmpty before display.
        tvWebTitle.setText(AppHelper.stringOrEmpty(title));
        loadPage(url);
    }


    /**
     * Shows the loading overlay, then loads url; a null or empty url, or a WebView already
     * released by onDestroy, makes the call do nothing.
     */
    public void loadPage(String url) {
        if (webView != null && !StringUtils.isEmpty(url)) {
            rlWebLoading.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }

    }

    /**
     * The back icon closes the activity at once, unlike the back key, which first walks back
     * through pageCount pages.
     */
    @OnClick({R.id.iv_web_back, R.id.iv_web_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_web_back:
                finish();
                break;
            case R.id.iv_web_share:
                onShareClick();
                break;
        }
    }

    /**
     * WebViewClient的实现类
     */
    public WebViewClient webViewClient = new WebViewClient() {
        /**
         * 开始载入页面调用的，我们可以在这设定一个loading的页面，告诉用户程序在等待网络响应。
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.setVisibility(View.GONE);// 开始时隐藏WEBVIEW
        }

        /**
         * 在页面加载结束时调用。我们可以关闭loading条，切换程序动作。
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinishing()){
                return;
            }
            rlWebLoading.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);// 加载完成后显示WEBVIEW
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isFinishing()){
                return true;
            }
            rlWebLoading.setVisibility(View.VISIBLE);
            // http and https links load in this same WebView and are counted in pageCount;
            // returning true tells the WebView the app has handled the URL itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                pageCount++;
                return true;
            }

            // 非http链接交给外部应用打开
            try {
                // A non-web link keeps the current page, so the overlay is hidden again;
                // startActivity throws when no app handles the scheme, and the catch only logs it.
                rlWebLoading.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activityContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    /**
     * 销毁时停止加载并释放WebView
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system default never closes the activity;
        // handleBackPressed decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理back
     */
    public void handleBackPressed() {
        // Posting to the UI thread lets this be called from any thread, since the WebView must be
        // driven from the main thread.
        runOnUiThread(() -> {
            // 如果历史条目的数量是0
            if (pageCount < 1) {
                // 关闭当前页面
                finish();
            } else {
                // Each step back undoes one counted link: the first page plus link B gives
                // pageCount 1, one back returns to the first page with 0, and the next back closes
                // the activity.
                webView.goBack();// 返回前一个页面
                pageCount--;
            }
        });
    }

    /**
     * 开启证书：资格认定一栏
     */
    public void openCertificate() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "资格认定");
        startActivity(intent);
    }

    /**
     * 开启笔试详情
     */
    public void openWrittenTestDetail() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "笔试详情");
        startActivity(intent);
    }

    /**
     * 开启资格认定
     */
    public void openQualificationCert() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "资格认定");
        startActivity(intent);
    }

    /**
     * 开启面试详情
     */
    public void openInterviewDetail() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "面试详情");
        startActivity(intent);
    }

    /**
     * 关注公众号
     */
    public void followOfficialAccount() {
        AppHelper.launchProvincePage();
    }

    /**
     * 显示分享窗体
     */
    private void showSharePop() {
        // The shared link differs from the page shown; it is built from the current user id and
        // handed to EsaySharePop inside an XPopup dialog.
        String url = "https://portal.example/m/help.html?userId=" + UserManager.getInstance().getUserId();
        new XPopup.Builder(activityContext)
                .asCustom(new EsaySharePop(activityContext, url))
                .show();
    }
}
