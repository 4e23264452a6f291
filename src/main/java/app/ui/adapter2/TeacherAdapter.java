/*
 * Shows teacher cards: an avatar with a VIP mark, an optional certification badge, nickname,
 * education label, introduction and a row of tags. The avatar and the education text come from
 * AppHelper helpers. The tags are laid out by a TagFlowLayout whose adapter is rebuilt on every
 * bind from the teacher's tag list.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.widget.flowlayout.HistoryTagAdapter;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherRsBean.VBean, BaseViewHolder> {
    public TeacherAdapter(@androidx.annotation.NonNull List<TeacherRsBean.VBean> data) {
        super(R.layout.item_teacher_about, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherRsBean.VBean item) {
        try {
            TagFlowLayout flowLayout = holder.getView(R.id.tfl);
            ImageView ivIdentification = holder.getView(R.id.iv_identification);
            AppHelper.setUserAvatarWithVip(mContext
                    , holder.getView(R.id.rl_user_pic)
                    , item.getPhotoUrl(), R.mipmap.icon_teacher_placeholder, item.getIsVip());
            // Only gold and silver certifications show the badge
            if (item.getRzName() != null
                    && (item.getRzName().contains("金牌") || item.getRzName().contains("银牌"))) {
                // The badge shows the certification name as text and loads its icon. The null
                // check runs first, so a missing name simply hides the badge.
                holder.setGone(R.id.ll_identification, true)
                        .setText(R.id.tv_identification, item.getRzName());
                AppHelper.loadImageDefault(mContext, "http://portal.example/" + item.getIcon(), ivIdentification);
            } else {
                holder.setGone(R.id.ll_identification, false);
            }
            holder.setText(R.id.tv_name, item.getNickName())
                    .setText(R.id.tv_education, AppHelper.educationName(item.getEducation()))
                    .setText(R.id.tv_content, item.getIntroduce());
            // A fresh tag adapter on each bind makes the flow layout show only this teacher's
            // tags, even in a recycled row.
            flowLayout.setAdapter(new HistoryTagAdapter<String>(item.getTeachertag()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Inflating with the flow layout as parent but without attaching gives the tag
                    // its layout params while leaving the flow layout to add the view itself.
                    RTextView tv = (RTextView) LayoutInflater.from(mContext).inflate(R.layout.item_teacher_tag,
                            flowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
