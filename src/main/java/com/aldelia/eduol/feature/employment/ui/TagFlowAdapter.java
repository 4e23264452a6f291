package com.aldelia.eduol.feature.employment.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;

import f.i0.a.a.b_2;

import java.util.List;

/**
 * Shows each credential of a single category as one tag.
 */
public class TagFlowAdapter extends b_2<CredentialsByTreeBean.JobCredentialsListBean> {

    public final RightCategoryAdapter adapter;

    public TagFlowAdapter(RightCategoryAdapter adapter, List<CredentialsByTreeBean.JobCredentialsListBean> datas) {
        super(datas);
        this.adapter = adapter;
    }

    @Override
    public View a(FlowLayout parent, int position, CredentialsByTreeBean.JobCredentialsListBean bean) {
        // The item layout is inflated without a parent, and the RTextView found inside it is what
        // gets returned as the tag.
        final View view = LayoutInflater.from(RightCategoryAdapter.getContext(adapter)).inflate(R.layout.item_right_tag, null);
        RTextView tv = view.findViewById(R.id.item_right_tag);
        tv.setText(bean.getName());
        return tv;
    }
}
