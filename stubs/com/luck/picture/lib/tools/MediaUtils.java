// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.tools;

public class MediaUtils {

    /** A long image is more than three times as tall as it is wide. */
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
