/*
 * Loads the signed-in user's exam profile, lets the user edit name, sex, pass status and education
 * through popups, and saves it to the server. initData calls loadReportStatus, which stores
 * haveArchives and then either fills the form through fillReportInfo or only shows the account
 * phone number. Each picker callback writes its new text into a TextView, and all but the name
 * picker also set a changed flag. The save click calls updateReport or addReport depending on
 * haveArchives, and both build the request from the current view text and those flags. A reply
 * with status "1" closes the screen.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.aldelia.eduol.data.model.user.UserReportRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import app.util.UserManager;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 采集用户信息
 */
public class UserReportActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.tv_is_passed)
    public TextView tvIsPassed;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;
    @BindView(R.id.rtv_save)
    public RTextView rtvSave;
    //1 已有档案，保存时更新；否则新增
    public int haveArchives;
    /**
     * Set only by the sex picker callback. While it is false, the request maps leave out "sex", so
     * a sex value shown from the loaded profile is not re-encoded and sent.
     */
    public boolean sexChanged = false;
    /**
     * Holds the entry last picked in the education popup. Its id is read only when
     * educationChanged is true, and the picker callback assigns both together.
     */
    public UserInfoLocalBean selectedEducation;
    public boolean educationChanged = false;
    /**
     * Set by the pass-status picker, and gates the "isExamQOT" key the same way sexChanged gates
     * "sex".
     */
    public boolean examPassedChanged = false;

    /**
     * Sends the form to the update endpoint for a user who already has a profile. The map is built
     * exactly as in addReport, and only the service call differs.
     */
    private void updateReport() {
        // Name, phone number and purpose are always sent as the current view text, even when
        // empty. The three coded fields are sent only after their picker has been used.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("realName", tvName.getText().toString());
        if (sexChanged) {
            map.put("sex", AppHelper.genderCode(tvSex.getText().toString()));
        }
        map.put("phoneNum", tvPhoneNumber.getText().toString());
        if (examPassedChanged) {
            map.put("isExamQOT", AppHelper.yesNoCode(tvIsPassed.getText().toString()));
        }
        if (educationChanged) {
            map.put("education", selectedEducation.getId());
        }
        map.put("examPurpose", etPurpose.getText().toString());
        // bindToLifecycle ties the subscription to this activity so a late reply is not delivered
        // after it is gone. The request runs on the io scheduler, and the result is handled on the
        // main thread because it shows toasts and calls finish().
        RetrofitHelper.getUserService().updateReport (map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBean -> {
                    // The status string "1" means success. Any other value shows the server's own
                    // message and keeps the screen open so the user can save again.
                    if ("1".equals(commonBean.getS())) {
                        ToastUtils.showShort("保存成功");
                        finish();
                    } else {
                        ToastUtils.showShort(commonBean.getMsg());
                    }
                }, throwable -> {
                    // Network and parsing errors end here, separately from a reply whose status is
                    // not "1".
                    ToastUtils.showShort("保存失败");
                    throwable.printStackTrace();
                });
    }

    /**
     * Asks the server whether this user already has a profile and prepares the form. It runs once,
     * from initData.
     */
    private void loadReportStatus() {
        RetrofitHelper.getUserService().isHaveReport (UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userReportRsBean -> {
                    // Until this reply arrives, haveArchives stays at its default 0. A save
                    // clicked earlier, or after this request fails, therefore goes to addReport.
                    haveArchives = userReportRsBean.getV().getIsHaveArchives();
                    // Without a profile, only the phone field is prefilled, from the locally
                    // stored account info. The other fields keep their layout defaults.
                    if (haveArchives != 1) {
                        tvPhoneNumber.setText(UserManager.getInstance().getUserInfo().getV().getPhone());
                    } else {
                        fillReportInfo(userReportRsBean.getV());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The popup gets a callback that writes the entered text straight into tvName. The trailing 1
     * is passed through to EditUserNamePop as is.
     */
    private void showNamePicker() {
        new XPopup.Builder(activityContext)
                .autoOpenSoftInput(true)
                .asCustom(new EditUserNamePop(activityContext, remark -> tvName.setText(remark), 1))
                .show();
    }

    private void showEducationPicker() {
        new XPopup.Builder(activityContext)
                .asCustom(new UserEducationPop(activityContext, data -> {
                    // A null selection leaves the previous education and its flag untouched.
                    if (data == null) {
                        return;
                    }
                    UserReportActivity.this.educationChanged = true;
                    UserReportActivity.this.selectedEducation = data;
                    UserReportActivity.this.tvEducation.setText(data.getName());
                }))
                .show();
    }

    /**
     * The current text is passed to UserChoicePop along with the callback. The callback marks the
     * field changed and shows the chosen text, which the save methods later convert with
     * AppHelper.yesNoCode.
     */
    private void showExamPassedPicker() {
        new XPopup.Builder(activityContext)
                .asCustom(new UserChoicePop(activityContext,  tvIsPassed.getText().toString(), data -> {
                    UserReportActivity.this.examPassedChanged = true;
                    UserReportActivity.this.tvIsPassed.setText(data);
                }))
                .show();
    }

    /**
     * Works like the pass-status picker: the chosen text is shown, and on save it is converted
     * with AppHelper.genderCode.
     */
    private void showSexPicker() {
        new XPopup.Builder(activityContext)
                .asCustom(new UserSexPop(activityContext, tvSex.getText().toString(), data -> {
                    UserReportActivity.this.sexChanged = true;
                    UserReportActivity.this.tvSex.setText(data);
                }))
                .show();
    }

    /**
     * Creates a new profile and is used whenever haveArchives is not 1. The request map and the
     * reply handling match updateReport line for line.
     */
    private void addReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("realName", tvName.getText().toString());
        if (sexChanged) {
            map.put("sex", AppHelper.genderCode(tvSex.getText().toString()));
        }
        map.put("phoneNum", tvPhoneNumber.getText().toString());
        if (examPassedChanged) {
            map.put("isExamQOT", AppHelper.yesNoCode(tvIsPassed.getText().toString()));
        }
        if (educationChanged) {
            map.put("education", selectedEducation.getId());
        }
        map.put("examPurpose", etPurpose.getText().toString());
        RetrofitHelper.getUserService().addReport (map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBean -> {
                    if ("1".equals(commonBean.getS())) {
                        ToastUtils.showShort("保存成功");
                        finish();
                    } else {
                        ToastUtils.showShort(commonBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.showShort("保存失败");
                    throwable.printStackTrace();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The form is filled asynchronously, so the views show layout defaults until the status
        // reply arrives.
        loadReportStatus();

    }

    /**
     * The generated binding routes each listed id here through a debouncing listener. This switch
     * only sends the view id to its picker or to saving.
     */
    @OnClick({R.id.ll_name, R.id.ll_education, R.id.ll_is_passed, R.id.rtv_save, R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                showNamePicker();
                break;
            case R.id.ll_education:
                showEducationPicker();
                break;
            case R.id.ll_is_passed:
                showExamPassedPicker();
                break;
            case R.id.ll_sex:
                showSexPicker();
                break;
            case R.id.rtv_save:
                // Example: a reply with isHaveArchives 1 leads to updateReport, while 0, any other
                // value, or no reply yet leads to addReport.
                if (haveArchives == 1) {
                    updateReport();
                } else {
                    addReport();
                }
                break;
        }
    }

    /**
     * Turns the stored sex, pass-status and education values into display text through AppHelper.
     * It does not set selectedEducation or any changed flag, so those fields are resent only after
     * a new pick.
     */
    private void fillReportInfo(UserReportRsBean.VBean vBean) {
        tvName.setText(vBean.getRealName());
        tvSex.setText(AppHelper.genderName(vBean.getSex()));
        // The phone number always comes from the local account info, not from the profile reply.
        tvPhoneNumber.setText(UserManager.getInstance().getUserInfo().getV().getPhone());
        tvIsPassed.setText(AppHelper.yesNoText(vBean.getIsExamQOT()));
        tvEducation.setText(AppHelper.educationName(vBean.getEducation()));
        etPurpose.setText(vBean.getExamPurpose());
    }
}
