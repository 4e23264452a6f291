/*
 * Wraps a string S and a nested VBean whose only field is an image URL string; all fields are
 * public, and the accessors read or write them directly.
 */
package com.aldelia.eduol.data.model.community;

public class UploadPictureRsBean {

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

    public static class VBean {

        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
