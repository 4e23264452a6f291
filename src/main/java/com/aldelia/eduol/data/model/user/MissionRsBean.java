/*
 * Holds a string S, a message and a list V of entries, each a descripction text plus five ints:
 * credit, count, requried, state and subtype.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class MissionRsBean {

    public String S;
    public String msg;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public String getMsg() {
        return msg;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public String descripction;
        public int credit;
        /**
         * count and requried are separate ints and nothing here links them; any progress figure,
         * such as 2 of 5, is worked out by the caller from the two.
         */
        public int count;
        public int requried;
        public int state;
        public int subtype;

        public String getDescripction() {
            return descripction;
        }

        public int getCredit() {
            return credit;
        }

        public int getCount() {
            return count;
        }

        public int getRequried() {
            return requried;
        }

        public int getState() {
            return state;
        }

        public int getSubtype() {
            return subtype;
        }
    }
}
