/*
 * Exposes five methods to page JavaScript through @JavascriptInterface, and each one forwards to a
 * single action on the hosting CommonWebActivity. WebView calls these methods on its own
 * background thread, not on the main thread.
 */
package app.web.bridge;

import android.webkit.JavascriptInterface;

import com.aldelia.eduol.feature.common.web.CommonWebActivity;

/**
 * Web 页面给Android App 反馈交互的控制类
 */
public class WebJsBridge {
    public CommonWebActivity activity;

    public WebJsBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onWrittenExam() {
        activity.openWrittenTestDetail();
    }

    @JavascriptInterface
    public void onInviteExam() {
        activity.openInterviewDetail();
    }

    @JavascriptInterface
    public void onAttentionOfficial() {
        activity.followOfficialAccount();
    }

    @JavascriptInterface
    public void onGetCertificate() {
        activity.openCertificate();
    }

    @JavascriptInterface
    public void onTeacherCertification() {
        activity.openQualificationCert();
    }
}
