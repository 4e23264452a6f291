/*
 * Decides how links inside a WebView are handled, and hides a given layout once a page finishes
 * loading. App-store and download-page URLs go to the system as ACTION_VIEW intents, and weixin:
 * links are dropped. Other http or https links load in the same WebView, and any other scheme is
 * ignored.
 */
package com.aldelia.eduol.feature.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class CommonWebViewClient extends WebViewClient {


    private Activity activity;
    private RelativeLayout relativeLayout;

    public CommonWebViewClient(Activity activity, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.relativeLayout = relativeLayout;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        relativeLayout.setVisibility(View.GONE);
        super.onPageFinished(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intent mIntent;//腾讯应用宝/下载页跳转处理
        // Both http and https forms match the app-store page, but the download page below is
        // matched only by its http prefix.
        if (url.startsWith("http://a.app.qq.com/o/simple.jsp") || url.startsWith("https://a.app.qq.com/o/simple.jsp")) {
            Uri uri = Uri.parse(url);

            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent starts only while an activity with an attached application is present.
            if (activity != null && activity.getApplication() != null) {
                activity.startActivity(mIntent);
            }
        } else if (url.startsWith("http://m.download-host.example/yx_downLoad.html")) {
            Uri uri = Uri.parse(url);

            mIntent = new Intent(Intent.ACTION_VIEW, uri);

            if (activity != null && activity.getApplication() != null) {
                activity.startActivity(mIntent);
            }
        } else if (url.startsWith("weixin:")) {
            // 微信协议不在webView中加载
        } else if (url.startsWith("http") || url.startsWith("https")) {
            webView.loadUrl(url);
        }

        return true;
    }

}
