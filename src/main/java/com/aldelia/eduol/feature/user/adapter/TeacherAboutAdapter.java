/*
 * Builds the teacher profile card: an avatar with VIP marking, an optional certification badge,
 * the name, an education label, the introduction and a flow of tag chips. The badge visibility and
 * the tag adapter are set again on every bind, so a reused holder does not keep the previous
 * teacher's badge or tags.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.utils.MyUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * Description: 老师关于一栏
 */

public class TeacherAboutAdapter extends BaseQuickAdapter<TeacherRsBean.VBean, BaseViewHolder> {

    public TeacherAboutAdapter(List<TeacherRsBean.VBean> vBeans) {
        super(R.layout.item_teacher_about, vBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherRsBean.VBean bean) {
        try {
            TagFlowLayout mTagFlowLayout = holder.getView(R.id.tfl);
            ImageView mIvIdentification = holder.getView(R.id.iv_identification);
            // The avatar loads into the rl_user_pic container, with the teacher placeholder and
            // the VIP flag passed along.
            MyUtils.loadUserPic(mContext, holder.getView(R.id.rl_user_pic), bean.getPhotoUrl(), R.mipmap.icon_teacher_placeholder, bean.getIsVip());
            // The badge row appears only when the certification name is non-null and contains 金牌
            // or 银牌. Otherwise it is removed from the layout.
            if (bean.getRzName() != null && (bean.getRzName().contains("金牌") || bean.getRzName().contains("银牌"))) {
                holder.setGone(R.id.ll_identification, true)
                        .setText(R.id.tv_identification, bean.getRzName());
                // The badge icon URL is a fixed host prefix plus the bean's icon path.
                MyUtils.loadImage(mContext, "https://upload.shop-cdn.example/" + bean.getIcon(), mIvIdentification);
            } else {
                holder.setGone(R.id.ll_identification, false);
            }
            holder.setText(R.id.tv_name, bean.getNickName())
                    .setText(R.id.tv_education, MyUtils.getEducation(bean.getEducation()))
                    .setText(R.id.tv_content, bean.getIntroduce());
            // A new TagAdapter on every bind replaces the previous one and supplies one chip for
            // each tag string.
            mTagFlowLayout.setAdapter(new TagAdapter<String>(bean.getTeachertag()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The chip is inflated with the flow layout as parent so it gets matching
                    // layout params. It is not attached, because the returned view is handed back
                    // to the flow layout.
                    RTextView mRtv = (RTextView) LayoutInflater.from(TeacherAboutAdapter.this.mContext).inflate(R.layout.item_teacher_tag,
                            mTagFlowLayout, false);
                    mRtv.setText(s);
                    return mRtv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
