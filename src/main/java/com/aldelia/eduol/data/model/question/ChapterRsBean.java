/*
 * Response bean whose V is a list of groups, each holding a chapters list; every chapter has an
 * id, a name, two question counts and a two-dimensional int array.
 */
package com.aldelia.eduol.data.model.question;

import java.util.List;

public class ChapterRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {

            public int id;
            public String name;
            public int allQuestionNum;
            /**
             * didQuestionNum and allQuestionNum are stored separately, with no check that one
             * stays at or below the other, so a caller computing a ratio must handle an
             * allQuestionNum of 0.
             */
            public int didQuestionNum;
            /**
             * A Java int[][] may be jagged or null at any level; the getter returns the array
             * itself, so writes through it change the bean.
             */
            public int[][] questionIdTypes;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getAllQuestionNum() {
                return allQuestionNum;
            }

            public int getDidQuestionNum() {
                return didQuestionNum;
            }

            public int[][] getQuestionIdTypes() {
                return questionIdTypes;
            }
        }
    }
}
