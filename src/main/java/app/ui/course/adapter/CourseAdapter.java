/*
 * Renders a mixed course list where each item's type picks one of three layouts: a VIP package
 * banner (0), a section title (1) or an exchangeable course chapter (2). The constructor registers
 * those layouts with the multi-item base adapter and builds one shared Glide option set. convert
 * then dispatches on the row's view type to the matching bind method. Each bind reads only the
 * part of the item that its type carries. Exceptions are printed and swallowed, so a malformed
 * item leaves its row partly bound.
 */
package app.ui.course.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseLocalBean;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.ruffian.library.RTextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseAdapter extends BaseMultiItemQuickAdapter<CourseLocalBean, BaseViewHolder> {

    /**
     * Shared by the package and chapter covers: center-crop first, then corners rounded by 6 dp
     * converted to pixels.
     */
    public RequestOptions requestOptions;

    public CourseAdapter(@Nullable List<CourseLocalBean> data) {
        super(data);
        // These type numbers must match the item types that CourseLocalBean items report, or
        // convert's switch will not reach the right bind method.
        addItemType(0, R.layout.item_course_package);
        addItemType(1, R.layout.item_course_title);
        addItemType(2, R.layout.item_course_chapter);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6))});
    }

    @Override
    public void convert(BaseViewHolder helper, CourseLocalBean item) {
        try {
            // A view type outside 0 to 2 matches no case, and the row is left unbound.
            switch (helper.getItemViewType()) {
                case 0:
                    bindPackage(helper, item);
                    break;
                case 1:
                    bindTitle(helper, item);
                    break;
                case 2:
                    bindCourse(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTitle(BaseViewHolder helper, CourseLocalBean item) {
        helper.setText(R.id.tv_course_name, item.getTitle());
    }

    private void bindCourse(BaseViewHolder helper, CourseLocalBean item) {
        CourseBean course = item.getCourse();
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // asBitmap makes Glide decode a static bitmap, so an animated cover shows only its first
        // frame; the stored picture path is appended to a fixed host.
        Glide.with(mContext).asBitmap()
                .load("http://img.media.example/" + course.getPicUrl())
                .apply(requestOptions).into(ivCover);
        // Price and count get unit suffixes, e.g. a credit price of 30 shows "30培训券" and a number
        // of 12 shows "12人已兑".
        helper.setText(R.id.tv_course_name, course.getParentName())
                .setText(R.id.tv_chapter_name, course.getItemsName())
                .setText(R.id.tv_desc, course.getItemsInfo())
                .setText(R.id.tv_credit, course.getCreditPrice() + "培训券")
                .setText(R.id.tv_convert_count, course.getNumber() + "人已兑");
        RTextView rtvConvert = helper.getView(R.id.rtv_convert);
        // Both branches set the text, border colour and text colour, so a recycled row that showed
        // an exchanged course does not keep its gray styling.
        if (course.isExchangeState()) {
            rtvConvert.setText("已兑换");
            rtvConvert.setBorderColorNormal(mContext.getResources().getColor(R.color.location_gray));
            rtvConvert.setTextColorNormal(mContext.getResources().getColor(R.color.location_gray));
        } else {
            rtvConvert.setText("立即兑换");
            rtvConvert.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            rtvConvert.setTextColorNormal(mContext.getResources().getColor(R.color.themeColor));
        }
    }

    private void bindPackage(BaseViewHolder helper, CourseLocalBean item) {
        // Package-type items carry a package bean; the course and title fields are not read here.
        CourseRsBean.VBean.JsbPackageBean packageBean = item.getPackageBean();
        // Prefixes the package name with the VIP tag, e.g. a name "A" shows "【VIP】A".
        helper.setText(R.id.tv_vip, "【VIP】" + packageBean.getName());
        ImageView ivCover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).asBitmap()
                .load("http://res.media.example/" + packageBean.getCoverUrl())
                .apply(requestOptions).into(ivCover);
    }
}
