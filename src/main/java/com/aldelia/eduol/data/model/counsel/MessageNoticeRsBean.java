/*
 * Response bean whose V is a single entry, not a list, with an id and a title; neither class is
 * Serializable.
 */
package com.aldelia.eduol.data.model.counsel;

public class MessageNoticeRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
