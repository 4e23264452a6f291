/*
 * Binds the user's courses to rows that show the end date, the course name and a rounded cover
 * loaded from the image host plus the bean's picture path.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseRsBean.VBean, BaseViewHolder> {
    public MyCourseAdapter(List<MyCourseRsBean.VBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseRsBean.VBean item) {
        try {
            // Only the first 10 characters of the end time are kept; a shorter or null end time
            // throws, and the catch then leaves the name and cover unbound.
            helper.setText(R.id.tv_date, item.getEndTime().substring(0, 10))
                    .setText(R.id.tv_course_name, item.getItemsName());
            MyUtils.loadRoundImage(mContext, (ImageView) helper.getView(R.id.iv_cover),
                    "http://www.course-host.example/" + item.getPicUrl(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
