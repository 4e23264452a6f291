/*
 * One tag of a job intention, with its own id and a positionId/positionName pair. The pair has
 * setters so it can be filled in place, while id is read-only. Serializable, so it travels with a
 * serialized intention.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class IntentionTagInfo implements Serializable {

    public int id;
    public int positionId;
    public String positionName;

    public int getId() {
        return id;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
