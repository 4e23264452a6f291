// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears the player's load state (701 buffering starts, 702 buffering ends).
package com.zalrerex.sdk.event;

public interface OnPlayerLoadStateChangeListener {
    void onPlayerLoadStateChange(int state);
}
