/*
 * Declares the Retrofit calls for the question bank. They cover banners, a user's answer
 * statistics, chapters, learning and exam records, wrong-answer and collection counts, search and
 * hot words, papers and their questions, and the daily practice with its QR code. They also submit
 * answers, collections, corrections and practice results. Each method is a POST that puts its
 * inputs in the query string and returns an RxJava Observable.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;
import com.aldelia.eduol.data.model.counsel.BannerRsBean;
import com.aldelia.eduol.data.model.question.ChapterRsBean;
import com.aldelia.eduol.data.model.question.LearnRecordRsBean;
import com.aldelia.eduol.data.model.question.MyQuestionInfoRsBean;
import com.aldelia.eduol.data.model.question.OneDayTestCodeRsBean;
import com.aldelia.eduol.data.model.question.OneDayTestRsBean;
import com.aldelia.eduol.data.model.question.PostPaperRsBean;
import com.aldelia.eduol.data.model.question.QuestionCollectionRsBean;
import com.aldelia.eduol.data.model.question.QuestionCollectionStateRsBean;
import com.aldelia.eduol.data.model.question.QuestionPaperRsBean;
import com.aldelia.eduol.data.model.question.QuestionRecordDetailsRsBean;
import com.aldelia.eduol.data.model.question.QuestionRecordRsBean;
import com.aldelia.eduol.data.model.question.QuestionResultRsBean;
import com.aldelia.eduol.data.model.question.QuestionSearchHotRsBean;
import com.aldelia.eduol.data.model.question.QuestionWrongRsBean;
import com.aldelia.eduol.data.model.question.TodayWrongRsBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The annotation key, not the Java parameter name, is what the server receives. getQuestionRecord
 * and getQuestionWrong send subCourseId as subcourseId, and getQuestionPaperList sends paperTypeId
 * as PaperTypeId. getOneDayTest takes subcourseId as an int and always sends it, while
 * getOneDayTestCode takes a String that is dropped when null. postPaper, collectionState and
 * postOneDayTestPaper pass maps with encoded set to true, so the caller must percent-encode keys
 * and values itself. getChapter expects several subcourse ids separated by commas in one string.
 */
public interface QuestionService {

    /**
     * 题库模块banner
     */
    @POST(value = "/banner/getTitleBannerImgNoLogin.do")
    Observable<BannerRsBean> getQuestionBanner();

    /**
     * 获取用户答题数据
     *
     * @param userId          用户id
     * @param allSubCourseId 分班id
     */
    @POST(value = "/tiku/report/getUserReportCountNoLogin.do")
    Observable<MyQuestionInfoRsBean> getMyQuestionInfo(@Query("userId") String userId, @Query("allSubCourseId") int allSubCourseId);


    /**
     * 获取章节
     *
     * @param userId       用户id
     * @param subCourseIds 主课程id(多个id 用逗号分隔)
     */
    @POST(value = "/course/getChapterQuestionBySubCourseIdsNoLogin.do")
    Observable<ChapterRsBean> getChapter(@Query("userId") String userId,
                                 @Query("subCourseIds") String subCourseIds);

    /**
     * 获取学习记录章节
     *
     * @param userId 用户id
     */
    @POST(value = "/tiku/currentState/getUserCurrentStatesNoLogin.do")
    Observable<LearnRecordRsBean> getLearnRecord(@Query("userId") String userId);

    /**
     * 根据主课程id获取考试班次记录
     *
     * @param userId       用户id
     * @param subCourseId 主课程id
     * @param pageIndex   页码
     */
    @POST(value = "/tiku/report/getSubcourseReportDetialByPageNoLogin.do")
    Observable<QuestionRecordRsBean> getQuestionRecord(@Query("subcourseId") String subCourseId, @Query("userId") String userId, @Query("pageIndex") String pageIndex);

    /**
     * 获取错题统计
     *
     * @param userId       用户id
     * @param subCourseId 子课程id
     */
    @POST(value = "/tiku/wrongReview/getSubcourseCountNoLogin.do")
    Observable<QuestionWrongRsBean> getQuestionWrong(@Query("subcourseId") String subCourseId, @Query("userId") String userId);

    /**
     * 获取做题记录详情
     *
     * @param didRecordId 做题记录id
     */
    @POST(value = "/tiku/didRecord/getRedoQuestionIdTypesNoLogin.do")
    Observable<QuestionRecordDetailsRsBean> getRecordDetails(@Query("didRecordId") String didRecordId);

    /**
     * 获取用户今日错题数量
     *
     * @param userId 用户id
     */
    @POST(value = "/tiku/wrongReview/getUserTodayWrongNoLogin.do")
    Observable<TodayWrongRsBean> getTodayWrong(@Query("userId") String userId);

    /**
     * 搜索题库
     *
     * @param content   根据题目的条件进行搜索（内容）
     * @param pageIndex 页码
     * @param pageSize  每页请求数
     * @description 根据题目的条件进行搜索
     */
    @POST(value = "/tiku/questionLib/searchQuestionLibNoLogin.do")
    Observable<QuestionResultRsBean> searchQuestion(@Query("content") String content, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * 获取热门搜索词
     *
     * @param type 搜索词类型
     */
    @POST(value = "/tiku/questionLib/getHotSearchWordNoLogin.do")
    Observable<QuestionSearchHotRsBean> getSearchHotKeyWord(@Query("type") String type);

    /**
     * 获取试卷
     *
     * @param subcourseId 子课程
     * @param paperTypeId 试卷类型
     * @description 获取试卷列表
     */
    @POST(value = "/tiku/paper/getPaperQuestionIdTypesForAppNoLogin.do")
    Observable<QuestionPaperRsBean> getQuestionPaperList(@Query("subcourseId") String subcourseId, @Query("PaperTypeId") String paperTypeId);

    /**
     * 获取题目
     *
     * @param questionIds 题目id
     * @description 获取题目
     */
    @POST(value = "/tiku/paper/getQuestionListByIdsNoLogin.do")
    Observable<TopicRsBean> getTopicList(@Query("questionIds") String questionIds);

    /**
     * 获取试题收藏数据
     *
     * @param userId       用户id
     * @param subcourseId 子课程
     */
    @POST(value = "/tiku/userCollection/getSubcourseCountNoLogin.do")
    Observable<QuestionCollectionRsBean> getQuestionCollection(@Query("subcourseId") String subcourseId, @Query("userId") String userId);

    /**
     * 获取每日一练
     *
     * @param subcourseId 子课程id
     * @description 获取每日一练
     */
    @POST(value = "/tiku/questionLib/getSubcourseByIdsNoLogin.do")
    Observable<OneDayTestRsBean> getOneDayTest(@Query("subcourseId") int subcourseId);


    /**
     * 获取每日一练二维码
     *
     * @param subcourseId 子课程id
     * @description 获取每日一练二维码和公众号信息
     */
    @POST(value = "/tiku/questionLib/getQRcodeNoLogin.do")
    Observable<OneDayTestCodeRsBean> getOneDayTestCode(@Query("subcourseId") String subcourseId);

    /**
     * 提交考试数据
     */
    @POST(value = "/tiku/currentState/saveUserCurrentStateForAppSubmitsNoLogin.do")
    Observable<PostPaperRsBean> postPaper(@QueryMap(encoded = true) Map<String, String> map);


    /**
     * 添加题目收藏
     *
     * @param params      userId  用户id         questionId  试题id      subcourseId 子课程id
     * @description 添加题目收藏接口
     */
    @POST(value = "/tiku/userCollection/editUserCollectionNologin.do")
    Observable<QuestionCollectionStateRsBean> collectionState(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * @param userId        用户id
     * @param questionLibId 试题id
     * @param errorContent  纠错内容
     * @param errorType     纠错信息类型
     * @description 纠错和建议接口，用于纠错内容
     */
    @POST(value = "/tiku/questionLib/recoveryQuestionNoLogin.do")
    Observable<CommonNoDataRsBean> errorAndSuggestion(@Query("userId") String userId, @Query("questionLibId") String questionLibId, @Query("errorContent") String errorContent, @Query("errorType") String errorType);


    /**
     * 提交每日一练
     */
    @POST(value = "/tiku/app/submitAppDailyPracticeForApp.do")
    Observable<CommonNoDataRsBean> postOneDayTestPaper(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * @description: 重做错题的删除
     */
    @POST(value = "/tiku/wrongReview/deleteWrongReviewsNoLogin.do")
    Observable<CommonNoDataRsBean> removeWrong(@Query("userId") String userId, @Query("ids") String ids);
}
