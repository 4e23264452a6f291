/*
 * Shows sub-courses as bordered chips in a filter. The bean marked selected gets theme-coloured
 * text and border, and the others get a gray border with unselected-tab text colour. Selection is
 * read from each bean at bind time.
 */
package app.feature.question.adapter;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubCourseAdapter extends BaseQuickAdapter<SubCourseBean, BaseViewHolder> {


    public SubCourseAdapter(@Nullable List<SubCourseBean> data) {
        super(R.layout.item_rv_profession_filter_right, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SubCourseBean item) {
        try {
            RTextView rtextView = helper.getView(R.id.rtv);
            // Both branches set text and border colour, so a recycled chip drops its previous
            // state.
            if (item.isSelect()) {
                rtextView.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                rtextView.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            } else {
                rtextView.setTextColor(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                rtextView.setBorderColorNormal(mContext.getResources().getColor(R.color.courseLightGray));
            }
            rtextView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
