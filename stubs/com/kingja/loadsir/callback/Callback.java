// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only the members this app calls, written from its callers.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One status page (loading, empty, error...): its layout, and what a tap on it does. */
public abstract class Callback {

    /** The layout of the status page. */
    protected abstract int onCreateView();

    /**
     * A tap on the status page. Returning false lets the service's OnReloadListener run after it.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The status page has just been inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * The status page, inflated into the parent's context. A tap on it goes to onReloadEvent and,
     * unless that returns true, to the listener.
     */
    public View getRootView(ViewGroup parent, final OnReloadListener listener) {
        View page = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        onViewCreate(page.getContext(), page);
        page.setOnClickListener(v -> {
            if (onReloadEvent(v.getContext(), v)) return;
            if (listener != null) listener.onReload(v);
        });
        return page;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
