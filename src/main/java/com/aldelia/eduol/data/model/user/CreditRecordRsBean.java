/*
 * Holds a string S, a message and a list V of credit records, each a task name, an int credit
 * amount and a creation time kept as a String.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class CreditRecordRsBean {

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

        public String taskName;
        public int credit;
        public String createTime;

        public String getTaskName() {
            return taskName;
        }

        public int getCredit() {
            return credit;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
