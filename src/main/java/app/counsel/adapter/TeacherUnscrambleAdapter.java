/*
 * Lists teachers with a footer row. Type 0 rows bind a teacher's photo, certification badge, name,
 * certification name and introduction. Type 1 uses the footer layout and binds nothing. Each row's
 * "more" button is registered for child clicks, so taps go to whatever child-click listener the
 * screen attaches to this adapter.
 */
package app.counsel.adapter;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.TeacherUnscrambleLocalBean;
import com.aldelia.eduol.data.model.counsel.TeacherUnscrambleRsBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class TeacherUnscrambleAdapter extends BaseMultiItemQuickAdapter<TeacherUnscrambleLocalBean, BaseViewHolder> {

    public TeacherUnscrambleAdapter(@androidx.annotation.NonNull List<TeacherUnscrambleLocalBean> data) {
        super(data);

        // An item's type decides its layout: 0 for a teacher row and 1 for the footer.
        addItemType(0, R.layout.item_teacher_unscramble_teacher);
        addItemType(1, R.layout.layout_foot_teacher_unscramble_teacher);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherUnscrambleLocalBean item) {
        try {
            // Footer items (type 1) match no case, so their layout is shown as inflated.
            switch (helper.getItemViewType()) {
                case 0:
                    bindTeacher(helper, item.getTeacherBean());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTeacher(BaseViewHolder helper, TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean) {
        ImageView picIv = helper.getView(R.id.iv_pic);
        ImageView tagIv = helper.getView(R.id.iv_tag);
        // The photo uses a corner radius of 4. The badge icon loads without rounding.
        AppHelper.loadImageRadius(mContext, picIv, "http://media.example/" + teacherBean.getImgUrl(), 4);
        AppHelper.loadImageDefault(mContext, "http://media.example/" + teacherBean.getIcon(), tagIv);
        helper.setText(R.id.tv_name, teacherBean.getNickName())
                .setText(R.id.tv_tag, teacherBean.getRzName())
                .setText(R.id.tv_desc, teacherBean.getIntroduce());
        // BaseQuickAdapter sends tv_more taps to the adapter's item child click listener, not to
        // the row click.
        helper.addOnClickListener(R.id.tv_more);
    }
}
