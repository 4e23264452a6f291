/*
 * Serializable bean for one sub-course nested in a major, with an id, a name and a select flag
 * that has the only setter.
 */
package com.aldelia.eduol.data.local.common;

import java.io.Serializable;

public class SubCourseBean implements Serializable {

    public int id;
    public String name;
    public boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
