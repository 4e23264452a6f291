/*
 * Lists book entries, each row showing a cover and a name from the head order details item layout.
 */
package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class HeadOrderDetailsAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {
    public HeadOrderDetailsAdapter(@androidx.annotation.NonNull List<PackageBean.BookListBean> data) {
        super(R.layout.item_head_order_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.BookListBean item) {
        try {
            // Only the first photo of the list is used, and the prefix is joined to its relative
            // path. When the list is empty, no image request is made and only the name is set.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                AppHelper.loadImageDefault(mContext, "http://files.example/" + item.getShopProductPhotoList().get(0).getUrl(),
                        holder.getView(R.id.iv_cover));
            }
            holder.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
