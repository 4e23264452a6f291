/*
 * Bridges page scripts in a WebView to ExamFlowActivity. Once this object is added to a WebView as
 * a JavaScript interface, each annotated method can be called from the page. Each call goes
 * straight to the same-named method of the activity passed to the constructor, with any string
 * argument passed through unchanged.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.webkit.JavascriptInterface;

public class ExamFlowWebJS {
    /**
     * Set once by the constructor; every bridge method sends its call here.
     */
    private ExamFlowActivity examFlowActivity;

    public ExamFlowWebJS(ExamFlowActivity examFlowActivity) {
        this.examFlowActivity = examFlowActivity;
    }

    @JavascriptInterface
    public void onWritten() {
        examFlowActivity.onWritten();
    }

    @JavascriptInterface
    public void onResource(String s) {
        examFlowActivity.onResource(s);
    }

    @JavascriptInterface
    public void onBook() {
        examFlowActivity.onBook();
    }

    @JavascriptInterface
    public void onTopic() {
        examFlowActivity.onTopic();
    }

    @JavascriptInterface
    public void onCourse() {
        examFlowActivity.onCourse();
    }

    @JavascriptInterface
    public void onInterview() {
        examFlowActivity.onInterview();
    }

    @JavascriptInterface
    public void onMandarin() {
        examFlowActivity.onMandarin();
    }

    @JavascriptInterface
    public void onIdentified() {
        examFlowActivity.onIdentified();
    }

    @JavascriptInterface
    public void onGroup() {
        examFlowActivity.onGroup();
    }

    @JavascriptInterface
    public void onLoadUrl(String name) {
        examFlowActivity.onLoadUrl(name);
    }
}
