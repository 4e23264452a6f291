/*
 * Provides empty static methods that InterviewView's defaults call with the view itself plus the
 * callback's own arguments, so a callback a view class leaves unoverridden runs one of these and
 * does nothing. Arguments are neither read nor checked, so nulls and any error code pass without
 * effect. A change to a body here reaches every InterviewView implementer that does not override
 * the matching callback.
 */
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
    public static void onBrowsingForMeFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void showJobPositions(InterviewView view, JobPositionPage jobPositionPage) {
    }

    public static void showCompanySearch(InterviewView view, CompanySearchPage companySearchPage) {
    }

    public static void showVideo(InterviewView view, FindVideoInfo findVideoInfo) {
    }

    /**
     * Takes the boxed Integer that showCount receives and never unboxes it, so a null count passes
     * through; a body that used it as an int would throw NullPointerException on null.
     */
    public static void showCount(InterviewView view, Integer count) {
    }

    /**
     * onShieldUpdated and onShieldUpdateFailed are separate entries: the success path carries text
     * only, and the failure path adds the error code.
     */
    public static void onShieldUpdated(InterviewView view, String msg) {
    }

    /**
     * InterviewView declares no showNotice, showTip or showHint, and these do nothing either
     * way.
     */
    public static void showNotice(InterviewView view, String msg, int errorCode, boolean isSystemCode) {
    }

    public static void onResumeVisibilityFailed(InterviewView view, String msg, int errorCode) {
    }
    public static void onInterviewWindowsFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void showTip(InterviewView view, String msg, int errorCode) {
    }

    public static void onResumeVisibilityUpdated(InterviewView view, String msg) {
    }

    public static void hideMessage(InterviewView interviewView, String msg) {
    }

    /**
     * Along with showNotice, this is the only helper here that also takes isSystemCode, which
     * onBlockedCompaniesFailed passes on unread.
     */
    public static void onBlockedCompaniesFailed(InterviewView view, String msg, int errorCode, boolean isSystemCode) {
    }

    public static void onResumeInfoFailed(InterviewView view, String msg, int errorCode) {
    }


    public static void onVideosFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void onUserNumberFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void showInterviewWindows(InterviewView view, InterviewWindowsBean bean) {
    }

    public static void showUserNumber(InterviewView view,UserNumberInfo userNumberInfo){
    }


    public static void showBlockedCompanies(InterviewView view, BlockCompaniesBean bean) {
    }

    public static void showHint(InterviewView view, String msg, int errorCode) {
    }

    public static void onExpertsFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void showResumeInfo(InterviewView view, ResumeInfoBean resumeInfoBean) {
    }
    /**
     * The raw List accepts a list of any element type, null or empty included, and nothing here
     * narrows what the items are.
     */
    public static void showItems(InterviewView view, List items) {
    }

    public static void onVideoStateUpdated(InterviewView view, String msg) {
    }

    public static void onShieldUpdateFailed(InterviewView view, String msg, int errorCode) {
    }

    public static void onVideoStateFailed(InterviewView view, String msg, int errorCode) {
    }
}
