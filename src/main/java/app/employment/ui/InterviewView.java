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
    default void showSuccess(String msg, int errorCode) { InterviewHelper.showSuccess(this, msg, errorCode); }

    default void showEmpty(String msg, int errorCode) { InterviewHelper.showEmpty(this, msg, errorCode); }

    default void showWarning(String msg, int errorCode) { InterviewHelper.showWarning(this, msg, errorCode); }

    default void showNotice(String msg, int errorCode) { InterviewHelper.showNotice(this, msg, errorCode); }

    default void showError(String msg, int errorCode) { InterviewHelper.showError(this, msg, errorCode); }

    default void showInfo(String msg, int errorCode) { InterviewHelper.showInfo(this, msg, errorCode); }

    /**
     * showHint carries text only, unlike the (msg, errorCode) callbacks around it.
     */
    default void showHint(String msg) { InterviewHelper.showHint(this, msg); }

    default void showRetry(String msg, int errorCode) { InterviewHelper.showRetry(this, msg, errorCode); }

    default void showLoading(String msg, int errorCode) { InterviewHelper.showLoading(this, msg, errorCode); }

    /**
     * count is boxed, so null can be passed.
     */
    default void showCount(Integer count) { InterviewHelper.showCount(this, count); }

    default void showToast3(String msg) { InterviewHelper.showToast(this, msg); }

    default void showMessage(String msg) { InterviewHelper.showMessage(this, msg); }

    /**
     * showTip's int is named time, not errorCode, though it sits where the other callbacks put
     * their code.
     */
    default void showTip(String msg, int time, boolean isSystemCode) { }

    default void showStatus(String msg, int errorCode) { InterviewHelper.showStatus(this, msg, errorCode); }

    default void showDialog(String msg, int errorCode, boolean isSystemCode) { InterviewHelper.showDialog(this, msg, errorCode, isSystemCode); }

    default void showJobPositions(JobPositionPage jobPositionPage) { InterviewHelper.showJobPositions(this, jobPositionPage); }

    default void showExperts(List<ExpertsSuggest> list) { }

    default void showCompanySearch(CompanySearchPage companySearchPage) { InterviewHelper.showCompanySearch(this, companySearchPage); }

    default void showVideo(FindVideoInfo findVideoInfo) { InterviewHelper.showVideo(this, findVideoInfo); }

    default void showInterviewWindows(InterviewWindowsBean bean) { InterviewHelper.showInterviewWindows(this, bean); }

    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { InterviewHelper.showResumeInfo(this, resumeInfoBean); }

    default void showUserNumber(UserNumberInfo userNumberInfo) { InterviewHelper.showUserNumber(this, userNumberInfo); }

    default void showBlockedCompanies(BlockCompaniesBean bean) { InterviewHelper.showBlockedCompanies(this, bean); }
}
