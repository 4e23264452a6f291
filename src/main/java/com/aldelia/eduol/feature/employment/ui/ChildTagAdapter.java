/*
 * Supplies the tag views for one industry's child list inside a TagFlowLayout: each child name
 * goes into its own view inflated from item_right_tag, using the context of the owning
 * RightIndustryAdapter.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ChildTagAdapter extends TagAdapter<IndustryTypeBean.ChildListBean> {
    public final RightIndustryAdapter parent;

    public ChildTagAdapter(RightIndustryAdapter parent, List<IndustryTypeBean.ChildListBean> data) {
        super(data);
        this.parent = parent;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, IndustryTypeBean.ChildListBean child) {
        // The context is read from the parent adapter's protected mContext through its static
        // accessor, since this class does not extend that adapter.
        RTextView tagView = LayoutInflater.from(RightIndustryAdapter.getContext(parent))
                .inflate(R.layout.item_right_tag, null).findViewById(R.id.item_right_tag);
        tagView.setText(child.getName());
        return tagView;
    }
}
