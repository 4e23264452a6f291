/*
 * Holds the strings msg and S and a list V of PostsLocalBean; the class is Serializable but
 * declares no serialVersionUID, so the JVM computes one from the class shape, and a change to the
 * fields alters it.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.io.Serializable;
import java.util.List;

public class VideoResultRsBean  implements Serializable {

    public String msg;

    public String S;

    public List<PostsLocalBean> V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<PostsLocalBean> getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(List<PostsLocalBean> data) {
        this.V = data;
    }
}
