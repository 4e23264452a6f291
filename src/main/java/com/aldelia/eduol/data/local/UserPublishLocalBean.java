/*
 * Pairs one post with a row type so a multi-item list adapter can choose a layout through
 * getItemType. The choices are video, text with one picture, text with many pictures, plain text,
 * or a thin divider line.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.io.Serializable;

public class UserPublishLocalBean implements Serializable, MultiItemEntity {
    
    public static final int TYPE_COUNSEL_VIDEO = 0;//视频
    public static final int TYPE_COUNSEL_TEXT_ONE_PIC = 1;//纯文本一图
    public static final int TYPE_COUNSEL_TEXT_MANY_PIC = 2;//纯文本多图
    public static final int TYPE_COUNSEL_TEXT = 3;//纯文本
    
    public static final int TYPE_LINE_THIN = 4;//细线
    
    /**
     * Starts at -1, which matches none of the TYPE_ constants. An object built with the
     * no-argument constructor needs setItemType before the adapter shows it.
     */
    public int itemType = -1;
    public PostsLocalBean item;
    
    public UserPublishLocalBean() {
    }
    
    public UserPublishLocalBean(int itemType) {
        this.itemType = itemType;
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
