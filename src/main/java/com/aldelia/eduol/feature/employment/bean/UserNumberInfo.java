/*
 * Holds one user's profile and counters as a plain data object, with a public field, a getter and
 * a setter for each value. The String getters turn a null field into an empty string, so callers
 * can display or compare the values without null checks. The int getters return the raw field,
 * which is 0 when nothing has been set. Setters store exactly what they are given, including null.
 */
package com.aldelia.eduol.feature.employment.bean;

public class UserNumberInfo {

    /**
     * The fields are public, so code that reads them directly sees null where the matching getter
     * would return an empty string.
     */
    public String age;
    public String area;
    public String bigImageUrl;
    public String birthday;
    /**
     * Numeric fields start at 0 on a fresh instance, and their getters pass that value through
     * unchanged.
     */
    public int collectNumber;
    public int deliveryNumber;
    public String education;
    public String gender;
    public int interviewNumber;
    public int isNewUser;
    public int isOpen;
    public String nickName;
    public int resumeId;
    public int resumePerfection;
    public String smalImageUrl;
    public int trainingMoney;

    public String getAge() {
        // The null check runs on every read, so a field set to null later still comes back as an
        // empty string.
        return age == null ? "" : age;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getBigImageUrl() {
        return bigImageUrl == null ? "" : bigImageUrl;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public int getDeliveryNumber() {
        return deliveryNumber;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public int getInterviewNumber() {
        return interviewNumber;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getResumeId() {
        return resumeId;
    }

    public int getResumePerfection() {
        return resumePerfection;
    }

    public String getSmalImageUrl() {
        return smalImageUrl == null ? "" : smalImageUrl;
    }

    public int getTrainingMoney() {
        return trainingMoney;
    }

    /**
     * No null check happens here; null is only turned into an empty string later, when the getter
     * reads it.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setDeliveryNumber(int deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInterviewNumber(int interviewNumber) {
        this.interviewNumber = interviewNumber;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setResumePerfection(int resumePerfection) {
        this.resumePerfection = resumePerfection;
    }

    public void setSmalImageUrl(String smalImageUrl) {
        this.smalImageUrl = smalImageUrl;
    }

    public void setTrainingMoney(int trainingMoney) {
        this.trainingMoney = trainingMoney;
    }
}
