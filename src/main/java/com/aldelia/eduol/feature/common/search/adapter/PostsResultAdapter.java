/*
 * Binds search-result posts into a multi-type list with five item types. Types 0 (text only) and 3
 * (picture grid) share the grid layout, 1 shows a video cover, 2 shows a single picture, and 4 is
 * a thin divider that is not bound. Each branch fills its media and calls initContent for the
 * shared title, date, counters, author and report button, and fontContent turns labels into styled
 * tags in the title. The grid branch keeps the grid's original width in a view tag, so it can
 * narrow the grid for four pictures and restore the width for other counts.
 */
package com.aldelia.eduol.feature.common.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.PostsResultLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;
import com.aldelia.eduol.feature.counsel.adapter.CounselPictureChildAdapter;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.lxj.xpopup.XPopup;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class PostsResultAdapter extends BaseMultiItemQuickAdapter<PostsResultLocalBean, BaseViewHolder> {
    /**
     * Used for every cover and single-picture load. It shows the placeholder while loading and on
     * error, then applies a center crop followed by 4dp rounding.
     */
    private RequestOptions options;

    public PostsResultAdapter(Context context, List<PostsResultLocalBean> data) {
        super(data);
        // The base class receives only the data, so the context for Glide, resources and starting
        // activities is set here. Types 0 and 3 are registered to the same layout.
        mContext = context;
        addItemType(0, R.layout.item_posts_result_many_pic);
        addItemType(1, R.layout.item_posts_result_video);
        addItemType(2, R.layout.item_posts_result_one_pic);
        addItemType(3, R.layout.item_posts_result_many_pic);
        addItemType(4, R.layout.item_type_line_thin);

        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsResultLocalBean item) {
        // Any binding exception is printed and swallowed, leaving that row partly filled. Type 4
        // and any unknown type keep their inflated layout.
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    initPostsText(helper, item);
                    break;
                case 1:
                    initPostsVideo(helper, item);
                    break;
                case 2:
                    initPostsOnePic(helper, item);
                    break;
                case 3:
                    initPostsManyPic(helper, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPostsText(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        // Type 0 reuses the grid layout, so the picture grid is hidden with GONE here.
        // initPostsManyPic sets it visible for picture rows.
        helper.setGone(R.id.rv_content, false);
        initContent(helper, homeItemBean);
    }

    private void initPostsManyPic(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        initContent(helper, homeItemBean);
        helper.setGone(R.id.rv_content, true);
        RecyclerView list = helper.getView(R.id.rv_content);
        int spanCount;
        // The layout width from XML is saved in a tag the first time this view is bound, before
        // any change is made. Later binds can then restore it after the four-picture case has
        // narrowed the grid.
        if (list.getTag(R.id.rv_content) == null) {
            list.setTag(R.id.rv_content, list.getLayoutParams().width);
        }
        // Four pictures use a 2-column grid two thirds of the screen wide. The division runs
        // first, so a 1080 px screen gives 360 * 2 = 720 px. Any other count uses 3 columns at the
        // saved width. requestLayout is needed because the LayoutParams are changed in place.
        if (homeItemBean.getUrls().size() == 4) {
            spanCount = 2;
            list.getLayoutParams().width = ScreenUtils.getScreenWidth() / 3 * 2;
            list.requestLayout();
        } else {
            spanCount = 3;
            list.getLayoutParams().width = (Integer) list.getTag(R.id.rv_content);
            list.requestLayout();
        }
        // A new grid manager and child adapter are built on every bind, so a recycled row shows
        // only this post's pictures.
        list.setLayoutManager(new GridLayoutManager(mContext, spanCount, RecyclerView.VERTICAL, false));
        CounselPictureChildAdapter adapter = new CounselPictureChildAdapter(homeItemBean.getUrls());
        adapter.bindToRecyclerView(list);
        // Tapping any picture opens the post details screen with the whole post and ITEM_TYPE 1,
        // which requires the bean to be Serializable or Parcelable. isFastClick drops rapid repeat
        // taps.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (MyUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", homeItemBean);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    private void initPostsOnePic(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        ImageView pic = helper.getView(R.id.iv_pic);
        // With a null or empty URL list, url stays empty and only the fixed host prefix is
        // requested, with the shared placeholder options applied.
        String url = "";
        if (homeItemBean.getUrls() != null && !homeItemBean.getUrls().isEmpty()) {
            url = homeItemBean.getUrls().get(0).getUrl();
        }
        Glide.with(mContext).load("https://upload.example/" + url).apply(options).into(pic);

        initContent(helper, homeItemBean);
    }

    private void initPostsVideo(BaseViewHolder helper, PostsResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        // With no URLs the cover view shows the placeholder.
        ImageView cover = helper.getView(R.id.iv_cover);
        if (homeItemBean.getUrls() != null && !homeItemBean.getUrls().isEmpty()) {
            // The cover uses the first entry's first-image URL and falls back to that entry's own
            // URL when the first is null.
            String url = homeItemBean.getUrls().get(0).getFirstImgUrl();
            if (url == null) {
                url = homeItemBean.getUrls().get(0).getUrl();
            }
            Glide.with(mContext).load("https://upload.example/" + url).apply(options).into(cover);
        } else {
            Glide.with(mContext).clear(cover);
            cover.setImageResource(R.mipmap.icon_normal_placeholder);
        }
        initContent(helper, homeItemBean);
    }

    private void initContent(BaseViewHolder helper, PostsLocalBean homeItemBean) {
        // An exception part-way, such as a createTime shorter than two characters, stops this
        // chain and is caught in convert. The date parses createTime minus its last two
        // characters, so a 21-character value is parsed from its first 19. A like count of 0 shows
        // the fixed like label.
        helper.setText(R.id.tv_title, homeItemBean.getLabels() != null && !homeItemBean.getLabels().isEmpty() ? fontContent(homeItemBean) : Html.fromHtml(homeItemBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(homeItemBean.getCreateTime().substring(0, homeItemBean.getCreateTime().length() - 2))))
                .setText(R.id.tv_read_count, homeItemBean.getReadCount() + "人阅读")
                .setText(R.id.tv_share_count, String.valueOf(homeItemBean.getShareCount()))
                .setText(R.id.tv_liked_count, homeItemBean.getLikeCount() == 0 ? "赞" : String.valueOf(homeItemBean.getLikeCount()))
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(homeItemBean.getUserNickName()))
                .setText(R.id.tv_comment_count, String.valueOf(homeItemBean.getCommentCount()));

        ImageView userPic = helper.getView(R.id.iv_user_pic);
        MyUtils.loadUserPic(mContext, userPic, homeItemBean.getPhotoUrl());
        View deleteView = helper.getView(R.id.iv_delete);
        // The listener captures the holder, so the item is resolved at click time from the
        // holder's current position rather than from the bind-time item.
        deleteView.setOnClickListener(v -> onDeleteClick(helper));
    }

    private void onDeleteClick(BaseViewHolder holder) {
        showReportPop(holder, holder.getView(R.id.iv_delete));
    }

    private void showReportPop(BaseViewHolder holder, View itemView) {
        // The post is looked up in the live data list at the clicked row. A report popup is then
        // anchored at the delete icon with the post id and the author id.
        PostsResultLocalBean item = getData().get(holder.getAdapterPosition());
        PostsLocalBean askItem = item.getCounselItem();
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.atView(itemView).asCustom(new ReportPop(mContext, 1, askItem.getId(), askItem.getUserId()))
                .show();
    }

    /**
     * Each label name is followed by two spaces, then one more space and the title's plain text
     * come after the labels. For example, labels A and B with title T give "A  B   T". Each label
     * gets a span entry with a 13sp size, the tag colors and a 2dp value.
     */
    private SpannableStringBuilder fontContent(PostsLocalBean homeItemBean) {
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (LabelLocalBean labelsBean : homeItemBean.getLabels()) {
            stringBuilder.append(labelsBean.getName());
            stringBuilder.append("  ");
            spanInfos.add(new TextColorSizeHelper.SpanInfo(labelsBean.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }
        stringBuilder.append(" ").append(Html.fromHtml(homeItemBean.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), spanInfos);
    }
}
