/*
 * Holds a string S and a list V of PostsLocalBean; getters return the stored references as they
 * are, and setters replace them without checks.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

public class ChannelBannerRsBean {


    public String S;
    public List<PostsLocalBean> V;

    public String getS() {
        return S;
    }

    public List<PostsLocalBean> getV() {
        return V;
    }

    public void setS(String status) {
        this.S = status;
    }

    public void setV(List<PostsLocalBean> data) {
        this.V = data;
    }
}
