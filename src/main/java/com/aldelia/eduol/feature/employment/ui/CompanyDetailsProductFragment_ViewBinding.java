/*
 * Butter Knife binding that fills the product fragment's list and loading-view fields at bind time
 * and clears them once on unbind.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class CompanyDetailsProductFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null marks the binding as already cleared.
   */
  public CompanyDetailsProductFragment target;

  @UiThread
  public CompanyDetailsProductFragment_ViewBinding(CompanyDetailsProductFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The loading view is bound as a plain View, since only its visibility is changed.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailsProductFragment target = this.target;
    // Reject a second unbind before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.loadingView = null;
  }
}
