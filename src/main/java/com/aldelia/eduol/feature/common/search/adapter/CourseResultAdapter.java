/*
 * Binds course search results into a single row layout. Each row shows a rounded cover, the course
 * name with the current search text colored in the theme color, the credit price, the exchange
 * count, the exchange state, and the average score as both text and rating stars. The search text
 * is set from outside through setSearchText and read each time a row is bound.
 */
package com.aldelia.eduol.feature.common.search.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.utils.TextColorSizeHelper;
import com.aldelia.eduol.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class CourseResultAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Stays empty until setSearchText is called, and is passed to fontContent as the text to
     * color.
     */
    private String searchText = "";
    private RequestOptions options;

    public CourseResultAdapter(List<CourseBean> data) {
        super(R.layout.item_search_result, data);

        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(6)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Any binding exception is printed and swallowed, leaving the row partly filled.
        try {
            ImageView coverView = helper.getView(R.id.iv_cover);
            RatingBar rb = helper.getView(R.id.rb);

            // The cover is loaded as a bitmap using a different host prefix from the post
            // adapters, then cropped and rounded by 6dp.
            Glide.with(mContext).asBitmap().load("http://img.example/" + item.getPicUrl()).apply(options).into(coverView);
            helper.setText(R.id.tv_course_name, fontContent(item.getItemsName()));
            helper.setText(R.id.tv_credit, item.getCreditPrice() + "培训券");
            helper.setText(R.id.tv_convert_count, item.getNumber() + "已兑");
            // The button label follows isExchangeState: the already-exchanged text when true, the
            // exchange-now text when false.
            helper.setText(R.id.rtv_convert, item.isExchangeState() ? "已经兑换" : "立即兑换");
            helper.setText(R.id.tv_score, String.valueOf(item.getAvg()));
            rb.setSelectedNumber(item.getAvg());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SpannableStringBuilder fontContent(String result) {
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        spanInfos.add(new TextColorSizeHelper.SpanInfo(searchText, 0, mContext.getResources().getColor(R.color.themeColor), false));
        return TextColorSizeHelper.getTextSpan(mContext, result, spanInfos);
    }

    /**
     * This only stores the text. Rows already on screen keep their old coloring until the caller
     * refreshes the adapter.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
