/*
 * Holds a string S and a V made of a two-dimensional questionIdTypes array plus a PaperBean that
 * keeps only answer time, user count and passing score.
 */
package com.aldelia.eduol.data.model.question;

public class QuestionRecordDetailsRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public int[][] questionIdTypes;
        public PaperBean paper;

        public int[][] getQuestionIdTypes() {
            return questionIdTypes;
        }

        public PaperBean getPaper() {
            return paper;
        }

        /**
         * This PaperBean is a separate, smaller type from the PaperBean of the same name in
         * QuestionPaperRsBean, so one can't stand in for the other.
         */
        public static class PaperBean {

            public int answerTime;
            public int didUserCount;
            public int passingScore;

            public int getAnswerTime() {
                return answerTime;
            }

            public int getDidUserCount() {
                return didUserCount;
            }

            public int getPassingScore() {
                return passingScore;
            }
        }
    }
}
