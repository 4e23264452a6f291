/*
 * Binds the courses offered with a book, showing a cover with 4-radius rounded corners, the course
 * name and its price in training vouchers. It registers the exchange button for child-click
 * handling.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BookRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class BookCourseAdapter extends BaseQuickAdapter<BookRsBean.VBean.CourseListBean, BaseViewHolder> {
    public BookCourseAdapter(@androidx.annotation.NonNull List<BookRsBean.VBean.CourseListBean> data) {
        super(R.layout.item_book_details_course, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookRsBean.VBean.CourseListBean item) {
        try {
            ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);

            // The picture path is relative and is joined to a fixed host prefix.
            AppHelper.loadImageRadius(mContext, iv_cover, "http://www.coursesite.example/" + item.getPicUrl(), 4);

            // The price is shown with the voucher label appended, so a price of 30 reads "30培训券".
            holder.setText(R.id.tv_name, item.getKcname())
                    .setText(R.id.tv_credit, item.getCreditPrice() + "培训券");
            holder.addOnClickListener(R.id.rtv_exchange);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
