/*
 * Shows the current user's profile and lets the user edit avatar, nickname, sex, birthday,
 * province and education through popups and a date picker, then saves the edits to the server.
 * loadUserData fetches the profile at startup and bindUserData fills the text views from it. Each
 * edit path writes its result into a text view and sets a matching changed flag; the chosen city
 * and education objects are kept for their ids. On save, a newly picked picture is uploaded first
 * and its returned path goes to saveUserInfo, which sends only flagged fields, announces the
 * update and closes the screen.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.QueryUserDataBean;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.CustomToolBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.FormatUtils;
import app.util.UserManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import com.lxj.xpopup.XPopup;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.ct_compile_data)
    public CustomToolBar ctCompileDate;
    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.rl_user_pic)
    public RelativeLayout rlUserPic;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    public TextView tvUserSex;
    @BindView(R.id.tv_user_birth)
    public TextView tvUserBirth;
    @BindView(R.id.tv_user_area)
    public TextView tvUserArea;
    @BindView(R.id.tv_user_education)
    public TextView tvUserEducation;

    @BindView(R.id.ll_user_pic)
    public LinearLayout llUserPic;
    @BindView(R.id.ll_user_birth)
    public LinearLayout llUserBirth;
    @BindView(R.id.ll_user_name)
    public LinearLayout llUserName;
    @BindView(R.id.ll_user_sex)
    public LinearLayout llUserSex;
    @BindView(R.id.ll_user_area)
    public LinearLayout llUserArea;
    @BindView(R.id.ll_education)
    public LinearLayout llEducation;

    /**
     * True on Android Q and later. It steers both the preview path in onActivityResult and the
     * file chosen for upload in uploadPicture.
     */
    public boolean useRawPathUri = SdkVersionUtils.checkedAndroid_Q();

    /**
     * Profile from loadUserData. It stays null until a response with status 1 arrives, which is
     * why getBirthdayPicker checks it.
     */
    public QueryUserDataBean userData;

    /**
     * Set together with areaChanged and never to null, so saveUserInfo can read its id whenever
     * that flag is set. selectedEducation follows the same rule with educationChanged.
     */
    public UserInfoLocalBean selectedCity;

    public UserInfoLocalBean selectedEducation;

    /**
     * Filled by the picker's selection callback and shown in tvUserBirth on confirm. saveUserInfo
     * sends the text view's content, not this field.
     */
    public String selectedBirthday;

    public LocalMedia selectedMedia;

    /**
     * 选择时间的布局*
     */
    public TimePickerView birthdayPicker;
    /**
     * Each edit flag is set by one edit path and never reset, so saveUserInfo sends a field only
     * after the user has edited it. picPicked also makes save upload a picture first.
     */
    public boolean picPicked = false;
    public boolean nickNameChanged = false;
    public boolean sexChanged = false;
    public boolean birthdayChanged = false;
    public boolean areaChanged = false;
    public boolean educationChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadUserData();
    }

    /**
     * 首次使用时创建生日选择器
     */
    private TimePickerView getBirthdayPicker() {
        // The picker is built on first use and cached. Its starting date therefore comes from
        // userData as it stood at that moment, and later opens reuse the same picker.
        if (birthdayPicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            // The birthday is read by fixed character positions: year from 0 to 3, month from 5 to
            // 6, day from 8 to 9. A month text of 05 parses to 5 and becomes Calendar month 4,
            // because Calendar months count from 0.
            if (userData != null && !TextUtils.isEmpty(userData.getV().getBirthday())) {
                int year = Integer.parseInt(userData.getV().getBirthday().substring(0, 4));
                int month = Integer.parseInt(userData.getV().getBirthday().substring(5, 7));
                int day = Integer.parseInt(userData.getV().getBirthday().substring(8, 10));
                selectedDate.set(year, month - 1, day);
            }

            Calendar secureStartDate = Calendar.getInstance();
            // Calendar.set also takes a zero-based month here, so each range bound lands one month
            // later than its middle argument reads.
            secureStartDate.set(1914, 1, 23);
            Calendar secureEndDate = Calendar.getInstance();
            secureEndDate.set(2030, 2, 28);

            // The selection callback only stores the formatted date. Nothing shows it or marks it
            // as changed until the custom submit button below runs.
            birthdayPicker = new TimePickerBuilder(this, (date, v) ->
                    selectedBirthday = FormatUtils.formatDate(date))
                    .setDate(selectedDate)
                    .isCyclic(true)
                    .setRangDate(secureStartDate, secureEndDate)
                    .setDividerColor(Color.RED)
                    .setLayoutRes(R.layout.user_brith_pop, view -> {
                        TextView tvSubmit = view.findViewById(R.id.tv_user_brith_enter);
                        TextView tvCancel = view.findViewById(R.id.tv_user_brith_cancle);
                        tvSubmit.setOnClickListener(v -> {
                            // returnData fires the selection callback above, so it must come
                            // before setText. Otherwise tvUserBirth would show the previous, or a
                            // null, selectedBirthday.
                            birthdayPicker.returnData();
                            birthdayPicker.dismiss();
                            birthdayChanged = true;
                            tvUserBirth.setText(selectedBirthday);
                        });
                        tvCancel.setOnClickListener(v -> birthdayPicker.dismiss());
                    }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                    .build();
        }
        return birthdayPicker;
    }

    private void loadUserData() {
        // Requests the profile for the current user id on an IO thread and handles the reply on
        // the main thread. Only status 1 stores and binds the profile; any other status, or an
        // error, leaves the screen unfilled.
        RetrofitHelper.getUserService()
                .queryUserData(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            userData = response;
                            bindUserData();
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private void bindUserData() {
        // Values that are empty on the server leave their text views as the layout set them
        // instead of blanking them. The birthday is trimmed to its date part before display.
        AppHelper.setUserAvatarWithPlaceholder(this, rlUserPic, userData.getV().getPhotoUrl(), userData.getV().getIsVip());
        tvUserName.setText(userData.getV().getNickName());
        tvUserSex.setText(AppHelper.genderName(userData.getV().getSex()));
        if (!TextUtils.isEmpty(userData.getV().getBirthday())) {
            tvUserBirth.setText(FormatUtils.trimToDate(userData.getV().getBirthday()));
        }
        if (!TextUtils.isEmpty(userData.getV().getProvinceName())) {
            tvUserArea.setText(userData.getV().getProvinceName());
        }
        if (!TextUtils.isEmpty(userData.getV().getEducation())) {
            tvUserEducation.setText(FormatUtils.educationLabel(userData.getV().getEducation()));
        }
    }

    private void showSexDialog() {
        // The popup receives the currently shown sex. Its choice is written straight to tvUserSex,
        // whose text saveUserInfo later converts back to a code.
        new XPopup.Builder(this)
                .asCustom(new UserSexPop(activityContext, tvUserSex.getText().toString(),
                        sexName -> {
                            sexChanged = true;
                            tvUserSex.setText(sexName);
                        }))
                .show();
    }

    private void showCityDialog() {
        new XPopup.Builder(activityContext)
                .asCustom(new UserCityPop(activityContext, tvUserArea.getText().toString(),
                        cityInfo -> {
                            // A null choice is ignored, which keeps areaChanged and selectedCity
                            // consistent.
                            if (cityInfo == null) return;
                            areaChanged = true;
                            selectedCity = cityInfo;
                            tvUserArea.setText(cityInfo.getName());
                        }))
                .show();
    }

    private void showNameDialog() {
        new XPopup.Builder(activityContext)
                .autoOpenSoftInput(true)
                .asCustom(new EditUserNamePop(activityContext, name -> {
                    nickNameChanged = true;
                    tvUserName.setText(name);
                }))
                .show();
    }

    private void showPicDialog() {
        // No callback is passed here, so this popup records nothing. picPicked is set only in
        // onActivityResult.
        new XPopup.Builder(activityContext)
                .asCustom(new EditUserPicPop(activityContext))
                .show();
    }

    private void showEducationDialog() {
        new XPopup.Builder(this)
                .asCustom(new UserEducationPop(activityContext
                        , eduInfo -> {
                    if (eduInfo == null) return;
                    educationChanged = true;
                    selectedEducation = eduInfo;
                    tvUserEducation.setText(eduInfo.getName());
                }))
                .show();
    }

    /**
     * 上传图片
     */
    private void uploadPicture() {
        // Runs only when picPicked is true, so selectedMedia has already been set by
        // onActivityResult.
        Map<String, RequestBody> params = new HashMap<>();
        // The compressed file, else the crop, else the picked file itself (its readable copy where
        // the raw path is a content URI), like the preview chosen in onActivityResult.
        String path = this.selectedMedia.isCompressed() ? this.selectedMedia.getCompressPath()
                : this.selectedMedia.isCut() ? this.selectedMedia.getCutPath()
                : this.useRawPathUri ? this.selectedMedia.getAndroidQToPath() : this.selectedMedia.getPath();
        File imageFile = new File(path);
        RequestBody requestBody
                = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The map key embeds the file name after the part name myFile, so the part carries that
        // name along with the file body.
        params.put("myFile\";filename=\"" + imageFile.getName(), requestBody);
        // On success, the image URL from the first returned entry goes on to saveUserInfo, which
        // hides the loader. On failure the save is abandoned: the loader is hidden, a toast is
        // shown and no profile data is sent.
        RetrofitHelper.getUploadService().uploadPictures(params)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response ->
                                saveUserInfo(response.getV().get(0).getLinkimageUrl()),
                        throwable -> {
                            hideLoading();
                            ToastUtils.showShort("上传图片失败，请重试");
                        });
    }

    private void saveUserInfo(String imageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserManager.getInstance().getUserId());
        // A null or empty imageUrl, as in a save without a new picture, omits photoUrl entirely.
        // Otherwise the returned path is appended to a fixed image host prefix.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("photoUrl", "http://images.example/" + imageUrl);
        }
        if (nickNameChanged) {
            params.put("nickName", tvUserName.getText().toString());
        }
        if (sexChanged) {
            // Sex is sent as the code that AppHelper.genderCode derives from the displayed text;
            // the birthday below is likewise read back from its text view.
            params.put("sex", AppHelper.genderCode(tvUserSex.getText().toString()));
        }
        if (birthdayChanged) {
            params.put("birthday", tvUserBirth.getText().toString());
        }
        if (areaChanged) {
            params.put("provinceId", selectedCity.getId());
        }
        if (educationChanged) {
            params.put("education", selectedEducation.getId());
        }
        // On success it hides the loader, shows the server message, posts UPDATE_USER_INFO_SUCCESS
        // on the event bus and closes this activity. On failure it only hides the loader and logs,
        // leaving the edits in place for another try.
        RetrofitHelper.getUserService().saveUserData(params)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    ToastUtils.showShort(response.getMsg());
                    EventBusUtils.postEvent(new EventMessage("UPDATE_USER_INFO_SUCCESS"));
                    finish();
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only a successful result with request code 188 is handled. An empty selection
                // returns before picPicked is set, so a later save skips the upload.
                case 188:
                    // 图片选择结果回调
                    selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) return;
                    picPicked = true;
                    this.selectedMedia = selectList.get(0);
                    String path;
                    // A compressed picture always previews its compressed path. Otherwise a
                    // cropped one previews its crop path and an untouched one its raw path. For
                    // example, cut and not compressed takes the crop path, while cut and
                    // compressed falls through to the compressed path.
                    if (this.selectedMedia.isCut() && !this.selectedMedia.isCompressed()) {
                        path = this.selectedMedia.getCutPath();
                    } else if (!this.selectedMedia.isCompressed() && (!this.selectedMedia.isCut() || !this.selectedMedia.isCompressed())) {
                        path = this.selectedMedia.getPath();
                    } else {
                        path = this.selectedMedia.getCompressPath();
                    }
                    if (this.useRawPathUri && !this.selectedMedia.isCut() && !this.selectedMedia.isCompressed()) {
                        path = Uri.parse(path).toString();
                    }
                    AppHelper.loadCircleImage(activityContext, ivUserPic, path);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ll_user_birth, R.id.ll_user_pic, R.id.ll_user_name, R.id.ll_user_sex, R.id.ll_user_area, R.id.ll_education, R.id.rtv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_birth:
                getBirthdayPicker().show();
                break;
            case R.id.ll_education:
                showEducationDialog();
                break;
            case R.id.ll_user_area:
                showCityDialog();
                break;
            case R.id.ll_user_name:
                showNameDialog();
                break;
            case R.id.ll_user_pic:
                showPicDialog();
                break;
            case R.id.ll_user_sex:
                showSexDialog();
                break;
            case R.id.rtv_save:
                // The loader stays up across both requests. Each way the upload-and-save sequence
                // ends, by success or error, hides it again.
                showLoadingMessage("正在保存");
                if (picPicked) {
                    uploadPicture();
                } else {
                    saveUserInfo(null);
                }
                break;
        }
    }
}
