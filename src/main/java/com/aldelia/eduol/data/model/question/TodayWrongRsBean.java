/*
 * Carries a response whose V holds one int array of question library ids.
 */
package com.aldelia.eduol.data.model.question;

public class TodayWrongRsBean {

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

    public static class VBean {

        public int[] questionLibId;

        /**
         * Returns the stored array itself, so a caller that changes its elements changes this bean
         * too.
         */
        public int[] getQuestionLibId() {
            return questionLibId;
        }

        public void setQuestionLibId(int[] questionLibId) {
            this.questionLibId = questionLibId;
        }
    }
}
