/*
 * Binds one comment per row: date, avatar, nickname, text, like count, star score, and a liked or
 * unliked icon. The like area is registered as a child click target, so taps on it reach the
 * adapter's item-child click listener. The icon only reflects the like state stored on the item.
 * Exceptions during binding are printed and swallowed.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.course.CourseCommentRsBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.RatingBar;

import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentRsBean.VBean
        .CommentListBean, BaseViewHolder> {

    private Context context;

    public CourseCommentAdapter(List<CourseCommentRsBean.VBean.CommentListBean> data, Context
            context) {
        super(R.layout.item_course_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentRsBean.VBean.CommentListBean item) {
        try {
            helper.getAdapterPosition();
            RatingBar rbScore = helper.getView(R.id.rb_score);
            ImageView ivLike = helper.getView(R.id.iv_like);
            ImageView ivUserPic = helper.getView(R.id.iv_user_pic);
            // The create time goes through splitCreateTime with "." as the separator argument.
            helper.setText(R.id.tv_date, MyUtils.splitCreateTime(item.getCreateTime(), "."));
            MyUtils.loadUserPic(mContext, ivUserPic, item.getPhotoUrl());
            helper.setText(R.id.tv_user_name, item.getNickName());
            helper.setText(R.id.tv_content, item.getContent());
            // Concatenating with "" makes the count a String. That way the CharSequence overload
            // of setText is used, not the one that takes an int as a string resource id.
            helper.setText(R.id.tv_liked_count, "" + item.getLikeCount());
            rbScore.setSelectedNumber(item.getScore());

            // Only a like state of 1 shows the liked icon; 0 and every other value show the
            // unliked one.
            switch (item.getLikeState()) {
                case 1://已点赞
                    ivLike.setImageResource(R.mipmap.icon_app_liked);
                    break;
                case 0://未点赞
                default:
                    ivLike.setImageResource(R.mipmap.icon_app_like);
                    break;
            }
            // Taps on ll_like go to whatever item-child click listener is set on this adapter;
            // this adapter never changes the like state itself.
            helper.addOnClickListener(R.id.ll_like);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
