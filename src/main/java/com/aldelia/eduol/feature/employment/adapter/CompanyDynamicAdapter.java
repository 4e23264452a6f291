/*
 * Binds company feed posts. Every row gets the company name, circular logo, date and post text,
 * then the item type adds either a playable video cover or a three-column photo grid. Long text is
 * collapsed behind a clickable link, and setTextUnfold and setTextPutAway swap the text back and
 * forth through spans whose click handlers call each other. Photo cells are sized from the screen
 * width, which needs an Activity context.
 */
package com.aldelia.eduol.feature.employment.adapter;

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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.employment.bean.CompanyDynamicBean;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean.CompanyPhotosBean;
import com.aldelia.eduol.feature.employment.util.GlideUtils;
import app.employment.util.StringUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicAdapter extends BaseMultiItemQuickAdapter<CompanyDynamicBean, BaseViewHolder> {

    public CompanyDynamicAdapter(List<CompanyDynamicBean> list) {
        super(list);
        // Types 2 and 3 share the image layout, but only type 2 fills the photo grid in convert,
        // so type 3 rows show only the shared header and text.
        addItemType(2, R.layout.company_dynamic_img_item);
        addItemType(1, R.layout.company_dynamic_video_item);
        addItemType(3, R.layout.company_dynamic_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDynamicBean item) {
        helper.setText(R.id.item_tv_company_name, item.getCompanyName());
        GlideUtils.loadCircleImage(mContext, "http://s1.s.img-host.example/" + item.getCompanyLogo(), (ImageView) helper.getView(R.id.item_img_logo));
        // Keeps the part before the first space and turns dashes into slashes, e.g. "yyyy-MM-dd
        // HH:mm" becomes "yyyy/MM/dd". A time without a space is shown as it is.
        if (!StringUtils.isEmpty(item.getCreateTime()) && item.getCreateTime().contains(" ")) {
            helper.setText(R.id.item_tv_time, item.getCreateTime().substring(0, item.getCreateTime().indexOf(" ")).replace("-", "/"));
        } else {
            helper.setText(R.id.item_tv_time, item.getCreateTime());
        }
        setContentText((TextView) helper.getView(R.id.item_tv_content), item.getText());
        // Runs after the shared fields are bound, so the early return in case 1 skips only the
        // video binding.
        switch (helper.getItemViewType()) {
            case 1:
                // Without media the cover and click listener are cleared. Only the first
                // media item's cover and URL are used.
                if (StringUtils.isListEmpty(item.getMediaList())) {
                    ((ImageView) helper.getView(R.id.item_img_video)).setImageDrawable(null);
                    helper.getView(R.id.item_rl_video).setOnClickListener(null);
                    return;
                }
                // The cover URL is used as given, without the image host prefix that the logo
                // gets.
                GlideUtils.loadRoundCircleImage(mContext, item.getMediaList().get(0).getCoverUrl(), (ImageView) helper.getView(R.id.item_img_video));
                // The listener reads the media list again at click time and plays the first item's
                // URL, with the company name as the title.
                helper.getView(R.id.item_rl_video).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, SimplePlayerActivity.class);
                    intent.putExtra("VIDEO_TITLE", item.getCompanyName());
                    intent.putExtra("VIDEO_URL", item.getMediaList().get(0).getMediaUrl());
                    mContext.startActivity(intent);
                });
                break;
            case 2:
                RecyclerView recyclerView = helper.getView(R.id.item_rv_photo);
                setImageAdapter(recyclerView, item.getMediaList());
                break;
        }

    }

    private void setImageAdapter(RecyclerView photo, List<CompanyDynamicBean.MediaListBean> list) {
        // An empty media list removes the grid's adapter, so a recycled row does not keep the
        // photos of another post.
        if (StringUtils.isListEmpty(list)) {
            photo.setAdapter(null);
            return;
        }
        // Three columns with cells one third of the screen width tall; for a 1080 px screen each
        // cell is 360 px, and the cast needs an Activity context.
        photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<CompanyPhotosBean> photosList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompanyPhotosBean bean = new CompanyPhotosBean();
            // Media URLs are passed on raw, because CompanyPhotoAdapter adds the image host prefix
            // itself.
            bean.setImgLink(list.get(i).getMediaUrl());
            photosList.add(bean);
        }
        photo.setAdapter(new CompanyPhotoAdapter(photosList, StringUtils.getScreenWidth((Activity) mContext) / 3));
    }

    //设置文本内容
    private void setContentText(TextView contentText, String text) {
        // Null or text under 140 characters is shown plainly; longer text starts collapsed.
        if (text == null || text.length() < 140) {
            contentText.setText(text);
        } else {
            setTextUnfold(contentText, text);
        }

    }

    //文本收起
    private void setTextUnfold(TextView contentText, final String st) {
        // The span matches the "...全文" suffix, and clicking it expands the text.
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        spanInfoList.add(new TextColorSizeHelper.SpanInfo("...全文", -1, Color.parseColor("#005BC7"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setTextPutAway(contentText, st);
            }
        }, false, true));

        // A ClickableSpan receives taps only when the TextView has a link movement method.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Shows the first 130 characters plus the suffix, so a 150-character post displays 130
        // characters followed by "...全文".
        contentText.setText(TextColorSizeHelper.getTextSpan(mContext, st.substring(0, 130) + "...全文", spanInfoList));
    }

    //文本展开
    private void setTextPutAway(TextView contentText, final String str) {

        // Each toggle builds a new span list, and its click handler calls setTextUnfold to
        // collapse again.
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        spanInfoList.add(new TextColorSizeHelper.SpanInfo("收起", -1, Color.parseColor("#005BC7"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setTextUnfold(contentText,str);
            }
        }, false, true));

        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Full text followed by the "收起" link, which brings back the collapsed form.
        contentText.setText(TextColorSizeHelper.getTextSpan(mContext, str + "收起", spanInfoList));

    }
}
