/*
 * Keeps ordinary web links inside the WebView, sends app-download pages to an external viewer, and
 * hides a loading overlay when a page finishes. shouldOverrideUrlLoading always returns true, so
 * the WebView never follows a link by itself. Each URL is either handed to an ACTION_VIEW intent,
 * loaded explicitly with loadUrl, or dropped.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class LinkInterceptWebViewClient extends WebViewClient {
    public Activity activity;
    public RelativeLayout loadingLayout;

    public LinkInterceptWebViewClient(Activity activity, RelativeLayout loadingLayout) {
        this.activity = activity;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        loadingLayout.setVisibility(View.GONE);
        super.onPageFinished(webview, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean flag = true;
        if (url.startsWith("http://a.app.qq.com/o/simple.jsp")
                || url.startsWith("https://a.app.qq.com/o/simple.jsp")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent is started only when an activity with an application is present;
            // otherwise the link is ignored.
            if (activity != null && activity.getApplication() != null) {
                activity.startActivity(intent);
            }
        } else if (url.startsWith("http://m.learnsite.example/app_download.html")) {
            //下载页面放在浏览器下
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (activity != null && activity.getApplication() != null) {
                activity.startActivity(intent);
            }
        } else if (!url.startsWith("weixin:") && (url.startsWith("http") || url.startsWith("https"))) {
            // 以http或https开头的采用Webview打开
            view.loadUrl(url);
        }
        return flag;
    }
}
