/*
 * Lists the user's own posts, picking layout and bind method by item type: 0 video cover, 1 single
 * image, 2 three-column image grid, 3 the grid layout with the grid hidden, 4 a thin divider.
 * Every post row gets title, date, counts, author and delete through bindCommonInfo. Deleting only
 * drops the row from the adapter's list, and tapping any grid image opens PostsDetailsActivity for
 * that post.
 */
package app.ui.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.UserPublishLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;

import app.counsel.adapter.ImageGridAdapter;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class UserPublishAdapter extends BaseMultiItemQuickAdapter<UserPublishLocalBean, BaseViewHolder> {

    /**
     * Shared Glide options: a placeholder while loading and on error, center crop, then 4dp
     * rounded corners.
     */
    public RequestOptions options;

    public UserPublishAdapter(Context context, @Nullable List<UserPublishLocalBean> data) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.item_posts_result_video); // 视频
        addItemType(1, R.layout.item_posts_result_one_pic); // 单图
        addItemType(2, R.layout.item_posts_result_many_pic); // 多图
        addItemType(3, R.layout.item_posts_result_many_pic);
        // Type 4 rows are separators; convert binds nothing for them.
        addItemType(4, R.layout.item_type_line_thin); // 分割线(更细)
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    public void convert(BaseViewHolder helper, UserPublishLocalBean itemData) {
        // Binding exceptions are only printed, leaving the row's views as they were.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    bindVideo(helper, itemData);
                    break;

                case 1:
                    bindOnePic(helper, itemData);
                    break;

                case 2:
                    bindMultiPic(helper, itemData);
                    break;

                case 3:
                    bindLine(helper, itemData);
                    break;
                case 4:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频类型
     *
     * @param helper
     * @param item
     */
    private void bindVideo(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean data = item.getItem();
        ImageView ivCover = helper.getView(R.id.iv_cover);
        if (data.getUrls() != null && !data.getUrls().isEmpty()) {
            // The cover is the first entry's first-image URL, or its plain URL when that is null,
            // appended to the media host prefix.
            String url = data.getUrls().get(0).getFirstImgUrl();
            if (url == null) {
                url = data.getUrls().get(0).getUrl();
            }
            Glide
                    .with(mContext)
                    .load("http://media.example/" + url)
                    .apply(options)
                    .into(ivCover);
        } else {
            // With no URLs an empty string is still loaded, so the view gets a new request instead
            // of keeping a recycled row's cover.
            Glide
                    .with(mContext)
                    .load("")
                    .apply(options)
                    .into(ivCover);
        }
        bindCommonInfo(helper, data);
    }

    /**
     * 一张图
     *
     * @param helper
     * @param item
     */
    private void bindOnePic(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean data = item.getItem();
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Takes the first entry's plain URL; with no entries only the bare media host prefix is
        // loaded.
        String url = data.getUrls() != null && !data.getUrls().isEmpty()
                ? data.getUrls().get(0).getUrl()
                : "";
        Glide
                .with(mContext)
                .load("http://media.example/" + url)
                .apply(options)
                .into(ivPic);
        bindCommonInfo(helper, data);
    }

    /**
     * 多张图片
     *
     * @param helper
     * @param item
     */
    private void bindMultiPic(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean data = item.getItem();
        bindCommonInfo(helper, data); // 绑定常见信息
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setVisibility(View.VISIBLE);
        // Always three columns whatever the image count, and the grid width is left as the layout
        // sets it.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        ImageGridAdapter gridAdapter = new ImageGridAdapter(data.getUrls());
        gridAdapter.bindToRecyclerView(rvContent);
        // Which image was tapped is not used: any tap opens the post details with the whole post
        // under DATA and ITEM_TYPE 1, after AppHelper.isDoubleClick screens out repeated taps.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppHelper.isDoubleClick()) return;
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    /**
     * 无图片，隐藏图片列表
     *
     * @param helper
     * @param item
     */
    private void bindLine(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean data = item.getItem();
        bindCommonInfo(helper, data); // 绑定常见信息
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setVisibility(View.GONE);
    }

    /**
     * 删除按钮点击事件
     *
     * @param helper
     */
    private void onDeleteClick(BaseViewHolder helper) {
        // Only calls remove with the position. No server request is made from this adapter.
        int position = helper.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to a row, so removing would use a wrong
        // index.
        if (position == RecyclerView.NO_POSITION) return;
        remove(position);
    }

    /**
     * 绑定常见界面信息
     *
     * @param helper
     * @param data
     */
    private void bindCommonInfo(BaseViewHolder helper, PostsLocalBean data) {
        // The creation time loses its last two characters before parsing, so it must be at least
        // two characters long. Titles without labels are shown raw; a like count of 0 shows "赞".
        helper
                .setText(R.id.tv_title, data.getLabelList() == null || data.getLabelList().isEmpty()
                        ? data.getTitle()
                        : buildTitle(data))
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(data.getCreateTime().substring(0, data.getCreateTime().length() - 2)))) // 时间
                .setText(R.id.tv_read_count, data.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(data.getShareCount()))
                .setText(R.id.tv_comment_count, String.valueOf(data.getCommentCount()))
                .setText(R.id.tv_user_name, AppHelper.orDefaultUnknown(data.getUserNickName()))
                .setText(R.id.tv_liked_count, data.getLikeCount() == 0
                        ? "赞"
                        : String.valueOf(data.getLikeCount()));
        AppHelper.loadCircleImage(mContext, helper.getView(R.id.iv_user_pic), data.getPhotoUrl());
        View ivDelete = helper.getView(R.id.iv_delete);
        // Set on every bind so the click always acts on this holder's current position.
        ivDelete.setOnClickListener(v -> onDeleteClick(helper));
    }

    /**
     * Called only when getLabelList is non-empty. Each label name is followed by two spaces and
     * one more space precedes the HTML-stripped title: labels A and B with title T give "A  B
     * T", each name with its own tag span.
     */
    private SpannableStringBuilder buildTitle(PostsLocalBean data) {
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (LabelLocalBean label : data.getLabelList()) {
            sb.append(label.getName()).append("  ");
            tagSpans.add(new TagSpanUtils.TagSpan(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }
        sb.append(" ").append(Html.fromHtml(data.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TagSpanUtils.buildSpannable(mContext, sb.toString(), tagSpans);
    }

}
