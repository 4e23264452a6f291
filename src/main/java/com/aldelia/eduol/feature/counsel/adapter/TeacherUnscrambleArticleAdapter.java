/*
 * Ranks article titles in a numbered list, showing each row's 1-based position and a hot or new
 * tag coloured by the item's hotOrNew value.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.ruffian.library.RTextView;

import java.util.List;

public class TeacherUnscrambleArticleAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public TeacherUnscrambleArticleAdapter(List<PostsLocalBean> data) {
        super(R.layout.item_teacher_unscramble_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           PostsLocalBean item) {

        try {
            TextView tvNumber = helper.getView(R.id.tv_number);
            RTextView rtvTag = helper.getView(R.id.rtv_tag);
            // Adapter positions start at 0, so the first row shows 1 and the tenth shows 10.
            tvNumber.setText(String.valueOf(helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_title, item.getTitle());
            // Only 0 counts as hot and gets the hot colour on both the number and the tag. Any
            // other value, such as 1 or 2, gets the new tag and a black number.
            if (item.getHotOrNew() == 0) {
                tvNumber.setTextColor(mContext.getResources().getColor(R.color.teacherHot));
                rtvTag.setText("热");
                rtvTag.setBackgroundColorNormal(mContext.getResources().getColor(R.color.teacherHot));
            } else {
                tvNumber.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                rtvTag.setText("新");
                rtvTag.setBackgroundColorNormal(mContext.getResources().getColor(R.color.teacherNew));
            }
        } catch (Exception e) {
            // A binding exception is printed and swallowed, leaving the row partly bound.
            e.printStackTrace();
        }

    }
}
