/*
 * Shows one company product in a bottom sheet: its logo, name, description and link. onCreate
 * looks up the four views, wires the link view, then calls initViews to fill them from the product
 * passed to the constructor. Tapping the link hands its displayed text to the confirm listener and
 * dismisses the sheet.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomNormalPopupWindow extends BottomPopupView {
    public Context context;
    /**
     * May be null, in which case initViews leaves every view as the layout defines it.
     */
    public CompanyDetailsTypeBean.CompanyProducts product;
    /**
     * 产品图片
     */
    public ImageView ivImage;
    /**
     * 产品名称
     */
    public TextView tvIntroduction;
    /**
     * 产品详情
     */
    public TextView tvDetail;
    /**
     * 产品链接
     */
    public TextView tvAddress;


    public BottomNormalPopupWindow(@NonNull Context context, CompanyDetailsTypeBean.CompanyProducts product) {
        super(context);
        this.context = context;
        this.product = product;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.enterprise_detail_popup;
    }

    private void initViews() {
        if (null != product) {
            // The product logo path is appended to a fixed base address and loaded through
            // ImageLoader with its default settings.
            ImageLoader.loadWithDefaults(context, "http://s1.s.media.example/" + product.getProductLogo(), ivImage);
            tvIntroduction.setText(product.getProductName());
            tvDetail.setText(product.getProductIntroduce());
            tvAddress.setText(product.getProductLink());
            // The link view is hidden when the product has no link, so an empty link cannot be
            // tapped.
            tvAddress.setVisibility(StringUtils2.isEmpty(product.getProductLink()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.iv_image);
        tvIntroduction = findViewById(R.id.tv_enterprise_introduction);
        tvDetail = findViewById(R.id.tv_enterprise_detail);
        tvAddress = findViewById(R.id.tv_address);
        // The listener receives the text currently shown, which initViews sets to the product
        // link.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(tvAddress.getText().toString());
                }
                dismiss();
            }
        });
        // Runs after the lookups above because initViews writes into those fields.
        initViews();
    }

    public OnConfirmListener listener;

    public void setOnConfirmClick(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String content);
    }
}
