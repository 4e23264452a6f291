package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.local.common.BaseResponseBean;
import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.community.CommunityPostsRsBean;
import com.aldelia.eduol.data.model.user.BlackListRsBean;
import com.aldelia.eduol.data.model.user.BookRsBean;
import com.aldelia.eduol.data.model.user.BrowseRecordRsBean;
import com.aldelia.eduol.data.model.user.ComboCommentRsBean;
import com.aldelia.eduol.data.model.user.ComboRsBean;
import com.aldelia.eduol.data.model.user.CreditRecordRsBean;
import com.aldelia.eduol.data.model.user.ExpressInfoRsBean;
import com.aldelia.eduol.data.model.user.HotCourseRsBean;
import com.aldelia.eduol.data.model.user.InviteInfoRsBean;
import com.aldelia.eduol.data.model.user.LiveDetailsRsBean;
import com.aldelia.eduol.data.model.user.LiveInfoRsBean;
import com.aldelia.eduol.data.model.user.LiveListRsBean;
import com.aldelia.eduol.data.model.user.MissionRsBean;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.model.user.MyInviteCodeRsBean;
import com.aldelia.eduol.data.model.user.OrderDetailsRsBean;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.model.user.OrderTabCountRsBean;
import com.aldelia.eduol.data.model.user.PackageRsBean;
import com.aldelia.eduol.data.model.user.QueryUserDataBean;
import com.aldelia.eduol.data.model.user.SaveUserDataBean;
import com.aldelia.eduol.data.model.user.SignInfoRsBean;
import com.aldelia.eduol.data.model.user.TeacherArticleRsBean;
import com.aldelia.eduol.data.model.user.TeacherDetailsRsBean;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;
import com.aldelia.eduol.data.model.user.TokenRsBean;
import com.aldelia.eduol.data.model.user.UserAddCountBean;
import com.aldelia.eduol.data.model.user.UserCommentedRsBean;
import com.aldelia.eduol.data.model.user.UserLoginOutBean;
import com.aldelia.eduol.data.model.user.UserReportRsBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import com.aldelia.eduol.data.model.user.VideoCatalogRsBean;
import com.aldelia.eduol.feature.employment.bean.EmploymentBannerBean;

import g.a.b0;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @desc 匹配用户相关的API地址
 */
public interface UserService {
    /**
     * This path has no leading "/", so Retrofit resolves it relative to the base URL's path. Most
     * paths in this interface start with "/" and resolve from the host root. With a base path of
     * "/api/", this becomes "/api/certification/getTeachersNologin.do". getTeacherList's
     * "/certification/getUserNologin.do" stays at the root. The two only coincide when the base
     * URL has no path. teacherId is an int, so it is always sent. userId is dropped from the URL
     * when null. Both go in the query string even though this is a POST.
     */
    @POST("certification/getTeachersNologin.do")
    b0<TeacherDetailsRsBean> getTeacherDetails(@Query("userId") String userId, @Query("teacherId") int teacherId);

    /**
     * 获取token
     */
    @POST("/sms/getTokenNoLogin.do")
    b0<TokenRsBean> getToken();

    /**
     * 获取一键登录的手机号
     * @param appId 应用id
     * @param token 获取的token
     */
    @POST("/user/flashGetPhoneNoLogin.do")
    b0<CommonNoDataRsBean> getFlashLoginPhone(@Query("appId") String appId,
                                              @Query("token") String token);

    /**
     * 一键登录或注册
     * @param paramsMap 参数map
     */
    @POST("/user/flashRegistLogin.do")
    b0<UserRsBean> flashLogin(@QueryMap Map<String, String> paramsMap);

    /**
     * 登录或注册接口
     *
     * @param paramsMap 参数map
     */
    @POST("/user/smsRegistLogin.do")
    b0<UserRsBean> loginByMessage(@QueryMap Map<String, String> paramsMap);


    /**
     * 绑定微信接口
     */
    @POST("/user/weChatBindingNoLogin.do")
    b0<UserRsBean> boundWx(@Query("account")String account,
                           @Query("registrationId")String registrationID,
                           @Query("openId")String openId,
                           @Query("phoneType")String phoneType,
                           @Query("appType")String APP_TYPE,
                           @Query("smsCode")String smsCode,
                           @Query("terminal")String terminal);
    /**
     * 微信登录
     *
     * @param paramsMap 参数map
     */
    @POST("/user/weChatRegistLogin.do")
    b0<UserRsBean> loginByWx(@QueryMap Map<String, String> paramsMap);


    /**
     * 修改用户数据接口
     */
    @POST("/user/editUser.do")
    b0<SaveUserDataBean> saveUserData(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * 根据id查询用户数据
     */
    @POST("/user/getUserInfoById.do")
    b0<QueryUserDataBean> queryUserData(@Query("id")String userId);

    /**
     * 获取用户统计数量
     */
    @POST("/user/getUserCreditDailyAddCount.do")
    b0<UserAddCountBean> getUserCreditDailyAddCount(@Query("userId")String userId);

    /**
     * 获取积分明细接口
     *
     * @param userId 用户id
     */
    @POST("/user/getUserCreditRecord.do")
    b0<CreditRecordRsBean> getCreditRecordList(@Query("userId") String userId);

    /**
     * 获取用户任务列表接口
     *
     * @param userId 用户id
     */
    @POST("/task/getUserTask.do")
    b0<MissionRsBean> getMissionList(@Query("userId") String userId);

    /**
     * 添加用户任务积分
     * @param id 任务id
     * @param userId 用户Id
     * @param type 任务类型
     * @param subtype 子类型
     */
    @GET("/task/addUserTaskRecord.do")
    b0<CommonNoDataRsBean> addUserTaskRecord(@Query("id") String id,
                                             @Query("userId") String userId,
                                             @Query("type") String type,
                                             @Query("subtype") String subtype);
    /**
     * 添加用户计数任务积分
     * @param userId 用户Id
     * @param type 任务类型
     * @param subtype 子类型
     * @param count 数量
     */
    @GET("/task/addUserCountTaskRecord.do")
    b0<CommonNoDataRsBean> addUserCountTaskRecord(@Query("userId") String userId,
                                             @Query("type") String type,
                                             @Query("subtype") String subtype,
                                             @Query("count") String count);

    /**
     * Same path and same four query parameters as addUserCountTaskRecord, but sent with POST
     * instead of GET. The parameters travel in the URL in both cases, so the server receives
     * identical values and only the HTTP method differs. Any null argument is left out of the URL.
     * count is a String, so the caller formats the number itself, e.g. 3 is passed as "3".
     */
    @POST("/task/addUserCountTaskRecord.do")
    b0<CommonNoDataRsBean> addUserLearnRecord(@Query("userId") String userId,
                                                  @Query("type") String type,
                                                  @Query("subtype") String subtype,
                                                  @Query("count") String count);

    /**
     * 添加用户分享订单任务积分
     * @param userId 用户Id
     * @param type 任务类型
     * @param subtype 子类型
     * @param orderId 订单id
     */
    @POST("/task/addUserTaskRecordTest.do")
    b0<CommonNoDataRsBean> addUserShareOrderRecord(@Query("userId") String userId,
                                             @Query("type") String type,
                                             @Query("subtype") String subtype,
                                             @Query("orderId") String orderId);

    /**
     * 添加分享数
     * @param id 对象id
     * @param type 类型
     */
    @GET("/community/addShareCountNoLogin.do")
    b0<CommonNoDataRsBean> addUserShareCount(@Query("id") String id,
                                         @Query("type") String type);

    /**
     * 用户签到接口
     *
     * @param userId 用户id
     */
    @POST("/task/userSignInNew.do")
    b0<BaseResponseBean<SignInfoRsBean>> userSign(@Query("userId") String userId,
                                                  @Query("type") String type,
                                                  @Query("subtype") String subtype);

    /**
     * 评价提交接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/package/addPackageComment.do")
    b0<CommonNoDataRsBean> addComboComment(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取用户签到列表接口
     *
     * @param userId 用户id
     */
    @POST("/task/getUserSignInRecordNoLogin.do")
    b0<UserSignInfoRsBean> getUserSignInfoList(@Query("userId") String userId);


    /**
     * 切换用户可见状态
     * @param userId 用户id
     */
    @POST("/user/updateStatusLogin.do")
    b0<UserLoginOutBean> userLoginOut(@Query("id") Integer userId);

    /**
     * 获取邀请码接口
     *
     * @param userId   用户id
     */
    @POST("/ti/codesNoLogin.do")
    b0<MyInviteCodeRsBean> getUserCode(@Query("userId") String userId);

    /**
     * 获取邀请码信息
     */
    @POST("/ti/getExchangeNologin.do")
    b0<InviteInfoRsBean> getCodeInfo(@Query("userId") String userId,@Query("exchange") String code);

    /**
     * 输入邀请码接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/ti/codeNologin.do")
    b0<CommonNoDataRsBean> inputCode(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取课程列表接口
     *
     * @param userId   用户id
     */
    @POST("/course/getUserCourseNew.do")
    b0<MyCourseRsBean> getMyCourseList(@Query("userId") String userId);

    /**
     * 获取标签页数量接口
     *
     * @param userId   用户id
     */
    @POST("/packageBook/userOrderGroupCountNoLogin.do")
    b0<BaseResponseBean<List<OrderTabCountRsBean>>> getOrderTabCount(@Query("userId") String userId);

    /**
     * 获取订单列表接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/packageBook/getUsreOrderNoLogin.do")
    b0<OrderRsBean> getOrderList(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取订单详细接口
     */
    @POST("/packageBook/getPackageInfoAndItemsNoLogin.do")
    b0<BaseResponseBean<OrderDetailsRsBean>> getOrderDetails(@Query("userId") String userId,
                                                             @Query("packageId") int packageId);

    /**
     * 获取图书详情接口
     *
     * @param id 图书id
     */
    @POST("/packageBook/getAioBookByIdNoLogin.do")
    b0<BookRsBean> getBookDetails(@Query("id") int id);

    /**
     * 获取套餐课程接口
     *
     * @param id 套餐id
     */
    @POST("/packageBook/getAioPackageByIdNoLogin.do")
    b0<PackageRsBean> getPackage(@Query("id") int id, @Query("userId") String userId);

    /**
     * 获取课程章节接口
     */
    @POST("/course/getCourseVideosNewNoLogin.do")
    b0<VideoCatalogRsBean> getVideoList(@Query("userId") String userId,
                                        @Query("itemsId") String itemsId,
                                        @Query("subCourseId") String subCourseId,
                                        @Query("materiaProperId") String materiaProperId);

    /**
     * 热门课程&图书接口
     */
    @POST("/packageBook/getHotItemBookNoLogin.do")
    b0<HotCourseRsBean> getHotCourseAndBooks(@Query("userId") String userId,
                                             @Query("majorId") int majorId);

    /**
     * 轮播广告语
     */
    @POST("/jsbYzb/getYzbLunboUserCreditNoLogin.do")
    b0<BaseResponseBean<EmploymentBannerBean>> getEmploymentBanner(@QueryMap Map<String, String> paramsMap);

    /**
     * 保存用户视频观看记录
     * @param id 视频id
     * @param userId 用户id
     * @param courseId 课程id
     * @param itemsId 课程id
     * @param subcourseId 科目id
     * @param materiaProper 章id
     * @param watchTime 观看时长
     * @param recordTime 记录时间戳
     * @param source 类型
     */
    @POST("/course/saveUserVideoWatchRecord.do")
    b0<CommonNoDataRsBean> saveUserVideoWatchRecord(@Query("id") int id,
                                                    @Query("userId") String userId,
                                                    @Query("courseId") String courseId,
                                                    @Query("itemsId") int itemsId,
                                                    @Query("subcourseId") String subcourseId,
                                                    @Query("materiaProper") String materiaProper,
                                                    @Query("watchTime") int watchTime,
                                                    @Query("recordTime") int recordTime,
                                                    @Query("source") String source);

    /**
     * 更新订单状态接口
     */
    @POST("/package/updaUserOrderState.do")
    b0<CommonNoDataRsBean> updateOrderState(@Query("id") int id,
                                            @Query("state") int state);

    /**
     * 根据老师id和咨询类型获取文章列表
     */
    @POST("news/getsNewsTypeNoLogin.do")
    b0<TeacherArticleRsBean> getTeacherArticle(@Query("typeIds") String typeIds,
                                               @Query("teacherId") int teacherId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);
    /**
     * The leading "/" resolves this from the host root. getTeacherDetails has no leading "/" and
     * resolves under the base path, so these two endpoints only share a prefix when the base URL
     * has no path. provinceId, pageIndex and pageSize are ints and are always sent. userId and
     * state are left out when null. Every value goes in the query string, not the POST body.
     */
    @POST("/certification/getUserNologin.do")
    b0<TeacherRsBean> getTeacherList(@Query("userId")String userId,
                                     @Query("state")String state,
                                     @Query("provinceId")int provinceId,
                                     @Query("pageIndex")int pageIndex,
                                     @Query("pageSize")int pageSize);
    /**
     * 提交建议接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("http://www.service-host.example/live/oneline/recoveryQuestionNoLogin.do")
    b0<CommonNoDataRsBean> postSuggestion(@QueryMap(encoded=true) Map<String, Object> paramsMap);

    /**
     * 获取套餐列表接口
     * @param pageIndex 当前页
     * @param pageSize 每页个数
     */
    @POST("/package/getAllPackageNoLogin.do")
    b0<ComboRsBean> getComboList(@Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize);

    /**
     * 获取套餐评价列表接口
     * @param id 套餐id
     * @param userId 用户id
     * @param pageIndex 当前页
     * @param pageSize 每页个数
     */
    @POST("/package/getCommentByPackageNoLogin.do")
    b0<ComboCommentRsBean> getComboCommentList(@Query("id") int id,
                                               @Query("userId") String userId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);

    /**
     * 获取一个直播间信息
     */
    @POST("/tiku/app/getBroadcastNoLogin.do")
    b0<LiveInfoRsBean> getOneLiveInfo();


    /**
     * 获取直播列表
     */
    @POST("tiku/app/getBroadcastListNoLogin.do")
    b0<LiveListRsBean> getLiveList(@Query("type") int type,
                                   @Query("state") int state,
                                   @Query("pageSize") int pageSize,
                                   @Query("pageIndex") int pageIndex);

    /**
     * 获取直播详情
     */
    @POST("/tiku/app/getBroadcastDetailsNoLogin.do")
    b0<LiveDetailsRsBean> getLiveDetails(@Query("id") int id,
                                         @Query("teacherId") int teacherId,
                                         @Query("pageSize") int pageSize,
                                         @Query("pageIndex") int pageIndex);

    /**
     * 预约直播
     */
    @POST("tiku/app/submitVideoTeachLog.do")
    b0<CommonNoDataRsBean> orderLive(@QueryMap(encoded = true) Map<String, Integer> map);

    /**
     * 获取用户是否有举报记录
     * @param userId 用户id
     */
    @POST("/archives/isHaveArchives.do")
    b0<UserReportRsBean> isHaveReport(@Query("userId") String userId);

    /**
     * 添加举报记录接口
     */
    @POST("/archives/addArchives.do")
    b0<CommonNoDataRsBean> addReport(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 更新举报记录接口
     */
    @POST("/archives/updateArchives.do")
    b0<CommonNoDataRsBean> updateReport(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 发送短信验证码接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/sms/sendSMSByCCPNoLogin.do")
    b0<CommonNoDataRsBean> sendMessage(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据省份id获取老师微信
     */
    @POST("/sysParam/getHomePageWeChatNoLogin.do")
    b0<BaseResponseBean<TeacherWechatRsBean>> getTeacherWechatByProvince(@Query("provinceId") int provinceId);

    /**
     * 获取浏览记录
     */
    @POST("/user/getUserHistoryCount.do")
    b0<BrowseRecordRsBean> getBrowseRecord(@Query("userId")String userId);

    /**
     * 获取用户评论记录
     */
    @POST("/comment/getMyCommentList.do")
    b0<UserCommentedRsBean> getUserCommented(@Query("userId") String userId,
                                             @Query("pageIndex") String pageIndex,
                                             @Query("pageSize") String pageSize);

    /**
     * 获取用户历史浏览记录
     */
    @GET("/user/getUserRecordHistory.do")
    b0<CommunityPostsRsBean> getUserCookies(@Query("userId") String userId,
                                            @Query("provinceId") String provinceId,
                                            @Query("pageIndex") String pageIndex,
                                            @Query("pageSize") String pageSize);

    /**
     * 获取用户已点赞记录
     */
    @POST("/community/getUserLikeRecordList.do")
    b0<CommunityPostsRsBean> getUserLiked(@Query("userId") String userId,
                                          @Query("pageIndex") String pageIndex,
                                          @Query("pageSize") String pageSize);
    /**
     * 获取用户已发布的记录
     */
    @POST("/community/getUserPost.do")
    b0<CommunityPostsRsBean> getUserPublish(@Query("userId") String userId,
                                            @Query("pageIndex") String pageIndex,
                                            @Query("pageSize") String pageSize);

    /**
     * 删除用户历史浏览记录
     */
    @POST("/user/deleteUserHistory.do")
    b0<CommonNoDataRsBean> deleteCookie(@Query("userId") String userId,
                                        @Query("type") int type,
                                        @Query("id") int id);

    /**
     * 获取用户发布图文
     */
    @POST("/community/getUserTextPost.do")
    b0<CommunityPostsRsBean> getUserPublishPostsList(@Query("userId") String userId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取用户发布视频
     */
    @POST("/community/getUserVideoPost.do")
    b0<CommunityPostsRsBean> getUserPublishVideoList(@Query("userId") String userId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 删除用户帖子记录
     * @param id 帖子id
     */
    @POST("/community/deletePost.do")
    b0<CommonNoDataRsBean> deletePosts(@Query("id") String id);

    /**
     * 关注老师
     */
    @POST("community/addGiveALikeNologin.do")
    b0<CommonNoDataRsBean> likeAndAttention(@Query("userId") String userId,
                                            @Query("teacherId") int teacherId,
                                            @Query("type") int type);

    /**
     * 获得用户黑名单列表
     */
    @POST("/user/getUserBlackList.do")
    b0<BlackListRsBean> getUserBlackList(@Query("userId") String userId);

    /**
     * 移除黑名单
     */
    @POST("/user/deleteUserFromBlackList.do")
    b0<CommonNoDataRsBean> deleteUserFromBlackList(@Query("userId") String userId,
                                                   @Query("targetUserId") Integer targetUserId);

    /**
     * The tracking number is sent as the "no" query parameter. Retrofit percent-encodes it because
     * this is not marked encoded. Passing null omits the parameter entirely rather than sending an
     * empty value. The path starts with "/", so it resolves from the host root like most methods
     * here.
     */
    @POST("/api/queryWlInfoNoLogin.do")
    b0<ExpressInfoRsBean> getExpressInfo(@Query("no") String no);
}
