/*
 * Carries a response whose V is a list of VBean records, each holding five URL strings stored
 * exactly as given. The outer type and VBean both implement Serializable, so a filled instance can
 * go through Java serialization as long as the List passed to setV is itself serializable.
 */
package com.aldelia.eduol.data.model.question;

import java.io.Serializable;
import java.util.List;

public class OneDayTestCodeRsBean implements Serializable{

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through getV.
     */
    public void setV(List<VBean> data) {
        this.V = data;
    }

    /**
     * All five fields start null, and each getter returns its field unchanged with no URL checks.
     */
    public static class VBean implements Serializable{

        public String imageUrl;
        public String linkUrl;
        public String linkimageUrl;
        public String zipimageUrl;
        public String ziplinkimageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkimageUrl() {
            return linkimageUrl;
        }

        public String getZipimageUrl() {
            return zipimageUrl;
        }

        public String getZiplinkimageUrl() {
            return ziplinkimageUrl;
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

        public void setZipimageUrl(String zipimageUrl) {
            this.zipimageUrl = zipimageUrl;
        }

        public void setZiplinkimageUrl(String ziplinkimageUrl) {
            this.ziplinkimageUrl = ziplinkimageUrl;
        }
    }
}
