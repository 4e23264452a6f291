/*
 * Handles a tap on a tag by returning the tapped position to the caller of the activity.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;

class RightTagClickListener implements TagFlowLayout.OnTagClickListener {
    private final RightPositionAdapter positionAdapter;
    private final PositionListBean.ListBean bean;

    public RightTagClickListener(RightPositionAdapter positionAdapter, PositionListBean.ListBean item) {
        this.positionAdapter = positionAdapter;
        bean = item;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        Intent data = new Intent();
        // position indexes the same sublist that RightTagAdapter was built from, so it picks the
        // item under the tapped tag; the cast needs that item to be Serializable.
        data.putExtra("selectPosition", (Serializable) bean.getList().get(position));
        positionAdapter.activity.setResult(Activity.RESULT_OK, data);
        positionAdapter.activity.finish();
        return false;
    }
}
