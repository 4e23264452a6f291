/*
 * One multi-type course list row. Only the field that matches itemType is expected to be filled.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the course list: a package header (type 0), a group title (type 1) or a course (type 2).
 */
public class CourseLocalBean implements MultiItemEntity {

    /**
     * Starts at 0, so a row whose type is never set reads as a package header.
     */
    public int itemType;
    public CourseRsBean.VBean.JsbPackageBean packageBean;
    public String title;
    public CourseBean course;

    @Override
    public int getItemType() {
        return itemType;
    }

    public CourseRsBean.VBean.JsbPackageBean getPackageBean() {
        return packageBean;
    }

    public String getTitle() {
        return title;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPackageBean(CourseRsBean.VBean.JsbPackageBean packageBean) {
        this.packageBean = packageBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }
}
