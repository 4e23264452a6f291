/*
 * Binds notice buttons to a list, each row showing the item's name on a background image chosen by
 * the row's position.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;

import java.util.List;

public class PolicyNoticeAdapter extends BaseQuickAdapter<PolicyNoticeButtonRsBean.VBean, BaseViewHolder> {

    public PolicyNoticeAdapter(List<PolicyNoticeButtonRsBean.VBean> data) {
        super(R.layout.item_policy_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           PolicyNoticeButtonRsBean.VBean item) {

        // A binding exception is printed and swallowed, leaving whatever text or background the
        // row already had.
        try {
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getName());
            // The background is picked by adapter position, so only rows 0 to 2 get a button
            // image. From index 3 on, the background is cleared.
            switch (helper.getAdapterPosition()) {
                case 0:
                    // For example, the row at position 1 gets the second button image and position
                    // 2 the third.
                    tvContent.setBackgroundResource(R.mipmap.icon_bg_notice_button_1);
                    break;
                case 1:
                    tvContent.setBackgroundResource(R.mipmap.icon_bg_notice_button_2);
                    break;
                case 2:
                    tvContent.setBackgroundResource(R.mipmap.icon_bg_notice_button_3);
                    break;
                default:
                    // Resource 0 removes the background, so a recycled row that showed one of the
                    // first three images does not carry it to a later position.
                    tvContent.setBackgroundResource(0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
