/*
 * Backs the resume-editing screen. It loads ability options, certificates, intention lists and the
 * resume itself, saves resume updates, deletes work experience, and uploads an image. Every method
 * subscribes to a PersonalEditResumeModel Flowable with a CommonSubscriber and registers it via
 * addSubscribe. The success value, or the failure message and code, goes to a matching
 * IPersonalEditResumeView callback, and the netError flag is dropped throughout. Only uploadImage
 * does local work first, turning a file path into a multipart form part before the request.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.IPersonalEditResumeView;
import com.aldelia.eduol.feature.employment.model.PersonalEditResumeModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PersonalEditResumePresenter extends BasePresenter<PersonalEditResumeModel, IPersonalEditResumeView> {

    public PersonalEditResumePresenter(IPersonalEditResumeView mRootView) {
        // initPresenter receives this view and a new model, and the methods below reach them as
        // mView and mModel.
        initPresenter(mRootView, new PersonalEditResumeModel());
    }

    // 查询能力列表
    public void queryAbilityInfo(int sortId) {
        // The presenter method is named queryAbilityInfo but calls the model's queryAbilityList,
        // passing sortId unchanged.
        addSubscribe(
                mModel.queryAbilityList(sortId)
                        .subscribeWith(new CommonSubscriber<List<PositionListBean>>() {
                            @Override
                            protected void onSuccess(List<PositionListBean> response) {
                                mView.queryAbilitySuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.queryAbilityFailure(msg, code);
                            }
                        })
        );
    }


    // 查询证书列表
    public void queryCertificate() {
        // Takes no arguments, and the whole certificate list is delivered to the view as-is.
        addSubscribe(
                mModel.queryCertificate()
                        .subscribeWith(new CommonSubscriber<List<ResumeCertificateInfo>>() {
                            @Override
                            protected void onSuccess(List<ResumeCertificateInfo> response) {
                                mView.queryCertificateSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.queryCertificateFailure(msg, code);
                            }
                        })
        );
    }

    // 更新简历信息
    public void updateResumeInfo(int userId, int resumeId, Map<String, Object> requestParams) {
        // requestParams is forwarded unchanged with userId and resumeId, so the map's keys and
        // Object values decide which resume fields the request carries.
        addSubscribe(
                mModel.updateResumeInfo(userId, resumeId, requestParams)
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onSuccess(String response) {
                                mView.onUpdateResumeSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.onUpdateResumeFailure(msg, code);
                            }
                        })
        );
    }


    // 获取意向列表
    public void selectWantList(int resumeId) {
        addSubscribe(
                mModel.selectWantList(resumeId)
                        .subscribeWith(new CommonSubscriber<List<ResumeIntentionInfo>>() {
                            @Override
                            protected void onSuccess(List<ResumeIntentionInfo> response) {
                                mView.onSelectWantListSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.onSelectWantListFailure(msg, code);
                            }
                        })
        );
    }


    // 查询简历信息
    public void queryResumeInfo(int resumeId) {
        // The parameter is named resumeId and is handed to the model's queryResumeInfo without
        // change.
        addSubscribe(
                mModel.queryResumeInfo(resumeId)
                        .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                            @Override
                            protected void onSuccess(ResumeInfoBean response) {
                                mView.onResumeInfoSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.onResumeInfoFailure(msg, code);
                            }
                        })
        );
    }

    // 上传图片
    public void uploadImage(String img) {


        // img is a filesystem path; the File is only a handle, and the file is not opened at this
        // step.
        File file = new File(img);
        // The body is labelled image/png whatever the file's actual format. OkHttp reads the
        // file's bytes when the request is written, not at this line.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), file);

        // The part goes under form field myFile, with file.getName(), the last path segment, as
        // its filename; the model's uploadImage receives only this part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("myFile", file.getName(), requestFile);


        // The upload result arrives as an ImageUploadBean, which is passed straight to
        // onUploadSuccess.
        addSubscribe(
                mModel.uploadImage(body)
                        .subscribeWith(new CommonSubscriber<ImageUploadBean>() {
                            @Override
                            protected void onSuccess(ImageUploadBean response) {
                                mView.onUploadSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.onUploadFailure(msg, code);
                            }
                        })
        );
    }


    // 删除工作经历
    public void deleteExperience(int rmid, int resumeId, int workId) {
        // rmid, resumeId and workId are forwarded in that order, and on success the view gets the
        // String response.
        addSubscribe(
                mModel.deleteExperience(rmid, resumeId, workId)
                        .subscribeWith(new CommonSubscriber<String>() {
                            @Override
                            protected void onSuccess(String response) {
                                mView.onDeleteExperienceSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.onDeleteExperienceFailure(msg, code);
                            }
                        })
        );
    }

}
