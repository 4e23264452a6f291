/*
 * Carries the strings msg and S with one PostsLocalBean in V, exposed both as public fields and
 * through getters and setters that do nothing beyond reading or writing them.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

public class ArticleDetailsRsBean {

    public String msg;

    public String S;

    public PostsLocalBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public PostsLocalBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(PostsLocalBean data) {
        this.V = data;
    }
}
