/*
 * Binds TeachingToolActivity's single container field to the view with id mSuperFileViewLay, found
 * under either the window's decor view or a given root. unbind clears the field and throws if it
 * is called twice.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class TeachingToolActivity_ViewBinding implements Unbinder {
  public TeachingToolActivity target;

  @UiThread
  public TeachingToolActivity_ViewBinding(TeachingToolActivity target) {
    // The activity form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingToolActivity_ViewBinding(TeachingToolActivity target, View source) {
    this.target = target;

    target.mSuperFileViewLay = Utils.findRequiredViewAsType(source, R.id.mSuperFileViewLay, "field 'mSuperFileViewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingToolActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileViewLay = null;
  }
}
