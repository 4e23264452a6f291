/*
 * Exposes methods to the web page's script, each forwarding its call unchanged to one
 * VipWebFragment method; VipWebFragment registers it in configureWebView. Methods marked
 * @JavascriptInterface are invoked by the WebView off the main thread.
 */
package app.counsel.fragment;

import android.webkit.JavascriptInterface;

/**
 * js和Android交互组件
 *
 */

public class VipJsBridge {

    public VipWebFragment fragment;

    public VipJsBridge(VipWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * data must be numeric text, since openCourseDetails parses it with Integer.parseInt.
     */
    @JavascriptInterface
    public void toCourse(String data) {
        fragment.openCourseDetails(data);
    }

    /**
     * data is JSON that openConfirmOrder parses into a PackageBean.
     */
    @JavascriptInterface
    public void onOpen(String data) {
        fragment.openConfirmOrder(data);
    }

    @JavascriptInterface
    public void onPaper() {
        fragment.openPaper();
    }

    @JavascriptInterface
    public void onTextBook() {
        fragment.openTextBook();
    }

    @JavascriptInterface
    public void onMoreCourse() {
        fragment.openMoreCourses();
    }

    @JavascriptInterface
    public void onCredit() {
        fragment.openCreditCenter();
    }

    @JavascriptInterface
    public void onQuestion() {
        fragment.openCustomerService();
    }

    @JavascriptInterface
    public void onAttention() {
        fragment.openFollowAccount();
    }

    @JavascriptInterface
    public void onCourse() {
        fragment.openChoiceCourse();
    }
}
