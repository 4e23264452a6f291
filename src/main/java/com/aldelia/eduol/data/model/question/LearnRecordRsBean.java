/*
 * Response bean whose V holds continousDay, a total answer count, a correct rate and two dated
 * series, one of correct rates and one of watch counts.
 */
package com.aldelia.eduol.data.model.question;

import java.io.Serializable;
import java.util.List;

public class LearnRecordRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    /**
     * VBean and the element types of its lists are Serializable while the outer class is not, so V
     * can be serialized on its own.
     */
    public static class VBean implements Serializable {

        public int continousDay;
        public int totalAnswerNum;
        /**
         * correctRate is an int both here and per date, so it holds no fraction, and this class
         * does not fix the scale it uses.
         */
        public int correctRate;
        public List<CorrectRateListBean> correctRateList;
        public List<TimeListBean> timeList;

        public int getContinousDay() {
            return continousDay;
        }

        public int getTotalAnswerNum() {
            return totalAnswerNum;
        }

        public int getCorrectRate() {
            return correctRate;
        }

        public List<CorrectRateListBean> getCorrectRateList() {
            return correctRateList;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public static class CorrectRateListBean implements Serializable {

            /**
             * date is a String, so each series keeps the order received and nothing here sorts or
             * parses it.
             */
            public String date;
            public int correctRate;

            public String getDate() {
                return date;
            }

            public int getCorrectRate() {
                return correctRate;
            }
        }

        public static class TimeListBean implements Serializable {

            public String date;
            public int watchTimes;

            public String getDate() {
                return date;
            }

            public int getWatchTimes() {
                return watchTimes;
            }
        }
    }
}
