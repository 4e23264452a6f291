/*
 * Carries a reply with a status S, a message msg and a single VBean V describing one user: ids,
 * account, token, nickname, photo, phone, VIP flag, credit and the openId/unionid pair. Both
 * classes are Serializable, so the whole object, nested V included, can be written out by Java
 * serialization.
 */
package com.aldelia.eduol.data.model.user;

import java.io.Serializable;

public class UserRsBean implements Serializable {

    public String S;
    public String msg;
    public VBean V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public VBean getV() {
        return V;
    }

    /**
     * VBean must itself be Serializable, or serializing a UserRsBean whose V is non-null throws
     * NotSerializableException.
     */
    public static class VBean implements Serializable {

        public int id;
        public int xtUserId;
        public String account;
        public String token;
        public String nickName;
        public String photoUrl;
        public String phone;
        public int isVip;
        public int credit;
        public String openId;
        public String unionid;

        public String getOpenId() {
            return openId;
        }

        public String getUnionid() {
            return unionid;
        }

        public int getId() {
            return id;
        }

        public int getXtUserId() {
            return xtUserId;
        }

        public String getAccount() {
            return account;
        }

        public String getToken() {
            return token;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getCredit() {
            return credit;
        }

        /**
         * setCredit is the only setter, so credit is the one value a caller can change in place
         * through a method; every other field changes only by direct assignment.
         */
        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
