/*
 * Holds a string S and a list V of entries that each carry a single word string, returned by the
 * getters as stored.
 */
package com.aldelia.eduol.data.model.question;

import java.util.List;

public class QuestionSearchHotRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public String word;

        public String getWord() {
            return word;
        }
    }
}
