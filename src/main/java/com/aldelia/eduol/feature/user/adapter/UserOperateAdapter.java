/*
 * Shows a user's post records in a multi-type list: type 0 is a video cover, 1 a single picture, 2
 * a picture grid, 3 text only on the grid layout with the grid hidden, and 4 a thin divider
 * layout. convert dispatches the first four types to init methods, and each of these fills the
 * shared post section through initContent. Type 4 has no case, so its layout is shown as inflated.
 * The delete icon removes the row from the adapter only, with no server call.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.UserPublishLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.adapter.CounselPictureChildAdapter;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人 点赞  评论记录
 */
public class UserOperateAdapter extends BaseMultiItemQuickAdapter<UserPublishLocalBean,BaseViewHolder> {

    /**
     * Shared Glide options: one drawable for loading and failure, then center-crop and 4dp rounded
     * corners.
     */
    private RequestOptions options;

    public UserOperateAdapter(Context mContext, List<UserPublishLocalBean> data) {
        super(data);
        this.mContext = mContext;
        addItemType(0, R.layout.item_posts_result_video);
        addItemType(1, R.layout.item_posts_result_one_pic);
        addItemType(2, R.layout.item_posts_result_many_pic);
        // Types 2 and 3 share one layout, and the grid's visibility is set on every bind for both
        // types.
        addItemType(3, R.layout.item_posts_result_many_pic);
        addItemType(4, R.layout.item_type_line_thin);
        //创建RequestOptions 设置图片加载失败等属性
        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPublishLocalBean item) {
        // Exceptions while binding are printed and swallowed, leaving the row partly filled.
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
     * Text-only rows reuse the grid layout and hide its grid, since a recycled picture row may
     * have shown it.
     */
    private void initText(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean msg = item.getItem();//PostsLocalBean
        initContent(helper,msg);
        ((RecyclerView) helper.getView(R.id.rv_content)).setVisibility(View.GONE);
    }

    //多图都在这里初始化的
    private void initCounselManyPic(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean msg = item.getItem();//PostsLocalBean
        initContent(helper,msg);
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        // Made visible again because a recycled text-only row may have hidden the grid.
        rvContent.setVisibility(View.VISIBLE);
        //设置网格布局
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        // A new child adapter is created on each bind, replacing the one left from the recycled
        // view.
        CounselPictureChildAdapter adapter = new CounselPictureChildAdapter(msg.getUrls());
        adapter.bindToRecyclerView(rvContent);
        // Tapping any image opens the post's detail screen with the post under DATA and ITEM_TYPE
        // set to 1. isFastClick drops rapid repeat taps so that the screen is not opened twice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (MyUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA",msg);
            intent.putExtra("ITEM_TYPE",1);
            mContext.startActivity(intent);
        });
    }

    private void initCounselOnePic(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean msg = item.getItem();//PostsLocalBean
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Uses the first entry's main URL; a null or empty list leaves only the host prefix to
        // load.
        String url = msg.getUrls() != null && !msg.getUrls().isEmpty() ? ((UrlsLocalBean) msg.getUrls().get(0)).getUrl() : "";
        Glide.with(mContext).load("https://upload.media-host.example/" + url).apply(options).into(ivPic);
        initContent(helper,msg);
    }

    private void initCounselVideo(BaseViewHolder helper, UserPublishLocalBean item) {
        PostsLocalBean msg = item.getItem();//PostsLocalBean
        ImageView ivCover = helper.getView(R.id.iv_cover);
        if (msg.getUrls() != null && !msg.getUrls().isEmpty()) {
            String thumbnailUrl = ((UrlsLocalBean) msg.getUrls().get(0)).getFirstImgUrl();
            // Falls back to the main URL when the first entry has no first-image URL.
            if (thumbnailUrl == null) {
                //兼容旧数据出现的空封面
                thumbnailUrl = ((UrlsLocalBean) msg.getUrls().get(0)).getUrl();
            }
            Glide.with(mContext).load("https://upload.media-host.example/" + thumbnailUrl).apply(options).into(ivCover);
        } else {
            // With no URLs, an empty model is loaded through the same options, so the recycled
            // cover view does not keep an earlier image.
            Glide.with(mContext).load("").apply(options).into(ivCover);
        }
        initContent(helper, msg);
    }


    /**
     * Fills the title, relative date, counts, author name and avatar, then wires the delete icon.
     * The date drops the last two characters of the creation time before TimeUtils parses it with
     * its default pattern, so 21 characters become the 19 of yyyy-MM-dd HH:mm:ss. A like count of
     * zero shows a fixed text, and the title gets the styled label run only when getLabelList is
     * non-empty.
     */
    private void initContent(BaseViewHolder helper, PostsLocalBean msg) {
        helper.setText(R.id.tv_title,msg.getLabelList() != null && !msg.getLabelList().isEmpty() ? fontContent(msg) : msg.getTitle())
                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(msg.getCreateTime().substring(0, msg.getCreateTime().length() - 2))))
                .setText(R.id.tv_read_count, msg.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(msg.getShareCount()))
                .setText(R.id.tv_comment_count, String.valueOf(msg.getCommentCount()))
                .setText(R.id.tv_user_name, MyUtils.setHintText(msg.getUserNickName()))
                .setText(R.id.tv_liked_count, msg.getLikeCount() == 0 ? "赞" : String.valueOf(msg.getLikeCount()));
        MyUtils.loadUserPic(mContext, (ImageView) helper.getView(R.id.iv_user_pic), msg.getPhotoUrl());
        // Set again on every bind. The position is read when the click happens, not when the row
        // is bound.
        helper.getView(R.id.iv_delete).setOnClickListener(view -> onDeleteClick(helper));
    }

    /**
     * Removes the row at the holder's current adapter position; nothing is sent to the server.
     */
    private void onDeleteClick(BaseViewHolder helper) {
        //本地删除
        remove(helper.getAdapterPosition());
    }

    /**
     * 富文本 洋红色 标签
     */
    private SpannableStringBuilder fontContent(PostsLocalBean msg) {
        // Only reached when getLabelList is non-empty. Each label name is appended with two spaces
        // and gets a 13sp span with the tag colors and a 2dp value, followed by one more space and
        // the HTML-stripped title, so labels A and B with title T give "A  B   T".
        List<TextColorSizeHelper.SpanInfo> spans = new ArrayList<>();
        StringBuilder str = new StringBuilder();
        for (LabelLocalBean label : msg.getLabelList()) {
            str.append(label.getName()).append("  ");
            spans.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }
        str.append(" ").append(Html.fromHtml(msg.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        //提示文字 富文本 RTV展示
        return TextColorSizeHelper.getTextSpan(mContext, str.toString(), spans);
    }
}
