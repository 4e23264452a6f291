/*
 * Binds a mixed channel feed in which each ChannelLocalBean's item type picks one of seven row
 * layouts registered in the constructor, and convert sends each row to a per-type init method. The
 * three news rows (video, one picture, many pictures) share initContent for title, author, date
 * and comment count, and their delete icon opens a report popup for the row's post. Community and
 * video rows instead host a horizontal nested RecyclerView with a fresh child adapter whose taps
 * start detail or player activities, while their "more" links post EventBus messages. The two line
 * types get no binding at all.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.aldelia.eduol.data.local.ChannelLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.lxj.xpopup.XPopup;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {

    /**
     * Shared Glide options for the single picture and the video cover: the same placeholder while
     * loading and on error, center-cropped and then rounded by 4dp, built once so every bind
     * reuses them.
     */
    private RequestOptions options;

    public ChannelAdapter(Context mContext, List<ChannelLocalBean> data) {
        super(data);
        // mContext is the field inherited from the base adapter; every Glide load, resource lookup
        // and startActivity call below reads it.
        this.mContext = mContext;

        // These view type numbers must match what ChannelLocalBean.getItemType returns: 0 to 2 are
        // news rows, 3 and 4 are nested horizontal lists, and 5 and 6 are line layouts.
        addItemType(0, R.layout.item_counsel_type_video);
        addItemType(1, R.layout.item_counsel_type_one_pic);
        addItemType(2, R.layout.item_counsel_type_many_pic);
        addItemType(3, R.layout.item_counsel_type_community);
        addItemType(4, R.layout.item_type_video);
        addItemType(5, R.layout.item_type_line_thin);
        addItemType(6, R.layout.item_type_line_thick);

        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelLocalBean item) {
        // Any exception while binding is printed and the row's date, count and images are cleared,
        // so one malformed item does not crash the list or show the recycled row's values.
        try {
            // getItemViewType returns the type registered in the constructor for this row; types 5
            // and 6 have no case, so their layouts are shown as inflated with nothing bound.
            switch (holder.getItemViewType()) {
                case 0:
                    initCounselVideo(holder, item);
                    break;
                case 1:
                    initCounselOnePic(holder, item);
                    break;
                case 2:
                    initCounselManyPic(holder, item);
                    break;
                case 3:
                    initZKCommunity(holder, item);
                    break;
                case 4:
                    initZKVideo(holder, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            clearRow(holder);
        }
    }

    /**
     * Resets the fields a failed bind may have left over from the row's earlier item.
     * holder.getView returns null for an id that is not in this row's layout, and instanceof is
     * false for null, so one list of ids serves every layout.
     */
    private void clearRow(BaseViewHolder holder) {
        for (int id : new int[]{R.id.tv_date, R.id.tv_comment_count}) {
            View text = holder.getView(id);
            if (text instanceof TextView) {
                ((TextView) text).setText("");
            }
        }
        for (int id : new int[]{R.id.iv_cover, R.id.iv_pic}) {
            View image = holder.getView(id);
            if (image instanceof ImageView) {
                // Cancels any Glide request still aimed at this view, so a late load cannot
                // overwrite the placeholder set next.
                Glide.with(mContext).clear(image);
                ((ImageView) image).setImageResource(R.mipmap.icon_normal_placeholder);
            }
        }
    }

    /**
     * Copies the child list into an ArrayList so putExtra resolves to its Serializable overload,
     * which the List type returned by getData does not match. This runs on click, outside
     * convert's try, so a null list throws there.
     */
    private ArrayList<PostsLocalBean> transformData(List<PostsLocalBean> list) {
        ArrayList<PostsLocalBean> postsLocalBeans = new ArrayList<>();
        for (PostsLocalBean postsLocalBean : list) {
            postsLocalBeans.add(postsLocalBean);
        }
        return postsLocalBeans;
    }

    /**
     * Binds the horizontal video strip, replacing the layout manager and the child adapter over
     * item.getVideoList() on every bind. A tap opens VideoPlayerActivity with the tapped post, a
     * copy of the whole strip and the tapped index.
     */
    private void initZKVideo(BaseViewHolder holder, ChannelLocalBean item) {
        List<PostsLocalBean> videoList = item.getVideoList();
        RecyclerView rv = holder.getView(R.id.rv_content);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CounselVideoChildAdapter adapter = new CounselVideoChildAdapter(videoList);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (MyUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("DATA", adapter.getItem(position));
            intent.putExtra("POSTS_VIDEO", transformData(adapter.getData()));
            intent.putExtra("POSITION", position);
            // ITEM_TYPE is 2 for posts opened from the nested community and video strips and 1 for
            // the many-picture news row.
            intent.putExtra("ITEM_TYPE", 2);
            mContext.startActivity(intent);
        });
        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                // The "more" link does not navigate by itself; it posts an EventMessage keyed by
                // this string through EventBusUtils for a subscriber to act on.
                EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_COMMUNITY_VIDEO"));
            }
        });
    }

    /**
     * Same shape as initZKVideo, but over item.getCommunityList(). A tap opens
     * PostsDetailsActivity with only the tapped post, and "more" posts a different key.
     */
    private void initZKCommunity(BaseViewHolder holder, ChannelLocalBean item) {
        List<PostsLocalBean> communityList = item.getCommunityList();
        RecyclerView rv = holder.getView(R.id.rv_content);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CounselCommunityChildAdapter adapter = new CounselCommunityChildAdapter(communityList);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (MyUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", adapter.getItem(position));
            intent.putExtra("ITEM_TYPE", 2);
            mContext.startActivity(intent);
        });
        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_COMMUNITY_HOT"));
            }
        });
    }

    /**
     * Binds a news post with several images as a three-column vertical grid. Tapping any image
     * opens the whole post with ITEM_TYPE 1, not the tapped image. counselItem must be non-null,
     * or initContent throws and convert clears the row.
     */
    private void initCounselManyPic(BaseViewHolder holder, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        initContent(holder, counselItem);
        RecyclerView rv = holder.getView(R.id.rv_content);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        CounselPictureChildAdapter adapter = new CounselPictureChildAdapter(counselItem.getUrls());
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (MyUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", counselItem);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    private void initCounselOnePic(BaseViewHolder holder, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        initContent(holder, counselItem);
        ImageView imageView = holder.getView(R.id.iv_pic);
        // With null or empty urls, an empty path is appended to the fixed prefix, so the options'
        // placeholder and error image cover the result.
        String imgUrl = (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) ?
                counselItem.getUrls().get(0).getUrl() : "";
        Glide.with(mContext)
                .load("https://upload.media.example/" + imgUrl)
                .apply(options)
                .into(imageView);
    }

    private void initCounselVideo(BaseViewHolder holder, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();
        initContent(holder, counselItem);
        // Unlike the one-picture row, no load is started when urls is null or empty, so the cover
        // stays as the view already holds it.
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            ImageView imageView = holder.getView(R.id.iv_cover);
            // The video's first-frame image is preferred, and the media url is the fallback only
            // when that is null; an empty string is kept as it is.
            String imgUrl = counselItem.getUrls().get(0).getFirstImgUrl();
            if (imgUrl == null) {
                imgUrl = counselItem.getUrls().get(0).getUrl();
            }
            Glide.with(mContext)
                    .load("https://upload.media.example/" + imgUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Fills the text shared by the three news layouts. Any null value read here, such as a missing
     * title or createTime, throws and lands in convert's catch.
     */
    private void initContent(BaseViewHolder holder, PostsLocalBean counselItem) {
        // With labels, the title becomes the styled label-plus-title text from fontContent;
        // without them, the title's HTML is parsed and reduced to plain text.
        holder.setText(R.id.tv_title, (counselItem.getLabels() != null && !counselItem.getLabels().isEmpty()) ?
                fontContent(counselItem) : Html.fromHtml(counselItem.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(counselItem.getUserNickName()))
                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(counselItem.getCreateTime()
                        .substring(0, counselItem.getCreateTime().length() - 2))))
                .setText(R.id.tv_comment_count, counselItem.getCommentCount() + "评论");
        // The listener is replaced on every bind and reads the holder's position only when tapped,
        // so a recycled row acts on the item it shows at click time.
        holder.getView(R.id.iv_delete).setOnClickListener(view -> onDeleteClick(holder));
    }

    private void onDeleteClick(BaseViewHolder holder) {
        View contentView = holder.getView(R.id.iv_delete);
        showReportPop(holder, contentView);
    }

    // 显示举报弹窗
    private void showReportPop(BaseViewHolder holder, View contentView) {
        // The holder's current adapter position indexes getData directly. The popup is anchored at
        // the delete icon, and ReportPop receives the post id and the author's user id.
        PostsLocalBean postsData = getData().get(holder.getAdapterPosition()).getCounselItem();
        new XPopup.Builder(mContext)
                .atView(contentView)
                .asCustom(new ReportPop(mContext, 5, postsData.getId(), postsData.getUserId()))
                .show();
    }

    // 设置标签字体
    private SpannableStringBuilder fontContent(PostsLocalBean item) {
        // Builds the text as each label name followed by two spaces, then one extra space, then
        // the HTML-stripped title: labels A and B with title T give "A  B   T". Each label also
        // adds a SpanInfo naming that label with a 13sp size, the tag text and background colours,
        // and a 2dp value. TextColorSizeHelper.getTextSpan turns the text and the spans into the
        // result.
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        StringBuilder fontStr = new StringBuilder();
        for (LabelLocalBean label : item.getLabels()) {
            fontStr.append(label.getName()).append("  ");
            spanInfoList.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13),
                    mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2), false));
        }
        return TextColorSizeHelper.getTextSpan(mContext, fontStr.append(" ").append(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString()).toString(), spanInfoList);
    }
}
