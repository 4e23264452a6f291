/*
 * Wraps one post as a list row shown with either a small or a big picture. The choice is made by
 * itemType (TYPE_SMALL 0 or TYPE_BIG 1), which a multi-type adapter reads through getItemType.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommunityVideoLocalBean implements Serializable, MultiItemEntity {

    /**
     * 小图
     */
    public static final int TYPE_SMALL = 0;
    /**
     * 大图
     */
    public static final int TYPE_BIG = 1;
    /**
     * Defaults to 0, which is TYPE_SMALL, when the no-argument constructor is used.
     */
    public int             itemType;
    public PostsLocalBean  item;

    public CommunityVideoLocalBean() {
    }

    public CommunityVideoLocalBean(int itemType, PostsLocalBean item) {
        this.itemType = itemType;
        this.item = item;
    }

    public PostsLocalBean getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItem(PostsLocalBean item) {
        this.item = item;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
