/*
 * Rows of a course audition list, each either a title header or a video entry. TITLE is 0 and
 * CONTENT is TITLE + 1 = 1. Each constructor fills only one payload and leaves the other null.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseAuditionLocalBean implements MultiItemEntity {

    /**
     * 标题
     */
    public final static int TITLE   = 0;

    /**
     * 文本
     */
    public final static int CONTENT = TITLE + 1;

    public int itemType;
    public String  titleName;
    public VideoLocalBean videoLocalBean;

    /**
     * The caller supplies itemType and nothing checks it against the payload, so passing CONTENT
     * here yields a content row whose videoLocalBean is null.
     */
    public CourseAuditionLocalBean(int itemType, String titleName) {
        this.itemType = itemType;
        this.titleName = titleName;
    }

    /**
     * Sets only videoLocalBean; titleName stays null for rows built this way.
     */
    public CourseAuditionLocalBean(int itemType, VideoLocalBean videoLocalBean) {
        this.itemType = itemType;
        this.videoLocalBean = videoLocalBean;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitleName() {
        return titleName;
    }

    public VideoLocalBean getVideoLocalBean() {
        return videoLocalBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setVideoLocalBean(VideoLocalBean videoLocalBean) {
        this.videoLocalBean = videoLocalBean;
    }
}
