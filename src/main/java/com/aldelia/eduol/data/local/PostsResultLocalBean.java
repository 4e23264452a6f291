/*
 * One row of a post result list. itemType chooses the layout: 0 text, 1 video, 2 one picture, 3
 * many pictures and 4 thin divider, each constant being the one before plus one. The post itself
 * is held in counselItem.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PostsResultLocalBean implements Serializable, MultiItemEntity {

    public PostsResultLocalBean() {
    }

    public PostsResultLocalBean(int itemType) {
        this.itemType = itemType;
    }

    /**  四种类型 */
    /**  社区文本 */
    public static final int TYPE_POSTS_TEXT = 0;
    /**  社区视频 */
    public static final int TYPE_POSTS_VIDEO = TYPE_POSTS_TEXT + 1;
    /**  社区文本( pic 1) */
    public static final int TYPE_POSTS_ONE_PIC = TYPE_POSTS_VIDEO + 1;
    /**  社区文本( pic N) */
    public static final int TYPE_POSTS_MANY_PIC = TYPE_POSTS_ONE_PIC + 1;

    /** 分割线 */
    public static final int TYPE_LINE_THIN=TYPE_POSTS_MANY_PIC+1;

    /**
     * -1 marks an unset type. Divider rows built with the (itemType) constructor leave counselItem
     * null.
     */
    public int           itemType = -1;
    public PostsLocalBean counselItem;

    public PostsLocalBean getCounselItem() {
        return counselItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCounselItem(PostsLocalBean counselItem) {
        this.counselItem = counselItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
