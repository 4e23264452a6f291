package app.ui.adapter2;

import android.widget.ProgressBar;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MissionRsBean;
import com.ruffian.library.RTextView;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * Description 积分中心
 */
public class CreditCenterAdapter extends c_2<MissionRsBean.VBean, e_2> {
    public CreditCenterAdapter(@c.b.j0 List<MissionRsBean.VBean> data) {
        super(R.layout.item_rv_credit_center, data);
    }

    @Override
    public void a(e_2 holder, MissionRsBean.VBean item) {
        try {
            ProgressBar pbItemCreditCenter = holder.c(R.id.pb_item_credit_center);
            RTextView rtvItemCreditCenterState = holder.c(R.id.rtv_item_credit_center_state);
            // The bar runs from 0 to the required count. For example, count 3 of 5 with credit 10
            // shows "3/5" and "+10分".
            pbItemCreditCenter.setMax(item.getRequried());
            pbItemCreditCenter.setProgress(item.getCount());
            holder.a(R.id.tv_item_credit_center_title, item.getDescripction())
                    .a(R.id.tv_item_credit_center_duration, item.getCount() + "/" + item.getRequried())
                    .a(R.id.rtv_item_credit_center_score, "+" + item.getCredit() + "分");
            // Only state 0 counts as unfinished. Every other value is shown as "已完成".
            if (item.getState() == 0){
                rtvItemCreditCenterState.a(x.getResources().getColor(R.color.themeColor));
                rtvItemCreditCenterState.setTextColor(x.getResources().getColor(R.color.white));
                rtvItemCreditCenterState.setText("去完成");
            } else {
                rtvItemCreditCenterState.a(x.getResources().getColor(R.color.userLightGray));
                rtvItemCreditCenterState.setTextColor(x.getResources().getColor(R.color.appBlack));
                rtvItemCreditCenterState.setText("已完成");
            }
            holder.a(R.id.rtv_item_credit_center_state);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
