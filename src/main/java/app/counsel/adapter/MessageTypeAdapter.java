/*
 * Renders a message feed by view type: a title-only header for type 0, and a user post with
 * avatar, hashtag and credentials for type 2. Type 3 is a post with read, like and comment counts,
 * and types 4 and 5 share one layout for cover and video posts. Types 6 and 7 are thin and thick
 * dividers that get no binding. convert picks the binder from the holder's view type; binders
 * reuse MessageAllAdapter.datePart for dates and buildLabeledTitle for labeled titles, and cap
 * counts at 999+.
 */
package app.counsel.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MessageLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeAdapter extends BaseMultiItemQuickAdapter<MessageLocalBean, BaseViewHolder> {

    /**
     * Built once in the constructor: one placeholder for loading and for errors, then a
     * centre-crop followed by 4dp rounded corners.
     */
    public RequestOptions glideOptions;

    public MessageTypeAdapter(Context context, @androidx.annotation.Nullable List<MessageLocalBean> data) {
        super(data);
        // Set from the constructor argument, so mContext holds a context from construction on.
        mContext = context;
        //设置每一个布局类型
        addItemType(0, R.layout.item_message_type_title);
        // Type 1 has no layout registered here, and convert has no branch for it.
        addItemType(2, R.layout.item_message_type_topic);
        addItemType(3, R.layout.item_message_type_notice);
        // Types 4 and 5 share the forum-video layout; their binders differ only in the player
        // icon's visibility and in the cover URL chosen.
        addItemType(4, R.layout.item_message_type_forum_video);
        addItemType(5, R.layout.item_message_type_forum_video);
        addItemType(6, R.layout.item_type_line_thin);
        addItemType(7, R.layout.item_type_line_thick);

        glideOptions = new RequestOptions();
        glideOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ConvertUtils.dp2px(4))});
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLocalBean item) {
        // A binder that throws is caught here and its stack trace printed, so that row stays
        // partly bound while the rest of the list still renders.
        try {
            switch (helper.getItemViewType()) {
                case 0: //标题
                    bindTitleOnly(helper,item);
                    break;
                case 2:
                    bindUserPost(helper,item);
                    break;
                case 3:
                    bindCountsPost(helper,item);
                    break;
                case 4:
                    bindCoverPost(helper,item);
                    break;
                case 5:
                    bindVideoPost(helper,item);
                    break;
                // Types 6 and 7, and any type not registered, reach here and are left as inflated.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTitleOnly(BaseViewHolder helper, MessageLocalBean item) {
        // Header rows read the title from the MessageLocalBean itself, not from its
        // PostsLocalBean.
        helper.setText(R.id.tv_title, item.getTitle());
    }

    /** 用户发的贴子 */
    private void bindUserPost(BaseViewHolder helper, MessageLocalBean item) {
        // The avatar is loaded from photoUrl through AppHelper.loadCircleImage. The credential
        // line is the first jsNames entry, two spaces, then rzName: jsNames A and B with rzName R
        // give A  R, and a null or empty jsNames gives two spaces followed by R.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        AppHelper.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_user_pic), localBean.getPhotoUrl());
        // The hashtag slot is filled through AppHelper.stringOr with 未知 as the alternative and
        // wrapped in 【】 before the raw title, which is not HTML-parsed here.
        final String unknownStr = "未知";
        String ministry = "";
        if (localBean.getJsNames() != null && !localBean.getJsNames().isEmpty()) {
            ministry = localBean.getJsNames().get(0);
        }
        helper.setText(R.id.tv_title, "【" + AppHelper.stringOr(localBean.getHashtagName(), unknownStr) + "】" + localBean.getTitle())
                .setText(R.id.tv_user_name,localBean.getUserNickName())
                .setText(R.id.tv_eduction,ministry + "  " + localBean.getRzName())
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount());
    }

    /** 带数量统计的Post */
    private void bindCountsPost(BaseViewHolder helper, MessageLocalBean item) {
        // Unlike the cover and video binders, this one also fills the like and comment counts;
        // 1000 comments show 评论999+.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        // A non-empty label list switches the title to the tagged form. The date is the first ten
        // characters of createTime; a shorter value is shown whole and a null one as empty.
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,MessageAllAdapter.datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_comment_count,localBean.getCommentCount() > 999 ? "评论999+" : "评论" + localBean.getCommentCount());
    }

    /** 带封面图的帖子 */
    private void bindCoverPost(BaseViewHolder helper, MessageLocalBean item) {
        // A null or empty urls list leaves the cover cleared.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        //关闭播放按钮
        helper.setGone(R.id.iv_player, false);
        //主标题
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,MessageAllAdapter.datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount());
        //显示封面图
        if (localBean.getUrls() != null && !localBean.getUrls().isEmpty()) {
            // Only the first url entry feeds the cover; its path is appended to the static host
            // and loaded with 4 as the radius value.
            AppHelper.loadImageRadius(mContext, (ImageView) helper.getView(R.id.iv_cover),
                    "http://static.example/" + localBean.getUrls().get(0).getUrl(),4);
        } else {
            // Clearing also cancels any pending load, so a recycled row does not show another
            // post's cover.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }

    /** 带播放按钮的视频帖子 */
    private void bindVideoPost(BaseViewHolder helper, MessageLocalBean item) {
        // Shows the player icon and, like the cover binder, fills only the title, the date and the
        // read count.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        //开启播放按钮
        helper.setGone(R.id.iv_player, true);
        //主标题
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,MessageAllAdapter.datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount());
        //加载封面图
        if (localBean.getUrls() != null && !localBean.getUrls().isEmpty()) {
            // firstImgUrl is used when non-null; otherwise the entry's own url is used. With no
            // urls, no cover load starts and the cover is cleared.
            String firstImageUrl = localBean.getUrls().get(0).getFirstImgUrl();
            String urlPath = firstImageUrl != null ? firstImageUrl : localBean.getUrls().get(0).getUrl();
            AppHelper.loadImageRadius(mContext, (ImageView) helper.getView(R.id.iv_cover),
                    "http://static.example/" + urlPath,4);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }

    /**
     * 纯文本帖子：标题、日期与计数
     * */
    private void bindPlainPost(BaseViewHolder holder, MessageLocalBean item) {
        // Uses the raw title with no HTML parsing or labels and takes the date by a direct
        // substring, so createTime must be non-null and at least ten characters long.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        holder.setText(R.id.tv_title, localBean.getTitle())
                .setText(R.id.tv_date, localBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, localBean.getReadCount() > 999
                        ? "阅读999+"
                        : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count, localBean.getLikeCount() > 999
                        ? "赞999+"
                        : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_comment_count, localBean.getCommentCount() > 999
                        ? "评论999+"
                        : "评论" + localBean.getCommentCount());
    }

    /** 生成带 tag 的主标题 */
    private SpannableStringBuilder buildLabeledTitle(PostsLocalBean localBean) {
        // With labels A and B and title T, the text becomes A  B   T, with one span description
        // per label: 13sp, white text on the tag background colour, a 2dp value and false.
        // TagSpanUtils.buildSpannable turns the text and spans into the styled result.
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        StringBuilder titleBuilder = new StringBuilder();
        // Callers in this class reach this only with a non-null, non-empty labels list, so at
        // least one span is always built.
        for (LabelLocalBean label : localBean.getLabels()) {
            //添加标签文字
            titleBuilder.append(label.getName()).append("  ");
            TagSpanUtils.TagSpan tagSpan = new TagSpanUtils.TagSpan(
                    label.getName(),
                    ConvertUtils.sp2px(13),
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2),
                    false);
            tagSpans.add(tagSpan);
        }
        //添加标题
        titleBuilder.append(" ").append(com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString());
        return TagSpanUtils.buildSpannable(mContext, titleBuilder.toString(), tagSpans);
    }
}
