/*
 * Drives the resume screens. It reads the resume, the position list, the intentions and the
 * certificates, saves the resume, deletes an experience or education entry, and uploads a picture,
 * all through ResumeApi, and reports to a ResumeView. Each method builds one Flowable from the
 * model, subscribes an ApiObserver and hands it to addDisposable. Nothing here orders the calls,
 * and they share no state beyond model and view. Success and failure each go to their own callback
 * on the view, and every failure handler drops the handled flag, passing on only the message and
 * code.
 */
package app.employment.presenter;

import androidx.annotation.NonNull;

import app.base.BasePresenter;
import app.employment.network.ApiObserver;
import app.employment.ui.ResumeView;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import employment.api.ResumeApi;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class ResumePresenter extends BasePresenter<ResumeApi, ResumeView> {

    public ResumePresenter(ResumeView view) {
        // attachView supplies the model and view used by every method below.
        attachView(view, new ResumeApi());
    }

    /**
     * 获取简历信息
     *
     * @param userId 用户id
     */
    public void loadResume(int userId) {
        addDisposable(model.getResumeInfo(userId)
                .subscribeWith(new ApiObserver<ResumeInfoBean>() {
                    @Override
                    public void onSuccess(@NonNull ResumeInfoBean result) {
                        // A successful read hands the whole ResumeInfoBean to the view unchanged.
                        view.showResumeInfo(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onResumeInfoFailed(message, errorCode);
                    }
                }));
    }

    /**
     * 获取职位列表
     */
    public void loadPositions(int positionId) {
        // positionId is sent, through ResumeApi.getPositionList, to the getPersonalAbilities
        // endpoint. The result arrives as a list of PositionListBean items.
        addDisposable(model.getPositionList(positionId)
                .subscribeWith(new ApiObserver<List<PositionListBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<PositionListBean> result) {
                        view.showPositions(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        // A position failure goes to the general showError, not to a failure
                        // callback of its own like the other loads use.
                        view.showError(message, errorCode);
                    }
                }));
    }

    /**
     * 获取意向列表
     *
     * @param userId 用户id
     */
    public void loadIntentions(int userId) {
        // userId is sent to the getWantList endpoint through ResumeApi.getResumeIntentions.
        addDisposable(model.getResumeIntentions(userId)
                .subscribeWith(new ApiObserver<List<ResumeIntentionInfo>>() {
                    @Override
                    public void onSuccess(@NonNull List<ResumeIntentionInfo> result) {
                        view.showIntentions(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onIntentionsFailed(message, errorCode);
                    }
                }));
    }

    /**
     * 获取证书
     */
    public void loadCertificates() {
        addDisposable(model.getResumeCertificates()
                .subscribeWith(new ApiObserver<List<ResumeCertificateInfo>>() {
                    @Override
                    public void onSuccess(@NonNull List<ResumeCertificateInfo> result) {
                        view.showCertificates(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        // A certificate failure is reported through showNotice rather than through
                        // a failure callback of its own.
                        view.showNotice(message, errorCode);
                    }
                }));
    }

    /**
     * 保存简历
     *
     * @param state  简历状态
     * @param userId 用户id
     * @param map    map
     */
    public void saveResume(int state, int userId, Map<String, Object> map) {
        // The map is passed on unchanged alongside state and userId, so its keys are whatever the
        // caller put in.
        addDisposable(model.saveResume(state, userId, map)
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        view.onResumeSaved(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onSaveResumeFailed(message, errorCode);
                    }
                }));
    }

    /**
     * 删除工作经验或教育背景
     *
     * @param type    条目类型
     * @param id      条目id
     * @param userId  用户id
     */
    public void deleteExperience(int type, int id, int userId) {
        addDisposable(model.deleteExperience(type, id, userId)
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        view.onExperienceDeleted(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onDeleteExperienceFailed(message, errorCode);
                    }
                }));
    }

    /**
     * 上传图片
     *
     * @param newPath 图片路径
     */
    public void uploadImage(String newPath) {
        // The path is not checked here. OkHttp reads the file only when the request body is
        // written, so a bad path fails when the request is sent, not on this line.
        File file = new File(newPath);
        // The part is always typed image/png, whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form field is always named myFile, and the file name is the last path segment; for
        // example, a path ending in /cache/crop.jpg is sent as crop.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("myFile", file.getName(), requestBody);
        addDisposable(model.uploadImage(body)
                .subscribeWith(new ApiObserver<ImageUploadBean>() {
                    @Override
                    public void onSuccess(@NonNull ImageUploadBean result) {
                        view.showImageUpload(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.onImageUploadFailed(message, errorCode);
                    }
                }));
    }

}
