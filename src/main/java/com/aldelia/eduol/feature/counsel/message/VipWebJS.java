/*
 * Exposes nine methods to page script through a WebView bridge. Each one passes its call, and any
 * data string unchanged, straight to the matching method of the fragment given at construction.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.webkit.JavascriptInterface;

/**
 * js和Android交互组件: routes calls from the VIP page to VipFragment.
 */
public class VipWebJS {
    /**
     * Held as a strong reference for as long as the bridge lives. It must be non-null, or every
     * call throws NullPointerException.
     */
    public VipFragment fragment;

    public VipWebJS(VipFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void toCourse(String data) {
        fragment.toCourse(data);
    }

    @JavascriptInterface
    public void onOpen(String data) {
        fragment.onOpen(data);
    }

    @JavascriptInterface
    public void onPaper() {
        fragment.onPaper();
    }

    @JavascriptInterface
    public void onTextBook() {
        fragment.onTextBook();
    }

    @JavascriptInterface
    public void onMoreCourse() {
        fragment.onMoreCourse();
    }

    @JavascriptInterface
    public void onCredit() {
        fragment.onCredit();
    }

    @JavascriptInterface
    public void onQuestion() {
        fragment.onQuestion();
    }

    @JavascriptInterface
    public void onAttention() {
        fragment.onAttention();
    }

    @JavascriptInterface
    public void onCourse() {
        fragment.onCourse();
    }
}
