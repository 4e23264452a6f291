// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: only the members this
// app calls, written from its callers.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators a row runs when it first comes into view (see BaseQuickAdapter.openLoadAnimation). */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
