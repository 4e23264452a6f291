/*
 * Bottom popup offering four share targets, plus cancel and report views, for a given share text.
 * Each target first closes the popup and then calls AppHelper.shareInviteWeb with the context, its
 * own code from 1 to 4 and shareContent. Cancel only closes the popup.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AppHelper;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.library.RTextView;

public class EsaySharePop extends BottomPopupView implements View.OnClickListener {

    public Context context;

    public RTextView cancelButton;
    public TextView friendsView;
    public TextView circleView;
    public TextView qqView;
    public TextView qqZoneView;
    public TextView reportView;
    /**
     * Passed unchanged to every shareInviteWeb call.
     */
    public String shareContent;

    public EsaySharePop(@NonNull Context context, String shareContent) {
        super(context);
        this.context = context;
        this.shareContent = shareContent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        cancelButton = findViewById(R.id.rtv_cancel);
        friendsView = findViewById(R.id.tv_friends);
        circleView = findViewById(R.id.tv_circle);
        qqView = findViewById(R.id.tv_qq);
        qqZoneView = findViewById(R.id.tv_qq_zone);
        reportView = findViewById(R.id.tv_report);
        // All six views share this one listener, and onClick tells them apart by id.
        cancelButton.setOnClickListener(this);
        friendsView.setOnClickListener(this);
        circleView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        qqZoneView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_share;
    }

    @Override
    public void onClick(View v) {
        // Clicks for which AppHelper.isDoubleClick returns true are dropped before the switch, so
        // no branch runs for them.
        if (AppHelper.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rtv_cancel:
                dismiss();
                break;
            case R.id.tv_friends:
                // The share starts in the dismissal callback, after the popup has finished
                // closing. Codes by view: friends 1, circle 2, qq 3, qq zone 4.
                dismissWith(() -> AppHelper.shareInviteWeb(context, 1, shareContent));
                break;
            case R.id.tv_circle:
                dismissWith(() -> AppHelper.shareInviteWeb(context, 2, shareContent));
                break;
            case R.id.tv_qq:
                dismissWith(() -> AppHelper.shareInviteWeb(context, 3, shareContent));
                break;
            case R.id.tv_qq_zone:
                dismissWith(() -> AppHelper.shareInviteWeb(context, 4, shareContent));
                break;
            case R.id.tv_report:
                break;
        }
    }
}
