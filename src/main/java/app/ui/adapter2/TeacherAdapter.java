package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.widget.flowlayout.FlowLayout;
import com.aldelia.eduol.widget.flowlayout.TagFlowLayout;
import com.ruffian.library.RTextView;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;
import app.widget.flowlayout.HistoryTagAdapter;

import java.util.List;

/**
 * Teacher card with an avatar and vip mark, an optional certification badge, name, education,
 * introduction and a tag cloud.
 */
public class TeacherAdapter extends c_2<TeacherRsBean.VBean, e_2> {
    public TeacherAdapter(@c.b.j0 List<TeacherRsBean.VBean> data) {
        super(R.layout.item_teacher_about, data);
    }

    @Override
    public void a(e_2 holder, TeacherRsBean.VBean item) {
        try {
            TagFlowLayout flowLayout = holder.c(R.id.tfl);
            ImageView ivIdentification = holder.c(R.id.iv_identification);
            AppHelper.setUserAvatarWithVip(x
                    , holder.c(R.id.rl_user_pic)
                    , item.getPhotoUrl(), R.mipmap.icon_teacher_placeholder, item.getIsVip());
            // Only gold and silver certifications show the badge
            if (item.getRzName() != null
                    && (item.getRzName().contains("金牌") || item.getRzName().contains("银牌"))) {
                holder.b(R.id.ll_identification, true)
                        .a(R.id.tv_identification, item.getRzName());
                AppHelper.loadImageDefault(x, "http://portal.example/" + item.getIcon(), ivIdentification);
            } else {
                // The badge is hidden explicitly so a recycled row does not keep a previous
                // teacher's badge.
                holder.b(R.id.ll_identification, false);
            }
            holder.a(R.id.tv_name, item.getNickName())
                    .a(R.id.tv_education, AppHelper.educationName(item.getEducation()))
                    .a(R.id.tv_content, item.getIntroduce());
            // A fresh tag adapter is built per bind. Each tag is inflated with the flow layout as
            // parent for its layout params but not attached to it.
            flowLayout.setAdapter(new HistoryTagAdapter<String>(item.getTeachertag()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    RTextView tv = (RTextView) LayoutInflater.from(x).inflate(R.layout.item_teacher_tag,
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
