/*
 * Supplies a TagFlowLayout with one tag view per wanted position of a single intention, inflating
 * each from the intention tag layout with the context of the owning IntentionAdapter.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.IntentionTagInfo;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IntentionTagAdapter extends TagAdapter<IntentionTagInfo> {

    public final IntentionAdapter adapter;

    public IntentionTagAdapter(IntentionAdapter adapter, List<IntentionTagInfo> mList) {
        super(mList);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, IntentionTagInfo entity) {
        // The context comes from the row adapter; the layout is inflated with no parent, and only
        // its RTextView, set to the position name, is returned to the flow layout.
        LayoutInflater layoutInflater = LayoutInflater.from(adapter.getContext());
        View spanView = layoutInflater.inflate(R.layout.intenttion_tag, null);
        RTextView rTextView = spanView.findViewById(R.id.resume_checked_tag);
        rTextView.setText(entity.getPositionName());
        return rTextView;
    }
}
