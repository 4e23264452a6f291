/*
 * Lists the interview-screen callbacks as default methods that forward to InterviewHelper with
 * this. Because those helper bodies are empty, every default here has no effect, and an
 * implementing class overrides just the callbacks whose results it shows. onJobPositionsFailed and
 * showExperts have empty bodies of their own, so helper changes never reach them.
 */
package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;

import java.util.List;

public interface InterviewView extends BaseView {
    default void onResumeVisibilityFailed(String msg, int errorCode) { InterviewHelper.onResumeVisibilityFailed(this, msg, errorCode); }

    default void onVideosFailed(String msg, int errorCode) { InterviewHelper.onVideosFailed(this, msg, errorCode); }

    default void onUserNumberFailed(String msg, int errorCode) { InterviewHelper.onUserNumberFailed(this, msg, errorCode); }

    default void onVideoStateFailed(String msg, int errorCode) { InterviewHelper.onVideoStateFailed(this, msg, errorCode); }

    default void onBrowsingForMeFailed(String msg, int errorCode) { InterviewHelper.onBrowsingForMeFailed(this, msg, errorCode); }

    default void onInterviewWindowsFailed(String msg, int errorCode) { InterviewHelper.onInterviewWindowsFailed(this, msg, errorCode); }

    /**
     * onVideoStateUpdated carries text only, unlike the (msg, errorCode) callbacks around it.
     */
    default void onVideoStateUpdated(String msg) { InterviewHelper.onVideoStateUpdated(this, msg); }

    default void onExpertsFailed(String msg, int errorCode) { InterviewHelper.onExpertsFailed(this, msg, errorCode); }

    default void onShieldUpdateFailed(String msg, int errorCode) { InterviewHelper.onShieldUpdateFailed(this, msg, errorCode); }

    /**
     * The Integer stays boxed all the way to the helper, so a null count is accepted here without
     * a NullPointerException.
     */
    default void showCount(Integer count) { InterviewHelper.showCount(this, count); }

    default void onShieldUpdated(String msg) { InterviewHelper.onShieldUpdated(this, msg); }

    default void onResumeVisibilityUpdated(String msg) { InterviewHelper.onResumeVisibilityUpdated(this, msg); }

    /**
     * onJobPositionsFailed's int is named time, not errorCode, though it sits where the other
     * callbacks put their code.
     */
    default void onJobPositionsFailed(String msg, int time, boolean isSystemCode) { }

    /**
     * JobSearchView and ResumeView declare the same onResumeInfoFailed(String, int) default, so a
     * class implementing InterviewView together with either one must override it or it will not
     * compile.
     */
    default void onResumeInfoFailed(String msg, int errorCode) { InterviewHelper.onResumeInfoFailed(this, msg, errorCode); }

    /**
     * isSystemCode reaches InterviewHelper.onBlockedCompaniesFailed, but nothing reads it there,
     * so the flag changes nothing unless an implementation overrides this callback.
     */
    default void onBlockedCompaniesFailed(String msg, int errorCode, boolean isSystemCode) { InterviewHelper.onBlockedCompaniesFailed(this, msg, errorCode, isSystemCode); }

    /**
     * showJobPositions(JobPositionPage), showCompanySearch and showResumeInfo also exist as
     * defaults in JobSearchView; a class implementing both interfaces must declare its own
     * versions, and those then serve both presenters.
     */
    default void showJobPositions(JobPositionPage jobPositionPage) { InterviewHelper.showJobPositions(this, jobPositionPage); }

    /**
     * showExperts takes List<ExpertsSuggest> and does not forward, so only an override gives it
     * any effect.
     */
    default void showExperts(List<ExpertsSuggest> list) { }

    default void showCompanySearch(CompanySearchPage companySearchPage) { InterviewHelper.showCompanySearch(this, companySearchPage); }

    default void showVideo(FindVideoInfo findVideoInfo) { InterviewHelper.showVideo(this, findVideoInfo); }

    default void showInterviewWindows(InterviewWindowsBean bean) { InterviewHelper.showInterviewWindows(this, bean); }

    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { InterviewHelper.showResumeInfo(this, resumeInfoBean); }

    default void showUserNumber(UserNumberInfo userNumberInfo) { InterviewHelper.showUserNumber(this, userNumberInfo); }

    default void showBlockedCompanies(BlockCompaniesBean bean) { InterviewHelper.showBlockedCompanies(this, bean); }
}
