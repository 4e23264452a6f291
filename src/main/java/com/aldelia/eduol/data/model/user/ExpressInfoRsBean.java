/*
 * Holds a string S and a V nested three levels deep, from V to result to list, where each list
 * entry is a pair of time and status strings. Reading the entries means calling getV, getResult
 * and getList in turn, and any of these may return null if nothing set it.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class ExpressInfoRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            public List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                public String time;
                public String status;

                public String getTime() {
                    return time;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
