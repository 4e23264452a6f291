/*
 * Binds each policy notice category into a button: its name goes in a text view, and its
 * background is chosen by the row's position. Exceptions while binding are printed and leave the
 * row partly bound.
 */
package app.counsel.adapter;

import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 政策通知分类按钮适配器
 */
public class PolicyNoticeAdapter extends BaseQuickAdapter<PolicyNoticeButtonRsBean.VBean, BaseViewHolder> {

    public PolicyNoticeAdapter(@androidx.annotation.NonNull List<PolicyNoticeButtonRsBean.VBean> data) {
        super(R.layout.item_policy_notice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PolicyNoticeButtonRsBean.VBean item) {
        // A failure in getView or setText is caught here, so one bad item does not stop the rest
        // of the list from binding.
        try {
            TextView contentTv = helper.getView(R.id.tv_content);
            contentTv.setText(item.getName());
            // Backgrounds are chosen by adapter position. Only positions 0, 1 and 2 get one of the
            // three button images. Positions 3 and above have their background cleared.
            switch (helper.getAdapterPosition()) {
                case 0:
                    contentTv.setBackgroundResource(R.mipmap.icon_bg_notice_button_1);
                    break;
                case 1:
                    contentTv.setBackgroundResource(R.mipmap.icon_bg_notice_button_2);
                    break;
                case 2:
                    contentTv.setBackgroundResource(R.mipmap.icon_bg_notice_button_3);
                    break;
                default:
                    // Resource 0 clears the background. A recycled view therefore does not keep
                    // the image from the position it showed before.
                    contentTv.setBackgroundResource(0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
