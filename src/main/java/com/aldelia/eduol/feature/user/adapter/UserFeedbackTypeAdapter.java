/*
 * Binds feedback categories to bordered text chips, coloring each chip's text and border by the
 * item's checked flag.
 */
package com.aldelia.eduol.feature.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.UserFeedbackTypeLocalBean;
import com.ruffian.library.RTextView;

import java.util.List;

public class UserFeedbackTypeAdapter extends BaseQuickAdapter<UserFeedbackTypeLocalBean, BaseViewHolder> {

    public UserFeedbackTypeAdapter(List<UserFeedbackTypeLocalBean> list) {
        super(R.layout.item_user_feedback_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFeedbackTypeLocalBean item) {
        // Any failure while binding is printed, and the chip keeps what it already showed.
        try {
            RTextView rtv_content = helper.getView(R.id.rtv_content);
            rtv_content.setText(item.getContent());
            // Both branches set the text and border colors, so a recycled chip never keeps the
            // previous item's look. A checked chip uses the theme color for both; otherwise the
            // text is black and the border gray.
            if (item.isCheck()) {
                rtv_content.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
                rtv_content.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                rtv_content.setTextColorNormal(mContext.getResources().getColor(R.color.appBlack));
                rtv_content.setBorderColorNormal(mContext.getResources().getColor(R.color.feedbackTypeGray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
