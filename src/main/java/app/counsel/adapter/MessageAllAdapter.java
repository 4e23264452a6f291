/*
 * Renders a mixed feed of posts and picks a layout per item type. Type 1 is a text post, types 2
 * and 3 share one picture layout, type 4 is a teacher post with avatar, badges and a tag flow, and
 * type 5 is a thin divider. convert dispatches on the holder's view type to one binder, which
 * reads the PostsLocalBean carried by the item. Counts above 999 collapse to 999+, dates are
 * trimmed by datePart, and titles with labels are rebuilt as tagged spannables by
 * buildLabeledTitle.
 */
package app.counsel.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MessageAllLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.widget.flowlayout.HistoryTagAdapter;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAllAdapter extends BaseMultiItemQuickAdapter<MessageAllLocalBean, BaseViewHolder> {

    /**
     * Built once in the constructor: the same placeholder for loading and for errors, then a
     * centre-crop followed by 4dp rounded corners, in that order.
     */
    public RequestOptions glideOptions;

    public MessageAllAdapter(Context context, @androidx.annotation.Nullable List<MessageAllLocalBean> data) {
        super(data);
        // mContext is set from the constructor argument, so it holds a context from construction
        // on.
        mContext = context;
        //设置每一个布局类型
        addItemType(1, R.layout.item_message_all_type_text);
        // Types 2 and 3 inflate the same picture layout; their binders differ in the player icon
        // and in which URL feeds the cover.
        addItemType(2, R.layout.item_message_all_type_pic);
        addItemType(3, R.layout.item_message_all_type_pic);
        addItemType(4, R.layout.item_message_all_type_topic);
        // Type 5 has a layout but no branch in convert, so its rows are shown unbound.
        addItemType(5, R.layout.item_message_all_type_line_thin);

        glideOptions = new RequestOptions();
        glideOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ConvertUtils.dp2px(4))});
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAllLocalBean item) {
        // Any exception thrown by a binder is caught and printed here, so one malformed post
        // leaves its row partly bound instead of failing the whole list.
        try {
            switch (helper.getItemViewType()) {
                case 1: //文本类型
                    bindTextPost(helper,item);
                    break;
                case 2:  //带图类型
                    bindPicPost(helper,item);
                    break;
                case 3: //视频类型
                    bindVideoPost(helper,item);
                    break;
                case 4: //老师类型
                    bindTeacherPost(helper,item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 文本类型 */
    private void bindTextPost(BaseViewHolder helper, MessageAllLocalBean item) {
        // With no labels the title is the HTML-parsed plain text, otherwise it is the tagged
        // spannable. Each count over 999 becomes its 999+ form, so 1500 reads show 阅读999+ and 42
        // show 阅读42.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_share_count,localBean.getShareCount() > 999 ? "分享999+" : "分享" + localBean.getShareCount());

    }

    /** 带图类型 */
    private void bindPicPost(BaseViewHolder helper, MessageAllLocalBean item) {
        // Fills the same title, date and counts as the text binder, sets the player icon GONE and
        // takes the cover from the first url entry.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        //关闭播放按钮
        helper.setGone(R.id.iv_player, false);
        //主标题
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_share_count,localBean.getShareCount() > 999 ? "分享999+" : "分享" + localBean.getShareCount());
        //显示封面图
        if (localBean.getUrls() != null && !localBean.getUrls().isEmpty()) {
            // Only the first url entry is used; its path is appended to the static host and loaded
            // with 4 as the radius value.
            AppHelper.loadImageRadius(mContext, (ImageView) helper.getView(R.id.iv_cover),
                    "http://static.example/" + localBean.getUrls().get(0).getUrl(),4);
        } else {
            // Clearing matters because holders are recycled: without it, a row with no urls would
            // keep the cover of whichever post last used this view.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }

    /** 视频类型*/
    private void bindVideoPost(BaseViewHolder helper, MessageAllLocalBean item) {
        // Mirrors the picture binder, but shows the player icon and prefers the first entry's
        // firstImgUrl as the cover.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        //开启播放按钮
        helper.setGone(R.id.iv_player, true);
        //主标题
        helper.setText(R.id.tv_title,
                (localBean.getLabels() == null || localBean.getLabels().isEmpty())
                        ? com.zzhoujay.html.Html.fromHtml(localBean.getTitle(), 63).toString()
                        : buildLabeledTitle(localBean))
                .setText(R.id.tv_date,datePart(localBean.getCreateTime()))
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_share_count,localBean.getShareCount() > 999 ? "分享999+" : "分享" + localBean.getShareCount());
        //加载封面图
        if (localBean.getUrls() != null && !localBean.getUrls().isEmpty()) {
            String firstImageUrl = localBean.getUrls().get(0).getFirstImgUrl();
            // A null firstImgUrl falls back to the entry's own url; an empty string is still used
            // as is.
            String urlPath = firstImageUrl != null ? firstImageUrl : localBean.getUrls().get(0).getUrl();
            AppHelper.loadImageRadius(mContext, (ImageView) helper.getView(R.id.iv_cover),
                    "http://static.example/" + urlPath,4);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
        }
    }

    /** The first ten characters of createTime (the date); a shorter value whole, null as empty. */
    static String datePart(String createTime) {
        // Package-private and static so MessageTypeAdapter reuses the same trimming; a null time
        // yields an empty date rather than an exception.
        if (createTime == null) {
            return "";
        }
        return createTime.length() > 10 ? createTime.substring(0, 10) : createTime;
    }

    /** 老师类型*/
    private void bindTeacherPost(BaseViewHolder helper, MessageAllLocalBean item) {
        // Loads the post's icon as the title mark, and again as the VIP badge only when rzName is
        // non-empty; the avatar gets photoUrl and isVip. The title is raw text, prefixed by the
        // hashtag in 【】 when one is present, so hashtag H and title T give 【H】T. Counts over 999,
        // comments included, become 999+.
        final PostsLocalBean localBean = item.getPostsLocalBean();
        //头顶-标记图
        AppHelper.loadImageWithOptions(mContext,
                "http://static.example/" + localBean.getIcon(),
                (ImageView) helper.getView(R.id.iv_teacher_title),null);
        //头像
        AppHelper.setUserAvatarWithPlaceholder(mContext,
                helper.getView(R.id.rl_user_pic),
                localBean.getPhotoUrl(),
                localBean.getIsVip());
        // TextUtils.isEmpty treats null and empty alike, so either one hides the badge without
        // loading it.
        if (!TextUtils.isEmpty(localBean.getRzName())) {
            helper.setGone(R.id.iv_user_pic_vip,true);
            //VIP
            AppHelper.loadImageWithOptions(mContext,
                    "http://static.example/" + localBean.getIcon(),
                    (ImageView) helper.getView(R.id.iv_user_pic_vip),null);
        } else {
            helper.setGone(R.id.iv_user_pic_vip,false);
        }
        //主标题
        helper.setText(R.id.tv_title,
                TextUtils.isEmpty(localBean.getHashtagName())
                        ? localBean.getTitle()
                        : "【" + localBean.getHashtagName() + "】" + localBean.getTitle())
                .setText(R.id.tv_user_name,localBean.getNickName())
                .setText(R.id.tv_date,datePart(localBean.getCreateTime()))
                .setText(R.id.tv_teacher_title,localBean.getRzName())
                .setText(R.id.tv_read_count,localBean.getReadCount() > 999 ? "阅读999+" : "阅读" + localBean.getReadCount())
                .setText(R.id.tv_liked_count,localBean.getLikeCount() > 999 ? "赞999+" : "赞" + localBean.getLikeCount())
                .setText(R.id.tv_share_count,localBean.getShareCount() > 999 ? "分享999+" : "分享" + localBean.getShareCount())
                .setText(R.id.tv_comment_count,localBean.getCommentCount() > 999 ? "评论999+" : "评论" + localBean.getCommentCount());
        //标签流式布局
        final TagFlowLayout tagLayout = helper.getView(R.id.tfl);
        //数据适配器
        tagLayout.setAdapter(new HistoryTagAdapter<String>(localBean.getJsNames()) {
            // Each tag string is inflated as an RTextView with the flow layout as parent but not
            // attached, which leaves the layout to add it; a new adapter over jsNames is set on
            // every bind.
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                //实例化自定义控件RTextView
                RTextView tv = (RTextView) LayoutInflater.from(mContext).inflate(R.layout.item_teacher_topic_tag,
                        tagLayout, false);
                tv.setText(s); //RTextView显示文字
                return tv;
            }
        });
    }

    /** 生成带 tag 的主标题 */
    private SpannableStringBuilder buildLabeledTitle(PostsLocalBean localBean) {
        // With labels A and B and title T, the text becomes A  B   T: two spaces after each label
        // and one more before the title. There is one span description per label, with 13sp size,
        // white text on the tag background colour, a 2dp value and a false flag.
        // TagSpanUtils.buildSpannable combines the text and the spans.
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        StringBuilder titleBuilder = new StringBuilder();
        // Both callers reach this only with a non-null, non-empty labels list, so the loop always
        // runs at least once.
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
