/*
 * Pairs a String S with a nested VBean whose only field is the String exchange. All fields are
 * public, each accessor reads or writes one field, and unset values stay null.
 */
package com.aldelia.eduol.data.model.user;

public class MyInviteCodeRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    public static class VBean {

        public String exchange;

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }
    }
}
