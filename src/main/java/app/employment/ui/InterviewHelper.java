package app.employment.ui;

import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;

import java.util.List;

// Static no-op counterparts of the InterviewView callbacks.
public final class InterviewHelper {
    /**
     * All bodies are empty and view is never read, so a null view is accepted and no InterviewView
     * callback runs.
     */
    public static void showError(InterviewView view, String msg, int errorCode) {
    }

    public static void showJobPositions(InterviewView view, JobPositionPage jobPositionPage) {
    }

    public static void showCompanySearch(InterviewView view, CompanySearchPage companySearchPage) {
    }

    public static void showVideo(InterviewView view, FindVideoInfo findVideoInfo) {
    }

    public static void showCount(InterviewView view, Integer count) {
    }

    public static void showToast(InterviewView view, String msg) {
    }

    /**
     * These signatures do not always follow InterviewView. showNotice here adds isSystemCode,
     * showTip drops the boolean, and showHint adds an errorCode.
     */
    public static void showNotice(InterviewView view, String msg, int errorCode, boolean isSystemCode) {
    }

    public static void showSuccess(InterviewView view, String msg, int errorCode) {
    }
    public static void showInfo(InterviewView view, String msg, int errorCode) {
    }

    public static void showTip(InterviewView view, String msg, int errorCode) {
    }

    public static void showMessage(InterviewView view, String msg) {
    }

    /**
     * InterviewView declares no hideMessage or showItems, and the raw List below accepts any
     * element type.
     */
    public static void hideMessage(InterviewView interviewView, String msg) {
    }

    public static void showDialog(InterviewView view, String msg, int errorCode, boolean isSystemCode) {
    }

    public static void showStatus(InterviewView view, String msg, int errorCode) {
    }


    public static void showEmpty(InterviewView view, String msg, int errorCode) {
    }

    public static void showWarning(InterviewView view, String msg, int errorCode) {
    }

    public static void showInterviewWindows(InterviewView view, InterviewWindowsBean bean) {
    }

    public static void showUserNumber(InterviewView view,UserNumberInfo userNumberInfo){
    }


    public static void showBlockedCompanies(InterviewView view, BlockCompaniesBean bean) {
    }

    public static void showHint(InterviewView view, String msg, int errorCode) {
    }

    public static void showRetry(InterviewView view, String msg, int errorCode) {
    }

    public static void showResumeInfo(InterviewView view, ResumeInfoBean resumeInfoBean) {
    }
    public static void showItems(InterviewView view, List items) {
    }

    public static void showHint(InterviewView view, String msg) {
    }

    public static void showLoading(InterviewView view, String msg, int errorCode) {
    }

    public static void showNotice(InterviewView view, String msg, int errorCode) {
    }
}
