/*
 * Shows the contents of a course package as one flat list with two row types. Type 1 is a numbered
 * section header with a material type name, and type 2 is a lesson with its name and a
 * study-progress label. Each MyCourseItemLocalBean supplies its own item type, and the multi-item
 * base adapter picks the layout registered in the constructor for it.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;

import java.util.List;

/**
 * Description: 课程包子项
 */

public class MyCourseItemAdapter extends BaseMultiItemQuickAdapter<MyCourseItemLocalBean, BaseViewHolder> {

    public MyCourseItemAdapter(List<MyCourseItemLocalBean> itemLocalBeans) {
        super(itemLocalBeans);
        addItemType(1, R.layout.item_rv_my_course_item_head);
        addItemType(2, R.layout.item_rv_my_course_item_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourseItemLocalBean bean) {
        try {
            // A view type other than 1 or 2 binds nothing.
            switch (holder.getItemViewType()) {

                case 1:
                    // The position is shown plus one, so a header at position 0 displays as 1.
                    holder.setText(R.id.rtv_item_my_course_item_head_position, String.valueOf(bean.getPosition() + 1))
                            .setText(R.id.tv_item_my_course_item_head_type, bean.getMateriaProperName());
                    break;

                case 2:
                    initContent(holder, bean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子项
     *
     * @param holder 当前项
     * @param bean   子项
     */
    private void initContent(BaseViewHolder holder, MyCourseItemLocalBean bean) {
        holder.setText(R.id.tv_item_my_course_item_content_name, bean.getName())
                .setText(R.id.tv_item_my_course_item_content_schedule, getProgress(bean, holder));
    }

    /**
     * 进度
     *
     * @param bean     子项
     * @param holder   当前项
     * @return 返回当前进度
     */
    private String getProgress(MyCourseItemLocalBean bean, BaseViewHolder holder) {
        // The progress text is built from watched time and total time. Both must be positive,
        // otherwise the label is an empty string.
        int mWatchTime = bean.getWatchTime();
        int mTotalTime = bean.getTotalTime();
        float progress;
        // The completion icon is hidden first on every bind because holders are reused, and only a
        // lesson counted as finished shows it again.
        holder.getView(R.id.iv_item_my_course_item_content_schedule).setVisibility(View.GONE);
        if (mWatchTime > 0 && mTotalTime > 0) {
            progress = ((float) mWatchTime / mTotalTime) * 100;
            // Worked values: 1 of 1000 gives 0.1, which is raised to 1 so any viewing shows at
            // least 1%. 995 of 1000 gives 99.5, which is above 99, so it becomes 100 and the icon
            // shows. Values in between are truncated by the int cast, so 30 of 120 shows 25%.
            if (progress < 1) {
                progress = 1;
            } else if (progress > 99) {
                holder.getView(R.id.iv_item_my_course_item_content_schedule).setVisibility(View.VISIBLE);
                progress = 100;
            }
            return "已学习\n" + (int) progress + "%";
        } else {
            return "";
        }
    }
}
