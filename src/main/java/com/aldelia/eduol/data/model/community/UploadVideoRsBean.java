/*
 * Wraps a string S and a single nested VBean holding four URL strings; every field is public, and
 * each getter or setter touches exactly one field.
 */
package com.aldelia.eduol.data.model.community;

public class UploadVideoRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(VBean data) {
        this.V = data;
    }

    /**
     * Keeps its four strings independent: no code here fills one from another, so each stays null
     * until its own setter or a direct assignment sets it.
     */
    public static class VBean {

        public String videoUrl;
        public String linkUrl;
        public String linkvideoImgUrl;
        public String linkvideoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkvideoImgUrl() {
            return linkvideoImgUrl;
        }

        public String getLinkvideoUrl() {
            return linkvideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLinkvideoImgUrl(String linkvideoImgUrl) {
            this.linkvideoImgUrl = linkvideoImgUrl;
        }

        public void setLinkvideoUrl(String linkvideoUrl) {
            this.linkvideoUrl = linkvideoUrl;
        }
    }
}
