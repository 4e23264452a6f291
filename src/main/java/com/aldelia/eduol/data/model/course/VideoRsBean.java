/*
 * Holds a string S and a list V of nested VBean groups, each with an int id, a name, a list of
 * VideoTypeLocalBean and a list of VideoLocalBean.
 */
package com.aldelia.eduol.data.model.course;

import com.aldelia.eduol.data.local.VideoLocalBean;
import com.aldelia.eduol.data.local.VideoTypeLocalBean;

import java.util.List;

public class VideoRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(List<VBean> data) {
        this.V = data;
    }

    /**
     * The two lists in an entry are independent fields: nothing here links a video to an entry of
     * videoMateriaPropers, and each list is null until set and is stored and returned by
     * reference.
     */
    public static class VBean {

        public int id;
        public String name;
        public List<VideoTypeLocalBean> videoMateriaPropers;
        public List<VideoLocalBean> videos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<VideoTypeLocalBean> getVideoMateriaPropers() {
            return videoMateriaPropers;
        }

        public List<VideoLocalBean> getVideos() {
            return videos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideoMateriaPropers(List<VideoTypeLocalBean> videoMateriaPropers) {
            this.videoMateriaPropers = videoMateriaPropers;
        }

        public void setVideos(List<VideoLocalBean> videos) {
            this.videos = videos;
        }
    }
}
