/*
 * Two URL strings, picLinkUrl and picNoLinkUrl, read through getters.
 */
package com.aldelia.eduol.feature.employment.bean;

public class ImageUploadBean {

    public String picLinkUrl;
    public String picNoLinkUrl;

    public String getPicLinkUrl() {
        return picLinkUrl;
    }

    public String getPicNoLinkUrl() {
        return picNoLinkUrl;
    }
}
