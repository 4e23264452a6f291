/*
 * Models one course entry with public fields and accessors, and tells a multi-item list adapter
 * which of two view types to use based on banxingTypeName. Beyond the null fallbacks, two getters
 * reconcile related fields: getCourseid and getCourseId copy the other spelling when their own is
 * missing, and getDisPrice replaces disPrice with a non-zero newDisPrice. Because these getters
 * write into fields, the order of calls can change what later calls return. The nested
 * ItemExercise carries exercise counts and times for one item.
 */
package com.aldelia.eduol.feature.employment.bean;

import android.text.TextUtils;

import com.aldelia.eduol.data.local.Teacher;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data bean for a course item. getItemType below overrides the method required by MultiItemEntity. The Integer
 * getters store 0 into a null field, so after one call the public field reads 0 rather than null.
 * The String getters and getTeachers return a fallback without storing it, so those fields stay
 * null.
 */
public class HomeVideoBean implements MultiItemEntity, Serializable {

    public String bigPicUrl;
    /**
     * courseid here and courseId further down hold one value under two spellings; only getCourseid
     * and getCourseId keep them in step, and only while one of them is still null.
     */
    public Integer courseid;
    public Integer id;
    public Integer number;
    public Integer price;
    public Integer state;


    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing HomeVideoBean:
     * creating one needs an outer instance, and Java serialization of it also writes that bean.
     * Its Integer getters store 0 on null like the outer ones, while exerciseTime and start_time
     * are returned as-is and may be null.
     */
    public class ItemExercise implements Serializable{

        public Integer bargainStatus;
        public String exerciseTime;
        public Integer id;
        public Integer itemNum;
        public Integer receiveNum;
        public String start_time;

        public Integer getBargainStatus() {
            if (bargainStatus == null) {
                bargainStatus = 0;
            }
            return bargainStatus;
        }

        public void setBargainStatus(Integer bargainStatus) {
            this.bargainStatus = bargainStatus;
        }

        public String getExerciseTime() {
            return exerciseTime;
        }

        public void setExerciseTime(String exerciseTime) {
            this.exerciseTime = exerciseTime;
        }

        public Integer getId() {
            if (id == null) {
                id = 0;
            }
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getItemNum() {
            if (itemNum == null) {
                itemNum = 0;
            }
            return itemNum;
        }

        public void setItemNum(Integer itemNum) {
            this.itemNum = itemNum;
        }

        public Integer getReceiveNum() {
            if (receiveNum == null) {
                receiveNum = 0;
            }
            return receiveNum;
        }

        public void setReceiveNum(Integer receiveNum) {
            this.receiveNum = receiveNum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    public String picUrl;
    public String disInfo;
    /**
     * getItemExercise has no fallback and returns this as-is, so callers must handle null before
     * reading its counts.
     */
    public ItemExercise itemExercise;
    public Integer disPrice;
    public String label;
    public String endTime;
    public String description;
    public Integer convertCount;
    public Integer courseId;
    public Integer banxingType;
    public String banxingTypeName;
    /**
     * When this is null, getTeachers returns a fresh empty list each call without storing it, so
     * items added to that list are lost; a list has to be attached through setTeachers.
     */
    public List<Teacher> teachers;
    public String features;
    public String learnContent;
    public Integer newDisPrice;
    public Integer newPrice;
    public Integer soreState;
    public String scoreCustom;
    public Integer ckItemState;
    public Integer type;
    public Integer commentState;
    public String kcname;
    public Integer keshi;
    public Integer kcValid;
    public Integer bxid;
    public String itemContent;
    /**
     * Unlike the other Integer fields, getIsBuy returns this with no fallback, so it may be null,
     * and unboxing a null to int throws NullPointerException.
     */
    public Integer isBuy;
    public Integer orderIndex;
    public String config;
    /**
     * A primitive, so it reads 0.0 rather than null when never set, and its getter needs no
     * fallback.
     */
    public double xkwMoneyPercent;

    public Integer getBanxingType() {
        if (banxingType == null) {
            banxingType = 0;
        }
        return banxingType;
    }

    public void setBanxingType(Integer banxingType) {
        this.banxingType = banxingType;
    }

    public String getBanxingTypeName() {
        if (banxingTypeName == null) {
            return "";
        }
        return banxingTypeName;
    }

    public void setBanxingTypeName(String banxingTypeName) {
        this.banxingTypeName = banxingTypeName;
    }

    public String getBigPicUrl() {
        if (bigPicUrl == null) {
            return "";
        }
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public String getPicUrl() {
        if (picUrl == null) {
            return "";
        }
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ItemExercise getItemExercise() {
        return itemExercise;
    }

    public void setItemExercise(ItemExercise itemExercise) {
        this.itemExercise = itemExercise;
    }

    // Falls back to courseId when the lower-case variant is missing
    public Integer getCourseid() {
        // Example: courseid null and courseId 7 stores and returns 7. Both null stores 0 here, and
        // a later getCourseId then copies that 0 into courseId. A value set through setCourseId
        // after this call is not picked up here, because courseid is no longer null.
        if (courseid == null) {
            if (courseId != null) {
                courseid = courseId;
            } else {
                courseid = 0;
            }
        }
        return courseid;
    }

    public void setCourseid(Integer courseid) {
        this.courseid = courseid;
    }

    public Integer getId() {
        if (id == null) {
            id = 0;
        }
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        if (state == null) {
            state = 0;
        }
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getNumber() {
        if (number == null) {
            number = 0;
        }
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getPrice() {
        if (price == null) {
            price = 0;
        }
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getDisInfo() {
        if (disInfo == null) {
            return "";
        }
        return disInfo;
    }

    public void setDisInfo(String disInfo) {
        this.disInfo = disInfo;
    }

    // A non-zero newDisPrice overrides disPrice
    public Integer getDisPrice() {
        // The null test must come first: || short-circuits, so newDisPrice is unboxed for the == 0
        // comparison only when it is non-null. Example: disPrice 80 and newDisPrice 60 returns 60
        // and leaves disPrice at 60, so setting newDisPrice to 0 later still yields 60, not 80.
        // With newDisPrice 0 and disPrice null, 0 is stored and returned.
        if (newDisPrice == null || newDisPrice == 0) {
            if (disPrice == null) {
                disPrice = 0;
            }
        } else {
            disPrice = newDisPrice;
        }
        return disPrice;
    }

    public void setDisPrice(Integer disPrice) {
        this.disPrice = disPrice;
    }

    public String getLabel() {
        if (label == null) {
            return "";
        }
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEndTime() {
        if (endTime == null) {
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getConvertCount() {
        if (convertCount == null) {
            convertCount = 0;
        }
        return convertCount;
    }

    public void setConvertCount(Integer convertCount) {
        this.convertCount = convertCount;
    }

    // Falls back to courseid when the camel-case variant is missing
    public Integer getCourseId() {
        // Mirrors getCourseid in the other direction: courseId null and courseid 3 stores and
        // returns 3; both null stores 0. Whichever course-id getter runs first fixes the value the
        // other one later copies.
        if (courseId == null) {
            if (courseid != null) {
                courseId = courseid;
            } else {
                courseId = 0;
            }
        }
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public List<Teacher> getTeachers() {
        if (teachers == null) {
            return new ArrayList<>();
        }
        return teachers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public String getFeatures() {
        if (features == null) {
            return "";
        }
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getLearnContent() {
        if (learnContent == null) {
            return "";
        }
        return learnContent;
    }

    public void setLearnContent(String learnContent) {
        this.learnContent = learnContent;
    }

    /**
     * Storing 0 here leaves getDisPrice unaffected, since it treats null and 0 alike and falls
     * back to disPrice.
     */
    public Integer getNewDisPrice() {
        if (newDisPrice == null) {
            newDisPrice = 0;
        }
        return newDisPrice;
    }

    public void setNewDisPrice(Integer newDisPrice) {
        this.newDisPrice = newDisPrice;
    }

    public Integer getNewPrice() {
        if (newPrice == null) {
            newPrice = 0;
        }
        return newPrice;
    }

    public void setNewPrice(Integer newPrice) {
        this.newPrice = newPrice;
    }

    public Integer getSoreState() {
        if (soreState == null) {
            soreState = 0;
        }
        return soreState;
    }

    public void setSoreState(Integer soreState) {
        this.soreState = soreState;
    }

    public String getScoreCustom() {
        if (scoreCustom == null) {
            return "";
        }
        return scoreCustom;
    }

    public void setScoreCustom(String scoreCustom) {
        this.scoreCustom = scoreCustom;
    }

    public Integer getCkItemState() {
        if (ckItemState == null) {
            ckItemState = 0;
        }
        return ckItemState;
    }

    public void setCkItemState(Integer ckItemState) {
        this.ckItemState = ckItemState;
    }

    public Integer getType() {
        if (type == null) {
            type = 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCommentState() {
        if (commentState == null) {
            commentState = 0;
        }
        return commentState;
    }

    public void setCommentState(Integer commentState) {
        this.commentState = commentState;
    }

    public String getKcname() {
        if (kcname == null) {
            return "";
        }
        return kcname;
    }

    public void setKcname(String kcname) {
        this.kcname = kcname;
    }

    public Integer getKeshi() {
        if (keshi == null) {
            keshi = 0;
        }
        return keshi;
    }

    public void setKeshi(Integer keshi) {
        this.keshi = keshi;
    }

    public Integer getKcValid() {
        if (kcValid == null) {
            kcValid = 0;
        }
        return kcValid;
    }

    public void setKcValid(Integer kcValid) {
        this.kcValid = kcValid;
    }

    public Integer getBxid() {
        if (bxid == null) {
            bxid = 0;
        }
        return bxid;
    }

    public void setBxid(Integer bxid) {
        this.bxid = bxid;
    }

    public String getItemContent() {
        if (itemContent == null) {
            return "";
        }
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getOrderIndex() {
        if (orderIndex == null) {
            orderIndex = 0;
        }
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getConfig() {
        if (config == null) {
            return "";
        }
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    @Override
    public int getItemType() {
        // Reads the field directly rather than getBanxingTypeName; isEmpty guards the null case
        // before equals. A null or empty name, or any text other than the exact fixed string,
        // gives type 2, and only an exact match gives 1. The MultiItemEntity adapter library uses
        // this number as the item's view type.
        if (!TextUtils.isEmpty(banxingTypeName) && banxingTypeName.equals("全科")) {
            return 1;
        }
        return 2;
    }

    public double getXkwMoneyPercent() {
        return xkwMoneyPercent;
    }

    public void setXkwMoneyPercent(double xkwMoneyPercent) {
        this.xkwMoneyPercent = xkwMoneyPercent;
    }
}
