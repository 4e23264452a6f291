/*
 * Lessons and material headers share this one class, and itemType decides which one a row is. All
 * fields are set through setters after a no-argument construction. id and pid are strings. pid has
 * a setter but no getter.
 */
package com.aldelia.eduol.data.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of a bought course's catalogue: a material header (type 1) or a lesson (type 2).
 */
public class MyCourseItemLocalBean implements Serializable, MultiItemEntity {

    /**
     * Starts at 0, which is neither listed type, so each row needs setItemType.
     */
    public int itemType;
    public String id;
    /**
     * Write-only through its setter; it is read through the field.
     */
    public String pid;
    public int position;
    public String materiaProper;
    public String materiaProperName;
    public String name;
    /**
     * watchTime and totalTime are plain ints with no unit or range checked here.
     */
    public int watchTime;
    public int totalTime;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getMateriaProper() {
        return materiaProper;
    }

    public String getMateriaProperName() {
        return materiaProperName;
    }

    public String getName() {
        return name;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
