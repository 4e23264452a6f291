/*
 * Rows of a message list: a title row with typeId and title, five kinds of message row that carry
 * a PostsLocalBean, and thin or thick dividers. The three constructors match these three shapes.
 * getItemType hands the type to the multi-type adapter.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MessageLocalBean implements Serializable, MultiItemEntity {

    public static final int TYPE_TITLE=0;
    /**五种消息 类型*/
    public static final int TYPE_NOTICE=TYPE_TITLE+1;
    /**
     * The chain runs from TYPE_TITLE 0 through TYPE_NOTICE 1, TYPE_TOPIC 2, TYPE_FORUM_TEXT 3 and
     * TYPE_FORUM_PIC 4 to TYPE_FORUM_VIDEO 5. The dividers are the literals 6 and 7, so a type
     * added after TYPE_FORUM_VIDEO would take 6, the same value as TYPE_LINE_THIN, unless the
     * dividers are renumbered.
     */
    public static final int TYPE_TOPIC=TYPE_NOTICE+1;
    public static final int TYPE_FORUM_TEXT=TYPE_TOPIC+1;
    public static final int TYPE_FORUM_PIC=TYPE_FORUM_TEXT+1;
    public static final int TYPE_FORUM_VIDEO=TYPE_FORUM_PIC+1;

    /** 细线 */
    public static final int TYPE_LINE_THIN=6;
    /** 粗线 */
    public static final int TYPE_LINE_THICK=7;

    /**
     * -1 is the unset marker left by the no-argument constructor.
     */
    public int itemType=-1;
    public PostsLocalBean postsLocalBean;
    public String typeId;
    public String title;

    public MessageLocalBean() {
    }

    public MessageLocalBean(int itemType) {
        this.itemType = itemType;
    }

    public MessageLocalBean(int itemType, PostsLocalBean postsLocalBean) {
        this.itemType = itemType;
        this.postsLocalBean = postsLocalBean;
    }

    /**
     * The only constructor that sets typeId and title, which are what a title row shows.
     */
    public MessageLocalBean(int itemType, String typeId, String title) {
        this.itemType = itemType;
        this.typeId = typeId;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PostsLocalBean getPostsLocalBean() {
        return postsLocalBean;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPostsLocalBean(PostsLocalBean postsLocalBean) {
        this.postsLocalBean = postsLocalBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
