/*
 * Lists the posts a user has commented on, one row per comment, with the layout chosen by item
 * view type: 0 is a video cover, 1 a single picture, 2 a picture grid, and 3 text only on the grid
 * layout with the grid hidden. convert dispatches to one init method per type. Each of these fills
 * the shared post section through initContent and the comment section through initComment, so
 * those view IDs must exist in every layout. Tapping delete removes the row locally and then asks
 * the server to delete the comment. The context passed in must be a BaseActivity, because the
 * request is bound to its lifecycle.
 */
package com.aldelia.eduol.feature.user.adapter;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.UserCommentLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.counsel.adapter.CounselPictureChildAdapter;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.zzhoujay.html.Html;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评论过的内容
 */
public class UserCommentedAdapter extends BaseMultiItemQuickAdapter<UserCommentLocalBean,BaseViewHolder> {

    /**
     * Shared Glide options for post images: the same drawable serves as placeholder and error
     * image, then center-crop is applied before 4dp rounded corners.
     */
    private RequestOptions options;

    public UserCommentedAdapter(Context mContext, List<UserCommentLocalBean> data) {
        super(data);
        // Stored so that image loading and resource lookups work; deleteComment later casts it to
        // BaseActivity.
        this.mContext = mContext;
        addItemType(0, R.layout.item_user_comment_video);
        addItemType(1, R.layout.item_user_comment_one_pic);
        addItemType(2, R.layout.item_user_comment_many_pic);
        // Types 2 and 3 share one layout. initText hides its grid and initCounselManyPic makes it
        // visible again, so a recycled view serves both types.
        addItemType(3, R.layout.item_user_comment_many_pic);
        //创建RequestOptions 设置图片加载失败等属性
        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder).transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommentLocalBean item) {
        // Any exception while binding is printed and swallowed, and the row keeps whatever fields
        // were set before it was thrown.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    initCounselVideo(helper, item);
                    break;
                case 1:
                    initCounselOnePic(helper, item);
                    break;
                case 2:
                    initCounselManyPic(helper, item);
                    break;
                case 3:
                    initText(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 纯文字列表内容设置
     */
    private void initText(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean msg = item.getItem();
        initContent(helper, item);
        initComment(helper, item.getComment());
        RecyclerView rv = helper.getView(R.id.rv_content);
        // Hidden here because a recycled many-picture row may have left the grid visible.
        rv.setVisibility(View.GONE);
    }

    /**
     * 学员空间多图列表内容设置
     */
    private void initCounselManyPic(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean msg = item.getItem();
        initContent(helper, item);
        initComment(helper, item.getComment());

        RecyclerView rvContent = helper.getView(R.id.rv_content);
        int spanCount = 3;
        // Four images use a 2-column grid narrowed to two thirds of the screen. The division
        // happens first, so a 1080 px screen gives 1080 / 3 * 2 = 720 px.
        if (msg.getUrls().size() == 4) { //如果为4张图片就设置为两列
            ViewGroup.LayoutParams parent = rvContent.getLayoutParams();
            parent.width = ScreenUtils.getScreenWidth() / 3 * 2;
            rvContent.requestLayout();
            spanCount = 2;
        } else {
            // Width is reset to full because the view may be recycled from a four-image row that
            // narrowed it.
            ViewGroup.LayoutParams parent = rvContent.getLayoutParams();
            parent.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rvContent.requestLayout();
        }
        rvContent.setVisibility(View.VISIBLE);
        //设置网格布局
        rvContent.setLayoutManager(new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false));
        // A new child adapter is created on every bind and attached to the grid, replacing the one
        // left from the recycled row.
        CounselPictureChildAdapter childAdapter = new CounselPictureChildAdapter(msg.getUrls(), msg.getType(), true);
        childAdapter.bindToRecyclerView(rvContent);
    }

    /**
     * 学员空间单图列表内容设置
     */
    private void initCounselOnePic(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean msg = item.getItem();
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Uses the first entry's image URL; a null or empty URL list leaves the path empty, so
        // only the host prefix is requested.
        String url = msg.getUrls() != null && !msg.getUrls().isEmpty() ? ((UrlsLocalBean) msg.getUrls().get(0)).getImgUrl() : "";
        Glide.with(mContext).load("https://upload.media-host.example/" + url).apply(options).into(ivPic);
        initContent(helper, item);
        initComment(helper, item.getComment());
    }

    /**
     * 学员空间视频列表内容设置
     */
    private void initCounselVideo(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean msg = item.getItem();
        ImageView ivCover = helper.getView(R.id.iv_cover);//视频封面
        ImageView ivTag = helper.getView(R.id.iv_tag);//标识内容类型
        // Type 1 posts get one tag icon, and every other type gets the other.
        ivTag.setImageResource(msg.getType() == 1 ? R.mipmap.icon_tag_counsel : R.mipmap.icon_tag_posts);
        if (msg.getUrls() != null && !msg.getUrls().isEmpty()) {
            String thumbnailUrl = ((UrlsLocalBean) msg.getUrls().get(0)).getFirstImgUrl();
            // When the first entry has no first-image URL, the entry's main URL is used as the
            // cover instead.
            if (thumbnailUrl == null) {
                //兼容旧数据出现的空封面
                thumbnailUrl = ((UrlsLocalBean) msg.getUrls().get(0)).getUrl();
            }
            Glide.with(mContext).load("https://upload.media-host.example/" + thumbnailUrl).apply(options).into(ivCover);
        } else {
            // With no URLs, an empty model is loaded through the same options, so the recycled
            // view does not keep the previous row's cover.
            Glide.with(mContext).load("").apply(options).into(ivCover);
        }

        initContent(helper, item);
        initComment(helper, item.getComment());
    }

    /**
     * 评论内容初始化
     */
    private void initComment(BaseViewHolder helper, UserCommentLocalBean.UserComment comment) {
        // Shows the comment's author, relative time and content. The time drops its last two
        // characters before parsing with TimeUtils' default pattern, so 21 characters become the
        // 19 of yyyy-MM-dd HH:mm:ss. The content is converted from HTML to plain text, with a
        // fixed placeholder when it is null.
        helper.setText(R.id.tv_comment_user_name, comment.getNickName())
                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(comment.getCreateTime().substring(0, comment.getCreateTime().length() - 2))))
                .setText(R.id.tv_comment_content, Html.fromHtml(comment.getTcontent() == null ? "暂无" : comment.getTcontent(), Html.FROM_HTML_MODE_COMPACT).toString());
        MyUtils.loadUserPic(mContext, (ImageView) helper.getView(R.id.iv_comment_user_pic), comment.getPhotoUrl());
        // The VIP badge is visible only when isVip equals 1 and is gone otherwise.
        helper.setGone(R.id.iv_comment_user_pic_vip,comment.getIsVip() == 1);
    }

    /**
     * Fills the post section shared by every layout and wires the delete icon to the item bound in
     * this call.
     */
    private void initContent(BaseViewHolder helper, UserCommentLocalBean item) {
        PostsLocalBean msg = item.getItem();
        // The label source depends on the row's type: type 1 reads getLabels and any other type
        // reads getLabelList. The type is read from the item at the holder's adapter position.
        List<LabelLocalBean> labels = getItem(helper.getAdapterPosition()).getType() == 1 ? msg.getLabels() : msg.getLabelList();
        // With at least one label, the title becomes the styled label run followed by the title;
        // otherwise it is the raw title. A like count of zero shows a fixed text instead of the
        // number.
        helper.setText(R.id.tv_title, labels != null && !labels.isEmpty() ? fontContent(msg, labels) : msg.getTitle())
                .setText(R.id.tv_read_count, msg.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(msg.getShareCount()))
                .setText(R.id.tv_comment_count, String.valueOf(msg.getCommentCount()))
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(msg.getUserNickName()))
                .setText(R.id.tv_liked_count, msg.getLikeCount() == 0 ? "赞" : String.valueOf(msg.getLikeCount()));

        MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), msg.getPhotoUrl(), msg.getIsVip());
        // The listener is set again on each bind, so it always captures the item currently bound
        // to this holder.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> onDeleteClick(helper, item));
    }

    /**
     * 删除数据
     */
    private void onDeleteClick(BaseViewHolder helper, UserCommentLocalBean item) {
        //本地删除
        int position = helper.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an adapter row, for example on a
        // second tap during removal, so nothing is removed or requested.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The row is removed before the request is sent, so the list updates at once. The
        // request's outcome only yields a toast or a printed stack trace.
        remove(position);
        //网络删除
        deleteComment(item);
    }

    /**
     * 删除评论接口请求
     */
    private void deleteComment(UserCommentLocalBean msg) {
        // Sends the comment id, the item's type, a fixed 0 and the post id. The call is bound to
        // the activity's lifecycle, runs on the IO scheduler and delivers on the main thread,
        // where the server's message is shown as a short toast.
        RetrofitHelper.getCourseService().deleteComment(msg.getComment().getId(), msg.getType(), 0, msg.getItem().getId())
                .compose(((BaseActivity) mContext).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> ToastUtils.showShort(commonNoDataRsBean.getMsg()), Throwable::printStackTrace);
    }

    /**
     * 富文本 洋红色 标签
     */
    private SpannableStringBuilder fontContent(PostsLocalBean msg, List<LabelLocalBean> labels) {
        // Each label name is appended with two spaces and gets a span of 13sp text with the tag
        // colors and a 2dp value. One more space and the HTML-stripped title follow, so labels A
        // and B with title T give "A  B   T".
        StringBuilder str = new StringBuilder();
        // Stays null when there are no labels, in which case getTextSpan is passed null.
        List<TextColorSizeHelper.SpanInfo> spans = null;
        if (labels != null && !labels.isEmpty()) {
            spans = new ArrayList<>();
            for (LabelLocalBean label : labels) {
                str.append(label.getName()).append("  ");
                spans.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
            }
            str.append(" ");
        }
        // A null title is replaced by a fixed placeholder before the HTML is reduced to plain
        // text.
        str.append(Html.fromHtml(msg.getTitle() == null ? "暂无" : msg.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TextColorSizeHelper.getTextSpan(mContext, str.toString(), spans);
    }
}
