/*
 * Binds the feed of all posts (plain text, picture, video and teacher topic posts plus thin
 * dividers) into a RecyclerView through the BaseMultiItemQuickAdapter multi-type mechanism. The
 * constructor maps each type number to a layout, and convert dispatches on the view type to an
 * init method that reads the item's PostsLocalBean. Post rows show a title, which fontContent
 * styles when the post has labels, plus the date and read, like and share counts capped at 999.
 * Topic rows add the author picture, a teacher badge, and a flow layout of tags. Binding errors
 * are caught and printed per row.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MessageAllLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class MessageAllAdapter extends BaseMultiItemQuickAdapter<MessageAllLocalBean, BaseViewHolder> {


    private RequestOptions options;

    /**
     * Stores the inherited mContext for image loading and resources, then registers the layouts;
     * types 2 and 3 share the picture layout and type 5 is a divider.
     */
    public MessageAllAdapter(Context mContext, List<MessageAllLocalBean> data) {
        super(data);
        this.mContext = mContext;
        addItemType(1, R.layout.item_message_all_type_text);
        addItemType(2, R.layout.item_message_all_type_pic);
        addItemType(3, R.layout.item_message_all_type_pic);
        addItemType(4, R.layout.item_message_all_type_topic);
        addItemType(5, R.layout.item_message_all_type_line_thin);

        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAllLocalBean item) {
        // Exceptions from any init method are printed and swallowed, so a malformed post leaves
        // its row partly bound rather than crashing the list; type 5 falls to the empty default
        // and is not bound.
        try {
            switch (helper.getItemViewType()) {
                case 1:
                    // 文本帖子
                    initText(helper, item);
                    break;
                case 4:
                    // 话题
                    initTopic(helper, item);
                    break;
                case 2:
                    // 帖子-图文
                    initPic(helper, item);
                    break;
                case 3:
                    // 帖子-视频
                    initVideo(helper, item);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPic(BaseViewHolder helper, MessageAllLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        // False hides the play icon for picture posts, and initVideo passes true to show it.
        helper.setGone(R.id.iv_player, false);

        // Labels present gives the span title from fontContent; otherwise the HTML title becomes
        // plain text. The date is the first ten characters of createTime. A share count of 1000
        // shows "分享999+", while 7 shows "分享7".
        helper.setText(R.id.tv_title, postsLocalBean.getLabels() != null && !postsLocalBean.getLabels().isEmpty() ?
                fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_share_count, postsLocalBean.getShareCount() > 999 ? "分享999+" : "分享" + postsLocalBean.getShareCount());

        // get(0) is unguarded, so a null or empty url list throws into convert's catch after the
        // text is set. The path is appended to a fixed upload host.
        MyUtils.loadRoundImage(mContext, (ImageView) helper.getView(R.id.iv_cover),
                "https://upload.jszgw.com/" + postsLocalBean.getUrls().get(0).getUrl(), 4);
    }

    private void initVideo(BaseViewHolder helper, MessageAllLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();
        helper.setGone(R.id.iv_player, true);
        helper.setText(R.id.tv_title, postsLocalBean.getLabels() != null && !postsLocalBean.getLabels().isEmpty() ? fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(),
                Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_share_count, postsLocalBean.getShareCount() > 999 ? "分享999+" : "分享" + postsLocalBean.getShareCount());

        // With no urls the cover is not loaded and the placeholder is shown.
        if (postsLocalBean.getUrls() != null && !postsLocalBean.getUrls().isEmpty()) {
            // Prefers the first entry's firstImgUrl and falls back to that entry's url when it is
            // null.
            String url = postsLocalBean.getUrls().get(0).getFirstImgUrl();
            url = url == null ? postsLocalBean.getUrls().get(0).getUrl() : url;
            MyUtils.loadRoundImage(mContext,
                    (ImageView) helper.getView(R.id.iv_cover),
                    "https://upload.jszgw.com/" + url,
                    4);
        } else {
            // Clearing first cancels any Glide request still pending on this recycled view, so a
            // cover requested for an earlier row cannot replace the placeholder set next.
            ImageView cover = helper.getView(R.id.iv_cover);
            Glide.with(mContext).clear(cover);
            cover.setImageResource(R.mipmap.icon_normal_placeholder);
        }
    }

    /**
     * Text posts carry no image; they show the title, date and the three capped counts.
     */
    private void initText(BaseViewHolder helper, MessageAllLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();

        helper.setText(R.id.tv_title,
                        postsLocalBean.getLabels() != null &&
                                !postsLocalBean.getLabels().isEmpty() ? fontContent(postsLocalBean) : Html.fromHtml(postsLocalBean.getTitle(),
                                Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))
                .setText(R.id.tv_read_count,
                        postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count,
                        postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_share_count,
                        postsLocalBean.getShareCount() > 999 ? "分享999+" : "分享" + postsLocalBean.getShareCount());
    }

    private void initTopic(BaseViewHolder helper, MessageAllLocalBean item) {
        PostsLocalBean postsLocalBean = item.getPostsLocalBean();

        // The post icon goes into the teacher-title image on every topic row, whatever rzName
        // holds.
        MyUtils.loadImage(mContext, "https://upload.jszgw.com/" + postsLocalBean.getIcon(), (ImageView) helper.getView(R.id.iv_teacher_title), null);
        // Loads the avatar into the rl_user_pic container, passing the post's isVip value along
        // with the photo url.
        MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), postsLocalBean.getPhotoUrl(), postsLocalBean.getIsVip());
        //显示讲师标签

        if (!TextUtils.isEmpty(postsLocalBean.getRzName())) {
            // A non-empty rzName shows the badge view and loads the same icon into it; an empty
            // one hides the badge.
            helper.setGone(R.id.iv_user_pic_vip, true);
            MyUtils.loadImage(mContext, "https://upload.jszgw.com/" + postsLocalBean.getIcon(), (ImageView) helper.getView(R.id.iv_user_pic_vip), null);
        } else {
            helper.setGone(R.id.iv_user_pic_vip, false);
        }

        // The title is bracketed only when the hashtag is non-empty, with no fallback text. The
        // author name comes from getNickName, and rzName fills the teacher title text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(postsLocalBean.getHashtagName()) ? postsLocalBean.getTitle() : "【" + postsLocalBean.getHashtagName() + "】" + postsLocalBean.getTitle())
                .setText(R.id.tv_user_name, postsLocalBean.getNickName())
                .setText(R.id.tv_date, postsLocalBean.getCreateTime().substring(0, 10))

                .setText(R.id.tv_teacher_title, postsLocalBean.getRzName()).setText(R.id.tv_read_count, postsLocalBean.getReadCount() > 999 ? "阅读999+" : "阅读" + postsLocalBean.getReadCount())
                .setText(R.id.tv_liked_count, postsLocalBean.getLikeCount() > 999 ? "赞999+" : "赞" + postsLocalBean.getLikeCount())
                .setText(R.id.tv_share_count, postsLocalBean.getShareCount() > 999 ? "分享999+" : "分享" + postsLocalBean.getShareCount())
                .setText(R.id.tv_comment_count, postsLocalBean.getCommentCount() > 999 ? "评论999+" : "评论" + postsLocalBean.getCommentCount());

        // A new TagAdapter is set on each bind, so a recycled row's tags are replaced by this
        // post's jsNames.
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl);
        tagFlowLayout.setAdapter(new TagAdapter<String>(postsLocalBean.getJsNames()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates with the flow layout as parent for layout params but does not attach,
                // leaving the returned tag view for TagFlowLayout to add.
                RTextView tv = (RTextView) LayoutInflater.from(mContext).inflate(R.layout.item_teacher_topic_tag,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

    }

    /**
     * Joins each label name and two spaces into one string, records a span per label, and passes
     * both to TextColorSizeHelper.getTextSpan. Callers only reach it when the label list is
     * non-null and non-empty.
     */
    private SpannableStringBuilder fontContent(PostsLocalBean postsLocalBean) {

        List<TextColorSizeHelper.SpanInfo> mSpans = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();


        for (LabelLocalBean label : postsLocalBean.getLabels()) {
            stringBuilder.append(label.getName()).append("  ");
            // Each span targets the label's text with a 13sp size, white text, the tag background
            // colour, a 2dp value and a false flag.
            mSpans.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.white), mContext.getResources
                    ().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }

        // One more space after the trailing label spaces gives three before the title, e.g. labels
        // "A","B" and title "<b>Go</b>" become "A  B   Go".
        stringBuilder.append(" ").append(Html.fromHtml(postsLocalBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());

        return TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), mSpans);

    }

}
