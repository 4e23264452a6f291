/*
 * Holds a live session's data: a string S and a V that pairs one details record with a review list
 * of LiveInfoLocalBean, the same element type LiveListRsBean returns. Details carries an id, a
 * title, a bTime string, a long timestamp, an introduction, several int state flags and the
 * teacher's id, name and picture. Getters only return the fields, so turning the state ints into
 * meaning is left to callers.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import java.util.List;

public class LiveDetailsRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public DetailsBean details;
        public List<LiveInfoLocalBean> review;

        public DetailsBean getDetails() {
            return details;
        }

        public List<LiveInfoLocalBean> getReview() {
            return review;
        }

        public static class DetailsBean {

            public int id;
            public String title;
            public String bTime;
            /**
             * A long, so it holds values beyond the range a 32-bit int field would overflow.
             */
            public long timestamp;
            public String introduce;
            /**
             * state, userState, followState, subscribeState and appointment are separate ints,
             * each 0 when unset; nothing here checks them against each other.
             */
            public int state;
            public int userState;
            public int followState;
            public int subscribeState;
            public int appointment;
            public int teacherId;
            public String teacherName;
            public String teacherPic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBTime() {
                return bTime;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getState() {
                return state;
            }

            public int getUserState() {
                return userState;
            }

            public int getFollowState() {
                return followState;
            }

            public int getSubscribeState() {
                return subscribeState;
            }

            public int getAppointment() {
                return appointment;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }
        }
    }
}
