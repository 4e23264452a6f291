/*
 * Serializable holder of four URL strings for one media entry of a post; only url has a setter, so
 * it can be replaced after the bean is filled.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;

public class UrlsLocalBean implements Serializable {

    public String url;
    public String firstImgUrl;
    public String imgUrl;
    public String videoUrl;

    public String getUrl() {
        return url;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
