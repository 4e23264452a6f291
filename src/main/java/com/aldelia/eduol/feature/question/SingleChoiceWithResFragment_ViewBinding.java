/*
 * Binds the title, the rich-text content view and the frame that hosts the child question fragment
 * into a SingleChoiceWithResFragment, and nulls the same three fields in unbind. Each lookup
 * throws if its id is missing or the view is of another type, and unbind throws if called a second
 * time.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class SingleChoiceWithResFragment_ViewBinding implements Unbinder {
  public SingleChoiceWithResFragment target;

  @UiThread
  public SingleChoiceWithResFragment_ViewBinding(SingleChoiceWithResFragment target,
      View source) {
    this.target = target;

    target.tvSingleChoiceWithResContent = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_with_res_content, "field 'tvSingleChoiceWithResContent'", TextView.class);
    target.flSingleChoiceWithRes = Utils.findRequiredViewAsType(source, R.id.fl_single_choice_with_res, "field 'flSingleChoiceWithRes'", FrameLayout.class);
    target.tvSingleChoiceWithResTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_with_res_title, "field 'tvSingleChoiceWithResTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceWithResFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvSingleChoiceWithResContent = null;
    target.flSingleChoiceWithRes = null;
    target.tvSingleChoiceWithResTitle = null;
  }
}
