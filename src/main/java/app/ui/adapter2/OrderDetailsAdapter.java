package app.ui.adapter2;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.model.user.OrderDetailsLocalBean;

import f.g.a.d_2;
import f.g.a.r.n_2;
import f.g.a.r.r.c.j_2;
import f.g.a.r.r.c.w;
import f.g.a.v.g_2;
import f.h.a.b.a.b_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * Type 1 rows show a title, and type 2 rows show a course card with its cover, credit price and
 * redemption count. The pay mode is set at construction.
 */
public class OrderDetailsAdapter extends b_2<OrderDetailsLocalBean, e_2> {
    public g_2 imageOptions;
    public int payMode;

    public OrderDetailsAdapter(@c.b.k0 List<OrderDetailsLocalBean> data, int payMode) {
        super(data);
        b(1, R.layout.item_order_details_title);
        b(2, R.layout.item_order_details_chapter);
        // The options are built once and shared by every card load instead of per bind. The 6 dp
        // value is converted to pixels for the screen density.
        imageOptions = new g_2();
        imageOptions.e(R.mipmap.icon_normal_placeholder)
                .b(R.mipmap.icon_normal_placeholder)
                .a(new n_2[]{new j_2(), new w(ConvertUtils.dp2px(6f))});
        this.payMode = payMode;
    }

    @Override
    public void a(e_2 holder, OrderDetailsLocalBean item) {
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    bindTitle(holder, item);
                    break;
                case 2:
                    bindCourseCard(holder, item);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTitle(e_2 holder, OrderDetailsLocalBean item) {
        holder.a(R.id.tv_course_name, item.getTitle());
    }

    private void bindCourseCard(e_2 holder, OrderDetailsLocalBean item) {
        // Type 2 items need a non-null list bean. Otherwise the exception is caught and the card
        // stays partly bound.
        MyCourseRsBean.VBean listBean = item.getListBean();
        ImageView ivCover = holder.c(R.id.iv_cover);
        d_2.f(x)
                .a()
                .a("http://pictures.example/" + listBean.getPicUrl())
                .a(imageOptions)
                .a(ivCover);
        holder.a(R.id.tv_name, listBean.getItemsName())
                .a(R.id.tv_credit,listBean.getCreditPrice() +"培训券")
                .a(R.id.tv_convert_count, listBean.getNumber() + "人已兑");
        // The pay button is only shown in pay mode 0
        holder.b(R.id.rtv_pay, payMode == 0);
        holder.a(R.id.rtv_pay);
    }
}
