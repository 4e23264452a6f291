/*
 * Carries a msg String, a String S and a LiveInfoLocalBean V, each public, with a getter and
 * setter that only read or store the field; unset fields stay null.
 */
package com.aldelia.eduol.data.model.user;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;

public class LiveInfoRsBean {

    public String msg;
    public String S;
    public LiveInfoLocalBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public LiveInfoLocalBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(LiveInfoLocalBean bean) {
        this.V = bean;
    }

}
