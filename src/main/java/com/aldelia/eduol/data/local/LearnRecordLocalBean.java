/*
 * One learning-record entry with a display name, a numeric id and a cover, plus a nested bean for
 * either a lecture course (videoCatalogLocalBean) or a live course (myCourseItemLocalBean).
 * Because the class is Serializable, writing a record also serializes whichever nested beans are
 * set. That works only if their classes are serializable as well.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;

public class LearnRecordLocalBean implements Serializable {

    public String              itemName;
    /**
     * A primitive int, so an unset record reads 0 rather than null.
     */
    public int                 itemId;
    public String              itemCover;
    /**讲播课实体类*/
    public VideoCatalogLocalBean videoCatalogLocalBean;
    /**直播实体类*/
    public MyCourseItemLocalBean            myCourseItemLocalBean;

    public String getItemCover() {
        return itemCover;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public MyCourseItemLocalBean getMyCourseItemLocalBean() {
        return myCourseItemLocalBean;
    }

    public VideoCatalogLocalBean getVideoCatalogLocalBean() {
        return videoCatalogLocalBean;
    }

    public void setItemCover(String itemCover) {
        this.itemCover = itemCover;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMyCourseItemLocalBean(MyCourseItemLocalBean myCourseItemLocalBean) {
        this.myCourseItemLocalBean = myCourseItemLocalBean;
    }

    public void setVideoCatalogLocalBean(VideoCatalogLocalBean videoCatalogLocalBean) {
        this.videoCatalogLocalBean = videoCatalogLocalBean;
    }
}
