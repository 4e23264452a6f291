/*
 * Carries the strings msg and S together with a list V of PostsLocalBean items, and declares three
 * int constants for kinds of post.
 */
package com.aldelia.eduol.data.model.community;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.io.Serializable;
import java.util.List;

public class CommunityPostsRsBean implements Serializable {


    /**
     * 0 代表文章, 1代表带图片  2 代表视频
     */
    public static final int PICTURE = 1;
    /**
     * These are compile-time constants, so code that uses them gets the value copied in and must
     * be recompiled if a number changes.
     */
    public static final int TEXT = 0;
    public static final int VIDEO = 2;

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
