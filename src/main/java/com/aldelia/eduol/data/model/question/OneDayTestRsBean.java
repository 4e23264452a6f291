/*
 * Carries a response whose V pairs a daily practice set id with a list of TopicRsBean.VBean
 * questions, reusing that question type instead of declaring its own. Both levels implement
 * Serializable, matching the serializable question elements they hold.
 */
package com.aldelia.eduol.data.model.question;

import java.io.Serializable;
import java.util.List;

public class OneDayTestRsBean implements Serializable {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean data) {
        this.V = data;
    }

    public static class VBean implements Serializable {

        /**
         * A primitive int, so it reads 0 until set.
         */
        public int dailyPracticeSetId;
        public List<TopicRsBean.VBean> list;

        public int getDailyPracticeSetId() {
            return dailyPracticeSetId;
        }

        public List<TopicRsBean.VBean> getList() {
            return list;
        }

        public void setDailyPracticeSetId(int dailyPracticeSetId) {
            this.dailyPracticeSetId = dailyPracticeSetId;
        }

        public void setList(List<TopicRsBean.VBean> list) {
            this.list = list;
        }
    }
}
