/*
 * List item for a multi-type RecyclerView adapter: getItemType reports one of three type
 * constants, and the item may carry a job position to bind.
 */
package com.aldelia.eduol.feature.employment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EmploymentLocalBean implements Serializable, MultiItemEntity {

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_RECOMMEND = 1;
    public final static int TYPE_LINE = 2;


    /**
     * Defaults to TYPE_NORMAL, so the no-arg and job-only constructors produce normal items.
     */
    public int itemType = TYPE_NORMAL;

    public JobPositionInfo jobPositionInfo;


    /**
     * Type-only items, such as a TYPE_LINE entry, leave jobPositionInfo null, so reading it for
     * them gives null.
     */
    public EmploymentLocalBean(int itemType) {
        this.itemType = itemType;
    }

    public EmploymentLocalBean(int itemType, JobPositionInfo jobPositionInfo) {
        this.itemType = itemType;
        this.jobPositionInfo = jobPositionInfo;
    }

    public EmploymentLocalBean(JobPositionInfo jobPositionInfo) {
        this.jobPositionInfo = jobPositionInfo;
    }

    public EmploymentLocalBean() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public JobPositionInfo getJobPositionInfo() {
        return jobPositionInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJobPositionInfo(JobPositionInfo jobPositionInfo) {
        this.jobPositionInfo = jobPositionInfo;
    }
}
