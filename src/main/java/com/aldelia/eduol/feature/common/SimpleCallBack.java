/*
 * Callback with no arguments, used to signal a single event.
 */
package com.aldelia.eduol.feature.common;

public interface SimpleCallBack {
    void onCallBack();
}
