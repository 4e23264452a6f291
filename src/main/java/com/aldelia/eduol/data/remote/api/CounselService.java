/*
 * Declares the Retrofit calls for the news and information side: channel lists, feeds, banners,
 * notices, exam time, province settings, articles with their comments and replies, and search over
 * posts, news and videos. Each method is a POST whose arguments go into the query string and whose
 * reply arrives through an RxJava Observable. getMajorList and getUrlsByProvince wrap their
 * payload in the generic BaseResponseBean, while the rest return their own bean types.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.local.common.BaseResponseBean;
import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;
import com.aldelia.eduol.data.model.common.ProvinceMessageRsBean;
import com.aldelia.eduol.data.model.common.UrlsByProvinceRsBean;
import com.aldelia.eduol.data.model.counsel.ArticleDetailsRsBean;
import com.aldelia.eduol.data.model.counsel.BannerRsBean;
import com.aldelia.eduol.data.model.counsel.ChannelBannerRsBean;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.CommentDateBean;
import com.aldelia.eduol.data.model.counsel.CommentRsBean;
import com.aldelia.eduol.data.model.counsel.CounselResultRsBean;
import com.aldelia.eduol.data.model.counsel.DanAndTypeRsBean;
import com.aldelia.eduol.data.model.counsel.ExamTimeRsBean;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean;
import com.aldelia.eduol.data.model.counsel.IdentifiedButtonRsBean;
import com.aldelia.eduol.data.model.counsel.MessageNoticeRsBean;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;
import com.aldelia.eduol.data.model.counsel.PostsResultRsBean;
import com.aldelia.eduol.data.model.counsel.RecommendCounselRsBean;
import com.aldelia.eduol.data.model.counsel.ServiceCenterRsBean;
import com.aldelia.eduol.data.model.counsel.TeacherUnscrambleRsBean;
import com.aldelia.eduol.data.model.counsel.VideoResultRsBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.model.message.MessageRsBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The same id is typed differently across methods: provinceId is an int in some calls and an
 * Integer or String in others. A primitive int is always written to the URL, even as 0, whereas
 * Retrofit omits a null Integer or String. So getHomeList always carries provinceId, while
 * getMessageList drops it when passed null. getServiceTypeList and searchVideo have no leading
 * slash and resolve under the base URL's path, while all other paths resolve from its host root;
 * the two agree only when the base URL has no path. getProvinceList sends its course id under the
 * key course_id.
 */
public interface CounselService {

    /**
     * 前端渠道号下拉列表
     */
    @POST(value = "/news/getNewsTypeNoLogin.do")
    Observable<ChannelRsBean> getChannelList();

    /**
     * 获取信息列表
     *
     * @param provinceId 省份id
     * @param typeId     渠道id
     */
    @POST(value = "/news/informationFeaturesNewNoLogin.do")
    Observable<HomeRecommendRsBean> getHomeRecommend(@Query("provinceId") int provinceId, @Query("typeId") int typeId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取信息列表
     *
     * @param provinceId 省份id
     * @param typeId     渠道id
     */
    @POST(value = "/news/informationFeaturesNoLogin.do")
    Observable<HomeRsBean> getHomeList(@Query("provinceId") int provinceId, @Query("typeId") int typeId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取信息列表
     *
     * @param typeIds    渠道id
     * @param userId     用户id
     * @param provinceId 省份id
     * @param pageSize   每页请求数
     * @param pageIndex  页码
     */
    @POST(value = "/news/getNewsByTypeNoLogin.do")
    Observable<MessageRsBean> getMessageList(@Query("typeIds") String typeIds, @Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 获取政策通知
     *
     * @param provinceId 省份Id
     * @param typeId     消息通知类型
     */
    @POST(value = "/community/getNoticeNoLogin.do")
    Observable<MessageNoticeRsBean> getMessageNotice(@Query("provinceId") String provinceId, @Query("typeId") int typeId);

    /**
     * 根据频道获取banner
     *
     * @param typeId     频道id
     * @param provinceId 省id
     * @param userId     用户id
     */
    @POST(value = "/news/getNewsBannerNoLogin.do")
    Observable<ChannelBannerRsBean> getChannelBanner(@Query("userId") String userId, @Query("provinceId") int provinceId, @Query("typeId") String typeId);

    /**
     * 资讯轮播图列表
     */
    @POST(value = "/banner/getBannerImgNoLogin.do")
    Observable<BannerRsBean> getMessageBanner();

    /**
     * 获取专业选择列表
     *
     * @param provinceId 省份id
     */
    @POST(value = "/course/getQuestionHomePageNoLogin.do")
    Observable<BaseResponseBean<DanAndTypeRsBean>> getMajorList(@Query("provinceId") Integer provinceId);

    /**
     * 根据省份id获取文章
     */
    @POST(value = "/news/getNewsColumnNoLogin.do")
    Observable<RecommendCounselRsBean> getRecommendCounsel(@Query("provinceId") int provinceId);

    /**
     * 获取身份认证按钮信息
     */
    @POST(value = "/news/getQualificationNoLogin.do")
    Observable<IdentifiedButtonRsBean> getIdentifiedButtonInfo(@Query("provinceId") int provinceId);

    /**
     * 获取考试时间
     */
    @POST(value = "/sysParam/getExamTimeNoLogin.do")
    Observable<ExamTimeRsBean> getExamTime(@Query("provinceId") int provinceId);

    /**
     * 获取服务中心列表信息
     */
    @POST(value = "news/getNewsTypeByIdNoLogin.do")
    Observable<ServiceCenterRsBean> getServiceTypeList(@Query("newsTypeId") String newsTypeId);

    /**
     * 获取政策通知文章
     */
    @POST(value = "/news/getRecommendNoLogin.do")
    Observable<PolicyNoticeButtonRsBean> getPolicyNoticeButtonInfo();

    /**
     * 获取教师排序
     *
     * @param userId     用户id
     * @param provinceId 省份id
     * @param typeIds    优先级
     */
    @POST(value = "/news/teacherSortNoLogin.do")
    Observable<TeacherUnscrambleRsBean> getTeacherUnscramble(@Query("userId") String userId, @Query("provinceId") int provinceId, @Query("typeIds") String typeIds);

    /**
     * 根据id获取文章
     *
     * @param provinceId   省份id
     * @param channelName  渠道
     * @param id           帖子id
     * @param terminalName 终端信息
     * @param userId       用户id
     */
    @POST(value = "/news/getNewsByIdNoLogin.do")
    Observable<ArticleDetailsRsBean> getArticleById(@Query("id") String id, @Query("userId") String userId, @Query("provinceId") String provinceId, @Query("channelName") String channelName, @Query("terminalName") String terminalName);


    /**
     * 获取相关评论内容列表
     */
    @POST(value = "/comment/getCommentListNewNoLogin.do")
    Observable<CommentRsBean> getCommentList(@Query("userId") String userId,
                                     @Query("type") Integer type,
                                     @Query("targetId") Integer targetId,
                                     @Query("pageIndex") Integer pageIndex,
                                     @Query("pageSize") Integer pageSize);

    /**
     * 根据评论id获取回复列表
     */
    @POST("/comment/getCommentByIdNoLogin.do")
    Observable<CommentDateBean> getReplyListById(@Query("userId") String userId,
                                         @Query("type") Integer type,
                                         @Query("id") Integer id,
                                         @Query("targetId") Integer targetId);


    /**
     * 根据省份获取相关参数接口
     *
     * @param provinceId 省份id
     */
    @POST(value = "/sysParam/getProvinceInfoNoLogin.do")
    Observable<BaseResponseBean<UrlsByProvinceRsBean>> getUrlsByProvince(@Query("provinceId") int provinceId);

    /**
     * 根据课程id获取省份
     *
     * @param courseId 课程Id
     */
    @POST(value = "/sysParam/getProvinceListNoLogin.do")
    Observable<ProvinceInfoRsBean> getProvinceList(@Query("course_id") String courseId);

    /**
     * 根据省份id获取省份信息
     *
     * @param id 省份id
     */
    @POST(value = "/sysParam/getProvinceByIdNewNoLogin.do")
    Observable<ProvinceMessageRsBean> getProvinceMessage(@Query("id") int id);


    /**
     * 帖子搜索
     */
    @POST(value = "/community/searchPostNoLogin.do")
    Observable<PostsResultRsBean> searchPosts(@Query("userId") String userId, @Query("provinceId") String provinceId, @Query("title") String title, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 信息搜索
     */
    @POST(value = "/news/searchNewsNoLogin.do")
    Observable<CounselResultRsBean> searchCounsel(@Query("title") String title, @Query("provinceId") String provinceId, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 视频搜索
     */
    @POST(value = "community/searchVideoNoLogin.do")
    Observable<VideoResultRsBean> searchVideo(@Query("title") String title, @Query("userId") String userId, @Query("provinceId") String provinceId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * 进入资料海
     */
    @POST(value = "/stuInfo/addStuInfoXKW.do")
    Observable<CommonNoDataRsBean> enteringSeaOfInformation(@Query("wechat") String wechat,@Query("sUserId") String sUserId);


}
