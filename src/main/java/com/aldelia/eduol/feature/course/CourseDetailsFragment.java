/*
 * Renders a course description as HTML in a WebView. newInstance creates a fragment that carries
 * the given CourseBean. When the view is created, initWebView sets up the WebView, adds an inline
 * width style to every img tag in the description, and loads the result as a local HTML string.
 */
package com.aldelia.eduol.feature.course;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseLazyFragment;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.widget.CustomWebView;

public class CourseDetailsFragment extends BaseLazyFragment {

    private CustomWebView webView;
    /**
     * Must be set through newInstance before the view is created; otherwise nothing is shown.
     */
    private CourseBean courseBean;

    /**
     * Returns a new fragment holding the bean; the receiver's own courseBean stays unchanged.
     */
    public CourseDetailsFragment newInstance(CourseBean courseBean) {
        CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
        courseDetailsFragment.courseBean = courseBean;
        return courseDetailsFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initWebView();
    }

    private void initWebView() {
        // Returns early when there is no bean or description, leaving webView null and the page
        // blank.
        if (null == courseBean || null == courseBean.getDescription()) return;
        webView = parentView.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        //清除一下缓存，webview的缓存文件非常大。
        webView.clearCache(true);
        //设置支持javaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //允许javascript打开窗口,如window.open();属于JavaScript原生的方法，主要是Js客户端弹出。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //辅助WebView处理Javascript的对话框,网站图标,网站标题,加载进度等
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        //设置成自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 限制图片宽度不超出屏幕
        String htmlStr = courseBean.getDescription().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the description don't resolve.
        webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
    }
}
