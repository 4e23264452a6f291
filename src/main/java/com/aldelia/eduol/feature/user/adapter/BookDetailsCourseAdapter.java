/*
 * Binds course rows with a rounded cover, the course name and its price in training vouchers, and
 * reports taps on the exchange button as child clicks.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BookRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class BookDetailsCourseAdapter
        extends BaseQuickAdapter<BookRsBean.VBean.CourseListBean, BaseViewHolder> {
    
    public BookDetailsCourseAdapter(List<BookRsBean.VBean.CourseListBean> data) {
        super(R.layout.item_book_details_course, data);
    }
    
    @Override protected void convert(BaseViewHolder helper, BookRsBean.VBean.CourseListBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            // The cover path is appended to a fixed host prefix and drawn with a corner radius of
            // 4.
            MyUtils.loadRoundImage(mContext, ivCover, "http://www.edu-site.example/" + item.getPicUrl(), 4);
            // The credit price gets the voucher suffix, so a price of 30 becomes "30培训券".
            helper.setText(R.id.tv_name, item.getKcname())
                    .setText(R.id.tv_credit, item.getCreditPrice() + "培训券");
            helper.addOnClickListener(R.id.rtv_exchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
