/*
 * Shows one right-pane row per category entry: a title and a flow of tags built from that entry's
 * sublist, where tapping a tag ends the activity with that position as its result.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.adapter.BaseJobAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightPositionAdapter extends BaseJobAdapter<PositionListBean.ListBean> {

    /**
     * Package-visible so RightTagClickListener can set the result on the hosting activity and
     * finish it.
     */
    final PositionTypeActivity activity;

    public RightPositionAdapter(PositionTypeActivity activity, int layoutId, List<PositionListBean.ListBean> dataList) {
        super(layoutId, dataList);
        this.activity = activity;
    }

    /**
     * Gives RightTagAdapter the inherited mContext for inflating its tag views.
     */
    public static Context getAdapterContext(RightPositionAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, PositionListBean.ListBean item) {
        helper.setText(R.id.item_right_title, item.getPositionName());
        TagFlowLayout item_right_tagLayout = (TagFlowLayout) helper.getView(R.id.item_right_tagLayout);
        // A new tag adapter and click listener are made on every bind, so a recycled row shows and
        // returns the item now bound to it.
        RightTagAdapter tagAdapter = new RightTagAdapter(this, item.getList());
        item_right_tagLayout.setAdapter(tagAdapter);

        item_right_tagLayout.setOnTagClickListener(new RightTagClickListener(this, item));
    }
}
