/*
 * Shows a course list with two row kinds. Type 1 is a numbered section header with the materia
 * name; type 2 is a course row with its name and a study progress label. Each item supplies its
 * own row type, and convert switches on the holder's view type. progressText both builds the label
 * and toggles the completion icon, so it needs that row's holder.
 */
package app.ui.adapter2;

import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCourseAdapter extends BaseMultiItemQuickAdapter<MyCourseItemLocalBean, BaseViewHolder> {

    public MyCourseAdapter(@androidx.annotation.Nullable List<MyCourseItemLocalBean> data) {
        super(data);
        addItemType(1, R.layout.item_rv_my_course_item_head);
        addItemType(2, R.layout.item_rv_my_course_item_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourseItemLocalBean item) {

        try {
            switch (holder.getItemViewType()) {
                case 1:
                    // The item's position is zero-based, so position 0 is shown as 1.
                    holder.setText(R.id.rtv_item_my_course_item_head_position,
                            String.valueOf(item.getPosition() + 1))
                            .setText(R.id.tv_item_my_course_item_head_type,
                                    item.getMateriaProperName());
                    break;
                case 2:
                    bindCourseItem(holder, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCourseItem(BaseViewHolder holder, MyCourseItemLocalBean item) {
        holder.setText(R.id.tv_item_my_course_item_content_name, item.getName())
                .setText(R.id.tv_item_my_course_item_content_schedule,
                        progressText(item, holder));
    }

    private String progressText(MyCourseItemLocalBean item, BaseViewHolder holder) {
        int watchTime = item.getWatchTime();
        int totalTime = item.getTotalTime();
        String text;
        // The icon is hidden first, so a recycled row that showed it before does not keep it; only
        // the above-99 branch turns it back on.
        holder.getView(R.id.iv_item_my_course_item_content_schedule).setVisibility(View.GONE);
        if (watchTime > 0 && totalTime > 0) {
            // Example: 30 of 120 gives 25.0, shown as 25%. The int cast truncates, so 299 of 1000
            // gives 29.9, shown as 29%.
            float result = ((float) watchTime) / totalTime * 100f;
            // Below 1% shows 1%; above 99% counts as finished and shows the completion icon
            if (result < 1f) {
                result = 1f;
            } else if (result > 99f) {
                result = 100f;
                holder.getView(R.id.iv_item_my_course_item_content_schedule).setVisibility(View.VISIBLE);
            }
            text = "已学习\n" + (int) result + "%";
        } else {
            text = "";
        }
        return text;
    }
}
