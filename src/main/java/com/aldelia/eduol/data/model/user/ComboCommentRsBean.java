/*
 * Holds comments on a combo: a string S and a V with a double average score and a commentList. The
 * commentList stores an int total apart from its rows list, and total is not derived from the
 * number of rows. Each row has the commenter's nickname and photo, the text, a time string, a like
 * count and that user's own average score.
 */
package com.aldelia.eduol.data.model.user;

import java.util.List;

public class ComboCommentRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        public double avgScore;
        public CommentListBean commentList;

        public double getAvgScore() {
            return avgScore;
        }

        public CommentListBean getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            public int total;
            public List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {

                public String nickName;
                public String photoUrl;
                public String comment;
                /**
                 * Kept as a String under the name creatTime; any date handling is left to the
                 * caller.
                 */
                public String creatTime;
                public int likeCount;
                public double userAvgScore;

                public String getNickName() {
                    return nickName;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public String getComment() {
                    return comment;
                }

                public String getCreatTime() {
                    return creatTime;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public double getUserAvgScore() {
                    return userAvgScore;
                }
            }
        }
    }
}
