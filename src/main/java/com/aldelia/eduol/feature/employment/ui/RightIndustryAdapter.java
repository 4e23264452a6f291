/*
 * Binds each industry in the right-hand list as a title plus a flow of its child tags. For every
 * row, convert builds a new ChildTagAdapter and ChildTagClickListener over that industry. Both
 * hold this adapter, to reach its context and the owning activity.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.adapter.BaseJobAdapter;

import java.util.List;

public class RightIndustryAdapter extends BaseJobAdapter<IndustryTypeBean> {
    public final TradesCategoriesActivity activity;

    public RightIndustryAdapter(TradesCategoriesActivity activity, int layout, List<IndustryTypeBean> data) {
        super(layout, data);
        this.activity = activity;
    }

    /**
     * Static accessor that exposes the protected mContext to ChildTagAdapter, which lives in this
     * package but does not subclass the adapter.
     */
    public static Context getContext(RightIndustryAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, IndustryTypeBean item) {
        helper.setText(R.id.item_right_title, item.getName());
        TagFlowLayout tagLayout = helper.getView(R.id.item_right_tagLayout);
        // A fresh tag adapter and listener are made on every bind, because a recycled row may now
        // show a different industry.
        tagLayout.setAdapter(new ChildTagAdapter(this, item.getChildList()));
        tagLayout.setOnTagClickListener(new ChildTagClickListener(this, item));
    }
}
