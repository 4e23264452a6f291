/*
 * Bottom popup whose close, share and save buttons act on a LinearLayout supplied by the caller
 * rather than on the popup's own views. Share draws that layout into a bitmap for
 * AppHelper.shareBitmap, and save hands it to ScreenshotSaver.
 */
package com.aldelia.eduol.feature.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.aldelia.eduol.helper.ScreenshotSaver;
import app.util.AppHelper;

/**
 * 分享邀请
 */
public class ShareInvitePop extends BottomPopupView implements View.OnClickListener {

    public LinearLayout shareLayout;
    public Context context;

    public ShareInvitePop(@NonNull Context context, LinearLayout shareLayout) {
        super(context);
        this.context = context;
        this.shareLayout = shareLayout;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_share_invite;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_wechat:
                AppHelper.shareBitmap(context, getBitmap());
                break;
            case R.id.tv_save:
                saveLayoutToAlbum();
                break;
        }
    }

    /**
     * Makes a white-filled RGB_565 copy of shareLayout at its current size; the layout must
     * already have a nonzero width and height.
     */
    private Bitmap getBitmap() {
        Bitmap output = Bitmap.createBitmap(
                // 获取宽
                shareLayout.getWidth(),
                // 获取高
                shareLayout.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        shareLayout.draw(canvas);
        return output;
    }

    private void saveLayoutToAlbum() {
        // The cast requires the context given to the constructor to be an Activity; any other
        // context throws a ClassCastException here.
        ScreenshotSaver.saveView(shareLayout, (Activity) context);
    }
}
