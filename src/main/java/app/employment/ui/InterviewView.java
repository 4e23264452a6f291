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
    void showSuccess(String msg, int errorCode);

    void showEmpty(String msg, int errorCode);

    void showWarning(String msg, int errorCode);

    void showNotice(String msg, int errorCode);

    void showError(String msg, int errorCode);

    void showInfo(String msg, int errorCode);

    /**
     * showHint carries text only, unlike the (msg, errorCode) callbacks around it.
     */
    void showHint(String msg);

    void showRetry(String msg, int errorCode);

    void showLoading(String msg, int errorCode);

    /**
     * count is boxed, so null can be passed.
     */
    void showCount(Integer count);

    void showToast(String msg);

    void showMessage(String msg);

    /**
     * showTip's int is named time, not errorCode, though it sits where the other callbacks put
     * their code.
     */
    void showTip(String msg, int time, boolean isSystemCode);

    void showStatus(String msg, int errorCode);

    void showDialog(String msg, int errorCode, boolean isSystemCode);

    void showJobPositions(JobPositionPage jobPositionPage);

    void showExperts(List<ExpertsSuggest> list);

    void showCompanySearch(CompanySearchPage companySearchPage);

    void showVideo(FindVideoInfo findVideoInfo);

    void showInterviewWindows(InterviewWindowsBean bean);

    void showResumeInfo(ResumeInfoBean resumeInfoBean);

    void showUserNumber(UserNumberInfo userNumberInfo);

    void showBlockedCompanies(BlockCompaniesBean bean);
}
