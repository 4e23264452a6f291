/*
 * Binds home-page alert entries into rows of item_home_info_child. Each row gets a title, a column
 * tag and a creation time as text, and a player icon toggled by the entry's state. Glide loads the
 * cover from the static host path, with placeholder and error images and a rounded-corner
 * transform. Any exception while binding is printed and the rest of that row stays as it was.
 */
package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

public class HomeInfoAdapter extends BaseQuickAdapter<HomeRsBean.VBean.AlertsBean, BaseViewHolder> {

    public HomeInfoAdapter(@androidx.annotation.NonNull List<HomeRsBean.VBean.AlertsBean> data) {
        super(R.layout.item_home_info_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsBean.VBean.AlertsBean item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.rtv_tag, item.getColumns())
                    .setText(R.id.tv_date, item.getCreateTime());
            // The flag means visible, so the player icon shows for every state except 1 and is set
            // GONE when the state equals 1.
            helper.setGone(R.id.iv_player, item.getState() != 1);
            RequestOptions options = new RequestOptions();
            // A new five-dp transform and a new options object are built on each bind, and the
            // four corner flags are passed to the transform as given.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5));
            transform.setNeedCorner(true, true, false, false);
            options.placeholder(R.mipmap.icon_normal_placeholder)
                    .error(R.mipmap.icon_normal_placeholder)
                    .transforms(new com.bumptech.glide.load.Transformation[]{transform});
            Glide.with(mContext)
                    .load("http://static.example/" + item.getImgurl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
