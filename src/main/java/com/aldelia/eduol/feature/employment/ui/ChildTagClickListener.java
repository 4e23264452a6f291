/*
 * Handles a tap on a child-industry tag by turning the tapped child of the bound industry into a
 * checked SearchFilterTag. The tag goes back to the activity's caller as the "selectIndustry"
 * extra with RESULT_OK, and the activity then finishes.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChildTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final RightIndustryAdapter parent;
    public final IndustryTypeBean industry;

    public ChildTagClickListener(RightIndustryAdapter parent, IndustryTypeBean industry) {
        this.parent = parent;
        this.industry = industry;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // The position indexes the same child list that ChildTagAdapter was built from in
        // RightIndustryAdapter.convert, so each tag maps to its own child.
        IndustryTypeBean.ChildListBean bean = industry.getChildList().get(position);
        Intent intent = new Intent();
        SearchFilterTag tag = new SearchFilterTag();
        tag.setChecked(true);
        tag.setName(bean.getName());
        tag.setId(bean.getId());
        // The fixed superId "industryId" is the same value that the search results in
        // TradesCategoriesActivity set, so both paths return the same shape.
        tag.setSuperId("industryId");
        intent.putExtra("selectIndustry", tag);
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
        // Returning false reports the tap as not consumed; the activity is already finishing.
        return false;
    }
}
