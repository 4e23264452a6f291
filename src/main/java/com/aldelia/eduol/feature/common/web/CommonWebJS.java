package com.aldelia.eduol.feature.common.web;

import android.webkit.JavascriptInterface;

/**
 * 自定义webView的WebViewJavascriptBridge
 */

public class CommonWebJS {

    private CommonWebActivity commonWebActivity;

    public CommonWebJS(CommonWebActivity commonWebActivity) {
        this.commonWebActivity = commonWebActivity;
    }

    @JavascriptInterface
    public void onWrittenExam() {
        commonWebActivity.onWrittenExam();
    }

    @JavascriptInterface
    public void onInviteExam() {
        commonWebActivity.onInviteExam();
    }

    @JavascriptInterface
    public void onTeacherCertification() {
        commonWebActivity.onTeacherCertification();
    }

    @JavascriptInterface
    public void onGetCertificate() {
        commonWebActivity.onGetCertificate();
    }

    @JavascriptInterface
    public void onAttentionOfficial() {
        commonWebActivity.onAttentionOfficial();
    }
}
