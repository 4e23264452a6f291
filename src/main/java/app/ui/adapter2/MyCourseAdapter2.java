package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCacheItemLocalBean;

import f.h.a.b.a.b_2;
import f.h.a.b.a.e_2;

import java.util.List;

public class MyCourseAdapter2 extends b_2<VideoCacheItemLocalBean, e_2> {
    /**
     * The numbers 1 and 2 paired with layouts here must stay the same as the ones the bind switch
     * tests.
     */
    public MyCourseAdapter2(@c.b.k0 List<VideoCacheItemLocalBean> data) {
        super(data);
        b(1, R.layout.item_rv_my_course_item_head);
        b(2, R.layout.item_rv_my_course_item_content);
    }

    @Override
    public void a(e_2 holder, VideoCacheItemLocalBean item) {
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    // Positions are zero-based, so a position of 0 is shown as "1".
                    holder.a(R.id.rtv_item_my_course_item_head_position, String.valueOf(item.getPosition()+1))
                            .a(R.id.tv_item_my_course_item_head_type,item.getMateriaProperName())
                    ;
                    break;
                case 2:
                    holder.a(R.id.tv_item_my_course_item_content_name, item.getName())
                    ;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
