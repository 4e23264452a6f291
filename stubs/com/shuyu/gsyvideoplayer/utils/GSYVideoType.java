// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the global display
// type that the player's video surface is measured by.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keeps the video's own aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** A 4:3 frame inside the player. */
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Stretches the video over the whole player. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
