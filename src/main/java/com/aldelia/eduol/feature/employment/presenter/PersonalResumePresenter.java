/*
 * Fetches a user's resume and emails it on request, routing each result from PersonalResumeModel
 * to an IPersonalResumeView callback. Both methods subscribe a CommonSubscriber to the model's
 * stream and register the subscription with addSubscribe from BasePresenter, and both depend on
 * the constructor having set mModel and mView through initPresenter.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.IPersonalResumeView;
import com.aldelia.eduol.feature.employment.model.PersonalResumeModel;

public class PersonalResumePresenter extends BasePresenter<PersonalResumeModel,IPersonalResumeView>{

    public PersonalResumePresenter(IPersonalResumeView mView) {
        initPresenter(mView,new PersonalResumeModel());
    }

    public void queryResumeInfo(int userId){
        addSubscribe(
                mModel
                    .queryResumeInfo(userId)
                    .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                        @Override
                        protected void onSuccess(ResumeInfoBean resumeInfoBean) {
                            mView.onResumeInfoSuccess(resumeInfoBean);
                        }

                        @Override
                        protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                            mView.onResumeInfoFailure(errorMessage,errorCode);
                        }
                    })

        );
    }

    /**
     * The user id and address go to the model unchanged, with no format check on the email here;
     * on failure the view gets message and code, and the network-error flag is dropped.
     */
    public void sendResumeEmail(int userId,String email){
        addSubscribe(
                mModel.sendResumeEmail(userId, email)
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onSuccess(String succ) {
                        mView.onSendResumeEmailSuccess(succ);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.onSendResumeEmailFailure(errorMessage,errorCode);
                    }
                }));
    }

}
