/*
 * Declares the Retrofit calls for courses: listing, searching and recommending them, loading
 * details, banners and video lists, and posting, deleting and liking comments. It also covers
 * exchanging course access, fetching live sessions, and the call made when a live video is
 * watched. Every method is a POST that carries its inputs in the query string and emits the
 * decoded reply through an RxJava Observable.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.counsel.BannerRsBean;
import com.aldelia.eduol.data.model.course.CourseCommentRsBean;
import com.aldelia.eduol.data.model.course.CourseDetailsRsBean;
import com.aldelia.eduol.data.model.course.CourseLiveRsBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.aldelia.eduol.data.model.course.RecommendRsBean;
import com.aldelia.eduol.data.model.course.SearchCourseRsBean;
import com.aldelia.eduol.data.model.course.VideoRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * addComment, deleteComment and addCommentLike take boxed Integer ids, so a null type, pid or
 * score is left out of the URL rather than sent as 0. getCourseById and the packageId of
 * getCourseList use int and are always sent. getCourseLive and cutMoneyForLiving take a QueryMap
 * without encoded, so Retrofit percent-encodes every key and value itself. Their expected keys,
 * such as subCourseId, majorId, pageIndex and pageSize for the live list, appear only in the
 * Javadoc, and nothing here checks them. exchangeCourse sends its last argument under the key
 * sourse as written.
 */
public interface CourseService {
    /**
     * 获取课程列表
     *
     * @param provinceId 省份id
     * @param majorIds   专业id
     * @param packageId  套餐id
     * @param userId     用户id
     */
    @POST(value = "/course/getCourseListNewNoLogin.do")
    Observable<CourseRsBean> getCourseList(@Query("provinceId") String provinceId, @Query("majorIds") String majorIds, @Query("packageId") int packageId, @Query("userId") String userId);

    /**
     * 搜索课程
     *
     * @param provinceId 省份id
     * @param userId     用户id
     * @param name       搜索课程名称
     */
    @POST(value = "/course/searchCourseNewNoLogin.do")
    Observable<SearchCourseRsBean> searchCourse(@Query("provinceId") String provinceId, @Query("userId") String userId, @Query("name") String name, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 课程轮播图列表
     */
    @POST(value = "/banner/getCourseBannerImgNoLogin.do")
    Observable<BannerRsBean> getCourseBanner();

    /**
     * 获取推荐课程列表
     */
    @POST(value = "/course/getRecommendCourseNoLogin.do")
    Observable<RecommendRsBean> getRecommendCourseList(@Query("provinceId") String provinceId, @Query("userId") String userId, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 课程详情获取
     *
     * @param courseId   课程id
     * @param provinceId 省份id
     */
    @POST(value = "/course/getCourseDetailByIdNewNoLogin.do")
    Observable<CourseDetailsRsBean> getCourseById(@Query("courseId") int courseId, @Query("provinceId") int provinceId);

    /**
     * 添加评论
     */
    @POST(value = "/comment/addComment.do")
    Observable<CommonNoDataRsBean> addComment(@Query("userId") String userId,
                                      @Query("type") Integer type,
                                      @Query("targetId") Integer targetId,
                                      @Query("pid") Integer pid,
                                      @Query("content") String content,
                                      @Query("score") Integer score);


    /**
     * 删除评论
     */
    @POST(value = "/comment/deleteComment.do")
    Observable<CommonNoDataRsBean> deleteComment(@Query("id") Integer id,
                                         @Query("type") Integer type,
                                         @Query("pid") Integer pid,
                                         @Query("targetId") Integer targetId);


    /**
     * 添加评论点赞
     */
    @POST(value = "/comment/addCommentLikeCount.do")
    Observable<CommonNoDataRsBean> addCommentLike(@Query("userId") String userId,
                                          @Query("type") Integer type,
                                          @Query("targetId") Integer targetId,
                                          @Query("id") Integer id);


    /**
     * 获取课程评论列表
     */
    @POST(value = "/comment/getCourseCommentNoLogin.do")
    Observable<CourseCommentRsBean> getCourseComment(@Query("userId") String userId,
                                             @Query("type") Integer type,
                                             @Query("targetId") Integer targetId,
                                             @Query("pageIndex") Integer pageIndex,
                                             @Query("pageSize") Integer pageSize);

    /**
     * 获取课程视频列表
     */
    @POST("/course/getVideoSubCourseAndMateriaProperByItemsIdNewNoLogin.do")
    Observable<VideoRsBean> getCourseVideoList(@Query("itemsId") Integer itemsId);


    /**
     * 权限兑换
     *
     * @param id         用户id
     * @param provinceId 省份id
     * @param itemsId    课程项id
     * @param majorId    专业id
     * @param sourse     兑换源
     */
    @POST(value = "/course/exchangeCourse.do")
    Observable<CommonNoDataRsBean> exchangeCourse(@Query("id") String id, @Query("provinceId") String provinceId, @Query("itemsId") Integer itemsId, @Query("majorId") Integer majorId, @Query("sourse") String sourse);

    /**
     * 考试直播
     *
     * @param params subCourseId 班次id  majorId 专业id  pageIndex 页数  pageSize 页面大小
     * @description 根据班次id查询对应的直播列表
     */
    @POST(value = "/tiku/app/getBroadcastListAllNoLogin.do")
    Observable<CourseLiveRsBean> getCourseLive(@QueryMap Map<String, String> params);

    /**
     * 观看视频直播扣减次数
     *
     * @param params userId          用户id      vid 视频id     subCourseId 主课程id
     */
    @POST(value = "/tiku/app/watchVideoLiveRecudeCreditNoLogin.do")
    Observable<CommonNoDataRsBean> cutMoneyForLiving(@QueryMap Map<String, String> params);


}
