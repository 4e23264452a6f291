/*
 * Response bean whose V is a list of entries that each carry only an image URL string; neither
 * class is Serializable.
 */
package com.aldelia.eduol.data.model.counsel;

import java.util.List;

public class BannerRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
