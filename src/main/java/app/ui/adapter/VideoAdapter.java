/*
 * Shows community video posts in a small or a big card layout, chosen by each item's type, 0 or 1.
 * Both layouts bind the same fields from the wrapped post through bindPost: plain-text title, like
 * count, author name with an official fallback, circular avatar and rounded cover.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.html.Html;
import app.util.AppHelper;

import java.util.List;

public class VideoAdapter  extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<VideoResultLocalBean, BaseViewHolder> {
    public Context context;

    public VideoAdapter(Context context, @Nullable List<VideoResultLocalBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_community_video_small);
        addItemType(1, R.layout.item_community_video_big);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoResultLocalBean item) {
        try {
            int itemType = holder.getItemViewType();
            // Other item types bind nothing. Any exception during binding is printed, and the row
            // stays partly bound.
            if (itemType == 0 || itemType == 1) {
                bindPost(holder, item.getItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPost(BaseViewHolder helper, PostsLocalBean bean) {
        // Calling toString() on the fromHtml result strips the markup, so the title shows as plain
        // text.
        helper.setText(R.id.tv_title, Html.fromHtml(bean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_liked_count, bean.getLikeCount() + "赞")
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(bean.getUserNickName()));
        AppHelper.loadCircleImage(context, helper.getView(R.id.iv_user_pic), bean.getPhotoUrl());
        // Without any URL entry, iv_cover is cleared, so a reused row does not keep its previous
        // cover.
        if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
            ImageView cover = helper.getView(R.id.iv_cover);
            // Only the first URL entry is used. Its firstImgUrl is appended to a fixed image host
            // prefix and drawn with a corner radius of 8.
            String url = "http://img.learnsite.example/" + ((UrlsLocalBean) bean.getUrls().get(0)).getFirstImgUrl();
            AppHelper.loadImageRadius(context, cover, url, 8);
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
