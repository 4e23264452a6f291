/*
 * Holds a msg String, a String S and a nested VBean with one user's profile record: ids, exam
 * purpose, education, sex, province, phone number, real name, update time, and the ints isExamQOT
 * and isHaveArchives. Both the outer class and VBean implement Serializable, and every field is a
 * String or an int, so an instance can go through Java serialization without further work. The
 * accessors only read or store values. Nothing validates, trims or converts a value on the way in.
 */
package com.aldelia.eduol.data.model.user;

import java.io.Serializable;

public class UserReportRsBean implements Serializable{

    public String msg;
    public String S;
    public VBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    /**
     * The ints education, sex, provinceId, isExamQOT and isHaveArchives read 0 when never set, and
     * the code here gives no meaning to any value; updateTime is kept as an unparsed String.
     */
    public static class VBean implements Serializable {

        public int id;
        public int userId;
        public String examPurpose;
        public int education;
        public int isExamQOT;
        /**
         * phoneNum and realName are personal data held in public String fields, and because VBean
         * is Serializable they go wherever an instance is serialized or logged as a whole.
         */
        public String phoneNum;
        public String realName;
        public int sex;
        public int provinceId;
        public String updateTime;
        public int isHaveArchives;

        public int getEducation() {
            return education;
        }

        public String getExamPurpose() {
            return examPurpose;
        }

        public int getId() {
            return id;
        }

        public int getIsExamQOT() {
            return isExamQOT;
        }

        public int getIsHaveArchives() {
            return isHaveArchives;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getRealName() {
            return realName;
        }

        public int getSex() {
            return sex;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public void setExamPurpose(String examPurpose) {
            this.examPurpose = examPurpose;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExamQOT(int isExamQOT) {
            this.isExamQOT = isExamQOT;
        }

        public void setIsHaveArchives(int isHaveArchives) {
            this.isHaveArchives = isHaveArchives;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
