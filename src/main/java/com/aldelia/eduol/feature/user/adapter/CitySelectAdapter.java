/*
 * Lists place names and highlights the one whose code matches selectCode, in red with a check
 * mark.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.AddressDetailsBean;

import java.util.List;

public class CitySelectAdapter extends BaseQuickAdapter<AddressDetailsBean.VBean, BaseViewHolder> {
    
    /**
     * Starts at "-1", so no row is highlighted until a code is set, unless an item's code is "-1".
     */
    private String selectCode = "-1";
    
    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
        // Rebinds every row because both the old and the new selection must be redrawn.
        notifyDataSetChanged();
    }
    
    public CitySelectAdapter(List<AddressDetailsBean.VBean> data) {
        super(R.layout.address_select_list, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, AddressDetailsBean.VBean item) {
        TextView view = helper.getView(R.id.tv_city_name);
        view.setText(item.getName()+"");
        if (item.getCode().equals(selectCode)) {
            view.setTextColor(Color.RED);
            helper.setVisible(R.id.iv_check,true);
        }else {
            // Resetting the colour and the icon matters because rows are recycled.
            view.setTextColor(Color.BLACK);
            helper.setVisible(R.id.iv_check,false);
        }
    }
}
