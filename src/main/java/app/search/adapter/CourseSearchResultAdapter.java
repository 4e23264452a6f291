package app.search.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import c.b.k0;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.widget.RatingBar;

import f.g.a.Glide;
import f.g.a.r.Transformation;
import f.g.a.r.r.c.RoundedCorners;
import f.g.a.v.RequestOptions;
import f.h.a.b.a.BaseQuickAdapter;
import f.h.a.b.a.BaseViewHolder;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class CourseSearchResultAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public RequestOptions requestOptions;
    public String keyword = "";

    public CourseSearchResultAdapter(@k0 List<CourseBean> data) {
        super(R.layout.item_search_result, data);
        // Every cover in this adapter shares these options. The corner radius is 6 dp converted to
        // pixels.
        requestOptions = new RequestOptions()
                .e(R.mipmap.icon_normal_placeholder)
                .b(R.mipmap.icon_normal_placeholder)
                .a(new Transformation[]{new f.g.a.r.r.c.j_2(), new RoundedCorners(ConvertUtils.dp2px(6f))});
    }

    /**
     * The score text is set before the rating bar. If getAvg is not an Integer, the cast fails and
     * the catch absorbs it, so only the bar stays unset.
     */
    @Override
    public void a(BaseViewHolder helper, CourseBean item) {
        try {
            ImageView ivCover = (ImageView) helper.c(R.id.iv_cover);
            RatingBar rb = (RatingBar) helper.c(R.id.rb);
            // picUrl is appended to the fixed image prefix as given.
            Glide.f(x).a().a("http://images.example/" + item.getPicUrl()).a(requestOptions).a(ivCover);
            helper.a(R.id.tv_course_name, highlightKeyword(item.getItemsName()));
            helper.a(R.id.tv_credit, item.getCreditPrice() + "培训券");
            helper.a(R.id.tv_convert_count, item.getNumber() + "已兑");
            helper.a(R.id.rtv_convert, item.isExchangeState() ? "已经兑换" : "立即兑换");
            helper.a(R.id.tv_score, String.valueOf(item.getAvg()));
            rb.setSelectedNumber((Integer) item.getAvg());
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
        List<TagSpanUtils.TagSpan> tagSpanList = new ArrayList<>();
        tagSpanList.add(new TagSpanUtils.TagSpan(keyword, 0, x.getResources().getColor(R.color.themeColor), false));
        return TagSpanUtils.buildSpannable(x, origin, tagSpanList);
    }

    /**
     * This only stores the keyword. Rows already bound keep the old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
