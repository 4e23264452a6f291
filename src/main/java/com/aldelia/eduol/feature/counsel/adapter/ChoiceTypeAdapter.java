/*
 * Shows each ModuleBean name as an RTextView chip whose normal-state text, background and border
 * colours follow the bean's select flag. The adapter only reads the flag, so changing a selection
 * means updating the beans and notifying the adapter.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.ModuleBean;
import com.ruffian.library.RTextView;

import java.util.List;

// 选课类型
public class ChoiceTypeAdapter extends BaseQuickAdapter<ModuleBean, BaseViewHolder> {

    public ChoiceTypeAdapter(List<ModuleBean> data) {
        super(R.layout.item_choice_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModuleBean item) {
        try {
            RTextView tv = holder.getView(R.id.rtv_content);
            tv.setText(item.getName());
            // Both branches set all three colours, so a recycled chip never keeps the colours of
            // the other state.
            if (item.isSelect()) {
                tv.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
                tv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.lightThemeColor));
                tv.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                tv.setTextColorNormal(mContext.getResources().getColor(R.color.appGray));
                tv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                tv.setBorderColorNormal(mContext.getResources().getColor(R.color.lineGray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
