/*
 * Serializable filter option with an int id, a name, a superId string and a checked flag. Every
 * field has a setter, so a tag can be built by hand rather than parsed, as ChildTagClickListener
 * does before putting it into an Intent extra.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class SearchFilterTag implements Serializable {

    public int id;
    public String name;
    public String superId;
    public boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSuperId() {
        return superId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
