// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only the members this app calls, written from its callers.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered target moved into a frame that takes its place in the parent. showCallback puts the
 * status page over it (the target hidden); showSuccess shows the target alone again. A tap on a status
 * page goes to the page's onReloadEvent and, unless that returns true, to the OnReloadListener.
 */
public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private View shown;

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.onReloadListener = onReloadListener;
        if (target instanceof Activity) {
            target = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        }
        this.target = (View) target;
        frame = new FrameLayout(this.target.getContext());
        ViewGroup parent = (ViewGroup) this.target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(this.target);
            ViewGroup.LayoutParams params = this.target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(this.target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = null;
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == callbackClass) callback = c;
        }
        if (callback == null) throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
        View page = pages.get(callbackClass);
        if (page == null) {
            page = callback.getRootView(frame, onReloadListener);
            pages.put(callbackClass, page);
        }
        if (shown != null && shown != page) frame.removeView(shown);
        if (page.getParent() == null) frame.addView(page);
        shown = page;
        target.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        if (shown != null) frame.removeView(shown);
        shown = null;
        target.setVisibility(View.VISIBLE);
    }
}
