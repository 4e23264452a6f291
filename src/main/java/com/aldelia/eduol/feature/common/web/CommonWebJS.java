/*
 * Bridges calls from page JavaScript to the owning CommonWebActivity. Each exposed method takes no
 * arguments and forwards to one activity method, which opens a screen or follows the official
 * account.
 */
package com.aldelia.eduol.feature.common.web;

import android.webkit.JavascriptInterface;

/**
 * 自定义webView的WebViewJavascriptBridge
 */

public class CommonWebJS {

    /**
     * Kept for the bridge's whole lifetime, and every exposed call goes through it.
     */
    private CommonWebActivity commonWebActivity;

    public CommonWebJS(CommonWebActivity commonWebActivity) {
        this.commonWebActivity = commonWebActivity;
    }

    @JavascriptInterface
    public void onWrittenExam() {
        commonWebActivity.openWrittenTestDetail();
    }

    @JavascriptInterface
    public void onInviteExam() {
        commonWebActivity.openInterviewDetail();
    }

    @JavascriptInterface
    public void onTeacherCertification() {
        commonWebActivity.openQualificationCert();
    }

    @JavascriptInterface
    public void onGetCertificate() {
        commonWebActivity.openCertificate();
    }

    @JavascriptInterface
    public void onAttentionOfficial() {
        commonWebActivity.followOfficialAccount();
    }
}
