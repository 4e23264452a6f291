/*
 * Shows course search results in a single row layout. Each row gets a rounded cover image, the
 * course name with the search keyword highlighted, its credit price, its exchange count, a redeem
 * or redeemed label, and its average score as both text and stars. The keyword set through
 * setKeyword is read during each bind. Rows already on screen keep their old highlight until they
 * are bound again.
 */
package app.search.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class CourseSearchResultAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * Center-crops each cover and rounds it by 6dp, using the same placeholder while loading and
     * on error.
     */
    public RequestOptions requestOptions;
    /**
     * Starts empty and is read by highlightKeyword each time a row binds.
     */
    public String keyword = "";

    public CourseSearchResultAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_search_result, data);
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6f))});
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Binding errors are printed and swallowed, so one bad course leaves its row partly filled
        // instead of crashing the list.
        try {
            ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
            RatingBar rb = (RatingBar) helper.getView(R.id.rb);
            // The cover is loaded as a bitmap from a fixed prefix plus the course's picture path.
            Glide.with(mContext).asBitmap().load("http://images.example/" + item.getPicUrl()).apply(requestOptions).into(ivCover);
            helper.setText(R.id.tv_course_name, highlightKeyword(item.getItemsName()));
            helper.setText(R.id.tv_credit, item.getCreditPrice() + "培训券");
            helper.setText(R.id.tv_convert_count, item.getNumber() + "已兑");
            helper.setText(R.id.rtv_convert, item.isExchangeState() ? "已经兑换" : "立即兑换");
            helper.setText(R.id.tv_score, String.valueOf(item.getAvg()));
            // The same average drives both the score text and the number of selected stars.
            rb.setSelectedNumber(item.getAvg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 高亮显示搜索的内容
     *
     * @param origin 原字符串
     */
    private SpannableStringBuilder highlightKeyword(String origin) {
        // Builds one span for the current keyword, with size 0 and the theme color. Finding and
        // marking its matches inside origin is left to TagSpanUtils.buildSpannable.
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        tagSpanList.add(new TagSpanUtils.TagSpan(keyword, 0, mContext.getResources().getColor(R.color.themeColor), false));
        return TagSpanUtils.buildSpannable(mContext, origin, tagSpanList);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
