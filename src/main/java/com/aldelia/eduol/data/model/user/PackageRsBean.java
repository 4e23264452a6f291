/*
 * Holds a string S and a V wrapping one PackageBean; Gson fills packageX from the JSON key
 * package, which is a reserved Java word.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.common.PackageBean;
import com.google.gson.annotations.SerializedName;

public class PackageRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        @SerializedName("package")
        public PackageBean packageX;

        public PackageBean getPackageX() {
            return packageX;
        }
    }
}
