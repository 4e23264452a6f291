/*
 * Binds a mixed list of message rows (section titles, topic posts, text, picture and video forum
 * posts, and divider lines) into a RecyclerView through the BaseMultiItemQuickAdapter multi-type
 * mechanism. The constructor maps each item type number to a layout, and convert dispatches on the
 * view type to one init method per row kind, each reading the item's PostsLocalBean. Post titles
 * with labels are built by fontContent into a styled span string; titles without labels are
 * HTML-stripped plain text. Every count is capped at 999 for display, and every binding error is
 * caught and printed so one bad item does not stop the list.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MessageLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageLocalBean, BaseViewHolder> {

    private RequestOptions options;

    /**
     * Assigns the inherited mContext so the init methods can load images and read colour
     * resources, then registers type-to-layout pairs; an item whose type has no pair here cannot
     * be inflated.
     */
    public MessageAdapter(Context mContext, List<MessageLocalBean> data) {
        super(data);
        this.mContext = mContext;
        addItemType(0, R.layout.item_message_type_title);
        addItemType(2, R.layout.item_message_type_topic);
        addItemType(3, R.layout.item_message_type_notice);
        // Types 4 and 5 inflate the same layout; the only visual difference is the iv_player
        // visibility set by initForumPic and initForumVideo.
        addItemType(4, R.layout.item_message_type_forum_video);
        addItemType(5, R.layout.item_message_type_forum_video);
        // Divider types 6 and 7 only inflate a line layout; convert has no case for them, so
        // nothing is bound.
        addItemType(6, R.layout.item_type_line_thin);
        addItemType(7, R.layout.item_type_line_thick);

        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageLocalBean item) {
        // Any exception thrown while binding is printed and swallowed, so a null bean, a short
        // createTime or an empty url list leaves that row partly bound instead of crashing the
        // list.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    // 标题
                    initTitle(helper, item);
                    break;
                // Type 3 is inflated from the notice layout but bound by initForumText, so that
                // layout must hold every id initForumText sets.
                case 3:
                    // 文本帖子
                    initForumText(helper, item);
                    break;
                case 2:
                    // 话题
                    initTopic(helper, item);
                    break;
                case 4:
                    // 帖子-图文
                    initForumPic(helper, item);
                    break;
                case 5:
                    // 帖子-视频
                    initForumVideo(helper, item);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initForumPic(BaseViewHolder helper, MessageLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        // Passing false hides the play icon for picture posts; initForumVideo passes true to show
        // it.
        helper.setGone(R.id.iv_player, false);

        // A non-empty label list gives a styled title from fontContent; otherwise the HTML title
        // is reduced to plain text. The date is the first ten characters of createTime, and a
        // shorter string throws into convert's catch. Counts above 999 show the capped text, e.g.
        // 1500 becomes "阅读999+" while 42 becomes "阅读42".
        helper.setText(R.id.tv_title, postsLocalBean.getLabels() != null && !postsLocalBean.getLabels().isEmpty() ?
                fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount());

        // The first url is read without a check, so a null or empty url list throws after the text
        // fields are already set. The relative path is appended to a fixed upload host.
        MyUtils.loadRoundImage(mContext, (ImageView) helper.getView(R.id.iv_cover),
                "https://upload.jszgw.com/" + postsLocalBean.getUrls().get(0).getUrl(), 4);
    }

    private void initForumVideo(BaseViewHolder helper, MessageLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        helper.setGone(R.id.iv_player, true);
        helper.setText(R.id.tv_title,
                postsLocalBean.getLabels() != null && !postsLocalBean.getLabels().isEmpty() ? fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(),
                        Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount());

        // The cover is only loaded when at least one url exists; the first entry's firstImgUrl is
        // preferred and its plain url is used when that is null.
        if (postsLocalBean.getUrls() != null && !postsLocalBean.getUrls().isEmpty()) {
            String firstImgUrl = postsLocalBean.getUrls().get(0).getFirstImgUrl();
            String url = firstImgUrl == null ? postsLocalBean.getUrls().get(0).getUrl() : firstImgUrl;

            MyUtils.loadRoundImage(mContext,
                    (ImageView) helper.getView(R.id.iv_cover),
                    "https://upload.jszgw.com/" + url,
                    4);
        }
    }

    private void initForumText(BaseViewHolder helper, MessageLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();

        // Text posts have no cover; they add like and comment counts, each with the same 999 cap
        // as the read count.
        helper.setText(R.id.tv_title,
                        postsLocalBean.getLabels() != null &&
                                !postsLocalBean.getLabels().isEmpty() ? fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(),
                                Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count,
                        postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_comment_count, postsLocalBean.getCommentCount() > 999 ? "评论999+" : "评论" + postsLocalBean.getCommentCount())
        ;

    }

    private void initTopic(BaseViewHolder helper, MessageLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        MyUtils.loadUserPic(mContext, (ImageView) helper.getView(R.id.iv_user_pic), postsLocalBean.getPhotoUrl());
        // Takes the first jsNames entry or an empty string, so jsNames ["X","Y"] with rzName "Z"
        // shows "X  Z", and an empty list shows "  Z".
        String jsName = postsLocalBean.getJsNames() != null && !postsLocalBean.getJsNames().isEmpty() ? postsLocalBean.getJsNames().get(0) : "";
        // The hashtag is wrapped in corner brackets before the title, with "未知" passed as the
        // fallback text when the hashtag is missing.
        helper.setText(R.id.tv_title, "【" + MyUtils.setNoNullText(postsLocalBean.getHashtagName(), "未知") + "】" + postsLocalBean.getTitle())
                .setText(R.id.tv_user_name, postsLocalBean.getUserNickName())
                .setText(R.id.tv_eduction, jsName + "  " + postsLocalBean.getRzName())
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount());
    }

    private void initNotice(BaseViewHolder helper, MessageLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        helper.setText(R.id.tv_title, postsLocalBean.getTitle())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_comment_count, postsLocalBean.getCommentCount() > 999 ? "评论999+" : "评论" + postsLocalBean.getCommentCount());
    }

    /**
     * Title rows read their text from the message item itself, not from a PostsLocalBean.
     */
    private void initTitle(BaseViewHolder helper, MessageLocalBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

    /**
     * Builds the plain title string and a span description for each label, then returns the styled
     * result from TextColorSizeHelper.getTextSpan. Callers only reach it with a non-null,
     * non-empty label list.
     */
    private SpannableStringBuilder fontContent(PostsLocalBean postsLocalBean) {

        List<TextColorSizeHelper.SpanInfo> mSpans = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();


        for (LabelLocalBean label : postsLocalBean.getLabels()) {
            stringBuilder.append(label.getName()).append("  ");
            // Each span is keyed by the label's text and carries a 13sp size, white text, the tag
            // background colour, a 2dp value and a false flag.
            mSpans.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.white), mContext.getResources
                    ().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }

        // The extra space follows the two spaces after the last label, giving three spaces before
        // the title; labels "A" and "B" with title "<p>Hi</p>" produce "A  B   Hi".
        stringBuilder.append(" ").append(Html.fromHtml(postsLocalBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());

        return TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), mSpans);

    }
}
