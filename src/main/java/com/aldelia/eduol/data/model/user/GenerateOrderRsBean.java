/*
 * Holds two strings: S, and a V that here is a plain String rather than a nested bean.
 */
package com.aldelia.eduol.data.model.user;

public class GenerateOrderRsBean {

    public String S;
    public String V;

    public String getS() {
        return S;
    }

    public String getV() {
        return V;
    }
}
