package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BlackListRsBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

/**
 * 黑名单列表
 */
public class BlackListAdapter extends c_2<BlackListRsBean.VBean, e_2> {
    public BlackListAdapter(@c.b.j0 List<BlackListRsBean.VBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    public void a(e_2 holder, BlackListRsBean.VBean item) {
        // Any exception while binding is printed and swallowed, so one bad item leaves its row
        // partly filled instead of stopping the whole list.
        try {
            holder.a(R.id.tv_user_name, item.getNickName());
            AppHelper.loadCircleImage(x, (ImageView) holder.c(R.id.iv_user_pic), item.getPhotoUrl());

            holder.a(R.id.rtv_delete);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
