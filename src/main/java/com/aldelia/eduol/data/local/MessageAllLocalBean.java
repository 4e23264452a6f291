/*
 * One row of the all-messages list, where itemType selects a text, picture, video, topic or
 * thin-line layout. Content rows carry a PostsLocalBean. typeId is a separate string tag that only
 * setTypeId fills, since no constructor takes it.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MessageAllLocalBean implements Serializable, MultiItemEntity {

    /**
     * 消息列表类型
     */
    public static final int TYPE_TEXT=1;
    /**
     * The constants count up from TYPE_TEXT 1: TYPE_PIC 2, TYPE_VIDEO 3, TYPE_TOPIC 4 and
     * TYPE_LINE_THIN 5, so 0 is not a type here.
     */
    public static final int TYPE_PIC=TYPE_TEXT+1;
    public static final int TYPE_VIDEO=TYPE_PIC+1;
    public static final int TYPE_TOPIC=TYPE_VIDEO+1;
    /**分隔线*/
    public static final int TYPE_LINE_THIN=TYPE_TOPIC+1;

    /**
     * -1 marks an unset type. The (itemType) constructor suits divider rows, which need no post.
     */
    public int itemType=-1;
    public PostsLocalBean postsLocalBean;
    public String typeId;

    public MessageAllLocalBean() {
    }

    public MessageAllLocalBean(int itemType) {
        this.itemType = itemType;
    }

    public MessageAllLocalBean(int itemType, PostsLocalBean postsLocalBean) {
        this.itemType = itemType;
        this.postsLocalBean = postsLocalBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PostsLocalBean getPostsLocalBean() {
        return postsLocalBean;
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

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
