/*
 * Receives the result of a resume submission and reports it through the owning ResumeSender's
 * fragment. On success it records task 10 with type 3, records a user-info update task and shows a
 * toast. On failure it shows the server message.
 */
package app.employment.listener;

import androidx.annotation.NonNull;

import com.aldelia.eduol.feature.employment.bean.SendResumeResultBean;
import com.aldelia.eduol.feature.employment.ui.JobDetailFragment;
import com.aldelia.eduol.feature.employment.ui.ResumeSender;

import app.employment.network.ApiObserver;
import app.employment.util.TaskCompleteHelper;
import app.util.AppHelper;

/**
 * 简历投递回调
 */
 public class ResumeSendCallback extends ApiObserver<SendResumeResultBean> {

    /**
     * The fragment is read when the response arrives, so the Activity it holds at that moment is
     * the one used.
     */
    public final ResumeSender owner;

     public ResumeSendCallback(ResumeSender owner) {
         super();
         this.owner = owner;
     }

     @Override
    public void onSuccess(@NonNull SendResumeResultBean data) {
        // 投递简历成功，完成对应任务
        new TaskCompleteHelper().completeTask(owner.fragment.getActivity(), TaskCompleteHelper.TASK_ID_10, 3);
        // 更新用户信息
        AppHelper.recordTaskAndOpen(owner.fragment.getActivity(), "0", "3", "21", "UPDATE_USER_INFO");
        owner.fragment.showToast("简历投递成功，七天内不可重复投递~");
    }

     @Override
     public void onFailure(String msg, int code, boolean unauthorized) {
         // code and unauthorized are ignored; only the message reaches the user.
         owner.fragment.showToast("简历投递失败：" + msg);
     }
}
