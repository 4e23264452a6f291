/*
 * Runs the launch screen: it hands the launch intent to the WeChat API, gates entry on a stored
 * privacy consent flag, then after a two-second timer opens either a video from a view link or the
 * main screen and finishes itself. initData fixes the order: store the intent, let wxApi handle
 * it, then check consent. Without consent an InformationProtectPop decides: refusing finishes
 * every activity and exits the process, agreeing saves the flag, initialises the SDKs and
 * continues. The timer's Disposable is kept so onDestroy can stop navigation if the screen goes
 * away first.
 */
package com.aldelia.eduol.feature.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.base.ActivityStackManager;
import app.util.SdkInitializer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LaunchActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Set once in initData and read when the timer completes; onNewIntent does not replace it, so
     * routing always uses the launch intent.
     */
    public Intent intent;
    /**
     * Held from onSubscribe so onDestroy can cancel the pending navigation.
     */
    private Disposable launchTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    /**
     * The flag lives in the SP_PRIVACY preferences under IS_AGREE_PROTECT and defaults to false,
     * so a fresh install always sees the dialog.
     */
    public void checkPrivacyAgreement() {
        boolean isAgree = SPUtils.getInstance("SP_PRIVACY").getBoolean("IS_AGREE_PROTECT", false);
        if (!isAgree) {
            // dismissOnBackPressed(false) keeps the back key from closing the dialog, leaving its
            // two buttons as the only way out.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .asCustom(new InformationProtectPop(this, new InformationProtectPop.ProtectListener() {
                        @Override
                        public void onCancel() {
                            ActivityStackManager.getInstance().finishAllActivity();
                            // The process is ended only after every activity in the stack manager
                            // has been finished.
                            System.exit(0);
                        }

                        @Override
                        public void onAgree() {
                            // The flag is saved before SDK initialisation. On later launches the
                            // else branch goes straight on and does not call initAll here.
                            SPUtils.getInstance("SP_PRIVACY").put("IS_AGREE_PROTECT", true);
                            SdkInitializer.initAll();
                            continueAfterAgree();
                        }
                    }))
                    .show();
        } else {
            continueAfterAgree();
        }
    }

    /**
     * The timer is subscribed on the io scheduler and observed on the main thread, and routing
     * happens in onComplete, which follows the timer's single emission; onNext and onError do
     * nothing.
     */
    private void continueAfterAgree() {
        // after a short delay, open the deep-linked video or the main screen
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//main
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        launchTimer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // For example, a view intent with query type=2&id=15&provinceId=3 opens
                        // VideoPlayerActivity with POSTS_ID 15, ITEM_TYPE 2, IS_FROM_H5 true and
                        // PROVINCE_ID "3"; any other action, or no intent, opens MainActivity.
                        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
                            startActivity(new Intent(activityContext, MainActivity.class));
                        } else {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                String type = uri.getQueryParameter("type");
                                String id = uri.getQueryParameter("id");
                                String provinceId = uri.getQueryParameter("provinceId");
                                // Integer.parseInt throws NumberFormatException if the id or type
                                // query parameter is missing or not numeric; the main screen is
                                // opened instead. provinceId is passed
                                // through as a string and may be null.
                                try {
                                    startActivity(new Intent(activityContext, VideoPlayerActivity.class)
                                            .putExtra("POSTS_ID", Integer.parseInt(id))
                                            .putExtra("ITEM_TYPE", Integer.parseInt(type))
                                            .putExtra("IS_FROM_H5", true)
                                            .putExtra("PROVINCE_ID", provinceId)
                                    );
                                } catch (NumberFormatException e) {
                                    startActivity(new Intent(activityContext, MainActivity.class));
                                }
                            } else {
                                startActivity(new Intent(activityContext, MainActivity.class));
                            }
                        }
                        // finish runs on every branch, so the launch screen does not stay behind
                        // the activity it opened.
                        finish();
                    }
                });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent is stored before checkPrivacyAgreement because continueAfterAgree reads it
        // when the timer fires.
        intent = getIntent();
        BaseApplication.wxApi.handleIntent(intent, this);
        checkPrivacyAgreement();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                    WXMediaMessage wxMsg = req.message;
                    String result = wxMsg.messageExt;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    @Override
    public void onDestroy() {
        // Disposing the timer stops onComplete from running, so no activity is started after this
        // screen is destroyed.
        if (launchTimer != null) {
            launchTimer.dispose();
        }
        super.onDestroy();
    }
}
