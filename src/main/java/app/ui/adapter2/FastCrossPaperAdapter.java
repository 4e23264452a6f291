/*
 * Shows each paper of a package as a row with a cover image and a name. The cover address is a
 * fixed address prefix followed by the paper's relative cover path, loaded with corners of radius
 * 4, and any failure is printed and swallowed.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class FastCrossPaperAdapter extends BaseQuickAdapter<PackageBean.PaperListBean, BaseViewHolder> {
    public FastCrossPaperAdapter(@androidx.annotation.NonNull List<PackageBean.PaperListBean> data) {
        super(R.layout.item_fast_cross_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.PaperListBean item) {
        try {
            ImageView cover = holder.getView(R.id.iv_cover);
            AppHelper.loadImageRadius(mContext, cover, "http://portal.example/" + item.getCoverUrl(), 4);
            holder.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
