/*
 * Connects VideoPPTFragment to its layout by finding the file container and the share icon by id,
 * throwing if either is missing. unbind clears both fields and the target, and a second call
 * throws IllegalStateException, so each binding can be unbound only once.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class VideoPPTFragment_ViewBinding implements Unbinder {
  public VideoPPTFragment target;

  @UiThread
  public VideoPPTFragment_ViewBinding(VideoPPTFragment target, View source) {
    this.target = target;

    target.mSuperFileViewLay = Utils.findRequiredViewAsType(source, R.id.mSuperFileViewLay, "field 'mSuperFileViewLay'", LinearLayout.class);
    target.ivCoursePptSharePpt = Utils.findRequiredViewAsType(source, R.id.iv_course_ppt_share_ppt, "field 'ivCoursePptSharePpt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPPTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileViewLay = null;
    target.ivCoursePptSharePpt = null;
  }
}
