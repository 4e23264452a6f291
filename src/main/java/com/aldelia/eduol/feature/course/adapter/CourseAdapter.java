/*
 * Renders a mixed list of course packages, section titles and chapters, choosing each row's layout
 * by view type: 0 for a package, 1 for a title, 2 for a chapter. convert dispatches to one helper
 * per type. All image loads share one RequestOptions with a placeholder, an error image, center
 * crop and 6dp rounded corners. Exceptions while binding are printed and swallowed, so one bad
 * item does not stop the list, and an unknown type leaves the row unbound.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseLocalBean;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.ruffian.library.RTextView;

import java.util.List;

public class CourseAdapter extends BaseMultiItemQuickAdapter<CourseLocalBean, BaseViewHolder> {

    /**
     * Built in the constructor and reused by both the package image loads and the chapter image
     * loads.
     */
    private RequestOptions options;

    public CourseAdapter(List<CourseLocalBean> data) {
        super(data);
        // The type values registered here are the same ones convert switches on.
        addItemType(0, R.layout.item_course_package);
        addItemType(1, R.layout.item_course_title);
        addItemType(2, R.layout.item_course_chapter);
        options = new RequestOptions();
        options.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap
                .icon_normal_placeholder)
                .transforms(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(6)));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLocalBean item) {
        try {
            switch (helper.getItemViewType()) {

                case 0:
                    initPackage(helper, item);
                    break;
                case 1:
                    initTitle(helper, item);
                    break;
                case 2:
                    initChapter(helper, item);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle(BaseViewHolder helper, CourseLocalBean item) {
        helper.setText(R.id.tv_course_name, item.getTitle());
    }

    private void initPackage(BaseViewHolder helper, CourseLocalBean item) {
        CourseRsBean.VBean.JsbPackageBean jsbPackageBean = item.getPackageBean();
        // The package name is shown after a fixed VIP tag. The cover URL is relative and is
        // appended to a fixed host.
        helper.setText(R.id.tv_vip, "【VIP】" + jsbPackageBean.getName());
        ImageView ivCover = helper.getView(R.id.iv_cover);
        Glide.with(mContext)
                .asBitmap()
                .load("https://upload.course-files.example/" + jsbPackageBean.getCoverUrl())
                .apply(options).into(ivCover);
    }

    private void initChapter(BaseViewHolder helper, CourseLocalBean item) {
        CourseBean courseBean = item.getCourse();
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Chapter covers use a different host prefix from package covers, with the same shared
        // options.
        Glide.with(mContext).asBitmap().load("http://img.edu-media.example/" + courseBean.getPicUrl()).apply
                (options).into(ivCover);


        // Numbers become text by string concatenation: a credit price of 20 and a count of 35 show
        // as "20培训券" and "35人已兑".
        helper.setText(R.id.tv_course_name, courseBean.getParentName())
                .setText(R.id.tv_chapter_name, courseBean.getItemsName())
                .setText(R.id.tv_desc, courseBean.getItemsInfo())
                .setText(R.id.tv_credit, courseBean.getCreditPrice() + "培训券")
                .setText(R.id.tv_convert_count, courseBean.getNumber() + "人已兑");

        RTextView rtvConvert = helper.getView(R.id.rtv_convert);
        // Both branches set the text, the border color and the text color, because a recycled view
        // may still carry the other state's values. Redeemed chapters show a gray "redeemed"
        // label; others show "redeem now" in the theme color.
        if (courseBean.isExchangeState()) {
            rtvConvert.setText("已兑换");
            rtvConvert.setBorderColorNormal(mContext.getResources().getColor(R.color
                    .location_gray));
            rtvConvert.setTextColorNormal(mContext.getResources().getColor(R.color
                    .location_gray));
        } else {
            rtvConvert.setText("立即兑换");
            rtvConvert.setBorderColorNormal(mContext.getResources().getColor(R.color.themeColor));
            rtvConvert.setTextColorNormal(mContext.getResources().getColor(R.color
                    .themeColor));
        }
    }

}
