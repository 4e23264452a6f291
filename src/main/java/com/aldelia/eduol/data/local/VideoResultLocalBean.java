/*
 * Pairs a post with a small or big row layout for a multi-item list adapter. The no-argument
 * constructor leaves itemType at 0, which equals TYPE_SMALL. An item built that way shows as small
 * unless setItemType(TYPE_BIG) is called.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

public class VideoResultLocalBean implements MultiItemEntity {
    
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_BIG = 1;
    
    public int itemType;
    public PostsLocalBean item;
    
    public VideoResultLocalBean() {
    }
    
    public VideoResultLocalBean(int itemType, PostsLocalBean item) {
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
