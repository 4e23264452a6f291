/*
 * Describes HTTP calls for Retrofit to implement, and each method returns an RxJava Observable
 * that emits the converted response bean. Every argument is a @Query or @QueryMap, so even POST
 * calls carry their data in the URL query string and have an empty body. Retrofit leaves out null
 * query values, so String and Integer arguments can drop out while int ones are always sent. Maps
 * marked encoded = true are added without URL-encoding, so their keys and values must already be
 * encoded. Paths with a leading slash resolve from the host root and the others against the base
 * URL's path, while one full URL ignores the base.
 */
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

import io.reactivex.Observable;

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
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * the host root, unlike most calls here. teacherId is an int and is always sent, while a null
     * userId simply leaves that parameter out. For example, userId "12" and teacherId 5 post to
     * that path with the query userId=12&teacherId=5 and an empty body.
     */
    @POST("certification/getTeachersNologin.do")
    Observable<TeacherDetailsRsBean> getTeacherDetails(@Query("userId") String userId, @Query("teacherId") int teacherId);

    /**
     * 获取token
     */
    @POST("/sms/getTokenNoLogin.do")
    Observable<TokenRsBean> getToken();

    /**
     * 获取一键登录的手机号
     * @param appId 应用id
     * @param token 获取的token
     */
    @POST("/user/flashGetPhoneNoLogin.do")
    Observable<CommonNoDataRsBean> getFlashLoginPhone(@Query("appId") String appId,
                                              @Query("token") String token);

    /**
     * 一键登录或注册
     * @param paramsMap 参数map
     */
    @POST("/user/flashRegistLogin.do")
    Observable<UserRsBean> flashLogin(@QueryMap Map<String, String> paramsMap);

    /**
     * 登录或注册接口
     *
     * @param paramsMap 参数map
     */
    @POST("/user/smsRegistLogin.do")
    Observable<UserRsBean> loginByMessage(@QueryMap Map<String, String> paramsMap);


    /**
     * 绑定微信接口
     */
    @POST("/user/weChatBindingNoLogin.do")
    Observable<UserRsBean> boundWx(@Query("account")String account,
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
    Observable<UserRsBean> loginByWx(@QueryMap Map<String, String> paramsMap);


    /**
     * 修改用户数据接口
     */
    @POST("/user/editUser.do")
    Observable<SaveUserDataBean> saveUserData(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 根据id查询用户数据
     */
    @POST("/user/getUserInfoById.do")
    Observable<QueryUserDataBean> queryUserData(@Query("id")String userId);

    /**
     * 获取用户统计数量
     */
    @POST("/user/getUserCreditDailyAddCount.do")
    Observable<UserAddCountBean> getUserCreditDailyAddCount(@Query("userId")String userId);

    /**
     * 获取积分明细接口
     *
     * @param userId 用户id
     */
    @POST("/user/getUserCreditRecord.do")
    Observable<CreditRecordRsBean> getCreditRecordList(@Query("userId") String userId);

    /**
     * 获取用户任务列表接口
     *
     * @param userId 用户id
     */
    @POST("/task/getUserTask.do")
    Observable<MissionRsBean> getMissionList(@Query("userId") String userId);

    /**
     * 添加用户任务积分
     * @param id 任务id
     * @param userId 用户Id
     * @param type 任务类型
     * @param subtype 子类型
     */
    @GET("/task/addUserTaskRecord.do")
    Observable<CommonNoDataRsBean> addUserTaskRecord(@Query("id") String id,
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
    Observable<CommonNoDataRsBean> addUserCountTaskRecord(@Query("userId") String userId,
                                             @Query("type") String type,
                                             @Query("subtype") String subtype,
                                             @Query("count") String count);

    /**
     * Targets the same endpoint path as addUserCountTaskRecord with the same four query
     * parameters, and only the HTTP method differs: POST here, GET there. Because every value
     * travels in the query string, both build the same URL. For example, userId "7", type "2",
     * subtype "1" and count "30" give userId=7&type=2&subtype=1&count=30. count is a String, so
     * the caller formats the number, and any null argument is left out of the query.
     */
    @POST("/task/addUserCountTaskRecord.do")
    Observable<CommonNoDataRsBean> addUserLearnRecord(@Query("userId") String userId,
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
    Observable<CommonNoDataRsBean> addUserShareOrderRecord(@Query("userId") String userId,
                                             @Query("type") String type,
                                             @Query("subtype") String subtype,
                                             @Query("orderId") String orderId);

    /**
     * 添加分享数
     * @param id 对象id
     * @param type 类型
     */
    @GET("/community/addShareCountNoLogin.do")
    Observable<CommonNoDataRsBean> addUserShareCount(@Query("id") String id,
                                         @Query("type") String type);

    /**
     * 用户签到接口
     *
     * @param userId 用户id
     */
    @POST("/task/userSignInNew.do")
    Observable<BaseResponseBean<SignInfoRsBean>> userSign(@Query("userId") String userId,
                                                  @Query("type") String type,
                                                  @Query("subtype") String subtype);

    /**
     * 评价提交接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/package/addPackageComment.do")
    Observable<CommonNoDataRsBean> addComboComment(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取用户签到列表接口
     *
     * @param userId 用户id
     */
    @POST("/task/getUserSignInRecordNoLogin.do")
    Observable<UserSignInfoRsBean> getUserSignInfoList(@Query("userId") String userId);


    /**
     * 切换用户可见状态
     * @param userId 用户id
     */
    @POST("/user/updateStatusLogin.do")
    Observable<UserLoginOutBean> userLoginOut(@Query("id") Integer userId);

    /**
     * 获取邀请码接口
     *
     * @param userId   用户id
     */
    @POST("/ti/codesNoLogin.do")
    Observable<MyInviteCodeRsBean> getUserCode(@Query("userId") String userId);

    /**
     * 获取邀请码信息
     */
    @POST("/ti/getExchangeNologin.do")
    Observable<InviteInfoRsBean> getCodeInfo(@Query("userId") String userId,@Query("exchange") String code);

    /**
     * 输入邀请码接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/ti/codeNologin.do")
    Observable<CommonNoDataRsBean> inputCode(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取课程列表接口
     *
     * @param userId   用户id
     */
    @POST("/course/getUserCourseNew.do")
    Observable<MyCourseRsBean> getMyCourseList(@Query("userId") String userId);

    /**
     * 获取标签页数量接口
     *
     * @param userId   用户id
     */
    @POST("/packageBook/userOrderGroupCountNoLogin.do")
    Observable<BaseResponseBean<List<OrderTabCountRsBean>>> getOrderTabCount(@Query("userId") String userId);

    /**
     * 获取订单列表接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/packageBook/getUsreOrderNoLogin.do")
    Observable<OrderRsBean> getOrderList(@QueryMap(encoded=true) Map<String, String> paramsMap);

    /**
     * 获取订单详细接口
     */
    @POST("/packageBook/getPackageInfoAndItemsNoLogin.do")
    Observable<BaseResponseBean<OrderDetailsRsBean>> getOrderDetails(@Query("userId") String userId,
                                                             @Query("packageId") int packageId);

    /**
     * 获取图书详情接口
     *
     * @param id 图书id
     */
    @POST("/packageBook/getAioBookByIdNoLogin.do")
    Observable<BookRsBean> getBookDetails(@Query("id") int id);

    /**
     * 获取套餐课程接口
     *
     * @param id 套餐id
     */
    @POST("/packageBook/getAioPackageByIdNoLogin.do")
    Observable<PackageRsBean> getPackage(@Query("id") int id, @Query("userId") String userId);

    /**
     * 获取课程章节接口
     */
    @POST("/course/getCourseVideosNewNoLogin.do")
    Observable<VideoCatalogRsBean> getVideoList(@Query("userId") String userId,
                                        @Query("itemsId") String itemsId,
                                        @Query("subCourseId") String subCourseId,
                                        @Query("materiaProperId") String materiaProperId);

    /**
     * 热门课程&图书接口
     */
    @POST("/packageBook/getHotItemBookNoLogin.do")
    Observable<HotCourseRsBean> getHotCourseAndBooks(@Query("userId") String userId,
                                             @Query("majorId") int majorId);

    /**
     * 轮播广告语
     */
    @POST("/jsbYzb/getYzbLunboUserCreditNoLogin.do")
    Observable<BaseResponseBean<EmploymentBannerBean>> getEmploymentBanner(@QueryMap Map<String, String> paramsMap);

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
    Observable<CommonNoDataRsBean> saveUserVideoWatchRecord(@Query("id") int id,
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
    Observable<CommonNoDataRsBean> updateOrderState(@Query("id") int id,
                                            @Query("state") int state);

    /**
     * 根据老师id和咨询类型获取文章列表
     */
    @POST("news/getsNewsTypeNoLogin.do")
    Observable<TeacherArticleRsBean> getTeacherArticle(@Query("typeIds") String typeIds,
                                               @Query("teacherId") int teacherId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);
    /**
     * Five query parameters are appended in declaration order. provinceId, pageIndex and pageSize
     * are ints and always appear, while a null userId or state is left out. For example, userId
     * "3", state null, provinceId 11, pageIndex 1 and pageSize 10 give
     * userId=3&provinceId=11&pageIndex=1&pageSize=10.
     */
    @POST("/certification/getUserNologin.do")
    Observable<TeacherRsBean> getTeacherList(@Query("userId")String userId,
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
    Observable<CommonNoDataRsBean> postSuggestion(@QueryMap(encoded=true) Map<String, Object> paramsMap);

    /**
     * 获取套餐列表接口
     * @param pageIndex 当前页
     * @param pageSize 每页个数
     */
    @POST("/package/getAllPackageNoLogin.do")
    Observable<ComboRsBean> getComboList(@Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize);

    /**
     * 获取套餐评价列表接口
     * @param id 套餐id
     * @param userId 用户id
     * @param pageIndex 当前页
     * @param pageSize 每页个数
     */
    @POST("/package/getCommentByPackageNoLogin.do")
    Observable<ComboCommentRsBean> getComboCommentList(@Query("id") int id,
                                               @Query("userId") String userId,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize);

    /**
     * 获取一个直播间信息
     */
    @POST("/tiku/app/getBroadcastNoLogin.do")
    Observable<LiveInfoRsBean> getOneLiveInfo();


    /**
     * 获取直播列表
     */
    @POST("tiku/app/getBroadcastListNoLogin.do")
    Observable<LiveListRsBean> getLiveList(@Query("type") int type,
                                   @Query("state") int state,
                                   @Query("pageSize") int pageSize,
                                   @Query("pageIndex") int pageIndex);

    /**
     * 获取直播详情
     */
    @POST("/tiku/app/getBroadcastDetailsNoLogin.do")
    Observable<LiveDetailsRsBean> getLiveDetails(@Query("id") int id,
                                         @Query("teacherId") int teacherId,
                                         @Query("pageSize") int pageSize,
                                         @Query("pageIndex") int pageIndex);

    /**
     * 预约直播
     */
    @POST("tiku/app/submitVideoTeachLog.do")
    Observable<CommonNoDataRsBean> orderLive(@QueryMap(encoded = true) Map<String, Integer> map);

    /**
     * 获取用户是否有举报记录
     * @param userId 用户id
     */
    @POST("/archives/isHaveArchives.do")
    Observable<UserReportRsBean> isHaveReport(@Query("userId") String userId);

    /**
     * 添加举报记录接口
     */
    @POST("/archives/addArchives.do")
    Observable<CommonNoDataRsBean> addReport(@QueryMap(encoded=true) Map<String, Object> paramsMap);

    /**
     * 更新举报记录接口
     */
    @POST("/archives/updateArchives.do")
    Observable<CommonNoDataRsBean> updateReport(@QueryMap(encoded=true) Map<String, Object> paramsMap);

    /**
     * 发送短信验证码接口
     *
     * @param paramsMap 提交参数集合
     */
    @POST("/sms/sendSMSByCCPNoLogin.do")
    Observable<CommonNoDataRsBean> sendMessage(@QueryMap Map<String, String> paramsMap);

    /**
     * 根据省份id获取老师微信
     */
    @POST("/sysParam/getHomePageWeChatNoLogin.do")
    Observable<BaseResponseBean<TeacherWechatRsBean>> getTeacherWechatByProvince(@Query("provinceId") int provinceId);

    /**
     * 获取浏览记录
     */
    @POST("/user/getUserHistoryCount.do")
    Observable<BrowseRecordRsBean> getBrowseRecord(@Query("userId")String userId);

    /**
     * 获取用户评论记录
     */
    @POST("/comment/getMyCommentList.do")
    Observable<UserCommentedRsBean> getUserCommented(@Query("userId") String userId,
                                             @Query("pageIndex") String pageIndex,
                                             @Query("pageSize") String pageSize);

    /**
     * 获取用户历史浏览记录
     */
    @GET("/user/getUserRecordHistory.do")
    Observable<CommunityPostsRsBean> getUserCookies(@Query("userId") String userId,
                                            @Query("provinceId") String provinceId,
                                            @Query("pageIndex") String pageIndex,
                                            @Query("pageSize") String pageSize);

    /**
     * 获取用户已点赞记录
     */
    @POST("/community/getUserLikeRecordList.do")
    Observable<CommunityPostsRsBean> getUserLiked(@Query("userId") String userId,
                                          @Query("pageIndex") String pageIndex,
                                          @Query("pageSize") String pageSize);
    /**
     * 获取用户已发布的记录
     */
    @POST("/community/getUserPost.do")
    Observable<CommunityPostsRsBean> getUserPublish(@Query("userId") String userId,
                                            @Query("pageIndex") String pageIndex,
                                            @Query("pageSize") String pageSize);

    /**
     * 删除用户历史浏览记录
     */
    @POST("/user/deleteUserHistory.do")
    Observable<CommonNoDataRsBean> deleteCookie(@Query("userId") String userId,
                                        @Query("type") int type,
                                        @Query("id") int id);

    /**
     * 获取用户发布图文
     */
    @POST("/community/getUserTextPost.do")
    Observable<CommunityPostsRsBean> getUserPublishPostsList(@Query("userId") String userId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 获取用户发布视频
     */
    @POST("/community/getUserVideoPost.do")
    Observable<CommunityPostsRsBean> getUserPublishVideoList(@Query("userId") String userId, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * 删除用户帖子记录
     * @param id 帖子id
     */
    @POST("/community/deletePost.do")
    Observable<CommonNoDataRsBean> deletePosts(@Query("id") String id);

    /**
     * 关注老师
     */
    @POST("community/addGiveALikeNologin.do")
    Observable<CommonNoDataRsBean> likeAndAttention(@Query("userId") String userId,
                                            @Query("teacherId") int teacherId,
                                            @Query("type") int type);

    /**
     * 获得用户黑名单列表
     */
    @POST("/user/getUserBlackList.do")
    Observable<BlackListRsBean> getUserBlackList(@Query("userId") String userId);

    /**
     * 移除黑名单
     */
    @POST("/user/deleteUserFromBlackList.do")
    Observable<CommonNoDataRsBean> deleteUserFromBlackList(@Query("userId") String userId,
                                                   @Query("targetUserId") Integer targetUserId);

    /**
     * Sends a single String query parameter named no, and a null value leaves a bare POST with no
     * query at all. Retrofit URL-encodes the value because encoded is not set, so characters such
     * as spaces or & are escaped rather than splitting the query. The reply is converted into
     * ExpressInfoRsBean.
     */
    @POST("/api/queryWlInfoNoLogin.do")
    Observable<ExpressInfoRsBean> getExpressInfo(@Query("no") String no);
}
