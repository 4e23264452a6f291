/*
 * Binds each SubCourseBean into one bordered text chip of a filter list, drawing it in the theme
 * color when the bean is marked selected and in gray otherwise.
 */
package com.aldelia.eduol.feature.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * 选择职位适配器
 */

public class CourseFilterRightAdapter extends BaseQuickAdapter<SubCourseBean, BaseViewHolder> {

    public CourseFilterRightAdapter(List<SubCourseBean> data) {
        super(R.layout.item_rv_profession_filter_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCourseBean item) {

        try {

            RTextView rtvFilterRightItem = helper.getView(R.id.rtv);
            // Text and border color are both set in each branch because rows are recycled, so a
            // reused view must not keep the previous row's selected colors.
            if (item.isSelect()) {
                rtvFilterRightItem.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                rtvFilterRightItem.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                rtvFilterRightItem.setTextColor(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                rtvFilterRightItem.setBorderColorNormal(mContext.getResources().getColor(R.color.courseLightGray));
            }
            rtvFilterRightItem.setText(item.getName());

        } catch (Exception e) {
            // Any failure while binding is printed and swallowed, so the row keeps whatever the
            // view showed before.
            e.printStackTrace();
        }
    }
}
