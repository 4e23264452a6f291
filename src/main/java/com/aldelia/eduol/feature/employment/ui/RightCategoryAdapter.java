/*
 * Binds each category row of the right pane, showing its name as a header and its credentials as
 * tags in a TagFlowLayout. It passes itself to TagFlowAdapter, which inflates the tags with this
 * adapter's context. It also passes itself to TagClickListener, which reaches the activity through
 * the activity field to return the chosen credential.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Context;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.adapter.BaseJobAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightCategoryAdapter extends BaseJobAdapter<CredentialsByTreeBean> {

    /**
     * Lets TagClickListener set the result on the hosting screen and finish it.
     */
    public final CredentialsTypeActivity activity;

    public RightCategoryAdapter(CredentialsTypeActivity activity, int layoutResId, List<CredentialsByTreeBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    // Gives the tag adapter access to the inherited context field
    public static Context getContext(RightCategoryAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CredentialsByTreeBean item) {
        helper.setText(R.id.item_right_title, item.getName());

        TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.item_right_tagLayout);
        // A new tag adapter and click listener are made on every bind, so a recycled row always
        // shows and reports the credentials of the category now bound to it.
        TagFlowAdapter tagAdapter = new TagFlowAdapter(this, item.getJobCredentialsList());
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagClickListener(this, item));

    }

}
