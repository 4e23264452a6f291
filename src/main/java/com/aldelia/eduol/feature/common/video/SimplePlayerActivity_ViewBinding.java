/*
 * Binds and clears the activity's annotated frame layout field. The constructors look the view up
 * by id, either in the window's decor view or in a given source view, and unbind sets the field
 * back to null.
 */
package com.aldelia.eduol.feature.common.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class SimplePlayerActivity_ViewBinding implements Unbinder {
  private SimplePlayerActivity target;

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a FrameLayout, and the
    // quoted field name goes into that error.
    target.flSimplePlayer = Utils.findRequiredViewAsType(source, R.id.fl_simple_player, "field 'flSimplePlayer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePlayerActivity target = this.target;
    // target is cleared on the first call, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSimplePlayer = null;
  }
}
