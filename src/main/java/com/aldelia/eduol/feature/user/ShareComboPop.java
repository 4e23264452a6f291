/*
 * Shows a package in a centered popup as wide as the window and shares an image of part of it.
 * onCreate finds the views, puts the package name into two text views and restyles the layout's
 * content text. Tapping share renders rl_tool into a bitmap, passes it to AppHelper.shareBitmap,
 * and records the share with AppHelper.recordTaskAndShare.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享套餐
 */
public class ShareComboPop extends CenterPopupView implements View.OnClickListener {

    public RelativeLayout toolLayout;
    public TextView nameView;
    public TextView contentView;
    public TextView comboNameView;
    public ImageView dismissView;
    public TextView shareView;
    public PackageBean packageBean;
    public RTextView addGroupButton;
    public Context context;

    public ShareComboPop(@NonNull Context context, PackageBean packageBean) {
        super(context);
        this.context = context;
        this.packageBean = packageBean;
    }

    @Override
    public int getPopupWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_share_combo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dismissView = findViewById(R.id.iv_dismiss);
        contentView = findViewById(R.id.tv_content);
        comboNameView = findViewById(R.id.tv_combo_name);
        shareView = findViewById(R.id.tv_share);
        addGroupButton = findViewById(R.id.rtv_add_group);
        // buildContentText reads contentView's current text, so contentView has to be found before
        // this call.
        contentView.setText(buildContentText());
        comboNameView.setText(packageBean.getName());
        toolLayout = findViewById(R.id.rl_tool);
        nameView = findViewById(R.id.tv_name);
        nameView.setText(packageBean.getName());
        dismissView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        addGroupButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The dismiss icon closes the popup; the share button shares the image first and then
        // records the task.
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_share:
                AppHelper.shareBitmap(context, getBitmap());
                AppHelper.recordTaskAndShare(context, null, "12", "UPDATE_USER_INFO");
                break;
        }
    }

    /**
     * Copies toolLayout as currently drawn, so it must already be laid out, since
     * Bitmap.createBitmap throws on a zero width or height. RGB_565 has no alpha and a new bitmap
     * starts black, so the canvas is filled white first and transparent parts of the layout come
     * out white.
     */
    private Bitmap getBitmap() {
        Bitmap output = Bitmap.createBitmap(
                // 获取宽
                toolLayout.getWidth(),
                // 获取高
                toolLayout.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        toolLayout.draw(canvas);
        return output;
    }

    /**
     * Passes the layout's own text to TagSpanUtils.buildSpannable with one TagSpan for "20" in
     * white and the theme color; the result replaces contentView's text.
     */
    private SpannableStringBuilder buildContentText() {
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        String content = contentView.getText().toString();
        tagSpans.add(new TagSpanUtils.TagSpan("20", Color.WHITE,
                context.getResources().getColor(R.color.themeColor), false));
        return TagSpanUtils.buildSpannable(context, content, tagSpans);
    }
}
