/*
 * Holds a string S and a list V of user entries, each an int id with a nickname and a photo URL
 * string; getters return the fields as stored.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class BlackListRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public int id;
        public String nickName;
        public String photoUrl;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
