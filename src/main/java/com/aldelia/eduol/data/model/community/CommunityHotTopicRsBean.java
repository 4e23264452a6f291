/*
 * Response bean whose V is a list of entries with an id and a title; neither class implements
 * Serializable, so it cannot go through Java serialization as is.
 */
package com.aldelia.eduol.data.model.community;

import java.util.List;

public class CommunityHotTopicRsBean {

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
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
