/*
 * Callback that passes the text of a chat message being sent.
 */
package com.aldelia.eduol.feature.common.live.room.util;

public interface OnSendMessageListener {

    void onSendMessage(String msg);
}
