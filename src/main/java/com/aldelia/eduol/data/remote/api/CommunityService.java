package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.data.model.community.CommunityHotTopicRsBean;
import com.aldelia.eduol.data.model.community.CommunityPostsRsBean;
import com.aldelia.eduol.data.model.community.PostsRsBean;
import com.aldelia.eduol.data.model.counsel.PostsLikeRsBean;

import app.community.ResponseBean;

import g.a.b0;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * All paths start with a slash, so they resolve against the host of the base URL and replace any
 * path the base URL carries. Parameters go in the URL query of a POST with no body. A null userId
 * or provinceId is dropped rather than sent empty. Page numbers and sizes are Strings, so the
 * caller does any number formatting.
 */
public interface CommunityService {
    /**
     * 获取首页热门帖子
     *
     * @param provinceId 省份id
     */
    @POST(value = "/community/getHotPostsNoLogin.do")
    b0<CommunityPostsRsBean> getCommunityHotList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取视频帖子
     *
     * @param provinceId 省份id
     * @param pageSize   每页请求数
     * @param pageIndex  页码
     * @param userId     用户id
     */
    @POST(value = "/community/getVideoPostNoLogin.do")
    b0<CommunityPostsRsBean> getCommunityVideoList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex, @Query("type") String type);

    /**
     * 获取推荐帖子
     *
     * @param provinceId 省份id
     * @param pageSize   每页请求数
     * @param pageIndex  页码
     * @param userId     用户id
     * @param labelId    标签id
     */
    @POST(value = "/community/getPostByLabelNoLogin.do")
    b0<CommunityPostsRsBean> getCommunityRecommendList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("labelId") String labelId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);


    /**
     * 获取热门板块信息
     */
    @POST(value = "/community/getModulesNoLogin.do")
    b0<CommunityHotForumRsBean> getCommunityHotForumList();

    /**
     * 查询模块下的文章
     *
     * @param provinceId 省份id
     * @param userId     用户id
     * @param moduleId   模块id
     */
    @POST(value = "/community/getPostByModuleNoLogin.do")
    b0<CommunityPostsRsBean> getForumPostsList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("moduleId") String moduleId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取标记列表
     */
    @POST(value = "/community/getMarkListNoLogin.do")
    b0<ResponseBean> getMarkListNoLogin();

    /**
     * 获取热门话题信息
     *
     * @param provinceId 省份id
     */
    @POST(value = "/community/getHotTopicsNoLogin.do")
    b0<CommunityHotTopicRsBean> getCommunityHotTopicList(@Query("provinceId") String provinceId);

    /**
     * 查看帖子详情接口
     *
     * @param id       帖子id
     * @param channelName       渠道
     * @param terminalName      终端信息
     * @param userId   用户id
     * @param provinceId 省份id
     */
    @POST(value = "/community/getPostByIdNoLogin.do")
    b0<PostsRsBean> findPostsById(@Query("id") String id, @Query("userId") String userId, @Query("provinceId") String provinceId, @Query("channelName") String channelName, @Query("terminalName") String terminalName);

    /**
     * 新增内容点赞/点踩接口
     */
    @POST(value = "/community/addUserMark.do")
    b0<CommonNoDataRsBean> addUserMark(@Query("userId") String userId, @Query("type") String type, @Query("targetId") String targetId, @Query("markId") String markId);

    /**
     * 新增用户页面浏览量
     *
     * @param id 根据类型传入不同id
     */
    @POST(value = "/community/addUserpageViewNoLogin.do")
    b0<CommonNoDataRsBean> addBrowseRecord(@Query("id") String id, @Query("type") String type);

    /**
     * 发布问答
     */
    @POST(value = "/community/addPost.do")
    b0<CommonNoDataRsBean> postPosts(@QueryMap(encoded = true) Map<String, Object> question);

    /**
     * 帖子点赞
     */
    @POST(value = "/community/addLikeCount.do")
    b0<PostsLikeRsBean> postsLike(@Query("id") String id, @Query("userId") String userId, @Query("type") String type);
}
