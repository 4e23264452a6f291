/*
 * Turns a tap on a credential tag in the right pane into the screen's result. It looks up the
 * tapped credential in its own category, wraps it in a checked SearchFilterTag and closes the
 * activity.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagClickListener implements TagFlowLayout.OnTagClickListener {

    public final RightCategoryAdapter adapter;
    /**
     * The category this row was bound with; tag positions index into its credentials list.
     */
    public final CredentialsByTreeBean bean;

    public TagClickListener(RightCategoryAdapter adapter, CredentialsByTreeBean bean) {
        this.adapter = adapter;
        this.bean = bean;

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position is the tag's index in the flow layout, which follows the order of the list
        // TagFlowAdapter received, so the same getJobCredentialsList lookup finds the tapped
        // credential.
        CredentialsByTreeBean.JobCredentialsListBean item = bean.getJobCredentialsList().get(position);
        Intent intent = new Intent();
        SearchFilterTag searchFilterTag = new SearchFilterTag();
        searchFilterTag.setChecked(true);
        searchFilterTag.setName(item.getName());
        searchFilterTag.setId(item.getId());
        searchFilterTag.setSuperId("credentialsId");
        intent.putExtra("selectCredentials", searchFilterTag);
        // Same result shape and extra key as the search-result click in CredentialsTypeActivity,
        // so both selection paths produce identical results.
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
        return false;
    }
}
