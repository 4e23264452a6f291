/*
 * Lists quick-search entries, showing each entry's name in the quick_job_search_item layout.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;

import java.util.List;

/**
 *
 * log: 快速搜索
 */

public class JobQuickRvAdapter extends BaseRecycleAdapter<SearchQuickInfo> {

    public JobQuickRvAdapter(List<SearchQuickInfo> list) {
        super(R.layout.quick_job_search_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuickInfo item) {
        // The name view must exist in that layout, since setText is called on it without a check.
        TextView name = helper.getView(R.id.item_quick_search_name);
        name.setText(item.getName());
    }
}
