/*
 * Lists the courses in a package, one row per course, showing only the course name returned by
 * getKcname.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import java.util.List;

/**
 * Description: 套餐课程列表适配器
 */

public class FastCrossCourseAdapter extends BaseQuickAdapter<PackageBean.ItemsListBean, BaseViewHolder> {

    public FastCrossCourseAdapter(List<PackageBean.ItemsListBean> listBeans) {
        super(R.layout.item_fast_cross_course, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.ItemsListBean bean) {
        try {
            ImageView mIvCover = holder.getView(R.id.iv_cover);
            // Only the name is bound. If binding throws, the exception is printed and the row
            // keeps whatever it last displayed.
            holder.setText(R.id.tv_name, bean.getKcname());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
