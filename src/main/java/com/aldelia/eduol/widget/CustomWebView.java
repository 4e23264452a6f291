package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view for H5 pages, built on the same compatible context as PostDetailsWebView; the
 * screens set its settings and clients.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(PostDetailsWebView.createCompatContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(PostDetailsWebView.createCompatContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(PostDetailsWebView.createCompatContext(context), attrs, defStyleAttr);
    }
}
