/*
 * Binds search-result posts into a multi-type list, choosing a row layout from each item's type: 0
 * a video cover, 1 a single picture, 2 a picture grid, and 3 a thin divider that is not bound.
 * Each picture branch loads its image or images and then calls initContent, which fills the shared
 * title, date, counters, author and report button. When the post has labels, the title is a styled
 * span built by fontContent; otherwise it is the plain text of the title's HTML. All cover and
 * single-picture loads share one set of Glide options built in the constructor.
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
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CounselResultLocalBean;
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

public class CounselResultAdapter extends BaseMultiItemQuickAdapter<CounselResultLocalBean, BaseViewHolder> {
    /**
     * Used for every cover and single-picture load. It shows the placeholder while loading and on
     * error, then applies a center crop followed by rounding, so the corners are rounded on the
     * already cropped bitmap.
     */
    private RequestOptions options;

    public CounselResultAdapter(Context context, List<CounselResultLocalBean> data) {
        super(data);
        // The base class receives only the data, so the context used for Glide, resources and
        // starting activities is set here. Each registered type int maps that value of the item's
        // type to its layout.
        mContext = context;
        addItemType(0, R.layout.item_posts_result_video);
        addItemType(1, R.layout.item_posts_result_one_pic);
        addItemType(2, R.layout.item_posts_result_many_pic);
        addItemType(3, R.layout.item_type_line_thin);

        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselResultLocalBean item) {
        // Any exception while binding a row is printed and swallowed, so a bad item leaves its row
        // partly filled instead of crashing the list. Type 3 and any unknown type fall to the
        // default branch and keep their inflated layout.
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
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCounselManyPic(BaseViewHolder helper, CounselResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        initContent(helper, homeItemBean);
        RecyclerView list = helper.getView(R.id.rv_content);
        // A new 3-column grid manager and child adapter are created on every bind, so a recycled
        // row never keeps the previous post's pictures.
        list.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        CounselPictureChildAdapter adapter = new CounselPictureChildAdapter(homeItemBean.getUrls());
        adapter.bindToRecyclerView(list);
        // Tapping any picture opens the post details screen with the whole post and ITEM_TYPE 1.
        // Putting the post in the Intent requires the bean to be Serializable or Parcelable.
        // isFastClick drops rapid repeat taps.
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

    private void initCounselOnePic(BaseViewHolder helper, CounselResultLocalBean item) {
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

    private void initCounselVideo(BaseViewHolder helper, CounselResultLocalBean item) {
        PostsLocalBean homeItemBean = item.getCounselItem();
        // With no URLs any earlier load is cleared and the cover shows the placeholder.
        if (homeItemBean.getUrls() != null && !homeItemBean.getUrls().isEmpty()) {
            ImageView cover = helper.getView(R.id.iv_cover);
            // The cover uses the first entry's first-image URL and falls back to that entry's own
            // URL only when the first is null.
            String url = homeItemBean.getUrls().get(0).getFirstImgUrl();
            if (url == null) {
                url = homeItemBean.getUrls().get(0).getUrl();
            }
            Glide.with(mContext).load("https://upload.example/" + url).apply(options).into(cover);
        } else {
            ImageView cover = helper.getView(R.id.iv_cover);
            Glide.with(mContext).clear(cover);
            cover.setImageResource(R.mipmap.icon_normal_placeholder);
        }
        initContent(helper, homeItemBean);
    }

    private void initContent(BaseViewHolder helper, PostsLocalBean homeItemBean) {
        // Title, date and counters are set in one chain. An exception part-way, such as a
        // createTime shorter than two characters, stops the chain and is caught in convert. The
        // date drops the last two characters of createTime before parsing, so a 21-character value
        // is parsed from its first 19. A like count of 0 shows the fixed like label instead of the
        // number.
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
        // The listener captures the holder rather than the item, so the item is looked up at click
        // time from the holder's current position.
        deleteView.setOnClickListener(v -> onDeleteClick(helper));
    }

    private void onDeleteClick(BaseViewHolder holder) {
        showReportPop(holder, holder.getView(R.id.iv_delete));
    }

    private void showReportPop(BaseViewHolder holder, View itemView) {
        // The post is resolved from the live data list at the clicked row's adapter position. A
        // report popup is then anchored at the delete icon and given the post id and the author
        // id.
        CounselResultLocalBean item = getData().get(holder.getAdapterPosition());
        PostsLocalBean askItem = item.getCounselItem();
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.atView(itemView).asCustom(new ReportPop(mContext, 1, askItem.getId(), askItem.getUserId()))
                .show();
    }

    /**
     * Builds the text as each label name followed by two spaces, then one more space and the
     * title's plain text. For example, labels A and B with title T give "A  B   T". Each label
     * gets one span entry with a 13sp size, the tag text and background colors, and a 2dp value.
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
