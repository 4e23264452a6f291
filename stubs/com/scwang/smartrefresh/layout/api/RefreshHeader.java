// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown at the top while refreshing. */
public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);
}
