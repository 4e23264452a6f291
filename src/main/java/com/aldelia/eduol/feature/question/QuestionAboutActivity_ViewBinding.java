/*
 * Connects QuestionAboutActivity's annotated view fields to views found under a source view.
 * Clicks on the vip icon and on the check-wrong button are routed to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the activity window's decor view as the
 * source. unbind nulls each bound field and removes both click listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

public class QuestionAboutActivity_ViewBinding implements Unbinder {
  public QuestionAboutActivity target;

  public View ivVipView;

  public View rtvCheckWrongView;

  @UiThread
  public QuestionAboutActivity_ViewBinding(QuestionAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAboutActivity_ViewBinding(final QuestionAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent. The view is kept in
    // ivVipView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQuestionAbout = Utils.findRequiredViewAsType(source, R.id.rv_question_about, "field 'rvQuestionAbout'", RecyclerView.class);
    target.tbQuestionAbout = Utils.findRequiredViewAsType(source, R.id.tb_question_about, "field 'tbQuestionAbout'", CustomToolBar.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    // Bound the same way as the vip icon, with the view kept in rtvCheckWrongView for unbind.
    view = Utils.findRequiredView(source, R.id.rtv_check_wrong, "field 'rtvCheckWrong' and method 'onViewClicked'");
    target.rtvCheckWrong = Utils.castView(view, R.id.rtv_check_wrong, "field 'rtvCheckWrong'", RTextView.class);
    rtvCheckWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
    target.llWrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'llWrong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAboutActivity target = this.target;
    // target also serves as the bound flag: it is nulled before the fields are cleared, so the
    // bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.rvQuestionAbout = null;
    target.tbQuestionAbout = null;
    target.tvWrongCount = null;
    target.rtvCheckWrong = null;
    target.nestedScrollView = null;
    target.llWrong = null;

    ivVipView.setOnClickListener(null);
    ivVipView = null;
    rtvCheckWrongView.setOnClickListener(null);
    rtvCheckWrongView = null;
  }
}
