/*
 * Holds a live class's times, states, teacher, room, video and wechat fields. The same class
 * serves as the placeholder row, which sets only itemType. Times are kept as strings and are never
 * parsed here. Only id, teacherId and courseLiveType have setters; every other field is set
 * directly.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A live class. itemType 0 is a live row, 1 the empty placeholder row.
 */
public class LiveInfoLocalBean implements Serializable, MultiItemEntity {

    /**
     * A placeholder row differs from a live row only in this field; every other field stays at its
     * default.
     */
    public int itemType;
    public int id;
    public String title;
    /**
     * Begin and end times are stored as given, with no format checked here.
     */
    public String bTime;
    public String eTime;
    /**
     * The state ints read 0 when never set, so 0 cannot be told apart from a missing value.
     */
    public int state;
    public int userState;
    public int followState;
    public int subscribeState;
    public int teacherId;
    public String teacherName;
    public String teacherPic;
    public String roomId;
    public String videoUrl;
    public String wechat;
    public int xkwMoney;
    public int courseLiveType;

    /**
     * Leaves itemType at 0, which makes this a live row.
     */
    public LiveInfoLocalBean() {
    }

    /**
     * Passing 1 builds the empty placeholder; no other field is set.
     */
    public LiveInfoLocalBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBTime() {
        return bTime;
    }

    public String getETime() {
        return eTime;
    }

    public int getState() {
        return state;
    }

    public int getUserState() {
        return userState;
    }

    public int getFollowState() {
        return followState;
    }

    public int getSubscribeState() {
        return subscribeState;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWechat() {
        return wechat;
    }

    public int getXkwMoney() {
        return xkwMoney;
    }

    public int getCourseLiveType() {
        return courseLiveType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setCourseLiveType(int courseLiveType) {
        this.courseLiveType = courseLiveType;
    }
}
