/*
 * One education entry of a resume: school, major, education name, start and end times and an
 * endTimeString. There are setters only for the education name and the three time fields.
 * Serializable, so a resume holding it can be written out.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeEducationInfo implements Serializable {

    public int id;
    public String schoolName;
    public String major;
    public String educationName;
    public String startTime;
    public String endTime;
    /**
     * endTimeString is stored apart from endTime and set by its own setter, so changing one does
     * not update the other.
     */
    public String endTimeString;

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getMajor() {
        return major;
    }

    public String getEducationName() {
        return educationName;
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

    public void setEducationName(String educationName) {
        this.educationName = educationName;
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
