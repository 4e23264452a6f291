/*
 * One search filter group: a string type id and name, an int isMore flag and the SearchFilterTag
 * options that belong to it.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class SearchFilterBean {

    public String typeId;
    public String typeName;
    public int isMore;
    public List<SearchFilterTag> typeValue;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getIsMore() {
        return isMore;
    }

    public List<SearchFilterTag> getTypeValue() {
        return typeValue;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through
     * getTypeValue.
     */
    public void setTypeValue(List<SearchFilterTag> typeValue) {
        this.typeValue = typeValue;
    }
}
