// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** 1 for an image, 2 for a video, 3 for audio, from a MIME type such as "video/mp4". */
    public static int isPictureType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) return TYPE_VIDEO;
        if (mimeType != null && mimeType.startsWith("audio")) return TYPE_AUDIO;
        return TYPE_IMAGE;
    }
}
