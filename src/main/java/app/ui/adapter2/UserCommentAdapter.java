/*
 * Lists the user's own comments, each shown with the post it was made on. The row's item type
 * picks both the layout and the bind method in convert: 0 video cover, 1 single image, 2 image
 * grid, 3 the same grid layout with the grid hidden. Every bind fills the shared post fields
 * through bindCommonInfo and the comment fields through bindCommentInfo. Tapping delete removes
 * the row at once and then sends the delete through the course service, tied to the hosting
 * activity's lifecycle.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.UserCommentLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;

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
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class UserCommentAdapter extends BaseMultiItemQuickAdapter<UserCommentLocalBean, BaseViewHolder> {

    /**
     * Shared Glide options for covers and single images: a placeholder while loading and on error,
     * center crop, then 4dp rounded corners.
     */
    public RequestOptions options;

    public UserCommentAdapter(Context context, @Nullable List<UserCommentLocalBean> data) {
        super(data);
        // deleteComment casts this context to BaseActivity, so the adapter must be built with one.
        mContext = context;
        addItemType(0, R.layout.item_user_comment_video); // 视频
        addItemType(1, R.layout.item_user_comment_one_pic); // 单图
        addItemType(2, R.layout.item_user_comment_many_pic); // 多图
        // Type 3 reuses the many-picture layout; bindLine hides its grid instead of needing a
        // separate layout.
        addItemType(3, R.layout.item_user_comment_many_pic);
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    public void convert(BaseViewHolder helper, UserCommentLocalBean itemData) {
        // Any exception while binding is only printed, so the failing row keeps whatever its views
        // already held. Types other than 0 to 3 match no case and bind nothing.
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
    private void bindVideo(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean data = item.getItem();
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // Post type 1 gets the counsel tag icon; every other type gets the posts tag.
        ivTag.setImageResource(data.getType() == 1 ? R.mipmap.icon_tag_counsel : R.mipmap.icon_tag_posts);
        if (data.getUrls() != null && !data.getUrls().isEmpty()) {
            // The cover comes from the first URL entry: its first-image URL, or its plain URL when
            // that is null, appended to the media host prefix.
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
            // With no URLs an empty string is still loaded through the same options, so the view
            // gets a new request instead of keeping a recycled row's cover.
            Glide
                    .with(mContext)
                    .load("")
                    .apply(options)
                    .into(ivCover);
        }
        bindCommonInfo(helper, item);
        bindCommentInfo(helper, item.getComment());

    }

    /**
     * 一张图
     *
     * @param helper
     * @param item
     */
    private void bindOnePic(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean data = item.getItem();
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Uses the first entry's image URL; with no entries only the bare media host prefix is
        // loaded.
        String url = data.getUrls() != null && !data.getUrls().isEmpty()
                ? data.getUrls().get(0).getImgUrl()
                : "";
        Glide
                .with(mContext)
                .load("http://media.example/" + url)
                .apply(options)
                .into(ivPic);
        bindCommonInfo(helper, item);
        bindCommentInfo(helper, item.getComment());
    }

    /**
     * 多张图片
     *
     * @param helper
     * @param item
     */
    private void bindMultiPic(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean data = item.getItem();
        bindCommonInfo(helper, item); // 绑定常见信息
        bindCommentInfo(helper, item.getComment()); // 绑定评论基本信息
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        int span = 3;
        // A null URL list throws here, and the catch in convert ends this row's binding.
        int size = data.getUrls().size();
        // 四张图时按两列显示，宽度为屏幕的三分之二
        if (size == 4) {
            span = 2;
            int screenWidth = ScreenUtils.getScreenWidth();
            rvContent.getLayoutParams().width = screenWidth / 3 * 2;
            rvContent.requestLayout();
        } else if (rvContent.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
            rvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            rvContent.requestLayout();
        }
        rvContent.setVisibility(View.VISIBLE);
        rvContent.setLayoutManager(new GridLayoutManager(mContext, span, RecyclerView.VERTICAL, false));
        ImageGridAdapter gridAdapter = new ImageGridAdapter(data.getUrls(), data.getType(), true);
        gridAdapter.bindToRecyclerView(rvContent);
    }

    /**
     * 无图片，隐藏图片列表
     *
     * @param helper
     * @param item
     */
    private void bindLine(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean data = item.getItem();
        bindCommonInfo(helper, item); // 绑定常见信息
        bindCommentInfo(helper, item.getComment()); // 绑定评论基本信息
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setVisibility(View.GONE);
    }

    /**
     * 删除按钮点击事件
     *
     * @param helper
     * @param itemData
     */
    private void onDeleteClick(BaseViewHolder helper, UserCommentLocalBean itemData) {
        // itemData is captured before remove is called with the position, so the delete request uses
        // the bound item, not whatever sits at that position afterwards.
        int position = helper.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to a row, such as a repeated tap after
        // the row was already removed; removing then would use a wrong index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The row disappears before the request is sent; deleteComment only toasts the reply, so
        // the row stays removed whatever the server answers.
        remove(position);
        deleteComment(itemData);
    }

    /**
     * 绑定常见界面信息
     *
     * @param helper
     * @param item
     */
    private void bindCommonInfo(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean data = item.getItem();
        // Which label list is read depends on the type of the entry getItem returns for this row's
        // position. Type 1 reads getLabels; anything else reads getLabelList.
        List<LabelLocalBean> labels = getItem(helper.getAdapterPosition()).getType() == 1
                ? data.getLabels()
                : data.getLabelList();
        // Without labels the raw title is shown unchanged; with labels buildTitle adds tag spans
        // and strips HTML from the title. A like count of 0 shows "赞" instead of the number.
        helper
                .setText(R.id.tv_title, labels == null || labels.isEmpty()
                        ? data.getTitle()
                        : buildTitle(data, labels))
                .setText(R.id.tv_read_count, data.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(data.getShareCount()))
                .setText(R.id.tv_comment_count, String.valueOf(data.getCommentCount()))
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(data.getUserNickName()))
                .setText(R.id.tv_liked_count, data.getLikeCount() == 0
                        ? "赞"
                        : String.valueOf(data.getLikeCount()));
        AppHelper.setUserAvatarWithPlaceholder(mContext, helper.getView(R.id.rl_user_pic), data.getPhotoUrl(), data.getIsVip());
        View ivDelete = helper.getView(R.id.iv_delete);
        // The listener is set again on every bind so it captures this bind's item, not one from an
        // earlier use of the holder.
        ivDelete.setOnClickListener(v -> onDeleteClick(helper, item));
    }

    /**
     * 绑定评论基本信息
     *
     * @param helper
     * @param comment
     */
    private void bindCommentInfo(BaseViewHolder helper, UserCommentLocalBean.UserComment comment) {
        // The last two characters of the creation time are cut before TimeUtils parses it, so the
        // string must be at least two characters long and, once cut, fit TimeUtils' default
        // pattern. Null content shows "暂无", and HTML content is reduced to plain text.
        helper
                .setText(R.id.tv_comment_user_name, comment.getNickName()) // 用户昵称
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(comment.getCreateTime().substring(0, comment.getCreateTime().length() - 2)))) // 时间
                .setText(R.id.tv_comment_content, Html.fromHtml(comment.getTcontent() == null ? "暂无" : comment.getTcontent(), Html.FROM_HTML_MODE_COMPACT).toString()); // 评论内容
        AppHelper.loadCircleImage(mContext, helper.getView(R.id.iv_comment_user_pic), comment.getPhotoUrl()); // 用户头像
        // setGone shows the VIP badge when isVip is 1 and sets it GONE otherwise.
        helper.setGone(R.id.iv_comment_user_pic_vip, comment.getIsVip() == 1);
    }

    /**
     * 删除评论
     *
     * @param item
     */
    private void deleteComment(UserCommentLocalBean item) {
        // Sends the comment id, the entry's type, a fixed 0 and the post id. Success and server
        // errors alike just toast the reply message; network errors are printed.
        RetrofitHelper.getCourseService()
                .deleteComment(item.getComment().getId(), item.getType(), 0, item.getItem().getId())
                .compose(((BaseActivity) mContext).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        reply -> ToastUtils.showShort(reply.getMsg()),
                        Throwable::printStackTrace
                );
    }

    /**
     * 构造话题 Span
     *
     * @param data
     * @param labels
     * @return
     */
    private SpannableStringBuilder buildTitle(PostsLocalBean data, List<LabelLocalBean> labels) {
        // tagSpans stays null when there are no labels, though bindCommonInfo only calls this with
        // a non-empty list.
        ArrayList<TagSpanUtils.TagSpan> tagSpans = null;
        StringBuilder sb = new StringBuilder();
        if (labels != null && !labels.isEmpty()) {
            tagSpans = new ArrayList<>();
            for (LabelLocalBean label : labels) {
                sb.append(label.getName()).append("  ");
                tagSpans.add(new TagSpanUtils.TagSpan(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
            }
            // Each label name is followed by two spaces, and one more space separates labels from
            // the title: labels A and B with title T give "A  B   T", each name with its own tag
            // span. A null title falls back to "暂无".
            sb.append(" ");
        }
        sb.append(Html.fromHtml(data.getTitle() == null ? "暂无" : data.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TagSpanUtils.buildSpannable(mContext, sb.toString(), tagSpans);
    }
}
