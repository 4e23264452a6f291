/*
 * Serializable response bean in which S is a string and V is a list of entries, each with an id, a
 * name and an image URL.
 */
package com.aldelia.eduol.data.model.community;

import java.io.Serializable;
import java.util.List;

public class CommunityHotForumRsBean implements Serializable {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean implements Serializable {

        public int id;
        public String name;
        public String imgUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * name is the only field with a setter, so an entry's name can be replaced in place after
         * parsing.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
