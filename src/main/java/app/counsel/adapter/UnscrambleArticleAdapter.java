/*
 * Shows a ranked list of article titles. Each row gets a 1-based number and a hot or new tag, and
 * hot rows also have their number colored. Binding errors are printed and leave the row partly
 * bound.
 */
package app.counsel.adapter;

import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnscrambleArticleAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public UnscrambleArticleAdapter(@androidx.annotation.NonNull List<PostsLocalBean> data) {
        super(R.layout.item_teacher_unscramble_article, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {
            TextView numberTv = helper.getView(R.id.tv_number);
            RTextView tagTv = helper.getView(R.id.rtv_tag);
            // The rank is the adapter position plus one, so position 0 shows "1".
            numberTv.setText(String.valueOf(helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_title, item.getTitle());
            // Only 0 counts as hot. Any other value takes the new branch, with a black number and
            // the new tag color.
            if (item.getHotOrNew() == 0) {
                // 热点文章
                numberTv.setTextColor(mContext.getResources().getColor(R.color.teacherHot));
                tagTv.setText("热");
                tagTv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.teacherHot));
            } else {
                // 最新文章
                numberTv.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                tagTv.setText("新");
                tagTv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.teacherNew));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
