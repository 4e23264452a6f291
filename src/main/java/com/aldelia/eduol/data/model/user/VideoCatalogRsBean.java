/*
 * Models a catalog reply: a status S and message msg around a list V of groups, each holding its
 * own list of videos. Reading a video means walking V, then each group's videos. Either list may
 * be null, so both levels need a null check. None of these classes is Serializable.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class VideoCatalogRsBean {

    public String S;
    public String msg;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public List<VideosBean> videos;

        public List<VideosBean> getVideos() {
            return videos;
        }

        /**
         * Each video has an id, a materiaProper code with its display name, a title, url and int
         * videoType, timing values, an upload time, and a courseware link with its name.
         */
        public static class VideosBean {

            public int id;
            public String materiaProper;
            public String materiaProperName;
            public String videoTitle;
            public String videoUrl;
            public int videoType;
            /**
             * duration is kept as a String while totalVideoTime and watchTime are ints, and
             * nothing here converts between them. Any arithmetic must use the two int fields,
             * which default to 0, so check totalVideoTime for zero before dividing by it.
             */
            public String duration;
            public int totalVideoTime;
            public int watchTime;
            public String upLoadTime;
            public String coursewareUrl;
            public String coursewareUrlName;

            public int getId() {
                return id;
            }

            public String getMateriaProper() {
                return materiaProper;
            }

            public String getMateriaProperName() {
                return materiaProperName;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getVideoType() {
                return videoType;
            }

            public String getDuration() {
                return duration;
            }

            public int getTotalVideoTime() {
                return totalVideoTime;
            }

            public int getWatchTime() {
                return watchTime;
            }

            public String getUpLoadTime() {
                return upLoadTime;
            }

            public String getCoursewareUrl() {
                return coursewareUrl;
            }

            public String getCoursewareUrlName() {
                return coursewareUrlName;
            }
        }
    }
}
