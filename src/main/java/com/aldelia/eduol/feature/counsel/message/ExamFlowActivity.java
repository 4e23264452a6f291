/*
 * Shows a web page that describes the exam process and hands it a bridge object that holds this
 * activity. initData calls initView, which configures the WebView before it loads the page, so
 * JavaScript, the clients and the bridge are in place for the first load. The public methods start
 * book, list, post-detail and main screens, or post navigation events before they start
 * MainActivity. onDestroy tears down the WebView before the superclass finishes.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.course.BookAboutActivity;
import com.aldelia.eduol.widget.CustomWebView;

import app.counsel.fragment.ExamFlowJsBridge;
import app.util.AppHelper;
import app.util.EventBusUtils;

public class ExamFlowActivity extends BaseActivity {
    public CustomWebView webView;

    private void initView() {
        webView = findViewById(R.id.wv);

        configWebView();

        webView.loadUrl("https://exam.example/m/examProcess/examProcess.html");
    }

    private void configWebView() {
        WebSettings settings = webView.getSettings();
        // Clearing the cache, disk files included, on every open makes the page load from the
        // network and not from a stored copy.
        webView.clearCache(true);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links load inside this WebView and do not leave for an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // Lets the page start media without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Scripts reach the bridge as window.decoObject; the platform exposes only the bridge
        // methods annotated with JavascriptInterface.
        webView.addJavascriptInterface(new ExamFlowJsBridge(this), "decoObject");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_flow;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void openBookAbout() {
        Intent intent = new Intent(activityContext, BookAboutActivity.class);
        startActivity(intent);
    }

    public void skipToChoiceCourse() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
        Intent intent = new Intent(activityContext, MainActivity.class);
        startActivity(intent);
    }

    public void openMemberCenter() {
        AppHelper.launchWechatJumpThird();
    }

    /**
     * 资格认定列表
     */
    public void openQualificationList() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        // MessageAllActivity gets the list name through the NAME extra. openInterviewDetail,
        // openMandarinList and openWrittenDetail follow the same pattern with their own names.
        intent.putExtra("NAME", "资格认定");
        startActivity(intent);
    }

    /**
     * 面试详情列表
     */
    public void openInterviewDetail() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "面试详情");
        startActivity(intent);
    }

    /**
     * 普通话列表
     */
    public void openMandarinList() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "普通话");
        startActivity(intent);
    }

    public void skipToQuestionFragment() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_QUESTION_FRAGMENT"));
        Intent intent = new Intent(activityContext, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 笔试详情
     */
    public void openWrittenDetail() {
        Intent intent = new Intent(activityContext, MessageAllActivity.class);
        intent.putExtra("NAME", "笔试详情");
        startActivity(intent);
    }

    /**
     * 打开帖子详情
     */
    public void openPostsDetail(String postsId) {
        Intent intent = new Intent(activityContext, PostsDetailsActivity.class);
        // postsId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. Only the id is passed, not the post object.
        intent.putExtra("POSTS_ID", Integer.parseInt(postsId));
        intent.putExtra("ITEM_TYPE", 1);
        startActivity(intent);
    }

    public void openUrl(String url) {
        AppHelper.launchMiniProgram(url);
    }

    @Override
    public void onDestroy() {
        // The null check and the reset to null make a second onDestroy skip the WebView teardown.
        // JavaScript is turned off and the child views are removed before destroy.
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
}
