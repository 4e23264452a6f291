/*
 * Connects UserDeleteActivity to its layout. It assigns the toolbar and submit views to the
 * activity's fields and routes clicks on the submit and agreement views to onViewClicked. Both
 * clickable views are kept so that unbind can detach their listeners and drop every reference.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;

public class UserDeleteActivity_ViewBinding implements Unbinder {
  public UserDeleteActivity target;

  public View submitView;

  public View deleteWordView;

  @UiThread
  public UserDeleteActivity_ViewBinding(UserDeleteActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDeleteActivity_ViewBinding(final UserDeleteActivity target, View source) {
    this.target = target;

    View view;
    target.ct_user_loginout_bar = Utils.findRequiredViewAsType(source, R.id.ct_user_loginout_bar, "field 'ct_user_loginout_bar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops clicks that arrive right after another, so a double tap cannot
    // open two confirm popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_delete_word, "method 'onViewClicked'");
    deleteWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDeleteActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_user_loginout_bar = null;
    target.tv_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    deleteWordView.setOnClickListener(null);
    deleteWordView = null;
  }
}
