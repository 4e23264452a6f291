/*
 * Holds a string S and a list V of nested VBean entries, each carrying three URL strings, all as
 * public fields with plain accessors.
 */
package com.aldelia.eduol.data.model.community;

import java.util.List;

public class UploadPicturesRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean; it is null until setV or a direct assignment sets it.
     */
    public List<VBean> getV() {
        return V;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(List<VBean> data) {
        this.V = data;
    }

    public static class VBean {

        public String imageUrl;
        public String linkUrl;
        public String linkimageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkimageUrl() {
            return linkimageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLinkimageUrl(String linkimageUrl) {
            this.linkimageUrl = linkimageUrl;
        }
    }
}
