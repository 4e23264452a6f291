/*
 * Holds a string S and a V wrapping a list of PackageBean rows, the same type used by BookRsBean,
 * OrderRsBean and PackageRsBean.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;

import java.util.List;

public class ComboRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public List<PackageBean> rows;

        public List<PackageBean> getRows() {
            return rows;
        }
    }
}
