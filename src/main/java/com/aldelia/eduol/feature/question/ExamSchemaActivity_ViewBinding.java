/*
 * Wires ExamSchemaActivity's view fields and click handling. The constructor looks up each view by
 * id in the given root, assigns it to the activity's fields, and attaches debouncing listeners to
 * the two start buttons and the back icon, all forwarding to onViewClicked. The views that carry
 * listeners are also kept here so unbind can detach them; unbind nulls both the activity fields
 * and these references and may run only once.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class ExamSchemaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses a null value here to detect a second call.
   */
  public ExamSchemaActivity target;

  public View viewExamSchemaTest;

  public View viewExamSchemaExamination;

  /**
   * The back icon has no field on the activity, so this is the only reference through which unbind
   * can remove its listener.
   */
  public View viewExamSchemaBack;

  @UiThread
  public ExamSchemaActivity_ViewBinding(ExamSchemaActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSchemaActivity_ViewBinding(final ExamSchemaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so layout
    // ids and field types must stay in step.
    target.tvExamSchemaTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_schema_title, "field 'tvExamSchemaTitle'", TextView.class);
    target.tvExamSchemaPeople = Utils.findRequiredViewAsType(source, R.id.tv_exam_schema_people, "field 'tvExamSchemaPeople'", TextView.class);
    target.tvExamSchemaDuration = Utils.findRequiredViewAsType(source, R.id.tv_exam_schema_duration, "field 'tvExamSchemaDuration'", TextView.class);
    target.tvExamSchemaScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_schema_score, "field 'tvExamSchemaScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_exam_schema_test, "field 'rtvExamSchemaTest' and method 'onViewClicked'");
    target.rtvExamSchemaTest = Utils.castView(view, R.id.rtv_exam_schema_test, "field 'rtvExamSchemaTest'", RTextView.class);
    viewExamSchemaTest = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_exam_schema_examination, "field 'rtvExamSchemaExamination' and method 'onViewClicked'");
    target.rtvExamSchemaExamination = Utils.castView(view, R.id.rtv_exam_schema_examination, "field 'rtvExamSchemaExamination'", RTextView.class);
    viewExamSchemaExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exam_schema_back, "method 'onViewClicked'");
    viewExamSchemaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSchemaActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamSchemaTitle = null;
    target.tvExamSchemaPeople = null;
    target.tvExamSchemaDuration = null;
    target.tvExamSchemaScore = null;
    target.rtvExamSchemaTest = null;
    target.rtvExamSchemaExamination = null;

    // Listeners are removed before the holders are dropped, so the views stop referencing the
    // activity through the anonymous listeners.
    viewExamSchemaTest.setOnClickListener(null);
    viewExamSchemaTest = null;
    viewExamSchemaExamination.setOnClickListener(null);
    viewExamSchemaExamination = null;
    viewExamSchemaBack.setOnClickListener(null);
    viewExamSchemaBack = null;
  }
}
