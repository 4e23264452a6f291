/*
 * Forwards calls from the exam flow web page's JavaScript to navigation methods on the held
 * ExamFlowActivity, one bridge method per page action. onLoadUrl and onResource pass the page's
 * URL string through unchanged; the other methods take no arguments. The activity reference is the
 * bridge's only state.
 */
package app.counsel.fragment;

import android.webkit.JavascriptInterface;

import com.aldelia.eduol.feature.counsel.message.ExamFlowActivity;

/**
 * Callbacks exposed to the exam flow web page.
 */
public class ExamFlowJsBridge {

    public ExamFlowActivity activity;

    public ExamFlowJsBridge(ExamFlowActivity activity) {
        this.activity = activity;
    }

    /**
     * WebView invokes JavascriptInterface methods on its own background thread, not the main
     * thread, so each activity method called here starts on that thread.
     */
    @JavascriptInterface
    public void onTopic() {
        activity.skipToQuestionFragment();
    }

    @JavascriptInterface
    public void onLoadUrl(String url) {
        activity.openPostsDetail(url);
    }

    @JavascriptInterface
    public void onInterview() {
        activity.openInterviewDetail();
    }

    @JavascriptInterface
    public void onWritten() {
        activity.openWrittenDetail();
    }

    @JavascriptInterface
    public void onIdentified() {
        activity.openQualificationList();
    }

    @JavascriptInterface
    public void onGroup() {
        activity.openMemberCenter();
    }

    @JavascriptInterface
    public void onBook() {
        activity.openBookAbout();
    }

    @JavascriptInterface
    public void onCourse() {
        activity.skipToChoiceCourse();
    }

    @JavascriptInterface
    public void onMandarin() {
        activity.openMandarinList();
    }

    @JavascriptInterface
    public void onResource(String url) {
        activity.openUrl(url);
    }
}
