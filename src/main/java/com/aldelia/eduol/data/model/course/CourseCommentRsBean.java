/*
 * Response bean for course comments, whose V carries an average score, a total, a commentState
 * flag, per-score counts and the comment list. Nothing here derives avgScore or total from
 * scoreNumber or commentList. Each arrives as its own value, so a comment list shorter than total
 * is possible.
 */
package com.aldelia.eduol.data.model.course;

import java.util.List;

public class CourseCommentRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public static class VBean {

        /**
         * avgScore is a double, so it can hold a fraction such as 4.25, and any rounding for
         * display happens outside this class.
         */
        public double avgScore;
        public int total;
        public boolean commentState;
        public ScoreNumberBean scoreNumber;
        public List<CommentListBean> commentList;

        public double getAvgScore() {
            return avgScore;
        }

        public int getTotal() {
            return total;
        }

        public boolean isCommentState() {
            return commentState;
        }

        public ScoreNumberBean getScoreNumber() {
            return scoreNumber;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * score1 to score5 are five separate int fields rather than an array, so code that loops
         * over the counts must name each one.
         */
        public static class ScoreNumberBean {

            public int score1;
            public int score2;
            public int score3;
            public int score4;
            public int score5;

            public int getScore1() {
                return score1;
            }

            public int getScore2() {
                return score2;
            }

            public int getScore3() {
                return score3;
            }

            public int getScore4() {
                return score4;
            }

            public int getScore5() {
                return score5;
            }
        }

        public static class CommentListBean {

            public int id;
            public String nickName;
            public String photoUrl;
            public String content;
            public String createTime;
            /**
             * score is a per-comment int, independent of the summary counts above.
             */
            public int score;
            public int likeCount;
            public int likeState;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getScore() {
                return score;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getLikeState() {
                return likeState;
            }

            /**
             * likeCount and likeState are the only fields with setters, so a like toggle can
             * update the entry in place. The bean does not keep the two consistent: setting
             * likeState alone leaves likeCount unchanged.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setLikeState(int likeState) {
                this.likeState = likeState;
            }
        }
    }
}
