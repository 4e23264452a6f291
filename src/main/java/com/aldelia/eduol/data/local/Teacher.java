/*
 * Holds one teacher's profile, money amounts, activity counters and course link as a mutable bean
 * that java.io serialization can write and read. Every field is public and also has a plain getter
 * and setter, so callers can use either form, and the accessors add no checks or conversion.
 * Numeric fields are boxed Integer, so any of them can be null. Unboxing a null into an int throws
 * a NullPointerException. Times are kept as raw strings and are never parsed here.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;

public class Teacher implements Serializable {
    /**
     * Fixed stream version ID. Serialized Teacher objects can be read back only while this value
     * stays the same. Changing it makes previously written instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -9157691935047744126L;
    /**
     * Boxed, so an unset id stays null instead of defaulting to 0. Compare ids with equals: == on
     * Integer compares references outside the small cached range.
     */
    public Integer id;
    public String account;
    public String nickName;
    public String fullName;
    /**
     * The class defines no mapping for gender values. Their meaning is whatever the producer of
     * the data assigned.
     */
    public Integer gender;
    public String adImageUrl;
    public String bigImageUrl;
    public String smalImageUrl;
    /**
     * Stored as an Integer, so only values within the int range fit in this field.
     */
    public Integer qq;
    /**
     * bagMoney and cardMoney are whole-number amounts. No currency, unit or scale is defined in
     * this class.
     */
    public Integer bagMoney;
    public String phone;
    public String email;
    public Integer cardMoney;
    /**
     * registTime and lastLoginTime are plain strings. Sorting or comparing them as text gives time
     * order only if the producer used a fixed, ordered format.
     */
    public String registTime;
    public String lastLoginTime;
    public String adWords;
    public String summary;
    /**
     * courseHour and completion are stored exactly as given, with no range enforced.
     */
    public Integer courseHour;
    public Integer completion;
    /**
     * The counters below are independent Integers. Nothing here keeps a reply count consistent
     * with its matching count, such as commentReplyCount with commentCount.
     */
    public Integer diggUpNum;
    public Integer diggDownNum;
    public Integer colligationScore;
    public Integer noteCount;
    public Integer faqCount;
    public Integer commentCount;
    public Integer noteReplyCount;
    public Integer faqReplyCount;
    public Integer commentReplyCount;
    /**
     * userId and courseId tie this record to other data by id only. Neither is checked against id
     * or against each other.
     */
    public Integer userId;
    public Integer courseId;

    public String userIntent;

    /**
     * Each getter returns the public field directly, so a value written through the field is the
     * same one the getter returns, and the reverse.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdWords() {
        return adWords;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    public Integer getBagMoney() {
        return bagMoney;
    }

    public void setBagMoney(Integer bagMoney) {
        this.bagMoney = bagMoney;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public Integer getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(Integer cardMoney) {
        this.cardMoney = cardMoney;
    }

    public Integer getColligationScore() {
        return colligationScore;
    }

    public void setColligationScore(Integer colligationScore) {
        this.colligationScore = colligationScore;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(Integer commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public Integer getCompletion() {
        return completion;
    }

    public void setCompletion(Integer completion) {
        this.completion = completion;
    }

    public Integer getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(Integer courseHour) {
        this.courseHour = courseHour;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getDiggDownNum() {
        return diggDownNum;
    }

    public void setDiggDownNum(Integer diggDownNum) {
        this.diggDownNum = diggDownNum;
    }

    public Integer getDiggUpNum() {
        return diggUpNum;
    }

    public void setDiggUpNum(Integer diggUpNum) {
        this.diggUpNum = diggUpNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getFaqCount() {
        return faqCount;
    }

    public void setFaqCount(Integer faqCount) {
        this.faqCount = faqCount;
    }

    public Integer getFaqReplyCount() {
        return faqReplyCount;
    }

    public void setFaqReplyCount(Integer faqReplyCount) {
        this.faqReplyCount = faqReplyCount;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(Integer noteCount) {
        this.noteCount = noteCount;
    }

    public Integer getNoteReplyCount() {
        return noteReplyCount;
    }

    public void setNoteReplyCount(Integer noteReplyCount) {
        this.noteReplyCount = noteReplyCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getQq() {
        return qq;
    }

    public void setQq(Integer qq) {
        this.qq = qq;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getSmalImageUrl() {
        return smalImageUrl;
    }

    public void setSmalImageUrl(String smalImageUrl) {
        this.smalImageUrl = smalImageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserIntent() {
        return userIntent;
    }

    public void setUserIntent(String userIntent) {
        this.userIntent = userIntent;
    }
}
