/*
 * Binds TroubleDetailsActivity's title and content fields. It attaches debouncing click listeners
 * to iv_official and iv_vip, which both forward to onClick. unbind clears the fields and detaches
 * the listeners, and throws if it is called a second time.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class TroubleDetailsActivity_ViewBinding implements Unbinder {
  public TroubleDetailsActivity target;

  /**
   * Kept so unbind removes the listener from the same view it was set on. viewVip serves the same
   * purpose.
   */
  public View viewOfficial;

  public View viewVip;

  @UiThread
  public TroubleDetailsActivity_ViewBinding(TroubleDetailsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleDetailsActivity_ViewBinding(final TroubleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rtvContent = Utils.findRequiredViewAsType(source, R.id.rtv_content, "field 'rtvContent'", RTextView.class);
    // These image views have no field on the activity. They are looked up only to attach the
    // listener, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_official, "method 'onClick'");
    viewOfficial = view;
    // Both listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClick'");
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rtvContent = null;

    // Removing the listeners also drops their captured reference to the activity.
    viewOfficial.setOnClickListener(null);
    viewOfficial = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
  }
}
