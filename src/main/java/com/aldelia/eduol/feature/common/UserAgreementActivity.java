/*
 * Shows one of three agreement pages in a WebView, chosen by the int extra "type", and sets the
 * matching header title. The back icon finishes the activity, and onDestroy destroys the WebView
 * before the base teardown.
 */
package com.aldelia.eduol.feature.common;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.CustomWebView;

import app.config.AppConstants;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.iv_user_agreement_back)
    public ImageView ivUserAgreementBack;

    @BindView(R.id.tv_user_agreement_title)
    public TextView tvUserAgreementTitle;

    public CustomWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWebView();
    }

    private void initWebView() {
        // The WebView is looked up here rather than bound, so it exists only after initData runs.
        webView = findViewById(R.id.wv_user_agreement);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        String webUrl = null;
        // Defaults to -1: any value other than 0, 1 or 2 leaves the title unchanged and loads no
        // page.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0:
                tvUserAgreementTitle.setText("APP用户使用协议");
                webUrl = AppConstants.USER_AGREEMENT_URL;
                break;
            case 1:
                tvUserAgreementTitle.setText("APP用户隐私协议");
                webUrl = AppConstants.PRIVACY_POLICY_URL;
                break;
            case 2:
                tvUserAgreementTitle.setText("APP用户注销协议");
                webUrl = AppConstants.ONLINE_NOTICE_URL;
                break;
        }
        if (webUrl != null)
            webView.loadUrl(webUrl);
    }

    @OnClick({R.id.iv_user_agreement_back})
    public void onViewClicked() {
        UserAgreementActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the base teardown runs.
        webView.destroy();
        super.onDestroy();
    }

}
