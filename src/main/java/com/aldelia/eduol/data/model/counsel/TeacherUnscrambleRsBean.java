/*
 * Response bean whose V carries a teacher list and two PostsLocalBean lists, hot and newest. Only
 * TeacherBean is Serializable, so a single teacher can be serialized on its own while the outer
 * beans cannot.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.io.Serializable;
import java.util.List;

public class TeacherUnscrambleRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<TeacherBean> teacher;
        public List<PostsLocalBean> hot;
        public List<PostsLocalBean> newest;

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<PostsLocalBean> getHot() {
            return hot;
        }

        public List<PostsLocalBean> getNewest() {
            return newest;
        }

        /**
         * TeacherBean repeats nickName, icon and rzName, which PostsLocalBean also has, but it is
         * a separate type that is filled separately.
         */
        public static class TeacherBean implements Serializable {

            public int id;
            public String nickName;
            /**
             * imgUrl and icon are two distinct string fields; neither is derived from the other.
             */
            public String imgUrl;
            public String icon;
            public String rzName;
            public String introduce;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getIcon() {
                return icon;
            }

            public String getRzName() {
                return rzName;
            }

            public String getIntroduce() {
                return introduce;
            }
        }
    }
}
