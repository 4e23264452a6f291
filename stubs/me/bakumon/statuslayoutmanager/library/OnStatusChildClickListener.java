// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager.library), which no registry serves: only the members this app calls, written from its callers.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Taps on the click views of the status layouts. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
