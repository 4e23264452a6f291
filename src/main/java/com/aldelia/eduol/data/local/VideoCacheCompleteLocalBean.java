/*
 * One course with its cached video entries and a checked flag. Fields are filled through setters
 * after a no-argument construction, so a new instance has an id of 0, null texts, a null list and
 * checked false.
 */
package com.aldelia.eduol.data.local;

import app.model.VideoCache;

import java.io.Serializable;
import java.util.List;

public class VideoCacheCompleteLocalBean implements Serializable {

    public int courseId;
    public String courseName;
    public String courseCover;
    /**
     * Written out with this object, so the list and its entries must be serializable at runtime.
     */
    public List<VideoCache> videoCaches;
    /**
     * Starts false on a new instance.
     */
    public boolean checked;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public List<VideoCache> getVideoCaches() {
        return videoCaches;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public void setVideoCaches(List<VideoCache> videoCaches) {
        this.videoCaches = videoCaches;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
