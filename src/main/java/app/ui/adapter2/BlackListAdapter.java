/*
 * Binds blocked-user rows with a nickname and a circular avatar. It registers the delete button so
 * that taps reach the child-click listener the caller sets on the adapter.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BlackListRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

/**
 * 黑名单列表
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackListRsBean.VBean, BaseViewHolder> {
    public BlackListAdapter(@androidx.annotation.NonNull List<BlackListRsBean.VBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackListRsBean.VBean item) {
        // Any exception while binding is printed and swallowed, so the row stays partly filled
        // instead of the list failing.
        try {
            holder.setText(R.id.tv_user_name, item.getNickName());
            AppHelper.loadCircleImage(mContext, (ImageView) holder.getView(R.id.iv_user_pic), item.getPhotoUrl());

            holder.addOnClickListener(R.id.rtv_delete);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
