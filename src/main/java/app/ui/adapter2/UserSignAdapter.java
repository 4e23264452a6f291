/*
 * Binds one sign-in reward entry per row with its credit and day count; state 1 marks the day as
 * signed, swapping the reward content for the sign icon and coloring the day label with the theme
 * color.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserSignAdapter extends BaseQuickAdapter<UserSignInfoRsBean.VBean, BaseViewHolder> {

    public int itemWidth, itemHeight;
    public int itemSpacing;

    public UserSignAdapter(@NonNull List<UserSignInfoRsBean.VBean> data) {
        super(R.layout.item_rv_user_sign, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserSignInfoRsBean.VBean item) {
        // Any binding exception is only printed, leaving the row as it was.
        try {
            TextView tvDays = helper.getView(R.id.tv_item_user_sign_days);
            ImageView ivSign = helper.getView(R.id.iv_item_user_sign);
            LinearLayout llContent = helper.getView(R.id.ll_item_user_sign_content);
            helper
                    .setText(R.id.tv_credit, String.valueOf(item.getCredit()))
                    .setText(R.id.tv_item_user_sign_days, item.getDays() + "天");
            // Only state 1 counts as signed; any other value shows the credit content with black
            // day text. Both branches set all three views because holders are recycled between
            // signed and unsigned days.
            if (item.getState() == 1) {
                ivSign.setVisibility(View.VISIBLE);
                tvDays.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                llContent.setVisibility(View.GONE);
            } else {
                ivSign.setVisibility(View.GONE);
                tvDays.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                llContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
