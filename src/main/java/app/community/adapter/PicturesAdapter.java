/*
 * Binds each image of a post's picture grid from its relative URL on the media host. When showTag
 * is set, only the last image is marked with a kind tag.
 */
package app.community.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import app.util.AppHelper;

import java.util.List;

public class PicturesAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {
    /**
     * Picks the tag icon: 1 gives the counsel icon and any other value gives the posts icon.
     */
    public int type;
    public boolean showTag;

    public PicturesAdapter(@Nullable List<UrlsLocalBean> data, int type, boolean showTag) {
        super(R.layout.item_community_picture_child, data);
        this.type = type;
        this.showTag = showTag;
    }

    @Override
    public void convert(BaseViewHolder helper, UrlsLocalBean item) {
        try {
            ImageView ivPic = helper.getView(R.id.iv_item_community_picture);
            AppHelper.loadImageDefault(mContext, "http://media.example/" + item.getUrl(), ivPic);
            // 末图判断
            ImageView ivTag = helper.getView(R.id.iv_tag);
            // With three images the tag appears only at position 2. When showTag is false every
            // tag is hidden, which also clears it on recycled views.
            if (helper.getAdapterPosition() == getData().size() - 1 && showTag) {
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageResource(type == 1 ? R.mipmap.icon_tag_counsel
                        : R.mipmap.icon_tag_posts);
            } else {
                ivTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
