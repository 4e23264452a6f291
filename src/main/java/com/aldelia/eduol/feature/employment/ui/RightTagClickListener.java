package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.view.View;

import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;

class RightTagClickListener implements TagFlowLayout.OnTagClickListener {
    private final RightPositionAdapter rightCategoryAdapter;
    private final PositionListBean.ListBean bean;

    public RightTagClickListener(RightPositionAdapter rightCategoryAdapter, PositionListBean.ListBean item) {
        this.rightCategoryAdapter = rightCategoryAdapter;
        bean = item;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        Intent data = new Intent();
        // The position indexes bean.getList(), the same list given to RightTagAdapter for this
        // row, so the tapped tag and the returned entry match.
        data.putExtra("selectPosition", (Serializable) bean.getList().get(position));
        rightCategoryAdapter.activity.setResult(-1, data);
        rightCategoryAdapter.activity.finish();
        return false;
    }
}
