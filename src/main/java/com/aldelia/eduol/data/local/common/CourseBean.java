/*
 * A serializable course record with its items fields, price, counters, exchange flag and teacher
 * list. Only parentName has a setter; every other field is set directly.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    public int itemsId;
    public String itemsName;
    public String itemsInfo;
    public String parentName;
    public String picUrl;
    public String description;
    public int creditPrice;
    public int number;
    public int keshi;
    public int avg;
    /**
     * Starts false on a new instance.
     */
    public boolean exchangeState;
    /**
     * Null until assigned. TeachersBean is Serializable, so the list's entries can be written out
     * with the course.
     */
    public List<TeachersBean> teachers;

    public int getItemsId() {
        return itemsId;
    }

    public String getItemsName() {
        return itemsName;
    }

    public String getItemsInfo() {
        return itemsInfo;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getCreditPrice() {
        return creditPrice;
    }

    public int getNumber() {
        return number;
    }

    public int getKeshi() {
        return keshi;
    }

    public int getAvg() {
        return avg;
    }

    public boolean isExchangeState() {
        return exchangeState;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Holds only the teacher's nickname.
     */
    public static class TeachersBean implements Serializable {

        public String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
