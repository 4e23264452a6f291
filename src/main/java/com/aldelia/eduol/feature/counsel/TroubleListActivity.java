/*
 * Lists frequently asked questions taken from the intent's "DATA" extra. Tapping a row opens
 * TroubleDetailsActivity with that item under the same key. getAdapter builds the adapter lazily
 * and configures rv on its first call. loadData ends the refresh at once and replaces the list
 * contents each time it runs.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.base.BaseSimpleRefreshActivity;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import app.counsel.adapter.HomeTroubleAdapter;
import app.util.AppHelper;

import java.util.ArrayList;

/**
 * 常见问题列表
 */
public class TroubleListActivity extends BaseSimpleRefreshActivity {
  public HomeTroubleAdapter adapter;

  @Override public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
    // The adapter is built only once, so later calls return the same instance without
    // reconfiguring rv.
    if (adapter == null) {
      LinearLayoutManager layoutManager =
          new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
      rv.setLayoutManager(layoutManager);
      rv.setHasFixedSize(false);
      rv.setNestedScrollingEnabled(false);
      // The adapter starts with no data; loadData supplies the list.
      adapter = new HomeTroubleAdapter(null);
      adapter.bindToRecyclerView(rv);
      adapter.setOnItemClickListener((adapter, view, position) -> {
        // The lambda's adapter parameter shadows the field, so this.adapter is used to get a typed
        // item.
        final HomeRsBean.VBean.TroubleBean bean = this.adapter.getItem(position);
        startActivity(
            new Intent(activityContext, TroubleDetailsActivity.class).putExtra("DATA", bean));
      });
    }
    return adapter;
  }

  @Override public void loadData() {
    // No request is made, so the refresh indicator is closed right away.
    trl.finishRefreshing();
    ArrayList < HomeRsBean.VBean.TroubleBean > comes =
        (ArrayList < HomeRsBean.VBean.TroubleBean >) getIntent().getSerializableExtra(
            "DATA");
    // setNewData replaces the current items rather than appending to them.
    getAdapter().setNewData(comes);
  }

  @Override public void initExtras() {
    showToolbarTitle("常见问题", 8);
    ctb.setShowRightImage(true);
    // The toolbar's right image is turned on and opens a page through AppHelper.
    ctb.setOnRightImageClickListener(() -> AppHelper.launchWechatJumpThird());
  }
}
