/*
 * Holds two Strings, S and V, each with a getter and setter; unlike the other responses here, V is
 * a plain String, not a nested bean.
 */
package com.aldelia.eduol.data.model.user;

public class UserLoginOutBean {

    public String S;
    public String V;

    public String getS() {
        return S;
    }

    public String getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(String s) {
        this.V = s;
    }

}
