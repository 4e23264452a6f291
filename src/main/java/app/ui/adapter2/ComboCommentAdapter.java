package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ComboCommentRsBean;
import com.aldelia.eduol.widget.RatingBar;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class ComboCommentAdapter extends c_2<ComboCommentRsBean.VBean.CommentListBean
        .RowsBean, e_2> {
    public ComboCommentAdapter(@c.b.k0 List<ComboCommentRsBean.VBean.CommentListBean.RowsBean> data) {
        super(R.layout.item_fast_cross_combo_comment, data);
    }

    @Override
    public void a(e_2 holder, ComboCommentRsBean.VBean.CommentListBean.RowsBean item) {
        try {
            // All views are looked up first. A missing view aborts the bind inside the try, and
            // the row stays partly filled.
            RatingBar ratingBar = holder.c(R.id.rb_score);
            ImageView ivLike = holder.c(R.id.iv_like);
            ImageView ivUserPic = holder.c(R.id.iv_user_pic);
            holder.a(R.id.tv_date, AppHelper.trimAfter(item.getCreatTime(), ".")
            );

            AppHelper.loadCircleImage(x, ivUserPic, item.getPhotoUrl());
            holder.a(R.id.tv_user_name, item.getNickName());
            holder.a(R.id.tv_content, item.getComment());
            holder.a(R.id.tv_liked_count, String.format("%s", item.getLikeCount()));
            // The cast truncates the average score, so 4.7 shows 4 selected and 0.9 shows none.
            ratingBar.setSelectedNumber((int) (item.getUserAvgScore()));
            holder.a(R.id.ll_like);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
