/*
 * Presents a bottom share sheet built from a ShareLocalBean, with buttons for several share
 * targets, a cancel button and a report entry shown only when the bean asks for it. The
 * constructor copies the share type out of the bean, and onCreate binds every button to onClick.
 * onClick drops repeated taps, records a task and a share count for share buttons when a source
 * type is set, then hands each target to an AppHelper share call that runs once the sheet is
 * dismissed. Report opens a ReportPop anchored to its button instead.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.ShareLocalBean;
import com.aldelia.eduol.feature.community.ReportPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ruffian.library.RTextView;

import app.course.ui.ShareResultListener;
import app.util.AppHelper;

public class JSBSharePop extends BottomPopupView implements View.OnClickListener {

    public Context mContext;
    public int shareType;
    public ShareLocalBean shareBean;
    /**
     * Callers can pass -1 to switch off recording in onClick; any value other than 1 or 3 maps to
     * item type "6" in getItemType.
     */
    public int sourceType = -1;
    public ShareResultListener shareListener;
    public int extraType;

    public RTextView rtvCancel;
    public TextView tvFriends;
    public TextView tvCircle;
    public TextView tvQq;
    public TextView tvQqZone;
    public TextView tvReport;

    public JSBSharePop(@NonNull Context context, ShareLocalBean shareBean, int sourceType, int extraType) {
        super(context);
        mContext = context;
        this.shareBean = shareBean;
        shareType = shareBean.getShareType();
        this.sourceType = sourceType;
        this.extraType = extraType;
        // One ShareResultListener per sheet is handed to every shareToPlatform call below.
        shareListener = new ShareResultListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
    }

    private void bindViews() {
        rtvCancel = findViewById(R.id.rtv_cancel);
        tvFriends = findViewById(R.id.tv_friends);
        tvCircle = findViewById(R.id.tv_circle);
        tvQq = findViewById(R.id.tv_qq);
        tvQqZone = findViewById(R.id.tv_qq_zone);
        tvReport = findViewById(R.id.tv_report);
        rtvCancel.setOnClickListener(this);
        tvFriends.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvQqZone.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        // The report entry keeps the layout's visibility unless the bean asks for it; this branch
        // only ever makes it visible.
        if (shareBean.isShowReport()) {
            tvReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // When AppHelper.isDoubleClick reports true the tap is ignored entirely, before any
        // recording or dismissal.
        if (AppHelper.isDoubleClick()) {
            return;
        }

        // Recording runs before the switch, for every button except cancel and report. A null
        // bean is recorded with an empty id.
        if (sourceType != -1 && v.getId() != R.id.rtv_cancel && v.getId() != R.id.tv_report) {//有分享行为
            AppHelper.recordTaskRecord(shareBean.getBean() == null ? "" : (shareBean.getBean().getId() + ""), getItemType());
            AppHelper.recordShareCount(shareBean.getBean() == null ? "" : (shareBean.getBean().getId() + ""), sourceType + "");
        }

        switch (v.getId()) {
            case R.id.rtv_cancel:
                dismiss();
                break;
            case R.id.tv_circle:
                // A non-zero extraType sends the circle button through sharePostWeb instead of
                // shareToPlatform with platform 2.
                if (extraType != 0) {
                    dismissWith(() -> AppHelper.sharePostWeb(mContext, sourceType, extraType, shareBean.getBean()));
                } else {
                    dismissWith(() -> AppHelper.shareToPlatform(sourceType, shareBean, mContext, 2, shareListener));
                }
                break;
            case R.id.tv_friends:
                // Only shareType 0 and 1 are handled; any other value leaves the sheet open,
                // although the tap was already recorded above.
                switch (shareType) {
                    case 0:
                        // Type 0 shares a mini program with argument 1, while type 1 goes through
                        // shareToPlatform with platform 1.
                        dismissWith(() -> AppHelper.shareMiniProgram(mContext, 1, shareBean));
                        break;
                    case 1:
                        dismissWith(() -> AppHelper.shareToPlatform(sourceType, shareBean, mContext, 1, shareListener));
                        break;
                }
                break;
            case R.id.tv_qq:
                // Each remaining target passes its own platform number to shareToPlatform: 3 here
                // and 4 for tv_qq_zone.
                dismissWith(() -> AppHelper.shareToPlatform(sourceType, shareBean, mContext, 3, shareListener));
                break;
            case R.id.tv_qq_zone:
                dismissWith(() -> AppHelper.shareToPlatform(sourceType, shareBean, mContext, 4, shareListener));
                break;
            case R.id.tv_report:
                showReportPop();
                break;
        }
    }


    /**
     * The report type is 5 when sourceType is 1 and 1 otherwise; the id and user id are read
     * straight from shareBean.getBean(), so this path needs a non-null bean, unlike the recording
     * branch.
     */
    private void showReportPop() {
        new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // When the report popup is dismissed, this sheet is dismissed too.
                        JSBSharePop.this.dismiss();
                    }
                })
                .atView(tvReport)
                .asCustom(new ReportPop(mContext, sourceType == 1 ? 5 : 1, shareBean.getBean().getId(), shareBean.getBean().getUserId()))
                .show();
    }


    /**
     * Maps sourceType to the item type string passed to recordTaskRecord: 1 gives "7", 3 gives
     * "8", and 2 or any other value keeps the default "6".
     */
    private String getItemType() {
        String result = "6";
        switch (sourceType) {
            case 1:
                result = "7";
                break;
            case 2:
                result = "6";
                break;
            case 3:
                result = "8";
                break;
        }
        return result;
    }
}
