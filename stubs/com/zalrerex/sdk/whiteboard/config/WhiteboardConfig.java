// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the offset of the whiteboard's drawing area, added to each coordinate a shape encodes.
package com.zalrerex.sdk.whiteboard.config;

public class WhiteboardConfig {
    public static float offsetX = 0f;
    public static float offsetY = 0f;
}
