/*
 * Lists channel items that each wrap a post, with one layout per view type: 0 is a video cover, 1
 * a single picture, 2 a picture grid, and 5 a thin divider line. convert picks a binder by view
 * type. Each binder first fills the shared post header (tagged title, author, relative date,
 * comment count, report button) and then its own media. Any exception while binding is printed and
 * leaves the row partly bound instead of stopping the list.
 */
package app.counsel.adapter;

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
import com.aldelia.eduol.data.local.ChannelLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;

public class CounselChannelAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {

    /**
     * Shared by every Glide load. The same icon is used as placeholder and error image, and the
     * image is center-cropped before 4dp corners are rounded, so the rounding applies to the
     * cropped result.
     */
    public RequestOptions imageOptions;

    public CounselChannelAdapter(Context context, @androidx.annotation.Nullable List<ChannelLocalBean> data) {
        super(data);
        // mContext is the base adapter's field. It is set here because the constructor receives
        // the context directly.
        mContext = context;

        addItemType(0, R.layout.item_counsel_type_video);
        addItemType(1, R.layout.item_counsel_type_one_pic);
        addItemType(2, R.layout.item_counsel_type_many_pic);
        addItemType(5, R.layout.item_type_line_thin);

        imageOptions = new RequestOptions();
        imageOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    /**
     * Builds a new list that holds the same post objects. A null input throws from the for-each
     * loop.
     */
    private ArrayList<PostsLocalBean> copyPosts(List<PostsLocalBean> originList) {
        ArrayList<PostsLocalBean> newList = new ArrayList<>();
        for (PostsLocalBean posts : originList) {
            newList.add(posts);
        }
        return newList;
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelLocalBean item) {
        try {
            // Type 5 and any other type fall through with nothing bound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindOnePic(helper, item);
                    break;
                case 0:
                    bindVideo(helper, item);
                    break;
                case 2:
                    bindManyPics(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindOnePic(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsLocalBean = item.getCounselItem();
        bindPostHeader(helper, postsLocalBean);
        ImageView picIv = helper.getView(R.id.iv_pic);
        // With no media the path is empty, so Glide is given the bare host prefix.
        String imgUrl = postsLocalBean.getUrls() != null && !postsLocalBean.getUrls().isEmpty() ?
                postsLocalBean.getUrls().get(0).getUrl() : "";
        Glide.with(mContext)
                .load("http://media.example/" + imgUrl)
                .apply(imageOptions)
                .into(picIv);
    }

    private void bindVideo(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsLocalBean = item.getCounselItem();
        bindPostHeader(helper, postsLocalBean);
        if (postsLocalBean.getUrls() != null && !postsLocalBean.getUrls().isEmpty()) {
            ImageView coverIv = helper.getView(R.id.iv_cover);
            String coverUrl = postsLocalBean.getUrls().get(0).getFirstImgUrl();
            // Falls back to the media URL itself when the entry has no first-image URL. With no
            // media the cover view is left untouched.
            if (coverUrl == null) coverUrl = postsLocalBean.getUrls().get(0).getUrl();
            Glide.with(mContext)
                    .load("http://media.example/" + coverUrl)
                    .apply(imageOptions)
                    .into(coverIv);
        }
    }

    private void bindManyPics(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsLocalBean = item.getCounselItem();
        bindPostHeader(helper, postsLocalBean);
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // Every bind creates a new three-column layout manager and a new grid adapter for this
        // post's media list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter adapter = new ImageGridAdapter(postsLocalBean.getUrls());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The double-click guard drops fast repeat taps. Any image in the grid opens the post
            // detail screen, passing the post and ITEM_TYPE 1.
            if (AppHelper.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", postsLocalBean);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    private void bindPostHeader(BaseViewHolder helper, PostsLocalBean item) {
        // With labels, the title is the tagged span. Without them, the HTML title is flattened to
        // plain text. The last two characters of the creation time are cut off before TimeUtils
        // parses it, and a time shorter than two characters makes substring throw into convert's
        // catch.
        helper.setText(R.id.tv_title, item.getLabels() != null && !item.getLabels().isEmpty() ? buildTitleSpan(item) :
                com.zzhoujay.html.Html.fromHtml(item.getTitle(), 63).toString())
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(item.getUserNickName()))
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(
                        TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))
                ))
                .setText(R.id.tv_comment_count, item.getCommentCount() + "评论");
        // The icon on this id opens the report popup; it does not delete anything.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> onDeleteClick(helper));
    }

    /**
     * 举报
     */
    private void onDeleteClick(BaseViewHolder helper) {
        showReportPop(helper, helper.getView(R.id.iv_delete));
    }

    /**
     * 举报Pop
     */
    private void showReportPop(BaseViewHolder helper, View anchorView) {
        // The post is looked up by the row's current adapter position at tap time, not by the item
        // captured at bind time. A row with no position (-1) makes get throw.
        PostsLocalBean posts = getData().get(helper.getAdapterPosition()).getCounselItem();
        new XPopup.Builder(mContext)
                .atView(anchorView)
                .asCustom(new ReportPop(mContext, 5,
                        posts.getId(), posts.getUserId()))
                .show();
    }

    // 构建带标签的标题SpannableString
    private SpannableStringBuilder buildTitleSpan(PostsLocalBean posts) {
        List<TagSpanUtils.TagSpan> tags = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Each label name is followed by two spaces and gets a matching tag span. Then a space and
        // the plain title are added, so labels A and B with title T give "A  B   T".
        for (LabelLocalBean labelLocalBean : posts.getLabels()) {
            sb.append(labelLocalBean.getName()).append("  ");
            TagSpanUtils.TagSpan topicTag = new TagSpanUtils.TagSpan(labelLocalBean.getName(),
                    ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2),
                    false);
            tags.add(topicTag);
        }
        sb.append(" ").append(com.zzhoujay.html.Html.fromHtml(posts.getTitle(), 63).toString());
        return TagSpanUtils.buildSpannable(mContext, sb.toString(), tags);
    }
}
