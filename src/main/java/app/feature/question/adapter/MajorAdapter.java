/*
 * Renders majors as left-hand filter rows. A row whose bean is marked selected shows a white
 * background and theme-coloured, larger text; every other row shows light gray with dark text.
 * Selection is read from the bean, so callers change it and refresh the adapter to move the
 * highlight.
 */
package app.feature.question.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.MajorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MajorAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {


    public MajorAdapter(@Nullable List<MajorBean> data) {
        super(R.layout.item_rv_course_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorBean item) {
        try {
            TextView professionTextView = helper.getView(R.id.tv_item_course_filter_left);
            // Both branches set background, size and colour, so a recycled row never keeps the
            // other state's look. setTextSize(float) takes sp, giving 15sp for a selected row and
            // 13sp for the others.
            if (item.isSelect()) {
                professionTextView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                professionTextView.setTextSize(15);
                professionTextView.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            } else {
                professionTextView.setBackgroundColor(mContext.getResources().getColor(R.color.courseLightGray));
                professionTextView.setTextSize(13);
                professionTextView.setTextColor(mContext.getResources().getColor(R.color.appBlack));
            }
            professionTextView.setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
