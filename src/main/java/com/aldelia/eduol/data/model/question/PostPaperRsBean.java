/*
 * Carries the response to a posted paper: a String S, a message and one VBean with result figures
 * and a nested score record. Every type here implements Serializable, so the whole tree can go
 * through Java serialization together. Fields are public, and each accessor reads or writes one
 * field with no checks, so values come back exactly as stored.
 */
package com.aldelia.eduol.data.model.question;

import java.io.Serializable;

public class PostPaperRsBean implements Serializable {

    public String S;
    public VBean V;
    public String msg;

     public String getMsg() {
         return msg;
     }

     public void setMsg(String msg) {
         this.msg = msg;
     }

    public String getS() {
        return S;
    }

    public void setS(String s) {
        this.S = s;
    }

    public VBean getV() {
        return V;
    }

    /**
     * Replaces the whole result object by reference; the previous VBean is simply dropped.
     */
    public void setV(VBean data) {
        this.V = data;
    }

    /**
     * Holds counts and ids for one submission. Every number is a primitive int, so a value never
     * set reads 0 rather than null; only advice and userColligationScore can be null.
     */
    public static class VBean implements Serializable {
        public String advice;
        public int answerCorrectNum;
        /**
         * Typed as one int, so it holds a single number, not a list of ids.
         */
        public int didQuestionIds;
        public int doTypeId;
        public int reportId;
        /**
         * Also a single int, like didQuestionIds.
         */
        public int selectedQuestionIds;
        /**
         * Stored as the raw int given; no unit conversion happens here.
         */
        public int usedTime;
        /**
         * Null until set. getUserColligationScore returns the field as it is, so callers reading
         * nested scores must check it for null first.
         */
        public UserColligationScoreBean userColligationScore;

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public int getAnswerCorrectNum() {
            return answerCorrectNum;
        }

        public void setAnswerCorrectNum(int answerCorrectNum) {
            this.answerCorrectNum = answerCorrectNum;
        }

        public int getDidQuestionIds() {
            return didQuestionIds;
        }

        public void setDidQuestionIds(int didQuestionIds) {
            this.didQuestionIds = didQuestionIds;
        }

        public int getDoTypeId() {
            return doTypeId;
        }

        public void setDoTypeId(int doTypeId) {
            this.doTypeId = doTypeId;
        }

        public int getReportId() {
            return reportId;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public int getSelectedQuestionIds() {
            return selectedQuestionIds;
        }

        public void setSelectedQuestionIds(int selectedQuestionIds) {
            this.selectedQuestionIds = selectedQuestionIds;
        }

        public int getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(int usedTime) {
            this.usedTime = usedTime;
        }

        public UserColligationScoreBean getUserColligationScore() {
            return userColligationScore;
        }

        public void setUserColligationScore(UserColligationScoreBean userColligationScore) {
            this.userColligationScore = userColligationScore;
        }

        /**
         * Score record for one user and subcourse. It implements Serializable so that a VBean
         * holding it stays serializable.
         */
        public static class UserColligationScoreBean implements Serializable{

            /**
             * Scores are kept as whole ints; no field in this record holds a fraction.
             */
            public int chapterColligationScore;
            public int courseId;
            public int finalColligationScore;
            public int lastExamScore;
            public int subcourseId;
            /**
             * The only String in this record, and null until set; the ids beside it are ints that
             * default to 0.
             */
            public String subcourseName;
            public int userId;

            public int getChapterColligationScore() {
                return chapterColligationScore;
            }

            public void setChapterColligationScore(int chapterColligationScore) {
                this.chapterColligationScore = chapterColligationScore;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getFinalColligationScore() {
                return finalColligationScore;
            }

            public void setFinalColligationScore(int finalColligationScore) {
                this.finalColligationScore = finalColligationScore;
            }

            public int getLastExamScore() {
                return lastExamScore;
            }

            public void setLastExamScore(int lastExamScore) {
                this.lastExamScore = lastExamScore;
            }

            public int getSubcourseId() {
                return subcourseId;
            }

            public void setSubcourseId(int subcourseId) {
                this.subcourseId = subcourseId;
            }

            public String getSubcourseName() {
                return subcourseName;
            }

            public void setSubcourseName(String subcourseName) {
                this.subcourseName = subcourseName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
