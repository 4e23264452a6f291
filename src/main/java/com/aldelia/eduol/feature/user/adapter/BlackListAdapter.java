/*
 * Binds each entry's nickname and avatar into item_black_list rows and exposes the delete button
 * as a child click for the host list.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.BlackListRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListRsBean.VBean, BaseViewHolder> {
    
    public BlackListAdapter(List<BlackListRsBean.VBean> data) {
        super(R.layout.item_black_list, data);
    }
    
    @Override protected void convert(BaseViewHolder helper, BlackListRsBean.VBean item) {
        // Any exception while binding is printed, and the row stays partly filled instead of
        // crashing the list.
        try {
            helper.setText(R.id.tv_user_name, item.getNickName());
            ImageView ivPic = helper.getView(R.id.iv_user_pic);
            MyUtils.loadUserPic(mContext, ivPic, item.getPhotoUrl());
            helper.addOnClickListener(R.id.rtv_delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
