package employment.api;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import g.a.l_2;

import java.util.List;

/**
 * Training endpoints, all on ApiFactory.employmentApi().
 */
public class TrainingApi extends BaseModel {
    /**
     * 获取简历信息
     *
     * @param userId 用户id
     */
    public l_2<ResumeInfoBean> getTrainingResume(int userId) {
        // Same resume request as ResumeApi.getResumeInfo.
        return ApiFactory.employmentApi()
                .getResumeInfo(userId)
                .a(ResponseHelper.defaultResultTransformer());
    }

    /**
     * 获取用户培训列表
     *
     * @param userId 用户id
     */
    public l_2<List<UserTrainingInfo>> getUserTrainings(int userId) {
        // userId is forwarded unchanged.
        return ApiFactory.employmentApi().getUserTrainings(userId)
                .a(ResponseHelper.defaultResultTransformer());
    }


    /**
     * @param paramBusinessId 业务ID
     * @param poiId poiId
     */
    public l_2<String> getTrainingString(int paramBusinessId, String poiId) {
        // poiId is a String here, while InterviewApi.getInterviewText takes it as an int.
        return ApiFactory.employmentApi().getTrainingString(paramBusinessId, poiId)
                .a(ResponseHelper.defaultResultTransformer());
    }

}
