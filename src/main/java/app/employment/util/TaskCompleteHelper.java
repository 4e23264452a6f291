/*
 * Reports a finished task to the server and, once the server confirms, shows a reward popup with
 * the task's name and credit. The request carries the task id, the task type, a platform value and
 * the current user id. An optional TaskCompleteListener learns the outcome. The three-argument
 * overload passes no listener, so the caller then sees only the popup.
 */
package app.employment.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.aldelia.eduol.feature.employment.bean.CompleteTaskInfo;
import com.aldelia.eduol.feature.employment.ui.pop.QuestionsCompletePop;
import com.aldelia.eduol.feature.employment.ui.pop.SignSuccessPop;

import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.ResponseHelper;

import java.util.HashMap;
import java.util.Map;
import com.lxj.xpopup.XPopup;

/**
 * 任务完成弹出框
 */
public class TaskCompleteHelper {

    /**
     * Ids 8 to 13 select the questionnaire popup in completeTask. Ids 1, 2 and 3, and any other
     * id, fall to the sign-in popup.
     */
    public static final int TASK_ID_1 = 1;
    public static final int TASK_ID_2 = 2;
    public static final int TASK_ID_3 = 3;
    public static final int TASK_ID_8 = 8;
    public static final int TASK_ID_9 = 9;
    public static final int TASK_ID_10 = 10;
    public static final int TASK_ID_11 = 11;
    public static final int TASK_ID_12 = 12;
    public static final int TASK_ID_13  = 13;

    /**
     * Same as the four-argument form with a null listener.
     */
    public void completeTask( Activity activity,  int taskId,  int taskType){
        completeTask(activity,taskId, taskType,null);
    }

    /**
     * 完成任务通知后台
     */
    public void completeTask( Activity activity,  int taskId,  int taskType,  TaskCompleteListener listener) {
        // Platform is fixed to 1 and the user comes from app.util.AppHelper; the popup is chosen by the
        // id the server returns, not by taskId.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", 1);
        map.put("taskId", taskId);
        map.put("taskType", taskType);
        map.put("userId", app.util.AppHelper.getUserId());
        ApiFactory.employmentApi().addUserTaskRecord(map).compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<CompleteTaskInfo>() {
                    @Override
                    public void onSuccess(@NonNull CompleteTaskInfo completeTaskInfo) {
                        // When the activity is finishing, the method returns early: no popup is
                        // shown and the listener is not called.
                        if (activity.isFinishing() ) {
                            return;
                        }
                        switch (completeTaskInfo.getId()) {
                            case TASK_ID_8:
                            case TASK_ID_9:
                            case TASK_ID_10:
                            case TASK_ID_11:
                            case TASK_ID_12:
                            case TASK_ID_13:
                                // 完成问卷调查弹窗
                                QuestionsCompletePop questionsPop = new QuestionsCompletePop(activity);
                                questionsPop.setTitle(completeTaskInfo.getName());
                                questionsPop.setCredit(completeTaskInfo.getCredit());
                                new XPopup.Builder(activity)
                                        .asCustom(questionsPop).show();
                                break;
                            default:
                                // 其他任务使用签到成功弹窗
                                SignSuccessPop signSuccessPop = new SignSuccessPop(activity);
                                signSuccessPop.setTitle(completeTaskInfo.getName());
                                signSuccessPop.setCredit(completeTaskInfo.getCredit());
                                new XPopup.Builder(activity)
                                        .asCustom(signSuccessPop).show();
                                break;
                        }
                        // The listener receives the requested taskId, not the id from the
                        // response.
                        if (listener != null) {
                            listener.onComplete(taskId);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean unauthorized) {
                        // Failures show nothing to the user; without a listener they pass
                        // silently.
                        if (listener != null) {
                            listener.onFail(msg);
                        }
                    }
                });
    }

    /**
     * Callback pair for completeTask. At most one method is called per request, and neither is
     * called when the activity is finishing at success.
     */
    public interface TaskCompleteListener {
        void onComplete( int taskId);

        void onFail( String msg);
    }
}
