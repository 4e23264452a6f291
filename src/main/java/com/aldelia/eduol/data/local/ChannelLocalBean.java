/*
 * Models one row of the home channel list for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType returns itemType, which picks one of seven
 * layouts numbered 0 to 6. Depending on the type, a row carries a single counsel post or a list of
 * community or video posts. The class is Serializable, so a row can be written out whole only if
 * PostsLocalBean is serializable too.
 */
package com.aldelia.eduol.data.local;

import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 主页频道实体类
 */

public class ChannelLocalBean implements Serializable, MultiItemEntity {

    public ChannelLocalBean() {
    }

    public ChannelLocalBean(int itemType) {
        this.itemType = itemType;
    }

    /**  壹答视频 */
    public static final int TYPE_COUNSEL_VIDEO = 0;
    /**  壹答文本 Pic 1 */
    public static final int TYPE_COUNSEL_TEXT_ONE_PIC = 1;
    /**  壹答文本 Pic N */
    public static final int TYPE_COUNSEL_TEXT_MANY_PIC = 2;
    /**  社区文本 */
    public static final int TYPE_COMMUNITY = 3;
    /**  视频文本 */
    public static final int TYPE_VIDEO = 4;
    /** 细线 */
    public static final int TYPE_LINE_THIN = 5;
    /** 粗线 */
    public static final int TYPE_LINE_THICK = 6;

    /**
     * -1 matches none of the TYPE_ constants, so a row built with the no-argument constructor has
     * no usable layout until setItemType is called.
     */
    public int itemType = -1;

    /**
     * Which of the three payload fields is filled is left to the caller; nothing here ties them to
     * itemType.
     */
    public List<PostsLocalBean> communityList;
    public List<PostsLocalBean> videoList;
    public PostsLocalBean       counselItem;

    public List<PostsLocalBean> getCommunityList() {
        return communityList;
    }

    public PostsLocalBean getCounselItem() {
        return counselItem;
    }

    /**
     * The adapter calls this to choose the row layout, so the value must be one of the TYPE_
     * constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<PostsLocalBean> getVideoList() {
        return videoList;
    }

    public void setCommunityList(List<PostsLocalBean> communityList) {
        this.communityList = communityList;
    }

    public void setCounselItem(PostsLocalBean counselItem) {
        this.counselItem = counselItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setVideoList(List<PostsLocalBean> videoList) {
        this.videoList = videoList;
    }
}
