/*
 * Shows each quick-search entry as a single text row holding its name.
 */
package app.employment.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickJobSearchAdapter extends BaseJobAdapter<SearchQuickInfo> {

    public QuickJobSearchAdapter(@Nullable List<SearchQuickInfo> data) {
        super(R.layout.quick_job_search_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchQuickInfo item) {
        // Rows show nothing but getName; the item's other fields are not read here.
        TextView tvContent = helper.getView(R.id.item_quick_search_name);
        tvContent.setText(item.getName());
    }
}
