/*
 * Centered popup for one package, showing its cover, name and price, a styled share prompt and
 * three actions. The constructor stores the context and packageInfo, and onCreate looks up the
 * views and fills them from packageInfo. Sharing renders the toolView container into a bitmap and
 * passes it to the share helper. The group button calls a helper, and the close icon dismisses the
 * popup.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderResultPop extends CenterPopupView implements View.OnClickListener {
    public Context context;

    public TextView contentView;
    public TextView shareView;
    public RTextView addGroupView;
    public ImageView dismissView;

    public LinearLayout toolView;

    public PackageBean packageInfo;
    public ImageView coverView;
    public TextView nameView;
    public TextView priceView;

    public OrderResultPop(@NonNull Context context, PackageBean packageInfo) {
        super(context);
        this.context = context;
        this.packageInfo = packageInfo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_order_result;
    }

    /**
     * Both size caps equal the window's height and width.
     */
    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.contentView = findViewById(R.id.tv_content);
        this.shareView = findViewById(R.id.tv_share);
        this.addGroupView = findViewById(R.id.rtv_add_group);
        this.dismissView = findViewById(R.id.iv_dismiss);
        this.toolView = findViewById(R.id.ll_tool);
        this.coverView = findViewById(R.id.iv_cover);
        this.nameView = findViewById(R.id.tv_name);
        this.priceView = findViewById(R.id.tv_price);
        AppHelper.loadImageDefault(context, "http://img.example/" + packageInfo.getCoverUrl(), coverView);
        this.nameView.setText(packageInfo.getName());
        // The price label is the yuan value with a currency sign in front.
        this.priceView.setText("¥" + packageInfo.getPriceYuan());
        this.shareView.setOnClickListener(this);
        this.addGroupView.setOnClickListener(this);
        this.dismissView.setOnClickListener(this);
        updateContent();
    }

    private void updateContent() {
        this.contentView.setText(buildShareText());

    }

    private SpannableStringBuilder buildShareText() {
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        // One tag span for "100", sized 16sp in the theme color; the tag text matches the number
        // in the sentence below.
        tagSpans.add(new TagSpanUtils.TagSpan("100", ConvertUtils.sp2px(16), context.getResources().getColor(R.color.themeColor), false));
        return TagSpanUtils.buildSpannable(context, "分享朋友圈，即赠送 100 培训券", tagSpans);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the three views registered in onCreate send clicks here.
        switch (v.getId()) {
            case R.id.tv_share:
                // The bitmap is taken at click time, so toolView must already be laid out.
                AppHelper.shareBitmap(context, getBitmap());
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.rtv_add_group:
                AppHelper.launchWechatJumpAlt();
                break;
            default:
                break;
        }

    }


    /**
     * 创建图片
     */
    private Bitmap getBitmap() {
        // The size comes from toolView's current width and height, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero size. RGB_565 has no alpha, so the canvas is filled
        // white before the view draws over it.
        Bitmap bitmap = Bitmap.createBitmap(toolView.getWidth(), toolView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        toolView.draw(canvas);
        return bitmap;
    }
}
