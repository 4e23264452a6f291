/*
 * Holds a status S and a list V of entries, each with days, credit, state and an isToday flag, all
 * ints that read 0 when never set. Outer and inner classes are Serializable, so the list is
 * written out with its owner.
 */
package com.aldelia.eduol.data.model.user;

import java.io.Serializable;
import java.util.List;

public class UserSignInfoRsBean implements Serializable {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean implements Serializable {

        public int days;
        public int credit;
        public int state;
        public int isToday;

        public int getDays() {
            return days;
        }

        public int getCredit() {
            return credit;
        }

        public int getState() {
            return state;
        }

        public int getIsToday() {
            return isToday;
        }

        /**
         * Setters exist for days, credit and state but not for isToday, which changes only by
         * direct field assignment.
         */
        public void setDays(int days) {
            this.days = days;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
