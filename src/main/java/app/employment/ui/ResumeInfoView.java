package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

/**
 * showError and showStatus pair text with an int code, and showMessage carries text only.
 */
public interface ResumeInfoView extends BaseView {
    void showResumeInfo(ResumeInfoBean bean);

    void showError(String msg, int errorCode);

    void showMessage(String msg);

    void showStatus(String msg, int errorCode);
}
