/*
 * Declares the outcome callbacks of the resume editing screen: image upload, loading and updating
 * the resume, ability evaluation, job intentions, certificates and deleting an experience entry.
 * Each success method carries the parsed result, and each failure method takes a message and a
 * code. All bodies are empty defaults, so an implementer overrides only what it reacts to and
 * other results are silently ignored.
 */
package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;

import java.util.List;

/**
 * 文件描述：个人--编辑简历界面
 */
public interface IPersonalEditResumeView extends IBaseView {

    /**
     * 上传图片成功
     *
     * @param bean
     */
    default void onUploadSuccess(ImageUploadBean bean) {
    }

    /**
     * 上传图片失败
     *
     * @param msg
     * @param code
     */
    default void onUploadFailure(String msg, int code) {
    }

    // ===== 简历信息查询 =====
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    /**
     * The resume-info pair has the same signatures in IPersonalHomeView, IPersonalMineView and
     * IPersonalResumeView. A class implementing two of these interfaces inherits conflicting
     * defaults and must override both methods itself or it will not compile.
     */
    default void onResumeInfoFailure(String msg, int code) {
    }

    /**
     * 更新简历
     */
    default void onUpdateResumeSuccess(String msg) {
    }

    default void onUpdateResumeFailure(String msg, int code) {
    }

    /**
     * 查询能力评估
     */
    default void queryAbilitySuccess(List<PositionListBean> bean) {
    }

    default void queryAbilityFailure(String msg, int code) {
    }

    /**
     * 查询求职意向列表
     */
    default void onSelectWantListSuccess(List<ResumeIntentionInfo> bean) {
    }

    default void onSelectWantListFailure(String msg, int code) {
    }

    /**
     * 查询资质证书
     */
    default void queryCertificateSuccess(List<ResumeCertificateInfo> bean) {
    }

    default void queryCertificateFailure(String msg, int code) {
    }

    /**
     * 删除工作/实习/项目经历
     */
    default void onDeleteExperienceSuccess(String msg) {
    }

    default void onDeleteExperienceFailure(String msg, int code) {
    }
}
