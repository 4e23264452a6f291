/*
 * Builds the resume requests that ResumePresenter subscribes to. Each method gets a service from
 * ApiFactory, calls one endpoint with its arguments unchanged, and composes
 * ResponseHelper.defaultResultTransformer so that the Flowable carries the typed payload. No state
 * is kept between calls, so the methods can be used in any order.
 */
package employment.api;

import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ResumeApi extends BaseModel {

  /**
   * 获取简历信息
   *
   * @param userId 用户id
   */
  public Flowable<ResumeInfoBean> getResumeInfo(int userId) {
    // TrainingApi, InterviewApi and JobSearchApi make this same getResume call with a user id.
    return ApiFactory.employmentApi()
            .getResume(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取职位列表
   */
  public Flowable<List<PositionListBean>> getPositionList(int positionId) {
    // This calls the getPersonalAbilities endpoint, keyed by positionId.
    return ApiFactory.employmentApi()
            .getPersonalAbilities(positionId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取意向
   *
   * @param userId 用户id
   */
  public Flowable<List<ResumeIntentionInfo>> getResumeIntentions(int userId) {
    return ApiFactory.employmentApi()
            .getWantList(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取证书
   */
  public Flowable<List<ResumeCertificateInfo>> getResumeCertificates() {
    // No argument is sent, because the getCredentials call here takes none.
    return ApiFactory.employmentApi()
            .getCredentials()
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 保存简历
   *
   * @param state  简历状态
   * @param userId 用户id
   * @param map    map
   */
  public Flowable<String> saveResume(int state, int userId, Map<String, Object> map) {
    return ApiFactory.employmentApi()
            .saveResume(state, userId, map)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 删除工作经验或教育背景
   *
   * @param type    条目类型
   * @param id      条目id
   * @param userId  用户id
   */
  public Flowable<String> deleteExperience(int type, int id, int userId) {
    // type and id are plain ints passed through as given; no range is enforced here.
    return ApiFactory.employmentApi()
            .deleteExperience(type, id, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 上传图片
   */
  public Flowable<ImageUploadBean> uploadImage(MultipartBody.Part part) {
    // Uploads go through uploadApi, while every other method here uses employmentApi. The caller
    // must build the part, as ResumePresenter.uploadImage does.
    return ApiFactory.uploadApi()
            .uploadPhoto(part)
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
