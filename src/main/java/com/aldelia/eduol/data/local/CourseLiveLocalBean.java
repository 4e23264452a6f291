/*
 * Rows of a course live list: a NORMAL row holds a LiveInfoLocalBean and a TITLE row holds a
 * heading string. A multi-type adapter reads the row kind through getItemType.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CourseLiveLocalBean implements Serializable, MultiItemEntity {

    /**普通文本*/
    public static final int NORMAL    = 0;
    /**  标题栏   */
    public static final int TITLE   = 1;


    /**
     * Defaults to NORMAL, so the single-argument constructor yields a normal live row without
     * setting the type. The (itemType, title) constructor is the one that makes title rows.
     */
    public int itemType = NORMAL;
    public String title;
    public LiveInfoLocalBean liveInfoLocalBean;

    public CourseLiveLocalBean(LiveInfoLocalBean liveInfoLocalBean) {
        this.liveInfoLocalBean = liveInfoLocalBean;
    }

    
    @Override
    public int getItemType() {
        return itemType;
    }

    public LiveInfoLocalBean getLiveInfoLocalBean() {
        return liveInfoLocalBean;
    }

    public String getTitle() {
        return title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLiveInfoLocalBean(LiveInfoLocalBean liveInfoLocalBean) {
        this.liveInfoLocalBean = liveInfoLocalBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Also leaves itemType at NORMAL, with both title and liveInfoLocalBean null.
     */
    public CourseLiveLocalBean() {
    }

    public CourseLiveLocalBean(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }
}
