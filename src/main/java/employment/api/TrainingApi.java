/*
 * Serves the training screens with two reads keyed by user id and one request that exports a
 * resume to an email address. Each is a single endpoint call from ApiFactory.employmentApi,
 * composed with ResponseHelper.defaultResultTransformer, and no state is kept between calls.
 */
package employment.api;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import io.reactivex.Flowable;

import java.util.List;

public class TrainingApi extends BaseModel {
    /**
     * 获取简历信息
     *
     * @param userId 用户id
     */
    public Flowable<ResumeInfoBean> getTrainingResume(int userId) {
        // This is the same getResume request that ResumeApi.getResumeInfo sends.
        return ApiFactory.employmentApi()
                .getResume(userId)
                .compose(ResponseHelper.defaultResultTransformer());
    }

    /**
     * 获取用户培训列表
     *
     * @param userId 用户id
     */
    public Flowable<List<UserTrainingInfo>> getUserTrainings(int userId) {
        // userId is passed unchanged to the getTrainingList endpoint.
        return ApiFactory.employmentApi().getTrainingList(userId)
                .compose(ResponseHelper.defaultResultTransformer());
    }


    /**
     * @param userId 用户ID
     * @param toEmail 收件邮箱
     */
    public Flowable<String> exportResumeByEmail(int userId, String toEmail) {
        // Sends the resume of userId to the toEmail mailbox.
        return ApiFactory.employmentApi().exportResumeByEmail(userId, toEmail)
                .compose(ResponseHelper.defaultResultTransformer());
    }

}
