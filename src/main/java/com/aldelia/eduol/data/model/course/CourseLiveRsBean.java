/*
 * Holds a string S and a nested VBean with two lists of LiveInfoLocalBean, future and past, which
 * are kept separate; nothing here moves entries between them.
 */
package com.aldelia.eduol.data.model.course;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import java.io.Serializable;
import java.util.List;

/**
 * description:直播课程列表
 */
public class CourseLiveRsBean implements Serializable {

   public String S;
   public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(VBean data) {
        this.V = data;
    }


    /**
     * VBean must itself be Serializable because the outer Serializable bean holds it in V; without
     * that, serializing a bean whose V is non-null fails with NotSerializableException.
     */
    public static class VBean implements Serializable {
        public List<LiveInfoLocalBean> future;
        public List<LiveInfoLocalBean> past;

        public List<LiveInfoLocalBean> getFuture() {
            return future;
        }

        public List<LiveInfoLocalBean> getPast() {
            return past;
        }

        public void setFuture(List<LiveInfoLocalBean> future) {
            this.future = future;
        }

        public void setPast(List<LiveInfoLocalBean> past) {
            this.past = past;
        }

    }


}
