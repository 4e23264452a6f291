/*
 * Binds TeacherAboutActivity's views from its layout. It looks up the back icon, tab strip and
 * pager by id and stores them in the activity's fields, and it routes back-icon clicks through a
 * debouncing listener to onClick. unbind reverses all of this.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class TeacherAboutActivity_ViewBinding implements Unbinder {
  public TeacherAboutActivity target;

  public View backView;

  @UiThread
  public TeacherAboutActivity_ViewBinding(TeacherAboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAboutActivity_ViewBinding(final TeacherAboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAboutActivity target = this.target;
    // A second unbind call throws here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.stl = null;
    target.vp = null;

    // The listener is removed from the kept back view so it no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
