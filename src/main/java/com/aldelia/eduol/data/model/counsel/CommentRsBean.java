/*
 * Holds the strings msg and S and a nested VBean that pairs a list of CommentLocalBean with an int
 * total, all as public fields with pass-through accessors.
 */
package com.aldelia.eduol.data.model.counsel;

import com.aldelia.eduol.data.local.CommentLocalBean;

import java.util.List;

public class CommentRsBean {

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

    public void setS(String status) {
        this.S = status;
    }

    public void setV(VBean data) {
        this.V = data;
    }

    public static class VBean {

        public List<CommentLocalBean> commentList;
        /**
         * Nothing here ties this number to commentList: a list of 10 comments with commentTotal 57
         * is kept as given, and the value is 0 until set.
         */
        public int commentTotal;

        public List<CommentLocalBean> getCommentList() {
            return commentList;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentList(List<CommentLocalBean> commentList) {
            this.commentList = commentList;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }


    }
}
