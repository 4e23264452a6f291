// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: only the members this app calls, written from its callers.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 for an image, 2 for a video, 3 for audio, from a MIME type such as "image/png". */
    public static int getFileType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) return 2;
        if (mimeType != null && mimeType.startsWith("audio")) return 3;
        return 1;
    }
}
