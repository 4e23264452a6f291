/*
 * Carries a msg String, a String S and a nested VBean with two ints, addCredit and creditCount.
 * The accessors do no arithmetic, so nothing here keeps creditCount in step with addCredit.
 */
package com.aldelia.eduol.data.model.user;

public class UserAddCountBean {

    public String msg;
    public String S;
    public VBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    /**
     * Both ints read 0 when the value was never set, so an unset addCredit looks the same as a
     * real 0.
     */
    public static class VBean {

        public int addCredit;
        public int creditCount;

        public int getAddCredit() {
            return addCredit;
        }

        public int getCreditCount() {
            return creditCount;
        }

        public void setAddCredit(int addCredit) {
            this.addCredit = addCredit;
        }

        public void setCreditCount(int creditCount) {
            this.creditCount = creditCount;
        }
    }

}
