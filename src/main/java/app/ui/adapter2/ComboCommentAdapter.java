/*
 * Binds each comment row to a fixed item layout: avatar, nickname, comment text, date, like count
 * and a star rating. Taps on the like area are not handled here; they are registered as child
 * clicks, so the adapter's item-child click listener decides what a like does. Any exception while
 * binding is printed and swallowed, which leaves the row partly filled.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ComboCommentRsBean;
import com.aldelia.eduol.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class ComboCommentAdapter extends BaseQuickAdapter<ComboCommentRsBean.VBean.CommentListBean
        .RowsBean, BaseViewHolder> {
    public ComboCommentAdapter(@androidx.annotation.Nullable List<ComboCommentRsBean.VBean.CommentListBean.RowsBean> data) {
        super(R.layout.item_fast_cross_combo_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComboCommentRsBean.VBean.CommentListBean.RowsBean item) {
        try {
            RatingBar ratingBar = holder.getView(R.id.rb_score);
            ImageView ivLike = holder.getView(R.id.iv_like);
            ImageView ivUserPic = holder.getView(R.id.iv_user_pic);
            holder.setText(R.id.tv_date, AppHelper.trimAfter(item.getCreatTime(), ".")
            );

            AppHelper.loadCircleImage(mContext, ivUserPic, item.getPhotoUrl());
            holder.setText(R.id.tv_user_name, item.getNickName());
            holder.setText(R.id.tv_content, item.getComment());
            // Formatting with %s turns the like count into text whatever its type, so a null count
            // shows as the word null.
            holder.setText(R.id.tv_liked_count, String.format("%s", item.getLikeCount()));
            // The int cast drops the fraction, so an average of 4.7 selects 4 stars.
            ratingBar.setSelectedNumber((int) (item.getUserAvgScore()));
            holder.addOnClickListener(R.id.ll_like);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
