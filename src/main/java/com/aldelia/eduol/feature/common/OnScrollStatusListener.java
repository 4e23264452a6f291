/*
 * Callback contract for reporting whether a view is scrolling or stopped.
 */
package com.aldelia.eduol.feature.common;

public interface OnScrollStatusListener {

    /**
     * 滚动
     */
    void onScrolling();


    /**
     * 静止
     */
    void onScrollStop();
}
