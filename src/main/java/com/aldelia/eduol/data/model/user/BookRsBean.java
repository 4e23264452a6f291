/*
 * Holds a string S and a V that groups one book, one package and a list of courses. The book and
 * package reuse PackageBean and its nested BookListBean, so changes to those types reshape this
 * response too.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public PackageBean.BookListBean book;
        /**
         * The JSON key package is a Java reserved word, so Gson maps it to packageX through this
         * annotation; renaming the field keeps the mapping, but dropping the annotation loses it.
         */
        @SerializedName("package")
        public PackageBean packageX;
        public List<CourseListBean> courseList;

        public PackageBean.BookListBean getBook() {
            return book;
        }

        public PackageBean getPackageX() {
            return packageX;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class CourseListBean {

            public int id;
            public String kcname;
            public String picUrl;
            public int creditPrice;
            public int provinceId;

            public int getId() {
                return id;
            }

            public String getKcname() {
                return kcname;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getCreditPrice() {
                return creditPrice;
            }

            public int getProvinceId() {
                return provinceId;
            }
        }
    }
}
