/*
 * Binds MultipleChoiceWithResFragment's three view fields to views in its inflated layout; no
 * click listeners are attached. The constructor assigns each required view and throws if any id is
 * missing or has the wrong type. unbind nulls the fields again and may run only once.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class MultipleChoiceWithResFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  public MultipleChoiceWithResFragment target;

  @UiThread
  public MultipleChoiceWithResFragment_ViewBinding(MultipleChoiceWithResFragment target, View source) {
    this.target = target;

    target.tvMultipleChoiceWithResContent = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_with_res_content, "field 'tvMultipleChoiceWithResContent'", TextView.class);
    target.flMultipleChoiceWithRes = Utils.findRequiredViewAsType(source, R.id.fl_multiple_choice_with_res, "field 'flMultipleChoiceWithRes'", FrameLayout.class);
    target.tvMultipleChoiceWithResTitle = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_with_res_title, "field 'tvMultipleChoiceWithResTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceWithResFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMultipleChoiceWithResContent = null;
    target.flMultipleChoiceWithRes = null;
    target.tvMultipleChoiceWithResTitle = null;
  }
}
