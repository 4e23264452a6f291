/*
 * Connects CourseCommentFragment's comment list field to the RecyclerView in its root view and
 * sets it back to null on unbind; calling unbind twice throws IllegalStateException.
 */
package com.aldelia.eduol.feature.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class CourseCommentFragment_ViewBinding implements Unbinder {
  public CourseCommentFragment target;

  @UiThread
  public CourseCommentFragment_ViewBinding(CourseCommentFragment target, View source) {
    this.target = target;

    // Throws if rv_course_comment is missing or is not a RecyclerView.
    target.rvCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'rvCourseComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseComment = null;
  }
}
