/*
 * Renders each major as a selectable chip in item_choice_dan, styled by the bean's select flag.
 * Selected chips get theme-colored text and border on a light theme background; the others get
 * gray text, a gray border and a white background. convert only reads the flag, so the selection
 * changes on screen only after the bean is changed and the item is bound again.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.MajorBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MajorAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {


    public MajorAdapter(@androidx.annotation.NonNull List<MajorBean> data) {
        super(R.layout.item_choice_dan, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MajorBean majorBean) {
        try {
            RTextView rtvContent = baseViewHolder.getView(R.id.rtv_content);
            rtvContent.setText(majorBean.getName());

            // Both branches set all three colors, so a recycled chip never keeps the previous
            // item's style.
            if (majorBean.isSelect()) {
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
