/*
 * Holds a string S and a V with a user's profile fields: nickname and photo URL, isVip and sex as
 * ints, and birthday, education and province name as strings.
 */
package com.aldelia.eduol.data.model.user;

public class QueryUserDataBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public String nickName;
        public String photoUrl;
        /**
         * isVip and sex are plain ints, so an unset value reads 0 and can't be told apart from a
         * stored 0.
         */
        public int isVip;
        public int sex;
        public String birthday;
        public String education;
        public String provinceName;

        public String getNickName() {
            return nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEducation() {
            return education;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
