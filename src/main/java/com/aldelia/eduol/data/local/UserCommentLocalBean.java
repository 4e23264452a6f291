/*
 * One multi-type row that can carry a post and a comment. itemType, which the adapter reads, and
 * type are two separate ints, and neither one sets the other. UserComment is built whole by its
 * constructor and has no setters.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserCommentLocalBean implements MultiItemEntity {

    /**
     * Defaults to 0 until setItemType is called.
     */
    public int itemType;
    /**
     * Independent of itemType; setting one leaves the other unchanged.
     */
    public int type;
    public PostsLocalBean item;
    public UserComment comment;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getType() {
        return type;
    }

    public PostsLocalBean getItem() {
        return item;
    }

    public UserComment getComment() {
        return comment;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItem(PostsLocalBean item) {
        this.item = item;
    }

    public void setComment(UserComment comment) {
        this.comment = comment;
    }

    public static class UserComment {

        public int id;
        public String createTime;
        public String nickName;
        public String photoUrl;
        public int isVip;
        public String tcontent;

        /**
         * The argument order puts tcontent before isVip, which differs from the field order. Check
         * the order when calling.
         */
        public UserComment(int id, String createTime, String nickName, String photoUrl, String tcontent, int isVip) {
            this.id = id;
            this.createTime = createTime;
            this.nickName = nickName;
            this.photoUrl = photoUrl;
            this.tcontent = tcontent;
            this.isVip = isVip;
        }

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getTcontent() {
            return tcontent;
        }
    }
}
