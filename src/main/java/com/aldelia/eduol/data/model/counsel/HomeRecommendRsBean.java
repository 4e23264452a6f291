/*
 * Response bean for a home screen payload, whose V gathers five lists: images, a three-level guide
 * tree, live entries and two PostsLocalBean lists. The guide nests guide, child and news beans, so
 * reaching a news title takes three list lookups, any of which may return null. None of the
 * classes here is Serializable.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

public class HomeRecommendRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<HomePageImgBean> homePageImg;
        public List<TeachingGuideBean> teachingGuide;
        /**
         * broadcast reuses LiveInfoLocalBean, and recommended and alerts reuse PostsLocalBean, so
         * changing those shared beans changes this response too.
         */
        public List<LiveInfoLocalBean> broadcast;
        public List<PostsLocalBean> recommended;
        public List<PostsLocalBean> alerts;

        public List<HomePageImgBean> getHomePageImg() {
            return homePageImg;
        }

        public List<TeachingGuideBean> getTeachingGuide() {
            return teachingGuide;
        }

        public List<LiveInfoLocalBean> getBroadcast() {
            return broadcast;
        }

        public List<PostsLocalBean> getRecommended() {
            return recommended;
        }

        public List<PostsLocalBean> getAlerts() {
            return alerts;
        }

        public static class HomePageImgBean {

            public String imgurl;
            /**
             * type is a plain int returned as received; this bean attaches no meaning to it.
             */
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

        public static class TeachingGuideBean {

            public String name;
            /**
             * childList is the second level of the guide tree, and each child's newsList is the
             * third.
             */
            public List<ChildListBean> childList;

            public String getName() {
                return name;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public static class ChildListBean {

                public String name;
                public List<NewsListBean> newsList;

                public String getName() {
                    return name;
                }

                public List<NewsListBean> getNewsList() {
                    return newsList;
                }

                public static class NewsListBean {

                    public int id;
                    /**
                     * Each news item keeps its own provinceId next to its id.
                     */
                    public int provinceId;
                    public String title;

                    public int getId() {
                        return id;
                    }

                    public int getProvinceId() {
                        return provinceId;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
