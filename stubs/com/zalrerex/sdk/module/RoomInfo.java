// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the room the SDK has joined.
package com.zalrerex.sdk.module;

public class RoomInfo {
}
