/*
 * Shows the user's own invite code and the points earned through invitations, and lets the user
 * copy that code or submit someone else's. On start, initData fetches the code from the user
 * service. Only after a successful reply is the code stored and the points request sent, since
 * that request takes the code as an argument. Clicks on the back, invite, copy and bind views go
 * through onViewClicked and lead to finishing, opening a web page, copying to the clipboard, and
 * submitting the entered code. Network results are handled on the main thread, and failures are
 * only printed.
 */
package com.aldelia.eduol.feature.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.InviteCommonLocalBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.ruffian.library.RTextView;

import app.util.UserManager;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

public class UserInviteActivity extends BaseActivity {
    @BindView(R.id.et_content)
    public EditText etContent;
    /**
     * Stays null until getUserCode replies with status "1". Until then, copying shows a toast
     * instead of copying.
     */
    public String inviteCode;
    @BindView(R.id.ll_tool)
    public LinearLayout llTool;
    @BindView(R.id.rtv_my_code)
    public RTextView rtvMyCode;
    @BindView(R.id.tv_be_invite_points)
    public TextView tvBeInvitePoints;
    @BindView(R.id.tv_invite_points)
    public TextView tvInvitePoints;
    @BindView(R.id.tv_total_points)
    public TextView tvTotalPoints;

    @OnClick({R.id.iv_back, R.id.tv_invite, R.id.rtv_copy, R.id.tv_bind})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the four annotated ids are bound to this
        // handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.rtv_copy:
                copyInviteCode();
                return;
            case R.id.tv_bind:
                submitInviteCode();
                return;
            case R.id.tv_invite:
                // Records the event through the base class before opening the invite web page.
                trackEvent("invite_friends_immediately");
                openInviteWeb();
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_invite;
    }

    private void openInviteWeb() {
        // Passes TYPE 1 to CommonWebActivity as an int extra; what it selects is decided there.
        startActivity(new Intent(this.activityContext, CommonWebActivity.class).putExtra("TYPE", 1));
    }

    private void copyInviteCode() {
        // Without a loaded code, nothing is copied and only a short toast appears.
        if (TextUtils.isEmpty(this.inviteCode)) {
            ToastUtils.showShort("邀请码未生成");
            return;
        }
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.inviteCode));
        InviteCommonLocalBean inviteCommonLocalBean = new InviteCommonLocalBean();
        inviteCommonLocalBean.setTitle("提示");
        inviteCommonLocalBean.setContent("复制成功!");
        inviteCommonLocalBean.setConfirm("确认");
        new XPopup.Builder(this.activityContext).asCustom(new InviteCommonPop(this.activityContext, inviteCommonLocalBean)).show();
    }

    private void showSharePop() {
        new XPopup.Builder(this.activityContext).asCustom(new ShareInvitePop(this.activityContext, this.llTool)).show();
    }

    private void showInviteRules() {
        InviteCommonLocalBean inviteCommonLocalBean = new InviteCommonLocalBean();
        inviteCommonLocalBean.setTitle("- 邀请规则 -");
        inviteCommonLocalBean.setContent("1.被邀请人下载app输入邀请码，邀请人\n和被邀请人都将获得20培训券，被邀请人\n进行用户行为，邀请人将得到用户行为\n的20%奖励。\n\n2.被邀请人做任务获得10培训券，邀请人将\n得到2培训券的奖励。");
        inviteCommonLocalBean.setConfirm("我知道了");
        new XPopup.Builder(this.activityContext).asCustom(new InviteCommonPop(this.activityContext, inviteCommonLocalBean)).show();
    }

    @Override
    public void initData(Bundle bundle) {
        loadUserCode();
    }

    private void loadUserCode() {
        // Requests the code for the current user id on an IO thread and handles the reply on the
        // main thread. Any status other than "1" leaves inviteCode null and the view unchanged.
        RetrofitHelper.getUserService().getUserCode(UserManager.getInstance().getUserId()).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(myInviteCodeRsBean -> {
            if (myInviteCodeRsBean.getS().equals("1")) {
                // The code must be stored before loadInvitePoints runs, because that method reads
                // this field when building its request.
                this.inviteCode = myInviteCodeRsBean.getV().getExchange();
                loadInvitePoints();
                this.rtvMyCode.setText(this.inviteCode);
            }
        }, throwable -> throwable.printStackTrace());
    }

    private void loadInvitePoints() {
        // Three numbers from the reply fill three views. getZscores goes to the total, getScores
        // to the invited-user points, and getZcores to the inviter points.
        RetrofitHelper.getUserService().getCodeInfo(UserManager.getInstance().getUserId(), this.inviteCode).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(inviteInfoRsBean -> {
            this.tvTotalPoints.setText(String.valueOf(inviteInfoRsBean.getV().getZscores()));
            this.tvBeInvitePoints.setText(String.valueOf(inviteInfoRsBean.getV().getScores()));
            this.tvInvitePoints.setText(String.valueOf(inviteInfoRsBean.getV().getZcores()));
        }, throwable -> throwable.printStackTrace());
    }

    private void submitInviteCode() {
        // The input is trimmed before the check, so an entry of only spaces counts as empty and no
        // request is sent.
        if (this.etContent.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入邀请码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Requires stored user info. Its nickname, photo URL and phone go into the request
        // alongside the user id.
        UserRsBean userInfo = UserManager.getInstance().getUserInfo();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("nickname", userInfo.getV().getNickName());
        params.put("photoUrl", userInfo.getV().getPhotoUrl());
        params.put("phone", userInfo.getV().getPhone());
        // The trimmed code is sent under the key "ziexchange".
        params.put("ziexchange", this.etContent.getText().toString().trim());
        // Whatever the server returns, its message is shown as a toast; the status is not checked
        // here.
        RetrofitHelper.getUserService().inputCode(params).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> ToastUtils.showShort(commonNoDataRsBean.getMsg()), throwable -> throwable.printStackTrace());
    }
}
