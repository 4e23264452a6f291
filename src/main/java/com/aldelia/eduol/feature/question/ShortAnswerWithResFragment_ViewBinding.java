/*
 * Connects ShortAnswerWithResFragment's three view fields to its layout by id in the constructor
 * and clears them in unbind. A second unbind throws because the stored fragment is already null.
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

public class ShortAnswerWithResFragment_ViewBinding implements Unbinder {
  public ShortAnswerWithResFragment fragment;

  @UiThread
  public ShortAnswerWithResFragment_ViewBinding(ShortAnswerWithResFragment target, View source) {
    this.fragment = target;

    // Throws if a required id is missing or has another view type.
    target.tvShortAnswerWithResContent = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_with_res_content, "field 'tvShortAnswerWithResContent'", TextView.class);
    // The frame bound here is the container that hosts the nested answer fragment.
    target.flShortAnswerWithRes = Utils.findRequiredViewAsType(source, R.id.fl_short_answer_with_res, "field 'flShortAnswerWithRes'", FrameLayout.class);
    target.tvShortAnswerWithResTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_with_res_title, "field 'tvShortAnswerWithResTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortAnswerWithResFragment target = this.fragment;
    // Guards against a repeated unbind, because the first call nulls fragment below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvShortAnswerWithResContent = null;
    target.flShortAnswerWithRes = null;
    target.tvShortAnswerWithResTitle = null;
  }
}
