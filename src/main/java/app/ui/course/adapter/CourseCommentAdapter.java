/*
 * Binds each course comment to a row with the author's round avatar, name, date, text, star score
 * and like count. The like icon follows the item's like state. The like area is registered as a
 * child click target, so the hosting screen gets taps on it through the base adapter's child-click
 * callback. Exceptions while binding are printed and ignored.
 */
package app.ui.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.course.CourseCommentRsBean;
import com.aldelia.eduol.widget.RatingBar;

import app.util.AppHelper;

import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentRsBean.VBean.CommentListBean, BaseViewHolder> {

    public Context context;

    public CourseCommentAdapter(@Nullable List<CourseCommentRsBean.VBean.CommentListBean> data, Context context) {
        super(R.layout.item_course_comment, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseCommentRsBean.VBean.CommentListBean item) {
        try {
            int position = helper.getAdapterPosition();

            RatingBar rbScore = helper.getView(R.id.rb_score);
            ImageView ivLike = helper.getView(R.id.iv_like);
            ImageView ivUserPic = helper.getView(R.id.iv_user_pic);

            helper.setText(R.id.tv_date, AppHelper.trimAfter(item.getCreateTime(), "."));
            AppHelper.loadCircleImage(mContext, ivUserPic, item.getPhotoUrl());
            helper.setText(R.id.tv_user_name, item.getNickName());
            helper.setText(R.id.tv_content, item.getContent());
            // The empty-string prefix makes the argument a String, so setText shows the count as
            // text rather than treating a number as a string resource id.
            helper.setText(R.id.tv_liked_count, "" + item.getLikeCount());
            rbScore.setSelectedNumber(item.getScore());
            // Only a like state of 1 counts as liked; any other value shows the unliked icon. Both
            // branches set an icon so a recycled row never keeps the previous comment's state.
            if (item.getLikeState() == 1) {
                ivLike.setImageResource(R.mipmap.icon_app_liked);
            } else {
                ivLike.setImageResource(R.mipmap.icon_app_like);
            }
            // Only registers the tap; toggling the like and updating the count is left to whoever
            // listens for child clicks.
            helper.addOnClickListener(R.id.ll_like);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
