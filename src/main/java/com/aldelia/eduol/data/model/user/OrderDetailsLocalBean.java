/*
 * Describes one row of a list that mixes row kinds. getItemType, required by the adapter library's
 * MultiItemEntity, returns itemType, which the caller sets. A row can carry a title string and a
 * MyCourseRsBean.VBean course entry.
 */
package com.aldelia.eduol.data.model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OrderDetailsLocalBean implements MultiItemEntity, Serializable {

    public int itemType;
    public MyCourseRsBean.VBean listBean;
    public String title;

    /**
     * TITLE (1) and CHAPTER (2) are the only type values declared here; itemType is 0 until set,
     * which matches neither.
     */
    public static final int TITLE = 1;
    public static final int CHAPTER = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MyCourseRsBean.VBean getListBean() {
        return listBean;
    }

    public String getTitle() {
        return title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setListBean(MyCourseRsBean.VBean listBean) {
        this.listBean = listBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
