/*
 * Binds one package review per row: the author's avatar and nickname, the review date and text,
 * the like count and a star rating. It also registers the like area as a clickable child.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ComboCommentRsBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.RatingBar;

import java.util.List;

/**
 * Description: 套餐评论列表适配器
 */

public class FastCrossCommentAdapter extends BaseQuickAdapter<ComboCommentRsBean.VBean.CommentListBean.RowsBean,
        BaseViewHolder> {

    public FastCrossCommentAdapter(List<ComboCommentRsBean.VBean.CommentListBean.RowsBean> rowsBeans) {
        super(R.layout.item_fast_cross_combo_comment, rowsBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComboCommentRsBean.VBean.CommentListBean.RowsBean bean) {
        try {
            RatingBar mRb = holder.getView(R.id.rb_score);
            ImageView mIvLike = holder.getView(R.id.iv_like);
            ImageView mIvUserPic = holder.getView(R.id.iv_user_pic);
            // The creation time is shown after MyUtils.splitCreateTime formats it, with "." as the
            // separator argument.
            holder.setText(R.id.tv_date, MyUtils.splitCreateTime(bean.getCreatTime(), "."));
            MyUtils.loadUserPic(mContext, mIvUserPic, bean.getPhotoUrl());
            holder.setText(R.id.tv_user_name, bean.getNickName());
            holder.setText(R.id.tv_content, bean.getComment());
            // Concatenating with an empty string makes the count plain text, so the CharSequence
            // overload of setText is used rather than the one that takes a string resource id.
            holder.setText(R.id.tv_liked_count, bean.getLikeCount() + "");
            // The average score is truncated, not rounded, so 3.8 selects 3.
            mRb.setSelectedNumber((int) bean.getUserAvgScore());
            // Registering ll_like sends taps on it to the item-child click listener set on this
            // adapter.
            holder.addOnClickListener(R.id.ll_like);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
