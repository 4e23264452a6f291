/*
 * Pairs a String S with a nested VBean that holds two image URL strings, smalImageUrl and
 * bigImageUrl. The accessors only read or write fields, and no URL is checked or built here.
 */
package com.aldelia.eduol.data.model.user;

public class UploadPicRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    /**
     * The two URLs are independent: setting one never fills in the other, so either one can be
     * null on its own.
     */
    public static class VBean {

        public String smalImageUrl;
        public String bigImageUrl;

        public String getBigImageUrl() {
            return bigImageUrl;
        }

        public String getSmalImageUrl() {
            return smalImageUrl;
        }

        public void setBigImageUrl(String bigImageUrl) {
            this.bigImageUrl = bigImageUrl;
        }

        public void setSmalImageUrl(String smalImageUrl) {
            this.smalImageUrl = smalImageUrl;
        }
    }
}
