package app.feature.question.adapter;

import android.widget.TextView;

import c.b.k0;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.MajorBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

public class MajorAdapter extends c_2<MajorBean, e_2> {


    public MajorAdapter(@k0 List<MajorBean> data) {
        super(R.layout.item_rv_course_filter_left, data);
    }

    @Override
    public void a(e_2 helper, MajorBean item) {
        try {
            TextView professionTextView = helper.c(R.id.tv_item_course_filter_left);
            // Both branches set background, size and color, so a recycled row never keeps the
            // other state.
            if (item.isSelect()) {
                professionTextView.setBackgroundColor(x.getResources().getColor(R.color.white));
                // setTextSize without a unit takes sp.
                professionTextView.setTextSize(15);
                professionTextView.setTextColor(x.getResources().getColor(R.color.themeColor));
            } else {
                professionTextView.setBackgroundColor(x.getResources().getColor(R.color.courseLightGray));
                professionTextView.setTextSize(13);
                professionTextView.setTextColor(x.getResources().getColor(R.color.appBlack));
            }
            professionTextView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
