/*
 * Serializable container for three city lists, with plain getters and setters over public fields.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.List;

public class CityInfoResponse implements Serializable {


    public List<CityInfo> hotAreas;      // 热门城市
    public List<CityInfo> jobAreas;      // 全部城市
    public List<List<CityInfo>> sortInfoList;   // 索引城市

    /**
     * None of the getters guard against null, so a list that was never set comes back as null and
     * callers must check it. Each inner list of sortInfoList is a separate group of CityInfo
     * entries.
     */
    public List<CityInfo> getHotAreas() {
        return hotAreas;
    }

    public void setHotAreas(List<CityInfo> hotAreas) {
        this.hotAreas = hotAreas;
    }

    public List<CityInfo> getJobAreas() {
        return jobAreas;
    }

    public void setJobAreas(List<CityInfo> jobAreas) {
        this.jobAreas = jobAreas;
    }

    public List<List<CityInfo>> getSortInfoList() {
        return sortInfoList;
    }

    public void setSortInfoList(List<List<CityInfo>> sortInfoList) {
        this.sortInfoList = sortInfoList;
    }
}
