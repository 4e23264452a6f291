/*
 * Binds a feed of community videos as small or big cards. Both item types unwrap the post held by
 * each entry and fill title, like count, author name, avatar and cover the same way; only the
 * layout differs.
 */
package app.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommunityVideoLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import app.util.AppHelper;

import java.util.List;

public class VideoAdapter extends BaseMultiItemQuickAdapter<CommunityVideoLocalBean, BaseViewHolder> {
    public Context context;
    public VideoAdapter(Context context, @Nullable List<CommunityVideoLocalBean> data) {
        super(data);
        this.context = context;
        // Type 0 maps to the small card layout and type 1 to the big one; convert leaves entries
        // of any other type unbound.
        addItemType(0, R.layout.item_community_video_small);
        addItemType(1, R.layout.item_community_video_big);
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityVideoLocalBean item) {
        try {
            int itemType = helper.getItemViewType();
            switch (itemType) {
                case 0:
                case 1:
                    bindItem(helper, item.getItem());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定数据
     */
    private void bindItem(BaseViewHolder helper, PostsLocalBean item) {
        // The title is HTML converted to plain text, the author name goes through
        // orDefaultUnknown, and likes show as the number followed by "赞".
        helper.setText(R.id.tv_title, com.zzhoujay.html.Html.fromHtml(item.getTitle(), 63)
                .toString())
                .setText(R.id.tv_liked_count, item.getLikeCount() + "赞")
                .setText(R.id.tv_user_name, AppHelper.orDefaultUnknown(item.getUserNickName()));
        AppHelper.setUserAvatarWithPlaceholder(context, helper.getView(R.id.rl_user_pic),
                item.getPhotoUrl(), item.getIsVip());
        // The cover is the first URL entry's FirstImgUrl, drawn with radius 8. With no URLs the
        // request is cleared, so a recycled card does not keep an older cover.
        if (item.getUrls() != null && !item.getUrls().isEmpty()) {
            ImageView cover = helper.getView(R.id.iv_cover);
            AppHelper.loadImageRadius(context, cover, "http://media.example/"
                    + item.getUrls().get(0).getFirstImgUrl(), 8);
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
