/*
 * Binds counsel search results to a RecyclerView. It picks one of four row layouts by view type:
 * video, one picture, picture grid, or a thin divider. Each content row fills its media part first
 * and then goes through bindPostInfo for the shared title, stats, avatar and report button.
 * bindPostInfo in turn uses buildTitle to put label tags in front of the title. The report button
 * looks up the row's item again when clicked, through showReportPop, so it always acts on the post
 * at that adapter position.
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
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CounselResultLocalBean;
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
public class CounselResultAdapter extends BaseMultiItemQuickAdapter<CounselResultLocalBean, BaseViewHolder> {

    /**
     * Shared by every image load in this adapter: center-crops, then rounds corners by 4dp, and
     * shows the same placeholder drawable while loading and on error.
     */
    public RequestOptions requestOptions;

    /**
     * The constructor stores the context for Glide, popups and intents. Type 3 maps to the thin
     * line layout, and convert has no case for it, so that row is inflated with nothing bound.
     */
    public CounselResultAdapter(Context context, @Nullable List<CounselResultLocalBean> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_posts_result_video);
        addItemType(1, R.layout.item_posts_result_one_pic);
        addItemType(2, R.layout.item_posts_result_many_pic);
        addItemType(3, R.layout.item_type_line_thin);

        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4f))});
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselResultLocalBean item) {
        // Any exception thrown while binding is printed and swallowed. The row then stays partly
        // filled instead of crashing the list.
        try {
            switch (helper.getItemViewType()) {
                case 2:
                    bindManyPics(helper, item);
                    break;
                case 1:
                    bindOnePic(helper, item);
                    break;
                case 0:
                    bindVideo(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindReport(BaseViewHolder holder) {
        View ivDelete = holder.getView(R.id.iv_delete);
        showReportPop(holder, ivDelete);
    }

    private void showReportPop(BaseViewHolder holder, View v) {

        //获取是从哪里点击的
        CounselResultLocalBean item = getData().get(holder.getAdapterPosition());
        PostsLocalBean counselItem = item.getCounselItem();

        new XPopup.Builder(mContext)
                .atView(v)
                .asCustom(new ReportPop(mContext, 1, counselItem.getId(), counselItem.getUserId()))
                .show();
    }

    /*
    * 绑定多张图片
    * */
    private void bindManyPics(BaseViewHolder helper, CounselResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        bindPostInfo(helper, counselItem);
        // A fresh 3-column grid manager and a new ImageGridAdapter are attached on every bind, so
        // a recycled row never keeps the previous post's images.
        RecyclerView rvContent = (RecyclerView) helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        BaseQuickAdapter imageGridAdapter = new ImageGridAdapter(counselItem.getUrls());
        imageGridAdapter.bindToRecyclerView(rvContent);
        //每项点击查看详情
        imageGridAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Taps that come too soon after the last one are dropped, so a double tap opens the
            // details screen only once.
            if (AppHelper.isDoubleClick())
                return;

            Intent postsIntent = new Intent(mContext, PostsDetailsActivity.class);
            // The whole post object is passed as "DATA" along with ITEM_TYPE 1, and the details
            // screen is started from the adapter's context.
            postsIntent.putExtra("DATA", counselItem);
            postsIntent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(postsIntent);
        });
    }

    private void bindOnePic(BaseViewHolder helper, CounselResultLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        // Starts as an empty string, so with a null or empty URL list only the fixed prefix is
        // requested and the shared placeholder/error options apply.
        String urlStr = "";
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            urlStr = counselItem.getUrls().get(0).getUrl();
        }
        Glide.with(mContext).load("http://media.example/" + urlStr).apply(requestOptions).into(ivPic);
        bindPostInfo(helper, counselItem);
    }

    private void bindVideo(BaseViewHolder helper, CounselResultLocalBean item) {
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
            // Clearing first cancels any pending load left over from the row's previous item, so
            // it cannot replace the placeholder later.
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

        // The last two characters of the creation time are cut off before parsing, so a value 21
        // characters long is parsed from its first 19. A string shorter than two characters
        // throws, and convert catches it.
        helper.setText(R.id.tv_title, titleContent)//标题
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(counselItem.getCreateTime().substring(0, counselItem.getCreateTime().length() - 2))))//发布日期
                .setText(R.id.tv_read_count, counselItem.getReadCount() + "人阅读")//浏览量
                .setText(R.id.tv_share_count, String.valueOf(counselItem.getShareCount()))//转发量
                .setText(R.id.tv_liked_count, counselItem.getLikeCount() == 0 ? "赞" : String.valueOf(counselItem.getLikeCount()))//点赞量
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(counselItem.getUserNickName()))//用户昵称
                .setText(R.id.tv_comment_count, String.valueOf(counselItem.getCommentCount()));//评论数量

        //绑定图片
        AppHelper.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_user_pic), counselItem.getPhotoUrl());

        // The listener is reset on every bind and resolves the item only when tapped.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> bindReport(helper));
    }

    /**
     * Each label name is followed by two spaces and gets one tag span (13sp, 2dp). Then a space
     * and the HTML-stripped title are added. Labels "A" and "B" with title "T" give the text "A  B
     * T", with tags on "A" and "B".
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
