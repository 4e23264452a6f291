/*
 * Holds a string S and a list V of teacher entries. Each has an id, nickname, photo, an int isVip,
 * rzName and icon strings, an int education, an introduction, a list of tag strings, a like count,
 * like and follow states, a phone and a wechat string.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class TeacherRsBean {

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
        public int isVip;
        public String rzName;
        public String icon;
        /**
         * education is an int here, while QueryUserDataBean keeps education as a String, so the
         * two can't be copied across without conversion.
         */
        public int education;
        public String introduce;
        public List<String> teachertag;
        /**
         * likeCount, likeState and followState are Strings, so callers must parse them before
         * counting or comparing.
         */
        public String likeCount;
        public String likeState;
        public String followState;
        public String phone;
        public String wechat;

        public int getId() {
            return id;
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

        public String getRzName() {
            return rzName;
        }

        public String getIcon() {
            return icon;
        }

        public int getEducation() {
            return education;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<String> getTeachertag() {
            return teachertag;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getLikeState() {
            return likeState;
        }

        public String getFollowState() {
            return followState;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
