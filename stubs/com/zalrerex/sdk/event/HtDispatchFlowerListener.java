// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears flowers sent in the room.
package com.zalrerex.sdk.event;

public interface HtDispatchFlowerListener {
    void sendFlowerSuccess(String jsonString);

    void setFlowerNum(int num);

    void setFlowerLeftTime(int time);
}
