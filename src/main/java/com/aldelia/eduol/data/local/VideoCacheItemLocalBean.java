/*
 * Carries a position, a material name, a name and the list of cached videos for that row. itemType
 * starts at 0 until setItemType is called.
 */
package com.aldelia.eduol.data.local;

import app.model.VideoCache;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class VideoCacheItemLocalBean implements Serializable, MultiItemEntity {

    public int itemType;
    public int position;
    public String materiaProperName;
    public String name;
    /**
     * Written out with this object when serialized, so the list and its entries must be
     * serializable at runtime.
     */
    public List<VideoCache> videoCaches;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return position;
    }

    public String getMateriaProperName() {
        return materiaProperName;
    }

    public String getName() {
        return name;
    }

    public List<VideoCache> getVideoCaches() {
        return videoCaches;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoCaches(List<VideoCache> videoCaches) {
        this.videoCaches = videoCaches;
    }
}
