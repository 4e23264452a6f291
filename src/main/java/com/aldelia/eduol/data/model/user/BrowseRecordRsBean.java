/*
 * Holds a string S and a list V of int type and count pairs; both read 0 when nothing set them.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class BrowseRecordRsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public int type;
        public int count;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }
}
