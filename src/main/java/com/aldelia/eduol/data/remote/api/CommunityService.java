/*
 * Declares the Retrofit calls behind the community feed. They cover hot, video, label and module
 * post lists, hot boards and topics, the mark list, post details, likes and marks, view counts and
 * publishing a post. Every method is a POST that puts its arguments in the query string and
 * returns an RxJava Observable of a response bean. Ids and paging values are passed as Strings, so
 * callers convert numbers first, and a null argument drops that parameter from the URL.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.data.model.community.CommunityHotTopicRsBean;
import com.aldelia.eduol.data.model.community.CommunityPostsRsBean;
import com.aldelia.eduol.data.model.community.PostsRsBean;
import com.aldelia.eduol.data.model.counsel.PostsLikeRsBean;

import app.community.ResponseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path here begins with a slash, so Retrofit resolves it from the host root of the base URL
 * and ignores any path segment the base URL carries. postPosts sends a caller-built map with
 * encoded set to true. Retrofit then copies each key and the string form of each value into the
 * URL unescaped, so the caller must percent-encode spaces, ampersands or Chinese text itself. A
 * null key or value in that map makes Retrofit throw instead of sending the request.
 */
public interface CommunityService {
    /**
     * 获取首页热门帖子
     *
     * @param provinceId 省份id
     */
    @POST(value = "/community/getHotPostsNoLogin.do")
    Observable<CommunityPostsRsBean> getCommunityHotList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取视频帖子
     *
     * @param provinceId 省份id
     * @param pageSize   每页请求数
     * @param pageIndex  页码
     * @param userId     用户id
     */
    @POST(value = "/community/getVideoPostNoLogin.do")
    Observable<CommunityPostsRsBean> getCommunityVideoList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex, @Query("type") String type);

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
    Observable<CommunityPostsRsBean> getCommunityRecommendList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("labelId") String labelId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);


    /**
     * 获取热门板块信息
     */
    @POST(value = "/community/getModulesNoLogin.do")
    Observable<CommunityHotForumRsBean> getCommunityHotForumList();

    /**
     * 查询模块下的文章
     *
     * @param provinceId 省份id
     * @param userId     用户id
     * @param moduleId   模块id
     */
    @POST(value = "/community/getPostByModuleNoLogin.do")
    Observable<CommunityPostsRsBean> getForumPostsList(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("moduleId") String moduleId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取标记列表
     */
    @POST(value = "/community/getMarkListNoLogin.do")
    Observable<ResponseBean> getMarkListNoLogin();

    /**
     * 获取热门话题信息
     *
     * @param provinceId 省份id
     */
    @POST(value = "/community/getHotTopicsNoLogin.do")
    Observable<CommunityHotTopicRsBean> getCommunityHotTopicList(@Query("provinceId") String provinceId);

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
    Observable<PostsRsBean> findPostsById(@Query("id") String id, @Query("userId") String userId, @Query("provinceId") String provinceId, @Query("channelName") String channelName, @Query("terminalName") String terminalName);

    /**
     * 新增内容点赞/点踩接口
     */
    @POST(value = "/community/addUserMark.do")
    Observable<CommonNoDataRsBean> addUserMark(@Query("userId") String userId, @Query("type") String type, @Query("targetId") String targetId, @Query("markId") String markId);

    /**
     * 新增用户页面浏览量
     *
     * @param id 根据类型传入不同id
     */
    @POST(value = "/community/addUserpageViewNoLogin.do")
    Observable<CommonNoDataRsBean> addBrowseRecord(@Query("id") String id, @Query("type") String type);

    /**
     * 发布问答
     */
    @POST(value = "/community/addPost.do")
    Observable<CommonNoDataRsBean> postPosts(@QueryMap(encoded = true) Map<String, Object> question);

    /**
     * 帖子点赞
     */
    @POST(value = "/community/addLikeCount.do")
    Observable<PostsLikeRsBean> postsLike(@Query("id") String id, @Query("userId") String userId, @Query("type") String type);
}
