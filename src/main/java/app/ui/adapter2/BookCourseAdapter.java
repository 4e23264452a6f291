package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BookRsBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class BookCourseAdapter extends c_2<BookRsBean.VBean.CourseListBean, e_2> {
    public BookCourseAdapter(@c.b.j0 List<BookRsBean.VBean.CourseListBean> data) {
        super(R.layout.item_book_details_course, data);
    }

    @Override
    public void a(e_2 holder, BookRsBean.VBean.CourseListBean item) {
        try {
            ImageView iv_cover = (ImageView) holder.c(R.id.iv_cover);

            // The picture path is appended to the fixed host prefix and drawn with a radius of 4.
            AppHelper.loadImageRadius(x, iv_cover, "http://www.coursesite.example/" + item.getPicUrl(), 4);

            holder.a(R.id.tv_name, item.getKcname())
                    .a(R.id.tv_credit, item.getCreditPrice() + "培训券");
            holder.a(R.id.rtv_exchange);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
