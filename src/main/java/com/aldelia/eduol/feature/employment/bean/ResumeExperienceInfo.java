/*
 * One work entry of a resume: company, job name, job content, start and end times and an
 * endTimeString. There are setters only for the three time fields. Serializable, so it is written
 * out with its resume.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeExperienceInfo implements Serializable {

    public int id;
    public String companyName;
    public String jobName;
    public String jobContent;
    public String startTime;
    public String endTime;
    /**
     * endTimeString is independent of endTime. Each must be set on its own to keep them in
     * agreement.
     */
    public String endTimeString;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobContent() {
        return jobContent;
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
