// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears the room's chat messages.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity entity);
}
