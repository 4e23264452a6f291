/*
 * Loads a resume and emails it through a TrainingApi model. Each call subscribes an ApiObserver
 * and hands the subscription to addDisposable. Results and failures reach the ResumeInfoView only
 * through its callbacks, and neither method returns anything.
 */
package app.employment.presenter;

import androidx.annotation.NonNull;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

import app.base.BasePresenter;
import employment.api.TrainingApi;
import app.employment.network.ApiObserver;
import app.employment.ui.ResumeInfoView;

/**
 * 简历获取方式实体处理类
 */

public class ResumePresenter2 extends BasePresenter<TrainingApi, ResumeInfoView> {

    public ResumePresenter2(ResumeInfoView view) {
        // attachView receives the view and a new TrainingApi, which the methods below read back as
        // model and view.
        attachView(view, new TrainingApi());
    }

    /**
     * Fetches the resume by id. Success goes to showResumeInfo, while a failure's message and code
     * go to showStatus, not to the showError used by exportResumeByEmail, and the network flag is
     * dropped.
     */
    public void loadResume(int id) {
        addDisposable(
                model.getTrainingResume(id)
                        .subscribeWith(new ApiObserver<ResumeInfoBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showStatus(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                                // The decoded ResumeInfoBean is handed to the view unchanged.
                                view.showResumeInfo(resumeInfoBean);
                            }
                        })
        );
    }

    /**
     * 通过邮箱发送简历
     *
     * @param userId  用户id
     * @param toEmail 收件邮箱
     */
    public void exportResumeByEmail(int userId, String toEmail) {
        // The resume is sent to toEmail in one request. The reply string goes to showMessage, and
        // failures go to showError.
        addDisposable(
                model.exportResumeByEmail(userId, toEmail)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(@NonNull String state) {
                                view.showMessage(state);
                            }

                            @Override
                            public void onFailure(String message, int code,
                                                  boolean isNetwork) {
                                view.showError(message, code);
                            }
                        })
        );
    }
}
