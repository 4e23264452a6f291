/*
 * Holds a string S and a list V of code and name pairs; both parts are Strings, so codes keep any
 * leading zeros.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class AddressDetailsBean {

    public String S;
    public List<VBean> V;

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public static class VBean {

        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
