// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// hears a failed video connection.
package com.zalrerex.sdk.event;

public interface VideoConnectListener {
    void connectVideoError(String message);
}
