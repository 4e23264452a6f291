/*
 * Binds hot-forum rows: each row of layout item_community_hot_forum shows the item's name and its
 * image, loaded with rounded corners from the media host plus the item's relative URL.
 */
package app.community.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;

import app.util.AppHelper;

import java.util.List;

/**
 * 热门论坛
 */
public class HotForumAdapter extends BaseQuickAdapter<CommunityHotForumRsBean.VBean, BaseViewHolder> {
    public HotForumAdapter(@Nullable List<CommunityHotForumRsBean.VBean> data) {
        super(R.layout.item_community_hot_forum, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityHotForumRsBean.VBean item) {
        try {
            ImageView ivIntroPic = helper.getView(R.id.iv_item_community_hot_forum_pic);
            // Adapter position counts header views too. Only positions above 0 get an image and a
            // name, so the row at position 0 keeps its layout defaults. Any exception is printed
            // and the row is left as it is.
            if (helper.getAdapterPosition() > 0) {
                AppHelper.loadImageRadius(mContext, ivIntroPic,
                        "http://media.example/" + item.getImgUrl(), 4);
                helper.setText(R.id.tv_item_community_hot_forum_content, item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
