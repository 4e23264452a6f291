/*
 * A certificate choice with an id, a name and a checked flag. The flag is written by setChecked,
 * has no getter and starts false.
 */
package com.aldelia.eduol.feature.employment.bean;

public class ResumeCertificateInfo {

    public int id;
    public String name;
    public boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
