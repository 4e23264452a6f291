/*
 * Holds a name, a kcname string and a checked flag; all three fields are public, but only checked
 * has a setter.
 */
package com.aldelia.eduol.feature.employment.bean;

public class UserTrainingInfo {

    public String name;
    public String kcname;
    public boolean checked;

    public String getName() {
        return name;
    }

    public String getKcname() {
        return kcname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
