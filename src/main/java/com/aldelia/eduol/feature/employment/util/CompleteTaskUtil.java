/*
 * Reports a finished reward task to the server and, on success, shows a popup with the task name
 * and credit the server returns. Callers pass one of the task ids and task types declared here.
 * The request goes through HttpManager's personal API with YzbRxSchedulerHepler.handleResult, and
 * CommonSubscriber routes the response to either onSuccess or onFail. An optional
 * OnTaskCompleteResult hears the outcome after the popup decision is made.
 */
package com.aldelia.eduol.feature.employment.util;

import android.app.Activity;

import com.aldelia.eduol.feature.employment.bean.CompleteTaskInfo;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;
import com.aldelia.eduol.feature.employment.ui.pop.QuestionsCompletePop;
import com.aldelia.eduol.feature.employment.ui.pop.SignSuccessPop;
import com.aldelia.eduol.utils.MyUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

public class CompleteTaskUtil {

    /** 任务类型 - 签到 */
    public static final int TASK_TYPE_SIGN = 1;

    /** 任务类型 - 每日任务 */
    public static final int TASK_TYPE_DAILY = 2;

    /** 任务类型 - 新手任务 */
    public static final int TASK_TYPE_NOVICE = 3;

    // 任务Id
    /** 任务Id - 签到 */
    public static final int TASK_SIGN = 8;

    /** 任务Id - 完善简历 */
    public static final int TASK_PERFECT_RESUME = 9;

    /** 任务Id - 投递职位 */
    public static final int TASK_DELIVER_POSITION = 10;

    /** 任务Id - 邀请好友 */
    public static final int TASK_INVITE_FRIEND = 11;

    /** 任务Id - 发布视频 */
    public static final int TASK_PUBLISH_VIDEO = 12;

    /** 任务Id - 刷题 */
    public static final int TASK_DO_PROBLEM = 13;

    /**
     * Same as the four-argument form with no listener, so a failure is not reported to the caller
     * at all.
     */
    public void completeTask(Activity activity, int taskId, int taskType) {
        completeTask(activity, taskId, taskType, null);
    }

    public void completeTask(final Activity activity, final int taskId, int taskType, final OnTaskCompleteResult onTaskCompleteResult) {
        Map<String, Object> map = new HashMap<>();
        // platform is always sent as 1, and userId comes from MyUtils.getUserId rather than from
        // CommonUtils.
        map.put("platform", 1);
        map.put("taskId", taskId);
        map.put("taskType", taskType);// 1:每日签到 2：每日任务 3：新手任务 ,
        map.put("userId", MyUtils.getUserId());
        HttpManager.getPersonalApi().completeTask(map).compose(YzbRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<CompleteTaskInfo>() {
            @Override
            protected void onFail(String msg, int errorCode, boolean isNetWorkError) {
                // The failure is forwarded even if the activity has already finished; msg is
                // whatever CommonSubscriber supplies.
                if (onTaskCompleteResult!=null){
                    onTaskCompleteResult.onFail(msg);
                }
            }

            @Override
            protected void onSuccess(CompleteTaskInfo result) {
                // When the activity is finishing, a late response shows no popup and the
                // listener's onSuccess is never called.
                if (activity.isFinishing()){
                    return;
                }
                // The popup follows the id the server returned, not the taskId that was sent: ids
                // 8 to 13 get QuestionsCompletePop and any other id falls through to
                // SignSuccessPop, both filled with the same name and credit.
                switch (result.getId()) {
                    case TASK_SIGN:
                    case TASK_PERFECT_RESUME:
                    case TASK_DELIVER_POSITION:
                    case TASK_INVITE_FRIEND:
                    case TASK_PUBLISH_VIDEO:
                    case TASK_DO_PROBLEM:
                        QuestionsCompletePop questionsCompletePop = new QuestionsCompletePop(activity);
                        questionsCompletePop.setTitle(result.getName());
                        questionsCompletePop.setCredit(result.getCredit());
                        new XPopup.Builder(activity).asCustom(questionsCompletePop).show();
                        break;
                    default:
                        SignSuccessPop signSuccessPop = new SignSuccessPop(activity);
                        signSuccessPop.setTitle(result.getName());
                        signSuccessPop.setCredit(result.getCredit());
                        new XPopup.Builder(activity).asCustom(signSuccessPop).show();
                        break;
                }
                if (onTaskCompleteResult!=null){
                    // Passes back the taskId that was requested, which can differ from
                    // result.getId().
                    onTaskCompleteResult.onSuccess(taskId);
                }
            }
        });
    }

    /**
     * Optional listener for completeTask; onSuccess fires only after a popup has been shown for a
     * live activity.
     */
    public interface OnTaskCompleteResult {

        void onSuccess(int taskId);

        void onFail(String msg);

    }

}
