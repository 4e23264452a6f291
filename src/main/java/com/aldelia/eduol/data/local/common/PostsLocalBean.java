/*
 * Serializable bean shared by the post, article and video lists, holding author, content, media,
 * counters and display flags. It implements MultiItemEntity so that a multi-type adapter can pick
 * a layout from getItemType. The layout choice reads only state and urls; every other field is
 * plain data. Values that change on screen have setters: like count and state, comment count,
 * hot-or-new, play and watch state. This lets the same instance be updated in place and rebound.
 */
package com.aldelia.eduol.data.local.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A post, article or video of the community and counsel lists. state 1 is text with optional
 * pictures, any other state a video.
 */
public class PostsLocalBean implements Serializable, MultiItemEntity {

    public int id;
    /**
     * type is separate from the layout type: setting it does not change what getItemType returns.
     */
    public int type;
    /**
     * state decides the layout in getItemType; status is a different field and has no effect on
     * it.
     */
    public int state;
    public int status;
    public int userId;
    public String title;
    public String content;
    public String createTime;
    public String userNickName;
    public String nickName;
    public String photoUrl;
    public String myphotoUrl;
    public int isVip;
    public int isTeacher;
    public String rzName;
    public String icon;
    public String imgurl;
    public String columns;
    public String hashtagName;
    public List<String> jsNames;
    /**
     * labelList and labels are two separate lists of the same bean type; neither is filled from
     * the other.
     */
    public List<LabelLocalBean> labelList;
    public List<LabelLocalBean> labels;
    /**
     * urls is what getItemType checks for pictures, and a null list is treated the same as an
     * empty one.
     */
    public List<UrlsLocalBean> urls;
    public List<UserListBean> userList;
    /**
     * Counters are plain ints with no bounds check, and each setter stores whatever value it is
     * given, negatives included.
     */
    public int readCount;
    public int likeCount;
    public int likeState;
    public int commentCount;
    public int shareCount;
    public int followState;
    public int disabled;
    public int hotOrNew;
    public int articleSum;
    public int videoSum;
    public String officialUrl;
    public String phone;
    public String wechat;
    /**
     * remark has a setter but no getter, so it is read through the public field.
     */
    public String remark;
    /**
     * playState and watchOver default to false unless filled in or changed through their setters.
     */
    public boolean playState;
    public boolean watchOver;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getMyphotoUrl() {
        return myphotoUrl;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public String getRzName() {
        return rzName;
    }

    public String getIcon() {
        return icon;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getColumns() {
        return columns;
    }

    public String getHashtagName() {
        return hashtagName;
    }

    public List<String> getJsNames() {
        return jsNames;
    }

    public List<LabelLocalBean> getLabelList() {
        return labelList;
    }

    public List<LabelLocalBean> getLabels() {
        return labels;
    }

    public List<UrlsLocalBean> getUrls() {
        return urls;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getFollowState() {
        return followState;
    }

    public int getDisabled() {
        return disabled;
    }

    public int getHotOrNew() {
        return hotOrNew;
    }

    public int getArticleSum() {
        return articleSum;
    }

    public int getVideoSum() {
        return videoSum;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public boolean isPlayState() {
        return playState;
    }

    public boolean isWatchOver() {
        return watchOver;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setHotOrNew(int hotOrNew) {
        this.hotOrNew = hotOrNew;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPlayState(boolean playState) {
        this.playState = playState;
    }

    public void setWatchOver(boolean watchOver) {
        this.watchOver = watchOver;
    }

    /**
     * 0 text, 1 text with pictures, 2 video: the three layouts of the post adapters.
     */
    @Override
    public int getItemType() {
        // Any state other than 1, including 0 or a negative value, gives 2 before urls are looked
        // at: state 3 with five URLs still returns 2.
        if (state != 1) {
            return 2;
        }
        // With state 1, a null or empty urls list gives 0 and any non-empty list gives 1. For
        // example, two entries return 1 even if every field of each entry is null.
        return urls == null || urls.isEmpty() ? 0 : 1;
    }

    /**
     * Only a photo URL is kept for each user in userList.
     */
    public static class UserListBean implements Serializable {

        public String photoUrl;

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
