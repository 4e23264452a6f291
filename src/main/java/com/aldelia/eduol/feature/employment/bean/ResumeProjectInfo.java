/*
 * Serializable record of one resume project: an int id plus name, role, content, result, link and
 * start and end times, all as strings. Every field is public, but setters exist only for the three
 * time fields.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeProjectInfo implements Serializable {

    public int id;
    public String projectName;
    public String playRole;
    public String projectContent;
    public String projectResult;
    public String projectUrl;
    public String startTime;
    public String endTime;
    /**
     * Held apart from endTime; setting either one leaves the other as it was, and no code here
     * derives one from the other.
     */
    public String endTimeString;

    public int getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPlayRole() {
        return playRole;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public String getProjectResult() {
        return projectResult;
    }

    public String getProjectUrl() {
        return projectUrl;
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
