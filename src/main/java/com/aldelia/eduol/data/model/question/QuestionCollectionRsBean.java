/*
 * Plain holder of a string S and a list V of entries, each with an id, a name, an int level and an
 * int array of question library ids; every getter returns its field unchanged.
 */
package com.aldelia.eduol.data.model.question;

import java.util.List;

public class QuestionCollectionRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public int id;
        public String name;
        public int level;
        /**
         * The array itself is returned, so a caller's edits to it show up in this entry.
         */
        public int[] questionLibId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public int[] getQuestionLibId() {
            return questionLibId;
        }
    }
}
