/*
 * Groups credit entries under one date: the date string, and a list of title and credit pairs that
 * are both kept as text. Both classes are Serializable, so a whole group can be serialized
 * together.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;
import java.util.List;

public class CreditDetailsLocalBean implements Serializable {

    public String date;
    /**
     * Null until setChildBean is called.
     */
    public List<CreditDetailsChildLocalBean> childBean;

    public String getDate() {
        return date;
    }

    public List<CreditDetailsChildLocalBean> getChildBean() {
        return childBean;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setChildBean(List<CreditDetailsChildLocalBean> childBean) {
        this.childBean = childBean;
    }

    public static class CreditDetailsChildLocalBean implements Serializable {

        public String title;
        /**
         * A String rather than a number, so it is shown exactly as given and never summed here.
         */
        public String credit;

        public String getTitle() {
            return title;
        }

        public String getCredit() {
            return credit;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }
}
