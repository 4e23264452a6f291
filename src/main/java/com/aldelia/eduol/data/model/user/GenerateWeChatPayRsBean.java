/*
 * Holds a string S and a V of seven string fields: app id, partner id, prepay id, package, nonce
 * string, timestamp and sign.
 */
package com.aldelia.eduol.data.model.user;

import com.google.gson.annotations.SerializedName;

public class GenerateWeChatPayRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Gson reads the JSON key package into packageX, because package cannot be a Java field
         * name.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        /**
         * The timestamp is a String, so it is passed on as received, with no numeric parsing.
         */
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
