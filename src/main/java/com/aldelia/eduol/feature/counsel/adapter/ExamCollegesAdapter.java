/*
 * Renders a mixed feed of channel entries, each wrapping a post, as video, single-picture or
 * picture-grid rows, with divider rows using their own layout. convert picks the binder from the
 * row's view type. Every binder first calls initContent for the shared title, author, time and
 * comment count, then fills its own media area from the post's attachment list. The delete icon
 * opens a report popup for the row's post, and tapping a grid picture opens the post's detail
 * screen.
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

/**
 * @Description 院校考试
 */
public class ExamCollegesAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {

    public ExamCollegesAdapter(Context context, List<ChannelLocalBean> data) {
        super(data);
        // Stores the given context in the base mContext field, which the binders use for Glide,
        // intents, resources and popups.
        this.mContext = context;

        // These keys must match the item type each ChannelLocalBean reports. Type 5 maps to a thin
        // line layout that no case in convert binds.
        addItemType(0, R.layout.item_counsel_type_video);//视频
        addItemType(1, R.layout.item_counsel_type_one_pic);//一张图片
        addItemType(2, R.layout.item_counsel_type_many_pic);//多张图片
        addItemType(5, R.layout.item_type_line_thin);//分割线


        // One option set is shared by the video and single-picture binders: placeholder and error
        // image, then center-crop followed by 4dp rounded corners.
        options = new RequestOptions();

        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    private RequestOptions options;

    @Override
    protected void convert(BaseViewHolder helper, ChannelLocalBean item) {
        // An exception inside any binder, such as a null post or a malformed time, stops binding
        // that row where it was thrown. The trace is printed and the row keeps the values set up
        // to that point.
        try {
            switch (helper.getItemViewType()) {

                case 0: //视频
                    initCounselVideo(helper, item);
                    break;
                case 1: //一张图片
                    initCounselOnePic(helper, item);
                    break;
                case 2: //多张图片
                    initCounselManyPic(helper, item);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<PostsLocalBean> transformData(List<PostsLocalBean> data) {
        ArrayList<PostsLocalBean> newList = new ArrayList<>();
        for (PostsLocalBean bean : data
        ) {
            newList.add(bean);
        }
        return newList;
    }

    /*----------------------------- 多张图片类型 ---------------------------*/
    private void initCounselManyPic(BaseViewHolder helper, ChannelLocalBean item) {

        final PostsLocalBean counselItem = item.getCounselItem();

        initContent(helper, counselItem);//初始化用户信息与评论内容等信息

        RecyclerView rv_content = helper.getView(R.id.rv_content);

        // A fresh three-column vertical grid and a new child adapter are set on every bind. This
        // stops a recycled row from keeping the previous post's pictures.
        rv_content.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));

        CounselPictureChildAdapter manyPicAdapter = new CounselPictureChildAdapter(counselItem.getUrls());

        manyPicAdapter.bindToRecyclerView(rv_content);


        //item点击事件
        manyPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks that MyUtils.isFastClick flags are dropped. Whichever picture is tapped, the
            // detail screen opens for the whole post, passed as DATA with ITEM_TYPE 1.
            if (MyUtils.isFastClick()) return;
            //跳转到详情页
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", counselItem);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });

    }

    /*----------------------------- 一张图片类型 ---------------------------*/
    private void initCounselOnePic(BaseViewHolder helper, ChannelLocalBean bean) {

        final PostsLocalBean counselItem = bean.getCounselItem();

        initContent(helper, counselItem);//初始化用户信息与评论内容等信息

        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // With no attachments the url stays empty, so the bare upload host is requested and the
        // image view falls back to the configured placeholder and error image.
        String url = "";
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            url = counselItem.getUrls().get(0).getUrl();//获取首张图片
        }

        Glide.with(mContext)
                .load("https://upload.example/" + url)
                .apply(options)
                .into(iv_pic);
    }

    /*----------------------------- 视频类型 ---------------------------*/
    private void initCounselVideo(BaseViewHolder helper, ChannelLocalBean bean) {

        final PostsLocalBean counselItem = bean.getCounselItem();

        initContent(helper, counselItem);//初始化用户信息与评论内容等信息

        // Video rows skip the cover load entirely when the post has no attachments.
        if (counselItem.getUrls() != null && !counselItem.getUrls().isEmpty()) {
            ImageView iv_cover = helper.getView(R.id.iv_cover);

            String url = counselItem.getUrls().get(0).getFirstImgUrl();
            // When the first attachment has no first-image path, its plain url is used as the
            // cover instead.
            if (url == null) {
                url = counselItem.getUrls().get(0).getUrl();
            }

            Glide.with(mContext)
                    .load("https://upload.example/" + url)
                    .apply(options)
                    .into(iv_cover);
        }
    }


    /**
     * 初始化用户信息与评论内容等信息
     *
     * @param helper 控件父类
     * @param item   数据
     */
    private void initContent(BaseViewHolder helper, PostsLocalBean item) {

        // A non-empty label list switches the title to the span from fontContent; otherwise the
        // title's HTML is flattened to plain text. The date cuts the last two characters off
        // createTime, parses the rest with TimeUtils' default pattern, then formats the millis
        // with MyUtils.convertTimeToFormat. A createTime shorter than two characters throws here.
        // The count reads like "12评论".
        helper.setText(R.id.tv_title, (null != item.getLabels() && !item.getLabels().isEmpty() ? fontContent(item) : Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString()))
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(item.getUserNickName()))

                .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                .setText(R.id.tv_comment_count, item.getCommentCount() + "评论");

        // The listener is reattached on every bind and receives the holder rather than the item,
        // so the post is resolved only when the icon is clicked.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> onDeleteClick(helper));

    }

    private void onDeleteClick(BaseViewHolder helper) {
        View anchorView = helper.getView(R.id.iv_delete);
        showReportPop(helper, anchorView);
    }

    private void showReportPop(BaseViewHolder helper, View anchorView) {


        // The post is read through the holder's current adapter position when the popup opens. It
        // therefore matches the row the holder shows at click time, not the item captured at bind.
        final PostsLocalBean counselItem = getData().get(helper.getAdapterPosition()).getCounselItem();
        // The popup is anchored to the delete icon and receives the post id and author id, with
        // the constant 5 as passed.
        new XPopup.Builder(mContext)
                .atView(anchorView)
                .asCustom(new ReportPop(mContext, 5, counselItem.getId(), counselItem.getUserId()))
                .show();
    }

    /**
     * Builds the label-prefixed title. Each label name is followed by two spaces, then one more
     * space and the HTML-stripped title are added, so labels A and B with title <b>Hi</b> give "A
     * B   Hi". One SpanInfo per label carries its name, 13sp size, tag text and background colors,
     * a 2dp value and false, and TextColorSizeHelper applies them.
     */
    private SpannableStringBuilder fontContent(PostsLocalBean item) {

        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        StringBuilder contentBuilder = new StringBuilder();

        for (LabelLocalBean tagBean : item.getLabels()) {
            contentBuilder
                    .append(tagBean.getName())
                    .append("  ");
            spanInfoList.add(
                    new TextColorSizeHelper.SpanInfo(tagBean.getName(),
                            ConvertUtils.sp2px(13),
                            mContext.getResources().getColor(R.color.tagTextColor),
                            mContext.getResources().getColor(R.color.tagBackgroundColor),
                            ConvertUtils.dp2px(2),
                            false));
        }

        contentBuilder.append(" ")
                .append(Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString());

        String contentString = contentBuilder.toString();

        return TextColorSizeHelper.getTextSpan(mContext, contentString, spanInfoList);

    }

}
