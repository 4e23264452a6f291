/*
 * Renders a feed of counsel posts in three layouts (video cover, single picture, picture grid)
 * plus a thin separator row, chosen by each item's view type. Each content row goes through
 * initContent for title, author, date, comment count and the delete icon; the layout-specific
 * method then loads images through Glide with shared rounded-corner options. Tapping a grid
 * picture opens the post details screen with the post. Tapping the delete icon opens a report
 * popup anchored to it for the post at that holder's current position.
 */
package com.aldelia.eduol.feature.counsel.adapter;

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
import com.aldelia.eduol.data.local.ChannelLocalBean;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.lxj.xpopup.XPopup;
import com.zzhoujay.html.Html;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {


    /**
     * Built once and shared by every load: a placeholder for loading and errors, center crop, then
     * corners rounded by 4dp.
     */
    private RequestOptions options;

    public ServiceDetailsAdapter(Context context, List<ChannelLocalBean> data) {
        super(data);
        // Set before any binding because every binder and click handler reads mContext.
        mContext = context;
        addItemType(0, R.layout.item_counsel_type_video);
        addItemType(1, R.layout.item_counsel_type_one_pic);
        addItemType(2, R.layout.item_counsel_type_many_pic);
        // Type 5 has a layout but no branch in convert, so separator rows are inflated and left
        // unbound.
        addItemType(5, R.layout.item_type_line_thin);
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ChannelLocalBean item) {
        try {
            // Types 0, 1 and 2 go to the video, one-picture and grid binders; any other type,
            // including 5, hits default and binds nothing.
            switch (helper.getItemViewType()) {
                case 0:
                    initCounselVideo(helper, item);
                    break;
                case 2:
                    initCounselManyPic(helper, item);
                    break;
                case 1:
                    initCounselOnePic(helper, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A failure inside any binder is printed, and the row keeps whatever was set before
            // the failing step.
            e.printStackTrace();
        }
    }

    /**
     * Copies each entry into a new ArrayList in the same order; the elements themselves are
     * shared, not copied.
     */
    private ArrayList<PostsLocalBean> transformData(List<PostsLocalBean> list) {
        ArrayList<PostsLocalBean> postsLocalBeans = new ArrayList<>();
        for (PostsLocalBean item : list) {
            postsLocalBeans.add(item);
        }
        return postsLocalBeans;
    }

    private void initCounselManyPic(BaseViewHolder helper,
                                    ChannelLocalBean item) {
        PostsLocalBean counsel = item.getCounselItem();
        initContent(helper, counsel);
        RecyclerView recyclerView = helper.getView(R.id.rv_content);//九宫格图片的recycleview
        // The grid is three columns wide, so 5 pictures fill one full row and two cells of a
        // second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new child adapter is built on every bind, so a recycled row's grid is replaced by the
        // current post's pictures.
        CounselPictureChildAdapter counselPictureChildAdapter = new CounselPictureChildAdapter(counsel.getUrls());
        counselPictureChildAdapter.bindToRecyclerView(recyclerView);
        counselPictureChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns early when MyUtils.isFastClick reports true, dropping that tap.
            if (MyUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            // The post goes under "DATA" and type 1 under "ITEM_TYPE". The tapped position is not
            // used, so every picture in the grid opens the same post.
            intent.putExtra("DATA", counsel);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    private void initCounselOnePic(BaseViewHolder helper,
                                   ChannelLocalBean item) {
        PostsLocalBean counsel = item.getCounselItem();
        initContent(helper, counsel);
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Unlike the video row, a post without URLs still triggers a Glide load, with nothing
        // after the host prefix.
        String imgUrl = "";
        if (counsel.getUrls() != null && !counsel.getUrls().isEmpty()) {
            imgUrl = counsel.getUrls().get(0).getUrl();
        }
        Glide.with(mContext)
                .load("https://cdn.example/" + imgUrl)
                .apply(options)
                .into(imageView);
    }

    private void initCounselVideo(BaseViewHolder helper,
                                  ChannelLocalBean item) {
        PostsLocalBean counsel = item.getCounselItem();
        initContent(helper, counsel);
        // A video row without URLs still gets its title and meta. It skips the cover load and
        // shows the placeholder instead.
        ImageView imageView = helper.getView(R.id.iv_cover);
        if (counsel.getUrls() == null || counsel.getUrls().isEmpty()) {
            // Clearing the Glide request first keeps an earlier load on this recycled view from
            // finishing after the placeholder is set.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_normal_placeholder);
            return;
        }
        String imgUrl = counsel.getUrls().get(0).getFirstImgUrl();
        // Falls back to the entry's plain URL as the cover. For example, an entry whose
        // first-image URL is null uses getUrl() instead.
        if (imgUrl == null) {
            imgUrl = counsel.getUrls().get(0).getUrl();
        }
        Glide.with(mContext)
                .load("https://cdn.example/" + imgUrl)
                .apply(options)
                .into(imageView);
    }

    private void initContent(BaseViewHolder helper, PostsLocalBean item) {
        // With labels, the title is the coloured label text followed by the title; without labels,
        // it is the title with HTML markup reduced to plain text.
        helper.setText(R.id.tv_title, (item.getLabels() != null && !item.getLabels().isEmpty()) ? fontContent(item) : Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(item.getUserNickName()))
                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                .setText(R.id.tv_comment_count, item.getCommentCount() + "评论");
        // Set on every bind, replacing the listener from this holder's earlier binding.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    onDeleteClick(helper);
                }
        );
    }

    private void onDeleteClick(BaseViewHolder helper) {
        showReportPop(helper, helper.getView(R.id.iv_delete));
    }

    //删除 弹窗
    private void showReportPop(BaseViewHolder helper,
                               View anchorView) {
        // The post is looked up at click time from the holder's current adapter position rather
        // than captured at bind, so a moved row reports the post now shown there.
        PostsLocalBean counsel = getData().get(helper.getAdapterPosition()).getCounselItem();
        new XPopup.Builder(mContext).atView(anchorView).
                asCustom(new ReportPop(mContext, 5, counsel.getId(), counsel.getUserId())).show();
    }

    //标签上色
    private SpannableStringBuilder fontContent(PostsLocalBean item) {
        // Each label name is followed by two spaces, then one more space and the plain title are
        // added. Labels "A" and "B" with title "T" give "A  B   T". Each label gets a span entry
        // with 13sp text, the tag colours and a 2dp value.
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        StringBuilder mTextBuilder = new StringBuilder();
        List<LabelLocalBean> labelList = item.getLabels();
        for (LabelLocalBean label : labelList) {
            mTextBuilder.append(label.getName());
            mTextBuilder.append("  ");
            spanInfoList.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13), mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2), false));
        }
        mTextBuilder.append(" ").append(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());
        return TextColorSizeHelper.getTextSpan(mContext, mTextBuilder.toString(), spanInfoList);
    }
}
