// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears the number of people in the room.
package com.zalrerex.sdk.event;

public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
