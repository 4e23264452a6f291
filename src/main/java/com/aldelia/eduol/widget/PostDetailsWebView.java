/*
 * WebView whose constructors pass their context through createCompatContext. Below API 23 that
 * method swaps in a context made by createConfigurationContext with an empty Configuration. The
 * view also handles no touch events of its own.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class PostDetailsWebView extends WebView {

    public static Context createCompatContext(Context context){
        // API 23 and above get the given context back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // 6.0 及以上，无需适配
            return context;
        }
        // 6.0 以下创建兼容的上下文对象
        return context.createConfigurationContext(new Configuration());
    }

    public PostDetailsWebView(Context context) {
        super(createCompatContext(context));
    }

    public PostDetailsWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    public PostDetailsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always false, so the WebView handles no touches itself and each event goes back to its
        // parent.
        return false;
    }
}
