/*
 * Shows a list of region entries (province, city and county, per the class comment) and highlights
 * the one whose code matches selectedCode in red with a check mark. Callers move the highlight
 * through setSelectedCode, which rebinds every row.
 */
package app.ui.adapter2;

import android.graphics.Color;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.AddressDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description 筛选列表(省市县)
 */
public class AddressSelectAdapter extends BaseQuickAdapter<AddressDetailsBean.VBean, BaseViewHolder> {

    /**
     * Starts at "-1", so no row is highlighted until a code is set, unless an entry's own code is
     * "-1".
     */
    public String selectedCode = "-1";

    public AddressSelectAdapter(@androidx.annotation.NonNull List<AddressDetailsBean.VBean> data) {
        super(R.layout.address_select_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressDetailsBean.VBean item) {
        TextView tv_city_name = holder.getView(R.id.tv_city_name);
        tv_city_name.setText("" + item.getName());
        if (item.getCode().equals(selectedCode)) {
            tv_city_name.setTextColor(Color.RED);
            holder.setVisible(R.id.iv_check, true);
        } else {
            tv_city_name.setTextColor(Color.BLACK);
            holder.setVisible(R.id.iv_check, false);
        }
    }

    /**
     * Every row has to be rebound so that the previously highlighted row goes back to black with
     * its check mark hidden.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
        notifyDataSetChanged();
    }
}
