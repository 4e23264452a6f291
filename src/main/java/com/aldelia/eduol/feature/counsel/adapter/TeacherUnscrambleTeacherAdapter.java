/*
 * Lists teacher cards followed by a footer, choosing the layout by item type. Type 0 is a teacher
 * card bound from the item's teacher bean, and type 1 is a footer inflated with no data bound.
 * Each card loads a rounded photo and a tag icon from a fixed host prefix plus the bean's paths.
 * It fills in the name, the tag name and the introduction, and registers its "more" view so clicks
 * reach the adapter's child click listener.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.TeacherUnscrambleLocalBean;
import com.aldelia.eduol.data.model.counsel.TeacherUnscrambleRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class TeacherUnscrambleTeacherAdapter extends BaseMultiItemQuickAdapter<TeacherUnscrambleLocalBean, BaseViewHolder> {

    public TeacherUnscrambleTeacherAdapter(List<TeacherUnscrambleLocalBean> data) {
        super(data);
        addItemType(0, R.layout.item_teacher_unscramble_teacher);
        addItemType(1, R.layout.layout_foot_teacher_unscramble_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           TeacherUnscrambleLocalBean item) {

        try {
            // Only type 0 rows are bound; footer rows stay as inflated.
            if (helper.getItemViewType() == 0)
                initView(helper, item.getTeacherBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(BaseViewHolder helper,
                          TeacherUnscrambleRsBean.VBean.TeacherBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // The photo has its corners rounded by 4, while the tag icon loads without rounding.
        MyUtils.loadRoundImage(mContext, ivPic, "https://cdn.example/" + item.getImgUrl(), 4);
        MyUtils.loadImage(mContext, "https://cdn.example/" + item.getIcon(), ivTag);
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_tag, item.getRzName())
                .setText(R.id.tv_desc, item.getIntroduce());
        // Taps on the "more" view reach the handler set with setOnItemChildClickListener, rather
        // than the row's item click listener.
        helper.addOnClickListener(R.id.tv_more);
    }
}
