// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

/** The layout as its default header and footer creators and its listeners see it. */
public interface RefreshLayout {

    /** Colour resources: the first is the header and footer background, the second their text. */
    void setPrimaryColorsId(int... colorIds);

    void setFooterHeight(float heightDp);

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
