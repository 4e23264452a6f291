/*
 * Binds each resume job intention to a list row: the position name as a title, a slash-joined
 * summary line, and a flow of tags built by IntentionTagAdapter from the intention's wanted
 * positions. Tag adapters get this adapter back to reach its context when inflating tags.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import app.employment.adapter.BaseJobAdapter;

import java.util.List;

public class IntentionAdapter extends BaseJobAdapter<ResumeIntentionInfo> {

    private final IntenttionListActivity activity;

    public IntentionAdapter(IntenttionListActivity activity, int layoutResId, List<ResumeIntentionInfo> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    // Context the adapter inflates its items with
    public Context getContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, ResumeIntentionInfo item) {
        TextView tv_name = helper.getView(R.id.item_intenttion_name);
        TextView tv_tag = helper.getView(R.id.item_intenttion_tag);
        TagFlowLayout tabLayout = helper.getView(R.id.tabLayout);
        tv_name.setText(item.getPositionName());
        // Joins five fields in fixed order, so recruit "A", city "B", industry "C", position "D"
        // and salary "E" read "A/B/C/D/E"; a null field prints as "null".
        tv_tag.setText(item.getRecruitStr() + "/" + item.getCityName() + "/" + item.getIndustryName() + "/" + item.getPositionName() + "/" + item.getSalaryRange());
        IntentionTagAdapter tagAdapter = new IntentionTagAdapter(this, item.getPositionWantMiddleList());
        tabLayout.setAdapter(tagAdapter);
    }
}
