/*
 * Binds post search results to five view types. Type 0 is text only and reuses the grid layout
 * with the grid hidden. Type 3 is the picture grid, type 1 is video, type 2 is a single picture,
 * and type 4 is a divider line. Every content row ends in bindPostInfo, which sets the labeled
 * title, relative date, counts, avatar and a report button. The report button reads the current
 * item for its position when tapped. The grid row records its own layout width as a view tag, so
 * the width can be narrowed for four images and put back on recycled rows.
 */
package app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.PostsResultLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.html.Html;
import app.counsel.adapter.ImageGridAdapter;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;

/**
 * 搜索结果适配器
 */
public class PostsResultAdapter extends BaseMultiItemQuickAdapter<PostsResultLocalBean, BaseViewHolder> {

    /**
     * Shared load options for covers and single pictures: center-crop, then 4dp rounded corners,
     * with one placeholder for both the loading and error states.
     */
    public RequestOptions requestOptions;

    /**
     * Types 0 and 3 inflate the same layout. Type 4 has no case in convert, so it is inflated with
     * nothing bound.
     */
    public PostsResultAdapter(Context context, @Nullable List<PostsResultLocalBean> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_posts_result_many_pic);
        addItemType(1, R.layout.item_posts_result_video);
        addItemType(2, R.layout.item_posts_result_one_pic);
        addItemType(3, R.layout.item_posts_result_many_pic);
        addItemType(4, R.layout.item_type_line_thin);

        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4f))}
                );
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsResultLocalBean item) {
        // Exceptions during binding are printed and swallowed, so a malformed post leaves a partly
        // filled row rather than crashing.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    bindText(helper, item);
                    break;
                case 3:
                    bindManyPics(helper, item);
                    break;
                case 2:
                    bindOnePic(helper, item);
                    break;
                case 1:
                    bindVideo(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 绑定纯文字，隐藏图片列表
    * */
    private void bindText(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        // setGone with false hides the image grid, since this layout is shared with the grid row.
        helper.setGone(R.id.rv_content, false);
        bindPostInfo(helper, counselItem);
    }

    /*
    * 绑定多张图片
    * */
    private void bindManyPics(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        bindPostInfo(helper, counselItem);
        // The grid is made visible explicitly, because the shared layout may have been hidden by a
        // text-only bind.
        helper.setGone(R.id.rv_content, true);
        RecyclerView rvContent = (RecyclerView) helper.getView(R.id.rv_content);
        //判断是不是4张图
        int spanCount = 3;
        // The view tag keyed by the grid's own id holds the width from the layout. It is recorded
        // on first bind, so a recycled row that was narrowed for four images can get its original
        // width back.
        Object defaultWidth = rvContent.getTag(R.id.rv_content);
        if (defaultWidth == null) {
            defaultWidth = rvContent.getLayoutParams().width;
            rvContent.setTag(R.id.rv_content, defaultWidth);
        }
        // Four images are laid out 2 by 2 at two thirds of the screen width, divided first. A
        // 1080px screen gives 1080 / 3 * 2 = 720px, and a 1079px screen gives 359 * 2 = 718px. Any
        // other count uses 3 columns at the stored width.
        if (counselItem.getUrls().size() == 4) {
            spanCount = 2;
            rvContent.getLayoutParams().width = ScreenUtils.getScreenWidth() / 3 * 2;
            rvContent.requestLayout();
        } else if (rvContent.getLayoutParams().width != (Integer) defaultWidth) {
            rvContent.getLayoutParams().width = (Integer) defaultWidth;
            rvContent.requestLayout();
        }
        // A new layout manager and a new ImageGridAdapter are built on each bind, so a recycled
        // row shows only this post's images.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false));
        BaseQuickAdapter imageGridAdapter = new ImageGridAdapter(counselItem.getUrls());
        imageGridAdapter.bindToRecyclerView(rvContent);
        //每项点击查看详情
        imageGridAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Drops repeated taps, so one quick double tap does not open the details screen twice.
            if (AppHelper.isDoubleClick())
                return;

            Intent postsIntent = new Intent(mContext, PostsDetailsActivity.class);
            // The details screen receives the whole post as "DATA" and ITEM_TYPE 1.
            postsIntent.putExtra("DATA", counselItem);
            postsIntent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(postsIntent);
        });
    }

    private void bindOnePic(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        // With no URLs this stays empty, and only the fixed prefix is requested.
        String urlStr = "";
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            urlStr = counselItem.getUrls().get(0).getUrl();
        }
        Glide.with(mContext).load("http://media.example/" + urlStr).apply(requestOptions).into(ivPic);
        bindPostInfo(helper, counselItem);
    }

    private void bindVideo(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        //获取封面图片
        ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            // The first URL's cover image is preferred, and the URL itself is used when the cover
            // is null. With no URLs the cover shows the placeholder.
            String coverUrl = counselItem.getUrls().get(0).getFirstImgUrl();
            if (coverUrl == null)
                coverUrl = counselItem.getUrls().get(0).getUrl();

            Glide.with(mContext).load("http://media.example/" + coverUrl).apply(requestOptions).into(ivCover);
        } else {
            // Clearing cancels any load still in flight from the previous item, so it cannot
            // overwrite the placeholder.
            Glide.with(mContext).clear(ivCover);
            ivCover.setImageResource(R.mipmap.icon_normal_placeholder);
        }

        bindPostInfo(helper, counselItem);
    }

    private void bindPostInfo(BaseViewHolder helper, PostsLocalBean counselItem) {
        //设置博文的标题、日期、浏览量、转发量、点赞量/评论量、用户昵称
        CharSequence titleContent = counselItem.getLabels() != null && !counselItem.getLabels().isEmpty()
                ? buildTitle(counselItem)
                : Html.fromHtml(counselItem.getTitle(), 63).toString();

        // The creation time loses its last two characters before parsing. A string shorter than
        // two characters throws, and convert catches it. A like count of zero shows a word instead
        // of 0.
        helper.setText(R.id.tv_title, titleContent)
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(counselItem.getCreateTime().substring(0, counselItem.getCreateTime().length() - 2))))
                .setText(R.id.tv_read_count, counselItem.getReadCount() + "人阅读")//浏览量
                .setText(R.id.tv_share_count, String.valueOf(counselItem.getShareCount()))//转发量
                .setText(R.id.tv_liked_count, counselItem.getLikeCount() == 0 ? "赞" : String.valueOf(counselItem.getLikeCount()))//点赞量
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(counselItem.getUserNickName()))//用户昵称
                .setText(R.id.tv_comment_count, String.valueOf(counselItem.getCommentCount()));//评论数量
        //绑定图片
        AppHelper.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_user_pic), counselItem.getPhotoUrl());
        // The listener is set again on each bind and looks up the item only when clicked.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> bindReport(helper));
    }

    private void bindReport(BaseViewHolder holder) {
        View ivDelete = holder.getView(R.id.iv_delete);
        showReportPop(holder, ivDelete);
    }

    private void showReportPop(BaseViewHolder holder, View v) {

        //获取是从哪里点击的
        PostsResultLocalBean item = getData().get(holder.getAdapterPosition());
        PostsLocalBean counselItem = item.getCounselItem();

        new XPopup.Builder(mContext)
                .atView(v)
                .asCustom(new ReportPop(mContext, 1, counselItem.getId(), counselItem.getUserId()))
                .show();
    }

    /**
     * Every label name is followed by two spaces and gets a 13sp tag span. Then a space and the
     * HTML-stripped title follow. Label "A" with title "T" gives "A  " + " T" = "A   T", with a
     * tag on "A".
     */
    private SpannableStringBuilder buildTitle(PostsLocalBean item) {
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (LabelLocalBean label : item.getLabels()) {
            title.append(label.getName()).append("  ");
            TagSpanUtils.TagSpan tagSpan = new TagSpanUtils.TagSpan(label.getName(),
                    ConvertUtils.sp2px(13f),
                    mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2f), false);
            tagSpanList.add(tagSpan);
        }
        title.append(" ").append(Html.fromHtml(item.getTitle(), 63));
        return TagSpanUtils.buildSpannable(mContext, title.toString(), tagSpanList);
    }
}
