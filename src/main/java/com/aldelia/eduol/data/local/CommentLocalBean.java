/*
 * A serializable comment row: author fields, content, like count and like state, plus a list of
 * replies of the same type, so a thread can nest to any depth. Only content, level, like count,
 * like state, beNickName and replies have setters; every other field is set directly.
 */
package com.aldelia.eduol.data.local;

import java.io.Serializable;
import java.util.List;

public class CommentLocalBean implements Serializable {

    public int id;
    public int userId;
    public String nickName;
    public String photoUrl;
    public int isVip;
    public String content;
    public String createTime;
    public int level;
    public int likeCount;
    public int likeState;
    public String beNickName;
    /**
     * Null until assigned. When the object is serialized, the list itself must be a serializable
     * implementation.
     */
    public List<KeywordLocalBean> keywords;
    /**
     * Holds further CommentLocalBean objects, so each reply can carry its own replies; null until
     * assigned.
     */
    public List<CommentLocalBean> commentReplys;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public String getBeNickName() {
        return beNickName;
    }

    public List<KeywordLocalBean> getKeywords() {
        return keywords;
    }

    public List<CommentLocalBean> getCommentReplys() {
        return commentReplys;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * likeCount and likeState are set separately; changing one does not update the other.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public void setBeNickName(String beNickName) {
        this.beNickName = beNickName;
    }

    public void setCommentReplys(List<CommentLocalBean> commentReplys) {
        this.commentReplys = commentReplys;
    }
}
