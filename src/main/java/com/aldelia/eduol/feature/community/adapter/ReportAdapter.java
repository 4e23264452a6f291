/*
 * Lists report reasons, each row showing only the item's name in the item_report layout.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import app.community.ResponseBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ResponseBean.ItemBean,BaseViewHolder> {

    private Context mContext;

    public ReportAdapter(Context context,List<ResponseBean.ItemBean> data) {
        super(R.layout.item_report, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResponseBean.ItemBean vBean) {
        try {
            // A failure here is printed and leaves the row's text unset.
            baseViewHolder.setText(R.id.tv_content,vBean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
