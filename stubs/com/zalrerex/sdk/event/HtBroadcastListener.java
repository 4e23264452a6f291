// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears the room's broadcasts.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.BroadcastEntity;

public interface HtBroadcastListener {
    void receiveBroadcast(BroadcastEntity entity);
}
