/*
 * Lets the user edit the personal part of a resume: name, sex, birth month, region, phone, mail,
 * wx account and avatar, kept partly in the form views and partly in the resumeDetail model. The
 * data comes from the resumeDetail intent extra, or, when isSingleTag is true, from
 * presenter.loadResume, whose answer lands in showResumeInfo or onResumeInfoFailed. City selection
 * and the avatar upload write straight into resumeDetail, while the text fields are read only at
 * save time. An avatar tap leads through a permission check to the photo picker and then an upload
 * that sets userUrl, and submitResume validates and sends everything before onResumeSaved closes
 * the screen.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeDetailInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.PermissionTipsPop;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.RTextView;

import app.employment.listener.PersonalInfoBirthdayListener;
import app.employment.listener.PersonalInfoGenderListener;
import app.employment.listener.PersonalInfoSexListener;
import app.employment.network.AppConstants;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.presenter.ResumePresenter;
import app.employment.util.DateUtils;
import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.util.EventBusUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IEditPersonalInfoActivity extends BaseActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.edit_personal_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_personal_title)
    public TextView mTopTitleTv;
    @BindView(R.id.edit_personal_scrollView)
    public ScrollView mScrollView;
    @BindView(R.id.edit_personal_head_img)
    public CircleImageView mHeadImage;
    @BindView(R.id.edit_personal_name_edit)
    public EditText mNameEdit;
    @BindView(R.id.edit_personal_sex_edit)
    public TextView mSexTv;
    @BindView(R.id.edit_personal_birthday_edit)
    public TextView mBirthdayTv;
    @BindView(R.id.edit_personal_address_edit)
    public TextView mAddressEdit;
    @BindView(R.id.edit_personal_phone_edit)
    public EditText mPhoneEdit;
    @BindView(R.id.edit_personal_mail_edit)
    public EditText mMailEdit;
    @BindView(R.id.edit_personal_save)
    public RTextView mSaveBtn;
    @BindView(R.id.edit_personal_wx_edit)
    public EditText mWxEdit;

    /**
     * Wraps the scroll view so it can show a loading view, an error view or the form; a reload
     * tapped from the error view calls loadResume again.
     */
    public LoadService loadService;
    /**
     * Read from the isSingleTag extra; true means the screen fetches the resume itself instead of
     * filling the form from the resumeDetail extra.
     */
    public boolean singleTag;
    /**
     * Model being edited and later sent; initData (non-single path) and showResumeInfo replace a
     * null or id-0 value with a fresh instance.
     */
    public ResumeDetailInfo resumeDetail;
    /**
     * Request codes 16 and 17 let onActivityResult tell a photo-picker result from a
     * city-selection result.
     */
    public final int pickImageRequestCode = 16;
    public final int cityRequestCode = 17;
    /**
     * These are checked before the picker opens and requested together through getPermissions by
     * PermissionConfirmListener.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String[] getPermissions() {
        return permissions;
    }

    /**
     * Static accessor read at call time, so it returns whatever model showResumeInfo or initData
     * last stored.
     */
    public static ResumeDetailInfo getResumeDetail(IEditPersonalInfoActivity activity) {
        return activity.resumeDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_personal_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Listeners are bound before the load state is chosen, so they are in place whether the
        // form shows now or after the fetch.
        bindClickListeners();

        singleTag = getIntent().getBooleanExtra("isSingleTag", false);
        // May be null; only the non-single path uses it here, and there a null or id-0 value
        // becomes a new empty model.
        resumeDetail = (ResumeDetailInfo) getIntent().getSerializableExtra("resumeDetail");

        loadService = LoadSir.getDefault().register(mScrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the same fetch the single-tag path starts below.
                presenter.loadResume(AppHelper.getUserId());
            }
        });

        // The form and the save button stay hidden until showResumeInfo or onResumeInfoFailed
        // swaps the load state.
        if (singleTag) {
            loadService.showCallback(LoadingCallback.class);
            mScrollView.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.GONE);
            //请求数据状态
            presenter.loadResume(AppHelper.getUserId());
        } else {
            loadService.showSuccess();
            mScrollView.setVisibility(View.VISIBLE);
            mSaveBtn.setVisibility(View.VISIBLE);
            // 赋值
            if (resumeDetail != null && resumeDetail.getId() != 0) {
                //编辑
                mNameEdit.setText(resumeDetail.getUserName());
                // Keeps year and month only: a stored "1990-05-12" splits into three parts and
                // shows as "1990-05".
                if (!StringUtils2.isEmpty(resumeDetail.getBirthday())) {
                    String[] split = resumeDetail.getBirthday().split("-");
                    mBirthdayTv.setText(split[0] + "-" + split[1]);
                } else {
                    // Only the label gets this default; the model's birthday stays empty, so
                    // submitResume still asks for a birth month until one is picked.
                    mBirthdayTv.setText("1993-01");
                }
                mSexTv.setText(resumeDetail.getSexStr());
                // Province and city are joined by one space, the same form the city result writes
                // in onActivityResult.
                mAddressEdit.setText(resumeDetail.getProvinceName() + " " + resumeDetail.getCityName());
                mPhoneEdit.setText(resumeDetail.getPhone());
                mMailEdit.setText(resumeDetail.getEmail());
                mWxEdit.setText(resumeDetail.getWxAccount());
                if (!StringUtils2.isEmpty(resumeDetail.getUserUrl())) {
                    // The stored userUrl is a bare path, so the file host prefix is added here for
                    // display only.
                    ImageLoader.loadAvatarDefault(activityContext, "http://files.example/" + resumeDetail.getUserUrl(), mHeadImage);
                }
            } else {
                //添加
                resumeDetail = new ResumeDetailInfo();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        mTopBackTv.setOnClickListener(v -> finish());
        mHeadImage.setOnClickListener(v -> {
            // Each tap handler first hides the keyboard so the popup or next screen is not covered
            // by it.
            hideSoftInput();
            //弹框获取,是相机调用相机,是相册调用相册
            List<String> mItems = Arrays.asList("拍照", "从相册中选择");
            BottomListPopupWindow popupWindow = new BottomListPopupWindow(activityContext, "", mItems, true);
            // The two-item list goes to PersonalInfoGenderListener with this activity, the same
            // pattern the sex list below uses with PersonalInfoSexListener.
            popupWindow.setOnSelectListener(new PersonalInfoGenderListener(this));
            new XPopup.Builder(activityContext)
                    .asCustom(popupWindow)
                    .show();
        });
        /*性别判断*/
        mSexTv.setOnClickListener(v -> {
            hideSoftInput();
            List<String> mItems = Arrays.asList("男", "女");
            BottomListPopupWindow popupWindow = new BottomListPopupWindow(activityContext, "", mItems, false);
            popupWindow.setOnSelectListener(new PersonalInfoSexListener(this));
            new XPopup.Builder(activityContext)
                    .asCustom(popupWindow)
                    .show();
        });
        /*出生年月*/
        mBirthdayTv.setOnClickListener(v -> {
            hideSoftInput();
            //弹框获取
            SelectTwoPopupWindow selectTwoPopupWindow = new SelectTwoPopupWindow(activityContext, "出生年月", DateUtils.getYears(18), DateUtils.getMonths());
            // Preselects 1993/01 when the label holds the placeholder prompt or nothing; otherwise
            // splits the shown "YYYY-MM", so "1990-05" preselects 1990 and 05.
            if (mBirthdayTv.getText().toString().equals("请选择你的出生日期") || mBirthdayTv.getText().toString().equals("")) {
                selectTwoPopupWindow.setCurrentText("1993", "01");
            } else {
                String[] split1 = mBirthdayTv.getText().toString().trim().split("-");
                selectTwoPopupWindow.setCurrentText(split1[0], split1[1]);
            }
            selectTwoPopupWindow.setOnSelectedListener(new PersonalInfoBirthdayListener(this));
            new XPopup.Builder(activityContext)
                    .asCustom(selectTwoPopupWindow)
                    .show();
        });
        /*居住地址*/
        mAddressEdit.setOnClickListener(v -> {
            hideSoftInput();
            Intent intent = new Intent(activityContext, CitySelectActivity.class);
            // The chosen province and city come back in onActivityResult under cityRequestCode.
            startActivityForResult(intent, cityRequestCode);
        });
        /*保存按钮*/
        mSaveBtn.setOnClickListener(v -> {
            hideSoftInput();
            submitResume();
        });
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        mScrollView.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast, focusing the related
     * text field where there is one. Text fields are read from the views, while sex, birthday,
     * region and avatar are read from resumeDetail, so they pass only once set there.
     */
    private void submitResume() {
        if (StringUtils2.isEmpty(mNameEdit.getText().toString())) {
            showToast("请输入您的真实姓名");
            mNameEdit.requestFocus();
            return;
        }
        // A value of -1 is treated as no sex chosen.
        if (resumeDetail.getRealSexNumber() == -1) {
            showToast("请选择您的性别");
            return;
        }
        if (StringUtils2.isEmpty(resumeDetail.getBirthday())) {
            showToast("请选择您的出生年月");
            return;
        }
        // Only the province name is checked; onActivityResult sets the city together with it.
        if (StringUtils2.isEmpty(resumeDetail.getProvinceName())) {
            showToast("请选择您所在的地区");
            return;
        }
        if (StringUtils2.isEmpty(mPhoneEdit.getText().toString())) {
            showToast("请输入您的联系方式");
            mPhoneEdit.requestFocus();
            return;
        }
        if (StringUtils2.isEmpty(mMailEdit.getText().toString())) {
            showToast("请输入您的邮箱地址");
            mMailEdit.requestFocus();
            return;
        }
        if (!StringUtils2.isEmail(mMailEdit.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            mMailEdit.requestFocus();
            return;
        }
        if (!StringUtils2.isPhone(mPhoneEdit.getText().toString())) {
            showToast("请输入正确的联系方式");
            mPhoneEdit.requestFocus();
            return;
        }
        if (StringUtils2.isEmpty(resumeDetail.getUserUrl())) {
            showToast("请上传您的个人头像");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The name is copied into the model too because onResumeSaved reads it from resumeDetail.
        resumeDetail.setUserName(mNameEdit.getText().toString());
        params.put("userName"/*姓名*/, mNameEdit.getText().toString());
        // Numbers are sent as strings through + "", so a sex of 1 becomes "1".
        params.put("sex"/*性别*/, resumeDetail.getSex() + "");
        params.put("birthday"/*出生年月*/, resumeDetail.getBirthday());
        params.put("provinceId", resumeDetail.getProvinceId() + "");
        params.put("provinceName", resumeDetail.getProvinceName());
        params.put("cityId", resumeDetail.getCityId() + "");
        params.put("cityName", resumeDetail.getCityName());
        params.put("phone"/*联系方式：必填*/, mPhoneEdit.getText().toString());
        params.put("email", mMailEdit.getText().toString() + "");
        params.put("wxAccount", mWxEdit.getText().toString() + "");
        if (!StringUtils2.isEmpty(resumeDetail.getUserUrl())) {
            params.put("userUrl", resumeDetail.getUserUrl());
        }
        // An id is added only when nonzero, the same test initData uses to tell editing an
        // existing resume from adding a new one.
        if (resumeDetail.getId() != 0) {
            params.put("id", resumeDetail.getId());
        }
        params.put("source", 6);
        presenter.saveResume(1, AppHelper.getUserId(), params);
    }

    /**
     * 图片上传接口
     *
     * @param path 文件路径
     */
    private void uploadHeadImage(String path) {
        // An empty path starts no upload and leaves the Save button as it was.
        if (StringUtils2.isEmpty(path)) {
            return;
        }
        // Save stays disabled during the upload, so submit cannot run before userUrl is set.
        // showImageUpload or onImageUploadFailed enables it again.
        mSaveBtn.setText("图片上传中...");
        mSaveBtn.setEnabled(false);
        presenter.uploadImage(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK && requestCode == pickImageRequestCode) {
            // requireNonNull throws at once if the picker hands back no result list.
            List<MediaEntity> result = Objects.requireNonNull(Phoenix.result(data));
            if (result.isEmpty()) {
                return;
            }
            // maxPickNumber(1) in startPhotoPicker makes the first entry the only pick.
            MediaEntity media = result.get(0);
            if (MimeType.getFileType(media.getMimeType()) == 1) {
                //是图片
                if (media.isCompressed()) {
                    //压缩过
                    String compressPath = media.getCompressPath();
                    ImageLoader.loadWithDefaults(activityContext, compressPath, mHeadImage);
                    uploadHeadImage(compressPath);
                } else {
                    //未压缩过
                    String localPath = media.getLocalPath();
                    ImageLoader.loadWithDefaults(activityContext, localPath, mHeadImage);
                    uploadHeadImage(localPath);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == cityRequestCode && data != null) {
            ProvinceAndCityBean province = (ProvinceAndCityBean) data.getSerializableExtra("province");
            ProvinceAndCityBean.ListBean city = (ProvinceAndCityBean.ListBean) data.getSerializableExtra("city");
            // Ids and names go into resumeDetail, which is where submitResume reads the region
            // from.
            resumeDetail.setProvinceId(province.getId());
            resumeDetail.setProvinceName(province.getAreaName());
            resumeDetail.setCityId(city.getId());
            resumeDetail.setCityName(city.getAreaName());
            mAddressEdit.setText(province.getAreaName() + " " + city.getAreaName());
        }
    }

    @Override
    public void onSaveResumeFailed(String message, int code) {
        // The form stays open with its input, so the user can press Save again.
        showToast("保存失败:" + message);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfoBean) {
        loadService.showSuccess();
        mScrollView.setVisibility(View.VISIBLE);
        mSaveBtn.setVisibility(View.VISIBLE);
        // Replaces any model that came in the intent with the server copy.
        resumeDetail = resumeInfoBean.getResumeDetailInfo();
        // 赋值
        if (resumeDetail != null && resumeDetail.getId() != 0) {
            //编辑
            mNameEdit.setText(resumeDetail.getUserName());
            if (!StringUtils2.isEmpty(resumeDetail.getBirthday())) {
                String[] split = resumeDetail.getBirthday().split("-");
                // Only a full year-month-day value changes the label: "1990-05-12" shows
                // "1990-05", while "1990-05" splits into two parts and leaves the label as it was.
                if (split.length > 2) {
                    mBirthdayTv.setText(split[0] + "-" + split[1]);
                }
            } else {
                mBirthdayTv.setText("1993-01");
            }
            mSexTv.setText(resumeDetail.getSexStr());
            mAddressEdit.setText(resumeDetail.getProvinceName() + " " + resumeDetail.getCityName());
            mPhoneEdit.setText(resumeDetail.getPhone());
            mMailEdit.setText(resumeDetail.getEmail());
            mWxEdit.setText(resumeDetail.getWxAccount());
            if (!StringUtils2.isEmpty(resumeDetail.getUserUrl())) {
                ImageLoader.loadAvatarDefault(activityContext, "http://files.example/" + resumeDetail.getUserUrl(), mHeadImage);
            }
        } else {
            //添加
            resumeDetail = new ResumeDetailInfo();
        }
    }

    @Override
    public void onResumeInfoFailed(String message, int code) {
        // The error view's reload listener set up in initData repeats the fetch.
        loadService.showCallback(ErrorCallback.class);
        mScrollView.setVisibility(View.GONE);
        mSaveBtn.setVisibility(View.GONE);
    }

    @Override
    public void showImageUpload(ImageUploadBean bean) {
        // A late result after the views are unbound is dropped whole, including the returned path.
        if (mSaveBtn != null) {
            mSaveBtn.setText("保存");
            mSaveBtn.setEnabled(true);
            // Stores the path without host; initData and showResumeInfo add the prefix only when
            // displaying it.
            resumeDetail.setUserUrl(bean.getPicNoLinkUrl());
        }
    }

    @Override
    public void onImageUploadFailed(String message, int code) {
        // Save is enabled again but userUrl keeps its old value, so submitResume still asks for an
        // avatar if none was uploaded before.
        if (mSaveBtn != null) {
            mSaveBtn.setText("保存");
            mSaveBtn.setEnabled(true);
            showToast("图片上传失败:" + message);
        }
    }

    @Override
    public void onResumeSaved(String message) {
        showToast("保存成功");
        // Posts REFRESH_RESUME on the event bus, then patches name and avatar on the shared
        // AppConstants.currentResume when one exists.
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        if (AppConstants.currentResume != null) {
            AppConstants.currentResume.getResumeDetailInfo().setUserName(resumeDetail.getUserName());
            // The host prefix is stripped so the shared copy holds a bare path like the one the
            // upload returns.
            AppConstants.currentResume.getResumeDetailInfo().setUserUrl(resumeDetail.getUserUrl().replace("http://files.example/", ""));
        }
        finish();
    }

    /**
     * This and the remaining ResumeView callbacks are not used by the form itself and are passed
     * to ResumeViewHelper with this activity.
     */
    @Override
    public void showCertificates(List<ResumeCertificateInfo> resumeCertificates) {
        ResumeViewHelper.refreshItems(this, resumeCertificates);
    }

    @Override
    public void onExperienceDeleted(String message) {
        ResumeViewHelper.onExperienceDeleted(this, message);
    }

    @Override
    public void showPositions(List<PositionListBean> positions) {
        ResumeViewHelper.hideItems(this, positions);
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> resumeIntentions) {
        ResumeViewHelper.showItems(this, resumeIntentions);
    }

    @Override
    public void onIntentionsFailed(String message, int code) {
        ResumeViewHelper.onIntentionsFailed(this, message, code);
    }

    @Override
    public void showNotice(String message, int code) {
        ResumeViewHelper.showNotice(this, message, code);
    }

    @Override
    public void onDeleteExperienceFailed(String message, int code) {
        ResumeViewHelper.onDeleteExperienceFailed(this, message, code);
    }

    @Override
    public void showError(String message, int code) {
        ResumeViewHelper.showError(this, message, code);
    }

    /**
     * Static entry points that let outside listener classes reach the private picker and
     * permission methods; pickType is passed through unchanged.
     */
    public static void openPicker(IEditPersonalInfoActivity activity, int pickType) {
        activity.startPhotoPicker(pickType);
    }

    public static void checkPermissions(IEditPersonalInfoActivity activity, int pickType) {
        activity.requestPermissionsThenPick(pickType);
    }

    @SuppressLint("CheckResult")
    private void requestPermissionsThenPick(int pickType) {
        // anyDenied becomes true as soon as any permission is denied. The picker opens directly
        // only while it stays false.
        boolean anyDenied = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activityContext, permission) == PackageManager.PERMISSION_DENIED) {
                anyDenied = true;
                break;
            }
        }
        if (!anyDenied) {
            startPhotoPicker(pickType);
        } else {
            // Explains the need for camera and storage access before the system request;
            // confirming runs PermissionConfirmListener, which carries pickType on to the picker.
            PermissionTipsPop confirmPop = new PermissionTipsPop(activityContext, "1、教师伴想获取您的相机权限，为您提供拍照功能;\n2、教师伴想获取您的存储权限，为您提供相册功能");
            confirmPop.setOnConfimClick(new PermissionConfirmListener(this, confirmPop, pickType));
            // Neither the back key nor a touch outside can close the tips popup.
            new XPopup.Builder(activityContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(confirmPop)
                    .show();
        }
    }

    /**
     * Opens an image-only picker limited to one file, with camera and compression on; pickType
     * goes to start, and the result returns to onActivityResult under pickImageRequestCode.
     */
    private void startPhotoPicker(int pickType) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())// 显示的文件类型图片、视频、图片和视频
                .maxPickNumber(1)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(0)// 多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 压缩后的图片高度
                .thumbnailWidth(160)// 压缩后的图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .videoFilterTime(0)//显示多少秒以内的视频or音频也可适用
                .mediaFilterSize(10000)//多少kb以下的图片/视频/音频不显示
                .start(this, pickType, pickImageRequestCode);
    }
}
