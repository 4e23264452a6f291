package app.feature.question.adapter;

import c.b.k0;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.ruffian.library.RTextView;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

public class SubCourseAdapter extends c_2<SubCourseBean, e_2> {


    public SubCourseAdapter(@k0 List<SubCourseBean> data) {
        super(R.layout.item_rv_profession_filter_right, data);
    }


    @Override
    public void a(e_2 helper, SubCourseBean item) {
        try {
            RTextView rtextView = helper.c(R.id.rtv);
            // Both branches set the text color and the same styling call, so a recycled view
            // always shows its current item's state.
            if (item.isSelect()) {
                rtextView.setTextColor(x.getResources().getColor(R.color.themeColor));
                rtextView.d(x.getResources().getColor(R.color.themeColor));
            } else {
                rtextView.setTextColor(x.getResources().getColor(R.color.mainTabUnSelectedColor));
                rtextView.d(x.getResources().getColor(R.color.courseLightGray));
            }
            rtextView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
