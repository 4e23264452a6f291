/*
 * Binds company products with name, introduction, link text and a rounded logo. Tapping a row
 * opens a bottom popup for that product, and confirming it opens the product link in the in-app
 * web page titled with the product name.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.ui.pop.BottomNormalPopupWindow;
import com.aldelia.eduol.feature.employment.util.GlideUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class CompanyProductAdapter extends BaseRecycleAdapter<CompanyDetailsTypeBean.CompanyProducts> {

    public CompanyProductAdapter(List<CompanyDetailsTypeBean.CompanyProducts> list) {
        super(R.layout.company_product_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailsTypeBean.CompanyProducts item) {
        helper.setText(R.id.item_tv_title, item.getProductName());
        helper.setText(R.id.item_tv_content, item.getProductIntroduce());
        ((TextView) helper.getView(R.id.item_tv_url)).setText(item.getProductLink());
        GlideUtils.loadRoundCircleImage(mContext, "http://s1.s.img-host.example/" + item.getProductLogo(), (ImageView) helper.getView(R.id.item_img_logo));
        // A new popup is built on each tap, so its confirm callback always belongs to the tapped
        // item.
        helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNormalPopupWindow normalPopupWindow = new BottomNormalPopupWindow(mContext, item);
                // The callback's argument is ignored, and the web page gets the product name as
                // "TITLE" and the link as "DATA".
                normalPopupWindow.setOnConfirmClick(s -> {
                    // 点击确定按钮
                    mContext.startActivity(new Intent(mContext, CommonWebActivity.class).putExtra(
                            "TITLE", item.getProductName()
                    ).putExtra(
                            "DATA", item.getProductLink()));
                });

                // XPopup hosts the custom popup and shows it over the current screen.
                new XPopup.Builder(mContext).asCustom(normalPopupWindow).show();
            }
        });
    }
}
