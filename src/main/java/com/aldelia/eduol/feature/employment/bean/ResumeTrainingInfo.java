/*
 * Serializable record of one resume training entry: an int id plus organization, position, content
 * and start and end times, all as strings. Every field is public, yet setters exist only for the
 * three time fields, and endTimeString is stored apart from endTime with nothing here keeping the
 * two in step.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeTrainingInfo implements Serializable {

    public int id;
    public String organName;
    public String trainPosition;
    public String trainContent;
    public String startTime;
    public String endTime;
    public String endTimeString;

    public int getId() {
        return id;
    }

    public String getOrganName() {
        return organName;
    }

    public String getTrainPosition() {
        return trainPosition;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }
}
