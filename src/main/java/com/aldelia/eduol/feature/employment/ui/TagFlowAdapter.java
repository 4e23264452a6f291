/*
 * Supplies one text tag per credential to a right-pane TagFlowLayout. Each tag is inflated from
 * item_right_tag with the context of the owning RightCategoryAdapter.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagFlowAdapter extends TagAdapter<CredentialsByTreeBean.JobCredentialsListBean> {

    /**
     * Used only for its context, read through RightCategoryAdapter.getContext.
     */
    public final RightCategoryAdapter adapter;

    public TagFlowAdapter(RightCategoryAdapter adapter, List<CredentialsByTreeBean.JobCredentialsListBean> datas) {
        super(datas);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, CredentialsByTreeBean.JobCredentialsListBean bean) {
        // Inflated without a parent. The RTextView found inside it is what the flow layout
        // receives, showing the credential name.
        final View view = LayoutInflater.from(RightCategoryAdapter.getContext(adapter)).inflate(R.layout.item_right_tag, null);
        RTextView tv = view.findViewById(R.id.item_right_tag);
        tv.setText(bean.getName());
        return tv;
    }
}
