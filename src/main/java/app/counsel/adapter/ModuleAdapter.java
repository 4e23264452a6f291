/*
 * Renders each module as a selectable chip in item_choice_type, styled only by the bean's select
 * flag. A selected chip uses the theme color for text and border over a light theme background; an
 * unselected one uses gray text, a gray line border and a white background. The look follows the
 * flag only when the item is bound again after the flag changes.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.ModuleBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModuleAdapter extends BaseQuickAdapter<ModuleBean, BaseViewHolder> {


    public ModuleAdapter(@androidx.annotation.NonNull List<ModuleBean> data) {
        super(R.layout.item_choice_type, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ModuleBean moduleBean) {
        try {
            RTextView rtvContent = baseViewHolder.getView(R.id.rtv_content);
            rtvContent.setText(moduleBean.getName());

            // Every color is set in both branches, so recycled views cannot carry another module's
            // selected look.
            if (moduleBean.isSelect()) {
                rtvContent.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
                rtvContent.setBackgroundColorNormal(mContext.getResources().getColor(R.color.lightThemeColor));
                rtvContent.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                rtvContent.setTextColorNormal(mContext.getResources().getColor(R.color.appGray));
                rtvContent.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                rtvContent.setBorderColorNormal(mContext.getResources().getColor(R.color.lineGray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
