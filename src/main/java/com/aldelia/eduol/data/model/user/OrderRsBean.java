package com.aldelia.eduol.data.model.user;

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

        public static class RowsBean implements Serializable {

            public int id;
            public String orderId;
            public int state;
            public String createTime;
            public String payMoneyYuan;
            public String allMoneyYuan;
            public JsbPackageBean jsbPackage;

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

            public JsbPackageBean getJsbPackage() {
                return jsbPackage;
            }

            public static class JsbPackageBean implements Serializable {

                public int id;
                public String name;
                public String coverUrl;
                public String content;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
