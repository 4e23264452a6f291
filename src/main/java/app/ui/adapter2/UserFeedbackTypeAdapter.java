/*
 * Binds feedback-type options to rounded text views colored by each item's check flag; the
 * selection lives in the items, so a changed flag shows only after that row is bound again.
 */
package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.UserFeedbackTypeLocalBean;
import com.ruffian.library.RTextView;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 反馈类型选择适配器
 */
public class UserFeedbackTypeAdapter extends BaseQuickAdapter<UserFeedbackTypeLocalBean, BaseViewHolder> {

    public UserFeedbackTypeAdapter(@NonNull List<UserFeedbackTypeLocalBean> data) {
        super(R.layout.item_user_feedback_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserFeedbackTypeLocalBean item) {
        // A binding exception is only printed and leaves the row with whatever text and colors it
        // already had.
        try {
            RTextView tvFeedbackType = helper.getView(R.id.rtv_content);
            tvFeedbackType.setText(item.getContent());
            // Checked items get the theme color for both text and border. Unchecked items get black
            // text and a gray border.
            if (item.isCheck()) {
                tvFeedbackType.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
                tvFeedbackType.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                tvFeedbackType.setTextColorNormal(mContext.getResources().getColor(R.color.appBlack));
                tvFeedbackType.setBorderColorNormal(mContext.getResources().getColor(R.color.feedbackTypeGray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
