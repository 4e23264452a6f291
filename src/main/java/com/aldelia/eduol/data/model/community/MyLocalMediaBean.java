package com.aldelia.eduol.data.model.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * A cell of the picked-media grid: a picked picture or video (type 1) or the add button (type 2).
 */
public class MyLocalMediaBean implements MultiItemEntity {

    public int itemType;
    public LocalMedia localMedia;

    public MyLocalMediaBean(int itemType, LocalMedia localMedia) {
        this.itemType = itemType;
        this.localMedia = localMedia;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }
}
