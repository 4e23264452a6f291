/*
 * Holds a string S and a V with a list of order rows, each an id, an order id string, an int
 * state, a creation time, pay and total amounts as strings, and the PackageBean bought.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;

import java.io.Serializable;
import java.util.List;

public class OrderRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * RowsBean is Serializable, and serializing one also serializes its jsbPackage, so that
         * PackageBean object must itself be serializable or the write fails.
         */
        public static class RowsBean implements Serializable {

            public int id;
            public String orderId;
            public int state;
            public String createTime;
            /**
             * Amounts are Strings, so no arithmetic happens here; parse them before comparing or
             * summing.
             */
            public String payMoneyYuan;
            public String allMoneyYuan;
            public PackageBean jsbPackage;

            public int getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getState() {
                return state;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayMoneyYuan() {
                return payMoneyYuan;
            }

            public String getAllMoneyYuan() {
                return allMoneyYuan;
            }

            public PackageBean getJsbPackage() {
                return jsbPackage;
            }
        }
    }
}
