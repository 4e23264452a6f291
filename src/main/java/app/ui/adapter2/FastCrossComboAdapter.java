/*
 * Draws the selectable package cards. Each card loads the package cover, shows the name, and marks
 * whether the package is selected. Selection is read from the item on every bind, so a change only
 * appears once the row is rebound.
 */
package app.ui.adapter2;

import android.graphics.Color;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class FastCrossComboAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
    public FastCrossComboAdapter(@androidx.annotation.NonNull List<PackageBean> data) {
        super(R.layout.item_fast_cross_combo, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean item) {
        try {
            ImageView ivBg = holder.getView(R.id.iv_cover);
            ImageView ivCheck = holder.getView(R.id.iv_check);
            AppHelper.loadImageDefault(mContext, "http://portal.example/" + item.getCoverUrl(), ivBg);
            // The checked and unchecked icons are both set explicitly, so a recycled card never
            // keeps the previous package's mark.
            if (item.isSelected()) {
                ivCheck.setImageResource(R.mipmap.icon_fast_cross_checked);
            } else {
                ivCheck.setImageResource(R.mipmap.icon_fast_cross_un_check);
            }

            holder.setText(R.id.rtv_name, item.getName());
            RTextView rtvName = holder.getView(R.id.rtv_name);
            // Each branch sets the text, background and border colors together; setting only some
            // would let a recycled card mix the selected and unselected looks.
            if (item.isSelected()) {
                rtvName.setTextColorNormal(Color.parseColor("#955F1C"));
                rtvName.setBackgroundColorNormal(Color.parseColor("#FEF6EB"));
                rtvName.setBorderColorNormal(Color.parseColor("#F4D3A4"));
            } else {
                rtvName.setTextColorNormal(Color.parseColor("#666666"));
                rtvName.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                rtvName.setBorderColorNormal(Color.parseColor("#DEDEDE"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
