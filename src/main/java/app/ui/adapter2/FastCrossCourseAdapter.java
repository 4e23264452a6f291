/*
 * Binds each course entry of a package to one row built from the course item layout. It sets the
 * row's name text from getKcname; a failure while binding is printed and swallowed.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FastCrossCourseAdapter extends BaseQuickAdapter<PackageBean.ItemsListBean, BaseViewHolder> {

    public FastCrossCourseAdapter(@androidx.annotation.NonNull List<PackageBean.ItemsListBean> data) {
        super(R.layout.item_fast_cross_course, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.ItemsListBean item) {
        try {
            ImageView cover = holder.getView(R.id.iv_cover);
            holder.setText(R.id.tv_name, item.getKcname());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
