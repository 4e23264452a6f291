/*
 * A city entry with its id, areaName and firstChar, read-only through getters and Serializable so
 * it can be written out whole.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class CityInfo implements Serializable {

    public int id;
    public String areaName;
    public String firstChar;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFirstChar() {
        return firstChar;
    }
}
