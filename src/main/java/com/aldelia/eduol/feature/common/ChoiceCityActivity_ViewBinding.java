/*
 * Binds the five views of ChoiceCityActivity to its public fields by id and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as the search root, so it
 * works only after the content view has been set. A missing view or a view of the wrong type makes
 * findRequiredViewAsType throw.
 */
package com.aldelia.eduol.feature.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SideIndexBar;
import com.ruffian.library.RTextView;

public class ChoiceCityActivity_ViewBinding implements Unbinder {
  public ChoiceCityActivity target;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target, View source) {
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_choose_location_dismiss, "field 'ivDismiss'", ImageView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.sib_choose_location, "field 'sideIndexBar'", SideIndexBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_location, "field 'recyclerView'", RecyclerView.class);
    target.rtvHint = Utils.findRequiredViewAsType(source, R.id.rtv_choose_location_hint, "field 'rtvHint'", RTextView.class);
    target.relativeLayout_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_city_select_empty_view, "field 'relativeLayout_empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCityActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.sideIndexBar = null;
    target.recyclerView = null;
    target.rtvHint = null;
    target.relativeLayout_empty_view = null;
  }
}
