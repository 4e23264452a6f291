/*
 * Centered popup for an order's package. It displays a styled message, the package cover, name and
 * price, and offers close, share and join-group actions. Share renders the ll_tool layout into a
 * bitmap, passes it to AppHelper.shareBitmap, then records the share through AppHelper. Views are
 * looked up in onCreate, so the click handlers and the bitmap capture depend on that having run.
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

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ComboCommentSuccessPop extends CenterPopupView implements View.OnClickListener {

    public LinearLayout toolLayout;
    public ImageView dismissView;
    public TextView contentView;
    public TextView shareView;
    public ImageView coverView;
    public TextView nameView;
    public TextView priceView;
    public RTextView addGroupView;

    public Context context;
    public OrderRsBean.VBean.RowsBean orderRow;


    public ComboCommentSuccessPop(@NonNull Context context, OrderRsBean.VBean.RowsBean orderRow) {
        super(context);
        this.context = context;
        this.orderRow = orderRow;
    }

    private Bitmap getBitmap() {
        // Uses the layout's current size, so the layout must already be measured; a zero width or
        // height makes createBitmap throw. RGB_565 has no alpha channel, which is why the canvas
        // is filled white first, so unpainted areas come out white.
        Bitmap viewBitmap = Bitmap.createBitmap(toolLayout.getWidth(), toolLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(viewBitmap);
        canvas.drawColor(Color.WHITE);
        toolLayout.draw(canvas);
        return viewBitmap;
    }

    private SpannableStringBuilder buildShareText() {
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        // Rebuilds the layout's text as a spannable from a single TagSpanUtils span that carries
        // the theme color.
        String str = contentView.getText().toString();
        spans.add(new TagSpanUtils.TagSpan("20", -1, context.getResources().getColor(R.color.themeColor), false));
        return TagSpanUtils.buildSpannable(context, str, spans);
    }

    @Override
    public int getPopupWidth() {
        // The popup spans the full screen width.
        return ViewUtils.getScreenWidth(context);
    }

    /**
     * =====================================生命周期======================================================
     **/
    @Override
    public void onCreate() {
        super.onCreate();
        dismissView = findViewById(R.id.iv_dismiss);
        contentView = findViewById(R.id.tv_content);
        shareView = findViewById(R.id.tv_share);
        addGroupView = findViewById(R.id.rtv_add_group);
        // contentView must be found before this call, because buildShareText reads its current
        // text.
        contentView.setText(buildShareText());

        toolLayout = findViewById(R.id.ll_tool);
        coverView = findViewById(R.id.iv_cover);
        nameView = findViewById(R.id.tv_name);
        priceView = findViewById(R.id.tv_price);

        // The cover URL is used as given, with no host prepended.
        AppHelper.loadImageDefault(context, orderRow.getJsbPackage().getCoverUrl(), coverView);
        nameView.setText(orderRow.getJsbPackage().getName());
        // The price is the order's yuan amount with a yen sign in front.
        priceView.setText("¥" + orderRow.getAllMoneyYuan());

        dismissView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        addGroupView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_combo_comment_success;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_share:
                // The bitmap is captured on tap, after layout, so the shared image matches what is
                // on screen.
                AppHelper.shareBitmap(context, getBitmap());
                AppHelper.recordTaskAndShare(context, null, "12", "UPDATE_USER_INFO");
                break;
            case R.id.rtv_add_group:
                AppHelper.launchWechatJumpAlt();
                break;
        }
    }

}
