/*
 * Lists a company's products with name, introduction, link text and rounded logo. Tapping a row
 * opens a bottom popup built from that product. Only the popup's confirm action opens the product
 * link in the in-app web page, with the product name as its title. Each bind installs a new click
 * listener that captures that row's item, so a recycled row acts on its current product.
 */
package app.employment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.ui.pop.BottomNormalPopupWindow;

import com.chad.library.adapter.base.BaseViewHolder;
import app.employment.util.ImageLoader;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class CompanyProductAdapter extends BaseJobAdapter<CompanyDetailsTypeBean.CompanyProducts>{
    public CompanyProductAdapter(@Nullable List<CompanyDetailsTypeBean.CompanyProducts> list) {
        super(R.layout.company_product_item,list);
    }
    @Override
    public void convert(BaseViewHolder helper, CompanyDetailsTypeBean.CompanyProducts item) {
        helper.setText(R.id.item_tv_title,item.getProductName());
        helper.setText(R.id.item_tv_content,item.getProductIntroduce());
        TextView tvUrl = helper.getView(R.id.item_tv_url);
        tvUrl.setText(item.getProductLink());
        ImageLoader.loadRounded(mContext,"http://img.media.example/"+item.getProductLogo(),helper.getView(R.id.item_img_logo));
        helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, so it always shows the product that was
                // tapped.
                BottomNormalPopupWindow bnwPop = new BottomNormalPopupWindow(mContext,item);
                bnwPop.setOnConfirmClick(v -> {
                    // The web page receives the product name under TITLE and the link under DATA.
                    mContext.startActivity(new Intent(mContext, CommonWebActivity.class)
                            .putExtra("TITLE", item.getProductName())
                            .putExtra("DATA", item.getProductLink()));
                });
                // XPopup shows the custom popup; the confirm callback set above runs only when the
                // user confirms.
                new XPopup.Builder(mContext).asCustom(bnwPop).show();
            }
        });
    }
}
