/*
 * Callback fired when the user sends a flower in the live room.
 */
package com.aldelia.eduol.feature.common.live.room.util;

public interface OnSendFlowerListener {

    void onSendFlower();
}
