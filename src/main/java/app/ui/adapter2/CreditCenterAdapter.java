/*
 * Binds credit-center tasks: each row shows the task description, a progress bar and a count
 * against the required amount, the credit reward, and a state button. The button's colors and
 * label depend on whether the task is done, and it is registered for child clicks in either state.
 */
package app.ui.adapter2;

import android.widget.ProgressBar;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MissionRsBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description 积分中心
 */
public class CreditCenterAdapter extends BaseQuickAdapter<MissionRsBean.VBean, BaseViewHolder> {
    public CreditCenterAdapter(@androidx.annotation.NonNull List<MissionRsBean.VBean> data) {
        super(R.layout.item_rv_credit_center, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionRsBean.VBean item) {
        try {
            ProgressBar pbItemCreditCenter = holder.getView(R.id.pb_item_credit_center);
            RTextView rtvItemCreditCenterState = holder.getView(R.id.rtv_item_credit_center_state);
            // The bar's max is the required count and its progress is the current count, so 2 of 5
            // fills it 40% and the text reads "2/5". A reward of 10 prints "+10分".
            pbItemCreditCenter.setMax(item.getRequried());
            pbItemCreditCenter.setProgress(item.getCount());
            holder.setText(R.id.tv_item_credit_center_title, item.getDescripction())
                    .setText(R.id.tv_item_credit_center_duration, item.getCount() + "/" + item.getRequried())
                    .setText(R.id.rtv_item_credit_center_score, "+" + item.getCredit() + "分");
            // State 0 gets the theme-colored "去完成" (go finish) button, and every other state gets
            // the grey "已完成" (completed) look. Setting both colors each time keeps a recycled row
            // from showing the other style.
            if (item.getState() == 0){
                rtvItemCreditCenterState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                rtvItemCreditCenterState.setTextColor(mContext.getResources().getColor(R.color.white));
                rtvItemCreditCenterState.setText("去完成");
            } else {
                rtvItemCreditCenterState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.userLightGray));
                rtvItemCreditCenterState.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                rtvItemCreditCenterState.setText("已完成");
            }
            holder.addOnClickListener(R.id.rtv_item_credit_center_state);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
