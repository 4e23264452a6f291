/*
 * Carries a video's cover picture, orientation string and link as public fields with plain
 * accessors; unlike the getters on the other bean, these return null when a field is unset.
 */
package com.aldelia.eduol.feature.employment.bean;

public class VideoUploadBean {
    public String coverPic;
    public String isVerticalOrHorizontal;
    public String videoLinkUrl;

    /**
     * This returns the stored value as it is, so callers must handle null themselves.
     */
    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getIsVerticalOrHorizontal() {
        return isVerticalOrHorizontal;
    }

    public void setIsVerticalOrHorizontal(String isVerticalOrHorizontal) {
        this.isVerticalOrHorizontal = isVerticalOrHorizontal;
    }

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    public void setVideoLinkUrl(String videoLinkUrl) {
        this.videoLinkUrl = videoLinkUrl;
    }
}
