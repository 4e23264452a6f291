/*
 * Declares empty default callbacks for loading a resume and sending it by email; the resume-info
 * pair repeats the signatures used by the other personal views.
 */
package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

/**
 * 文件描述：个人--简历界面
 */
public interface IPersonalResumeView extends IBaseView {

    // ===== 简历信息查询 =====
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    default void onResumeInfoFailure(String msg, int code) {
    }

    /**
     * 发送简历到邮箱
     */
    default void onSendResumeEmailSuccess(String msg) {
    }

    default void onSendResumeEmailFailure(String msg, int code) {
    }

}
