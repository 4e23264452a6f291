/*
 * Builds the requests behind the resume editing screen, whose result types match the
 * IPersonalEditResumeView success callbacks. Every method forwards its arguments unchanged to one
 * API call from HttpManager and applies the shared handleResult transformer through compose. The
 * class declares no fields, so calls share no state here.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 文件描述：编辑简历界面
 */
public class PersonalEditResumeModel extends BaseModel {

    /**
     * 查询能力评估
     *
     * @return
     */
    public Flowable<List<PositionListBean>> queryAbilityList(int id) {
        return HttpManager.getPersonalApi().getAbilityList(id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询证书
     *
     * @return
     */
    public Flowable<List<ResumeCertificateInfo>> queryCertificate() {
        return HttpManager.getPersonalApi().queryCertificate()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 更新简历
     *
     * @return
     */
    public Flowable<String> updateResumeInfo(int resumeId,int userId, Map<String, Object> paramsMap) {
        // The parameter map is forwarded as is, so which resume fields change depends entirely on
        // the keys the caller puts in it.
        return HttpManager.getPersonalApi().updateResume(resumeId,userId,paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询求职意向列表
     *
     * @return
     */
    public Flowable<List<ResumeIntentionInfo>> selectWantList(int userId) {
        return HttpManager.getPersonalApi().selectWantList(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
    /**
     * 删除工作/实习/项目经历
     */
    public Flowable<String> deleteExperience(int resumeId, int experienceId,int infoSourceId) {
        // The ids go to the API in the order resumeId, experienceId, infoSourceId; passing them in
        // another order still compiles, so callers must keep this order.
        return HttpManager.getPersonalApi().deleteExperience(resumeId, experienceId,infoSourceId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询简历详情信息
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int resumeId) {
        // Makes the same API call as PersonalHomeModel.queryResumeInfo.
        return HttpManager.getPersonalApi().queryResumeInfo(resumeId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    public Flowable<ImageUploadBean> uploadImage(MultipartBody.Part part) {
        // Uploads go through the separate upload API rather than the personal API, and the caller
        // must build the multipart part.
        return HttpManager.getUpLoadApi().uploadSingleImage(part)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
