/*
 * Holds the counters, elapsed duration, last position and a position-keyed map of question data.
 * It has plain setters and no constructor, so an empty instance starts with all counts at 0 and a
 * null map.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.model.question.TopicRsBean;

import java.io.Serializable;
import java.util.Map;

/**
 * Progress of an unfinished exam, cached per paper so that it can be resumed.
 */
public class ExaminationContinueInfoLocalBean implements Serializable {

    public int current;
    public int total;
    /**
     * A long, unlike the int counters.
     */
    public long duration;
    public int lastPosition;
    /**
     * Has a setter but no getter, so it is read through the field. The map is written out with
     * this object, so the map and its values must be serializable at runtime.
     */
    public Map<Integer, TopicRsBean.VBean> topic;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public long getDuration() {
        return duration;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setTopic(Map<Integer, TopicRsBean.VBean> topic) {
        this.topic = topic;
    }
}
