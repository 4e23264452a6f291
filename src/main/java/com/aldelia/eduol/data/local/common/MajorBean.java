/*
 * Serializable bean for one major with its id, name, course id, package id, nested sub-course list
 * and a select flag that callers can toggle through setSelect.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;
import java.util.List;

public class MajorBean implements Serializable {

    public int id;
    public String name;
    public int courseId;
    public int packageId;
    /**
     * SubCourseBean is Serializable too, so serializing a MajorBean also writes this list; a null
     * list stays null.
     */
    public List<SubCourseBean> subcourseList;
    public boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPackageId() {
        return packageId;
    }

    public List<SubCourseBean> getSubcourseList() {
        return subcourseList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * courseId has a setter but no getter here, so it is read through the public field.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
