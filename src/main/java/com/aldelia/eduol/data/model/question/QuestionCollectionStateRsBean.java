/*
 * Holds a string S, a message string and a nested V whose only content is an int state; each
 * getter returns its field directly.
 */
package com.aldelia.eduol.data.model.question;

public class QuestionCollectionStateRsBean {

    public String S;
    public String msg;
    public VBean V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public int state;

        public int getState() {
            return state;
        }
    }
}
