/*
 * Fetches a user's resume and training history and requests that the resume be emailed. Each
 * request is a Flowable from the personal API, composed with the shared handleResult transformer.
 * The class holds no state, and each method forwards its arguments unchanged.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class PersonalResumeModel extends BaseModel {

    /**
     * @param userId 获取简历
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int userId) {
        return HttpManager.getPersonalApi()
                .queryResumeInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * @param userId 获取培训经历
     */
    public Flowable<List<UserTrainingInfo>> queryTrainingList(int userId) {
        return HttpManager.getPersonalApi()
                .queryTrainingList(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * @param sid 发送简历到邮箱
     */
    public Flowable<String> sendResumeEmail(int uid, String sid) {
        // uid is an int and sid a String, and both are forwarded in that order.
        return HttpManager.getPersonalApi()
                .sendResumeEmail(uid, sid)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


}
