// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears how joining the room went and the live class starting and stopping.
package com.zalrerex.sdk.event;

public interface LiveInListener {
    void onLaunch();

    void onInitFail(String errorMessage);

    void onLiveStart();

    void onLiveStop();

    void memberForceout();

    void memberKick();
}
