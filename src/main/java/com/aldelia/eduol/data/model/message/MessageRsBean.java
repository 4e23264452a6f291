/*
 * Holds a serializable response with msg and S strings and a list V of VBean groups, each pairing
 * a typeId string with a list of PostsLocalBean items. Accessors only store and return references.
 */
package com.aldelia.eduol.data.model.message;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.io.Serializable;
import java.util.List;

public class MessageRsBean implements Serializable {

    public String msg;
    public String S;
    public List<VBean> V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setS(String s) {
        S = s;
    }

    public void setV(List<VBean> data) {
        V = data;
    }

    /**
     * A separate class from HomeRsBean.VBean despite the shared name, so code using both must
     * qualify one. Its typeId is a String, unlike the int typeId in HomeRsBean's item classes.
     */
    public static class VBean implements Serializable{

        public String typeId;
        public List<PostsLocalBean> newsList;

        public List<PostsLocalBean> getNewsList() {
            return newsList;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setNewsList(List<PostsLocalBean> newsList) {
            this.newsList = newsList;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
