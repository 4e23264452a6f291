package employment.api;

import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import g.a.l_2;

import java.util.List;
import java.util.Map;

import m.y;

/**
 * Resume endpoints. All but uploadImage go to ApiFactory.employmentApi(); uploadImage goes to
 * ApiFactory.uploadApi().
 */
public class ResumeApi extends BaseModel {

  /**
   * 获取简历信息
   *
   * @param userId 用户id
   */
  public l_2<ResumeInfoBean> getResumeInfo(int userId) {
    // The same resume request is also made by JobSearchApi.getResumeInfoById,
    // InterviewApi.getInterviewResume and TrainingApi.getTrainingResume.
    return ApiFactory.employmentApi()
            .getResumeInfo(userId)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取职位列表
   */
  public l_2<List<PositionListBean>> getPositionList(int positionId) {
    return ApiFactory.employmentApi()
            .getPositionList(positionId)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取意向
   *
   * @param userId 用户id
   */
  public l_2<List<ResumeIntentionInfo>> getResumeIntentions(int userId) {
    return ApiFactory.employmentApi()
            .getResumeIntentions(userId)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取证书
   */
  public l_2<List<ResumeCertificateInfo>> getResumeCertificates() {
    return ApiFactory.employmentApi()
            .getResumeCertificates()
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 保存简历
   *
   * @param state  简历状态
   * @param userId 用户id
   * @param map    map
   */
  public l_2<String> saveResume(int state, int userId, Map<String, Object> map) {
    // map is forwarded unchanged alongside state and userId; its keys and values are not checked
    // here.
    return ApiFactory.employmentApi()
            .saveResume(state, userId, map)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 更新简历的状态
   *
   * @param userId  用户id
   * @param isClose 是否关闭
   * @param state   简历状态
   */
  public l_2<String> updateResumeStatus(int userId, int isClose, int state) {
    // isClose and state are plain ints passed through as given; no range is enforced here.
    return ApiFactory.employmentApi()
            .updateResumeStatus(userId, isClose, state)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 上传图片
   */
  public l_2<ImageUploadBean> uploadImage(y.b_2 part) {
    // ResumePresenter.uploadImage builds this part; this method only forwards it to the upload
    // endpoint.
    return ApiFactory.uploadApi()
            .uploadImage(part)
            .a(ResponseHelper.defaultResultTransformer());
  }

}
