/*
 * One row of a counsel result list: itemType picks a video, one-picture, many-picture or thin-line
 * layout (0 to 3). counselItem holds the post shown by the three content types.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CounselResultLocalBean implements Serializable, MultiItemEntity {

    /**  壹答视频 */
    public static final int TYPE_COUNSEL_VIDEO = 0;
    /**  壹答文本 Pic 1 */
    public static final int TYPE_COUNSEL_TEXT_ONE_PIC = 1;
    /**  壹答文本 Pic N */
    public static final int TYPE_COUNSEL_TEXT_MANY_PIC = 2;
    /** 线 */
    public static final int TYPE_LINE_THIN=3;

    /**
     * -1 matches no constant and stays until the itemType constructor or setter replaces it. A
     * thin-line row needs only its type, so counselItem can stay null for it.
     */
    public int           itemType =-1;
    public PostsLocalBean counselItem;

    public CounselResultLocalBean() {
    }

    public CounselResultLocalBean(int itemType) {
        this.itemType = itemType;
    }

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
