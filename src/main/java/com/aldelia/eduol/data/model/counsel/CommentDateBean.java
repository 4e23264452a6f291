/*
 * Carries the strings msg and S with a single CommentLocalBean in V; the object in V is stored and
 * returned by reference, so edits made to it through the getter show in this bean.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.CommentLocalBean;

public class CommentDateBean {

    public String msg;

    public String S;

    public CommentLocalBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public CommentLocalBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(CommentLocalBean data) {
        this.V = data;
    }
}
