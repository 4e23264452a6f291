/*
 * Holds a resume's personal section: name, photo url, sex, birthday, education, province and city
 * as id/name pairs, contact details, a personal strength text and three int flags. Setters exist
 * only for name, photo, sex, birthday, the location pairs, and the isPerfect and isCompleteTask
 * flags. getRealSexNumber and getSexStr turn the nullable sex into a number and a label.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeDetailInfo implements Serializable {

    public int id;
    public String userName;
    public String userUrl;
    /**
     * sex is a boxed Integer, so null can mean none chosen. The other number fields are int and
     * read 0 when unset.
     */
    public Integer sex;
    public String birthday;
    public String education;
    /**
     * provinceId and cityId are ints kept beside their names. Setting an id without its name
     * leaves the pair out of step.
     */
    public int provinceId;
    public String provinceName;
    public int cityId;
    public String cityName;
    public String phone;
    public String email;
    public String wxAccount;
    public String personalStrength;
    /**
     * isOpen has no setter, unlike isPerfect and isCompleteTask.
     */
    public int isPerfect;
    public int isCompleteTask;
    public int isOpen;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public String getPersonalStrength() {
        return personalStrength;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public int getIsCompleteTask() {
        return isCompleteTask;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public void setIsCompleteTask(int isCompleteTask) {
        this.isCompleteTask = isCompleteTask;
    }

    /**
     * The chosen sex, 0 male or 1 female, or -1 while none is chosen.
     */
    public int getRealSexNumber() {
        // Unboxes only when non-null: sex 1 returns 1, while a null sex returns -1 instead of
        // throwing NullPointerException.
        return sex == null ? -1 : sex;
    }

    public String getSexStr() {
        // A null sex shows as an empty label rather than a default.
        if (sex == null) {
            return "";
        }
        // Any non-zero value, not just 1, yields 女. For example, sex 2 gives 女 and sex 0 gives 男.
        return sex == 0 ? "男" : "女";
    }
}
