/*
 * Carries the strings msg and S plus an int V that stays 0 until set, all exposed as public fields
 * with getters and setters that read or write them directly.
 */
package com.aldelia.eduol.data.model.counsel;

public class PostsLikeRsBean {

    public String msg;
    public String S;
    public int V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public int getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(int data) {
        this.V = data;
    }
}
