/*
 * Binds a grouped course list with two row kinds: type 1 is a group header showing a one-based
 * number and the material name, and type 2 is an entry row showing its name. Each item's own type
 * selects one of the two layouts registered in the constructor.
 */
package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCacheItemLocalBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCourseAdapter2 extends BaseMultiItemQuickAdapter<VideoCacheItemLocalBean, BaseViewHolder> {
    public MyCourseAdapter2(@androidx.annotation.Nullable List<VideoCacheItemLocalBean> data) {
        super(data);
        addItemType(1, R.layout.item_rv_my_course_item_head);
        addItemType(2, R.layout.item_rv_my_course_item_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCacheItemLocalBean item) {
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    // The stored position is zero-based, so 0 is shown as "1".
                    holder.setText(R.id.rtv_item_my_course_item_head_position, String.valueOf(item.getPosition()+1))
                            .setText(R.id.tv_item_my_course_item_head_type,item.getMateriaProperName())
                    ;
                    break;
                case 2:
                    holder.setText(R.id.tv_item_my_course_item_content_name, item.getName())
                    ;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
