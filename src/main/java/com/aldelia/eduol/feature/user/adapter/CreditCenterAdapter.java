/*
 * Binds credit tasks: a progress bar and a count of done versus required, the reward points, and a
 * state button that is highlighted while the task is open.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MissionRsBean;
import com.ruffian.library.RTextView;

import java.util.List;

public class CreditCenterAdapter extends BaseQuickAdapter<MissionRsBean.VBean, BaseViewHolder> {
    public CreditCenterAdapter(List<MissionRsBean.VBean> data) {
        super(R.layout.item_rv_credit_center, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, MissionRsBean.VBean item) {
        try {

            ProgressBar pbCredit = helper.getView(R.id.pb_item_credit_center);
            RTextView rtvState = helper.getView(R.id.rtv_item_credit_center_state);

            // Max is set before progress so the count is measured against the required number; for
            // example, 3 of 5 fills 60% and reads 3/5.
            pbCredit.setMax(item.getRequried());
            pbCredit.setProgress(item.getCount());
            helper.setText(R.id.tv_item_credit_center_title, item.getDescripction())
                .setText(R.id.tv_item_credit_center_duration, item.getCount() + "/" + item.getRequried())
                .setText(R.id.rtv_item_credit_center_score, "+" + item.getCredit() + "分");

            // Only state 0 gets the themed to-do look; every other value is shown as completed.
            if (item.getState() == 0) {
                rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                rtvState.setTextColor(mContext.getResources().getColor(R.color.white));
                rtvState.setText("去完成");
            } else {
                rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.userLightGray));
                rtvState.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                rtvState.setText("已完成");
            }
            // The state button is registered as a child click, so the host decides what a tap on
            // an open or completed task does.
            helper.addOnClickListener(R.id.rtv_item_credit_center_state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
