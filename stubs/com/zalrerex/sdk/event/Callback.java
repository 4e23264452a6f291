// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the answer to an emitted room event.
package com.zalrerex.sdk.event;

public interface Callback {
    void success(Object data);

    void failed(String err);
}
