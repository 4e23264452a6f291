/*
 * Binds home feed rows of three layouts (a video cover, a single image and an image grid) plus a
 * thin divider row, choosing the layout from each item's view type. convert dispatches on that
 * type to a per-layout binder. Every binder first fills the shared title, author, time, comment
 * count and report button through convertCommonFields. All images load through Glide with one
 * RequestOptions object built in the constructor and shared by every row. The report button reads
 * the row's current adapter position when tapped and shows a popup anchored to the icon.
 */
package app.counsel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.ChannelLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;

/**
 * <p>类描述： 首页资记Adapter</p>
 */
public class CounselMultiAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {

    /**
     * Placeholder and error both use the same icon. Center-crop runs before the 4 dp rounded
     * corners, so the corners are cut from the already cropped bitmap.
     */
    public RequestOptions requestOptions;

    /**
     * Each type number registered here must match a value convert switches on. Type 5 has a layout
     * but no case in convert, so divider rows are inflated and left unbound.
     */
    public CounselMultiAdapter(Context context,@androidx.annotation.Nullable List<ChannelLocalBean> data) {
        super(data);
        this.mContext=context;
        addItemType(0, R.layout.item_counsel_type_video);//视频
        addItemType(1, R.layout.item_counsel_type_one_pic);//单张图片
        addItemType(2, R.layout.item_counsel_type_many_pic);//多张图片
        addItemType(5, R.layout.item_type_line_thin);//底线
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder).
                transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4))});
    }

    private ArrayList<PostsLocalBean> toArrayList(List<PostsLocalBean> ls) {
        ArrayList<PostsLocalBean> result = new ArrayList<>();
        for (PostsLocalBean item : ls) {
            result.add(item);
        }
        return result;
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelLocalBean item) {
        // An exception while binding one row is printed and swallowed. That row keeps whatever was
        // set before the failure, and binding goes on for the other rows.
        try {
            switch (helper.getItemViewType()) {

                /* 视频样式 */
                case 0x0:
                    convertCover(helper, item);
                    break;

                /* 一张图片样式 */
                case 0x1:
                    convertOneImage(helper, item);
                    break;

                /* 多张图片样式 */
                case 0x2:
                    convertManyPics(helper, item);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 视频
     *
     * @param helper BaseViewHolder ViewHolder
     * @param item   ChannelLocalBean
     */
    private void convertCover(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();

        convertCommonFields(helper, counselItem);

        // Without urls the cover is cleared and this returns after the text fields.
        if (counselItem.getUrls() == null || counselItem.getUrls().isEmpty()) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
            return;
        }

        ImageView cover = helper.getView(R.id.iv_cover);
        // The first url entry supplies the cover: its first image url when present, otherwise its
        // plain url.
        String imgUrl = counselItem.getUrls().get(0).getFirstImgUrl();

        if (imgUrl != null) {
            imgUrl = counselItem.getUrls().get(0).getFirstImgUrl();
        }else{
            imgUrl = counselItem.getUrls().get(0).getUrl();
        }

        // The stored path is relative and is appended to a fixed media host prefix.
        Glide.with(mContext).load("http://media.counsel.example/"+imgUrl)
                .apply(requestOptions)
                .into(cover);
    }

    /**
     * 一张图片
     *
     * @param helper BaseViewHolder ViewHolder
     * @param item   ChannelLocalBean
     */
    private void convertOneImage(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();

        convertCommonFields(helper, counselItem);

        ImageView ivPic = helper.getView(R.id.iv_pic);

        String imgUrl  = "";
        // With no urls the load still runs, using the prefix with an empty path instead of
        // clearing the view, so requestOptions' placeholder and error handling decide what is
        // shown.
        if (counselItem.getUrls() == null || counselItem.getUrls().isEmpty()) {
            imgUrl  = "";
        }else{
            imgUrl = counselItem.getUrls().get(0).getUrl();
        }

        Glide.with(mContext).load("http://media.counsel.example/"+imgUrl).apply(requestOptions).into(ivPic);

    }

    /**
     * 多张图片
     *
     * @param helper BaseViewHolder ViewHolder
     * @param item   ChannelLocalBean
     */
    private void convertManyPics(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean counselItem = item.getCounselItem();

        convertCommonFields(helper, counselItem);

        RecyclerView imgList = helper.getView(R.id.rv_content);
        // A new three-column grid manager and a new child adapter are created on every bind,
        // replacing the ones left from the row's previous item.
        imgList.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        ImageGridAdapter mAdapter = new ImageGridAdapter(counselItem.getUrls());
        mAdapter.bindToRecyclerView(imgList);
        // Tapping any cell opens the whole post, not the tapped image, passing the post under DATA
        // with item type 1. isDoubleClick drops a repeated tap, so only one detail screen starts.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(AppHelper.isDoubleClick()){
                return;
            }

            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", counselItem);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });

    }

    /**
     * 通用的下面的文字描述信息
     *
     * @param helper BaseViewHolder ViewHolder
     * @param item   PostsLocalBean
     */
    private void convertCommonFields(BaseViewHolder helper, PostsLocalBean item) {

        CharSequence displayedTitle;
        // A post with labels gets a title with tag chips from buildTitleSpan. Otherwise the HTML
        // in the title is parsed and only its plain text is shown.
        if (item.getLabels() == null || item.getLabels().isEmpty()) {
            String title = item.getTitle();
            displayedTitle = com.zzhoujay.html.Html.fromHtml(title, 63).toString();
        } else {
            displayedTitle = buildTitleSpan(item);
        }

        // The last two characters of the stored time are dropped before TimeUtils parses it. A
        // value shorter than two characters throws, and convert catches it.
        String createTime = item.getCreateTime().substring(0, item.getCreateTime().length() - 2);

        helper.setText(R.id.tv_title, displayedTitle)
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(item.getUserNickName()))
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(createTime)))
                .setText(R.id.tv_comment_count, item.getCommentCount() + "评论");

        // The listener is replaced on every bind. It captures the holder rather than the item, so
        // the item is looked up at tap time.
        helper.getView(R.id.iv_delete).setOnClickListener(view -> onDeleteClick(helper));
    }

    /**
     * 显示举报弹窗
     *
     * @param helper BaseViewHolder ViewHolder
     */
    private void onDeleteClick(BaseViewHolder helper) {
        showReportPop(helper, helper.getView(R.id.iv_delete));
    }

    private void showReportPop(BaseViewHolder helper, View deleteIcon) {
        // The position is read at tap time, so the popup reports the item that sits in this row
        // now, even after inserts or removals have shifted it.
        int position = helper.getAdapterPosition();
        PostsLocalBean item = getData().get(position).getCounselItem();
        new XPopup.Builder(mContext)
                .atView(deleteIcon)
                .asCustom(new ReportPop(mContext, 5, item.getId(), item.getUserId()))
                .show();
    }

    /**
     * 帖子标题Span
     *
     * @param item PostsLocalBean
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder buildTitleSpan(PostsLocalBean item) {
        // Each label name is appended with two trailing spaces and registered as a tag span with
        // fixed size, colors and radius. One extra space then separates the last tag from the
        // title text. With labels A and B and title T, the text becomes "A  B   T", and
        // TagSpanUtils styles the A and B runs.
        List<TagSpanUtils.TagSpan> spanList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (LabelLocalBean label : item.getLabels()) {
            sb.append(label.getName()).append("  ");
            spanList.add(new TagSpanUtils.TagSpan(
                    label.getName(),/* text */
                    ConvertUtils.sp2px(13)/* textSize */,
                    mContext.getResources().getColor(R.color.tagTextColor)/* textColor */,
                    mContext.getResources().getColor(R.color.tagBackgroundColor)/* solidColor */,
                    ConvertUtils.dp2px(2)/* radius */,
                    false));
        }
        sb.append(" ");
        String title = item.getTitle();
        sb.append(com.zzhoujay.html.Html.fromHtml(title, 63).toString());

        return TagSpanUtils.buildSpannable(mContext, sb.toString(), spanList);
    }


}
