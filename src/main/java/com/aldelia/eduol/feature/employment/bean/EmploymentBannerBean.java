/*
 * Holds a list of banners along with userCredit, an int that reads 0 when absent.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class EmploymentBannerBean {

    public List<BannerListBean> bannerList;
    public int userCredit;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public int getUserCredit() {
        return userCredit;
    }

    /**
     * Each banner has an image URL, an int type, a name and a url, all readable only through
     * getters.
     */
    public static class BannerListBean {

        public String imgurl;
        public int type;
        public String name;
        public String url;

        public String getImgurl() {
            return imgurl;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
