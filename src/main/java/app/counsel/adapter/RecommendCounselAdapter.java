/*
 * Fills each recommended item row with its name as the title and its explanation as the
 * description. Any exception is printed and the row is left as far as it got.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.RecommendCounselRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendCounselAdapter extends BaseQuickAdapter<RecommendCounselRsBean.VBean, BaseViewHolder> {

    public RecommendCounselAdapter(@androidx.annotation.NonNull List<RecommendCounselRsBean.VBean> data) {
        super(R.layout.item_message_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendCounselRsBean.VBean item) {
        try {
            helper
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, item.getExplains());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
