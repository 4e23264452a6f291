/*
 * Assigns QuestionFragment's tab layout, pager and container from the inflated layout by id,
 * requiring each one to exist and to have the right type. unbind sets those fields to null and
 * throws if it is called a second time, because the target reference was already cleared by the
 * first call.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tl = null;
    target.vp = null;
    target.ll = null;
  }
}
