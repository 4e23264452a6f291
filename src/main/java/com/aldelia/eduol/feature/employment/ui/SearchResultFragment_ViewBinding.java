/*
 * Looks up the fragment's refresh layout and result list by id in the inflated view and stores
 * them in its fields, failing if either view is missing or has the wrong type; unbind clears both
 * fields again.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  public SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'mResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mResultRv = null;
  }
}
