/*
 * Shows a feed of company posts where every row carries the company name, logo, a date and post
 * text, and the view type adds a video cover or a photo grid. Long text is shown shortened with a
 * link; tapping it rebuilds the TextView through expandText and showCollapsibleText, and the
 * collapse link goes back through collapseText and showExpandableText, so both states alternate on
 * the same view with the full text held in the click handlers. Photo rows get a nested
 * CompanyPhotoAdapter whose cells are a third of the screen width.
 */
package app.employment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDynamicBean;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean.CompanyPhotosBean;

import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;
import app.util.TagSpanUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicAdapter extends BaseMultiItemQuickAdapter<CompanyDynamicBean, BaseViewHolder> {

    public CompanyDynamicAdapter(List<CompanyDynamicBean> data) {
        super(data);
        // Types 2 and 3 share the image layout; type 1 uses the video layout.
        addItemType(2, R.layout.company_dynamic_img_item);
        addItemType(1, R.layout.company_dynamic_video_item);
        addItemType(3, R.layout.company_dynamic_img_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyDynamicBean item) {
        helper.setText(R.id.item_tv_company_name, item.getCompanyName());
        // The logo is a path appended to a fixed host prefix.
        ImageLoader.loadAvatarDefault(mContext, "http://s1.static.example/" + item.getCompanyLogo(),
                (ImageView) helper.getView(R.id.item_img_logo));
        // Only the date part is kept: a value shaped "yyyy-MM-dd HH:mm" is cut at the first space
        // and its dashes become slashes, giving "yyyy/MM/dd"; a null, empty or space-free value
        // shows blank text.
        if (!StringUtils2.isEmpty(item.getCreateTime()) && item.getCreateTime().contains(" ")) {
            helper.setText(R.id.item_tv_time,
                    item.getCreateTime().substring(0, item.getCreateTime().indexOf(" ")).replace("-", "/"));
        } else {
            helper.setText(R.id.item_tv_time, "");
        }
        setContentText(helper.getView(R.id.item_tv_content), item.getText());

        // view type 1 is a video item, 2 a photo item
        switch (helper.getItemViewType()) {
            case 1:
                // With no media the cover and the tap handler are cleared and the method returns
                // here.
                if (StringUtils2.isListEmpty(item.getMediaList())) {
                    // Clearing the Glide target and the listener stops a recycled row from showing
                    // or playing the previous post's video.
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.item_img_video));
                    helper.getView(R.id.item_rl_video).setOnClickListener(null);
                    return;
                }
                ImageLoader.loadRoundedCorners(mContext, item.getMediaList().get(0).getCoverUrl(),
                        (ImageView) helper.getView(R.id.item_img_video));
                // The media list is read again at tap time; the first entry's URL and the company
                // name go to the player as extras.
                helper.getView(R.id.item_rl_video).setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SimplePlayerActivity.class);
                    intent.putExtra("VIDEO_TITLE", item.getCompanyName());
                    intent.putExtra("VIDEO_URL", item.getMediaList().get(0).getMediaUrl());
                    mContext.startActivity(intent);
                });
                break;
            case 2:
                setupPhotos(helper.getView(R.id.item_rv_photo), item.getMediaList());
                break;
        }
    }

    private void setupPhotos(RecyclerView photoRv, List<CompanyDynamicBean.MediaListBean> photoInfo) {
        // An empty list detaches the adapter so a recycled row drops the previous post's photos.
        if (StringUtils2.isListEmpty(photoInfo)) {
            photoRv.setAdapter(null);
            return;
        }
        photoRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<CompanyPhotosBean> photosBeans = new ArrayList<>();
        // Only each media URL is carried over into the new photo beans, in the same order.
        for (int i = 0; i < photoInfo.size(); i++) {
            CompanyPhotosBean photosBean = new CompanyPhotosBean();
            photosBean.setImgLink(photoInfo.get(i).getMediaUrl());
            photosBeans.add(photosBean);
        }
        // The cell size is a third of the screen width to match the three-column grid, so a
        // 1080-pixel-wide screen gives 360; mContext must be an Activity for this cast.
        photoRv.setAdapter(
                new CompanyPhotoAdapter(photosBeans, StringUtils2.getScreenWidth((Activity) mContext) / 3));
    }

    /**
     * Text under 140 characters is shown whole. Longer text is cut to its first 130 characters
     * plus a "...全文" link.
     */
    private void setContentText(TextView contentTv, String content) {
        if (content == null || content.length() < 140) {
            contentTv.setText(content);
        } else {
            showExpandableText(contentTv, content);
        }
    }

    /**
     * Needs text of at least 130 characters because of the substring below; setContentText only
     * calls it for 140 or more.
     */
    private void showExpandableText(final TextView tv, final String text) {
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        TagSpanUtils.TagSpan expandTag = new TagSpanUtils.TagSpan("...全文", -1,
                Color.parseColor("#005BC7"),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        expandText(CompanyDynamicAdapter.this, tv, text);
                    }
                }, false, true);
        tagSpanList.add(expandTag);

        // LinkMovementMethod is what lets the ClickableSpan inside the text receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Example: a 200-character post becomes its first 130 characters plus "...全文"; tapping the
        // label shows all 200 followed by "收起".
        String tmp = text.substring(0, 130) + "...全文";
        tv.setText(TagSpanUtils.buildSpannable(mContext, tmp, tagSpanList));
    }

    private void showCollapsibleText(final TextView tv, final String text) {
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        TagSpanUtils.TagSpan collapseTag = new TagSpanUtils.TagSpan("收起", -1,
                Color.parseColor("#005BC7"),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        collapseText(CompanyDynamicAdapter.this, tv, text);
                    }
                }, false, true);
        tagSpanList.add(collapseTag);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The full text is kept whole and the collapse label is appended after it.
        String tmp = text + "收起";
        tv.setText(TagSpanUtils.buildSpannable(mContext, tmp, tagSpanList));
    }

    /**
     * Called from the clickable spans; each switches the TextView to the opposite state using the
     * text captured at build time.
     */
    public static void expandText(CompanyDynamicAdapter adapter, TextView tv, String text) {
        adapter.showCollapsibleText(tv, text);
    }

    public static void collapseText(CompanyDynamicAdapter adapter, TextView tv, String text) {
        adapter.showExpandableText(tv, text);
    }
}
