/*
 * A province with an id and areaName, holding a list of cities of the same shape. Both classes are
 * Serializable, so a province is written out together with all its cities.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceAndCityBean implements Serializable {

    public int id;
    public String areaName;
    public List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        public int id;
        public String areaName;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
