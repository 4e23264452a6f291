/*
 * Connects CourseAuditionFragment's three view fields to views found in its root and sends clicks
 * on the switch-course button to onViewClicked. unbind clears the fields and the listener, and
 * calling it a second time throws.
 */
package com.aldelia.eduol.feature.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class CourseAuditionFragment_ViewBinding implements Unbinder {
  public CourseAuditionFragment target;

  public View cutCourseView;

  @UiThread
  public CourseAuditionFragment_ViewBinding(final CourseAuditionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_cut_course, "field 'rtvCutCourse' and method 'onViewClicked'");
    target.rtvCutCourse = Utils.castView(view, R.id.rtv_cut_course, "field 'rtvCutCourse'", RTextView.class);
    // The button view is kept so that unbind can remove its click listener.
    cutCourseView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAuditionFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.rtvCutCourse = null;
    target.rv = null;

    // The listener is removed so the button no longer refers back to the fragment.
    cutCourseView.setOnClickListener(null);
    cutCourseView = null;
  }
}
