/*
 * Describes a paper listing: a string S and a V that pairs a list of SubCourseBean entries with a
 * list of papers. Each papers entry couples one PaperBean, with its scores, time limit and counts,
 * to a two-dimensional int array questionIdTypes. Getters return the stored objects and arrays,
 * not copies.
 */
package com.aldelia.eduol.data.model.question;

import com.aldelia.eduol.data.local.common.SubCourseBean;

import java.util.List;

public class QuestionPaperRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<SubCourseBean> subcourse;
        public List<PapersBean> papers;

        public List<SubCourseBean> getSubcourse() {
            return subcourse;
        }

        public List<PapersBean> getPapers() {
            return papers;
        }

        public static class PapersBean {

            public PaperBean paper;
            /**
             * Each inner array is its own int[], so rows may differ in length and any row may be
             * null; readers should check before indexing.
             */
            public int[][] questionIdTypes;

            public PaperBean getPaper() {
                return paper;
            }

            public int[][] getQuestionIdTypes() {
                return questionIdTypes;
            }

            public static class PaperBean {

                public int id;
                public String paperName;
                public int materiaProper;
                /**
                 * Scores and times are plain ints that read 0 when nothing set them, and no unit
                 * is fixed here.
                 */
                public int allScore;
                public int passingScore;
                public int answerTime;
                public int didUserCount;
                public int state;

                public int getId() {
                    return id;
                }

                public String getPaperName() {
                    return paperName;
                }

                public int getMateriaProper() {
                    return materiaProper;
                }

                public int getAllScore() {
                    return allScore;
                }

                public int getPassingScore() {
                    return passingScore;
                }

                public int getAnswerTime() {
                    return answerTime;
                }

                public int getDidUserCount() {
                    return didUserCount;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }
}
