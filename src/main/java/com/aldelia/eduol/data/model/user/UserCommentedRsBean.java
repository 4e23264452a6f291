/*
 * Holds a reply made of a status string S and a list V of entries. Each entry carries id, type,
 * state and createTime, an author's nickName, photoUrl and isVip flag, a tcontent string, and two
 * PostsLocalBean references, news and post. Everything is public fields with plain getters and no
 * setters.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

public class UserCommentedRsBean {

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
         * The int fields read 0 when never assigned, so a 0 here cannot be told apart from a
         * missing value.
         */
        public int id;
        public int type;
        public int state;
        public String createTime;
        public String nickName;
        public String photoUrl;
        public int isVip;
        public String tcontent;
        /**
         * Both news and post default to null, like every reference field here, so check each
         * before use.
         */
        public PostsLocalBean news;
        public PostsLocalBean post;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getTcontent() {
            return tcontent;
        }

        public PostsLocalBean getNews() {
            return news;
        }

        public PostsLocalBean getPost() {
            return post;
        }
    }
}
