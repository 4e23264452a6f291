/*
 * Shows at most the first two comments of a home alert, setting each row's commenter nickname and
 * comment text.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeCommentAdapter extends BaseQuickAdapter<HomeRsBean.VBean.AlertsBean.CommentsBean, BaseViewHolder> {

    public HomeCommentAdapter(@androidx.annotation.NonNull List<HomeRsBean.VBean.AlertsBean.CommentsBean> data) {
        super(R.layout.item_home_comment, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two: five comments give two rows, one comment gives one row, and
        // an empty list gives none.
        return getData().size() <= 2 ? getData().size() : 2;
    }


    @Override
    public void convert(BaseViewHolder helper, HomeRsBean.VBean.AlertsBean.CommentsBean item) {
        try {
            helper.setText(R.id.tv_name, item.getNickNames())
                    .setText(R.id.tv_content, item.getContents());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
