/*
 * Response bean whose V is a list of groups, each pairing one package header (name and cover URL)
 * with item boxes that hold named CourseBean lists.
 */
package com.aldelia.eduol.data.model.course;

import com.aldelia.eduol.data.local.common.CourseBean;

import java.util.List;

public class CourseRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        /**
         * jsbPackage is a single object per group while itemsBox is a list, so one group can hold
         * several named course lists under one header.
         */
        public JsbPackageBean jsbPackage;
        public List<ItemsBoxBean> itemsBox;

        public JsbPackageBean getJsbPackage() {
            return jsbPackage;
        }

        public List<ItemsBoxBean> getItemsBox() {
            return itemsBox;
        }

        public static class JsbPackageBean {

            public String name;
            public String coverUrl;

            public String getName() {
                return name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }

        public static class ItemsBoxBean {

            public String name;
            /**
             * list may be null or empty regardless of whether name is set.
             */
            public List<CourseBean> list;

            public String getName() {
                return name;
            }

            public List<CourseBean> getList() {
                return list;
            }
        }
    }
}
