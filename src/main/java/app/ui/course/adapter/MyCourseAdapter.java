/*
 * Binds the user's courses to rows showing the course name, the end date and a cover with rounded
 * corners. Any exception while binding is printed and ignored.
 */
package app.ui.course.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;

import app.util.AppHelper;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseRsBean.VBean, BaseViewHolder> {

    public MyCourseAdapter(@Nullable List<MyCourseRsBean.VBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCourseRsBean.VBean item) {
        try {
            // 只显示前10位日期部分
            helper.setText(R.id.tv_date, item.getEndTime().substring(0, 10));
            helper.setText(R.id.tv_course_name, item.getItemsName());
            ImageView iv = helper.getView(R.id.iv_cover);
            // The stored picture path is appended to a fixed host, and the radius value 4 is
            // passed through to AppHelper.
            AppHelper.loadImageRadius(mContext, iv, "http://www.media.example/" + item.getPicUrl(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
