/*
 * Binds MultipleChoiceFragment's annotated fields to views in its inflated layout and routes
 * post-button clicks to its onViewClicked. The constructor looks up each required view by id and
 * assigns it to the target. unbind reverses this by nulling every field and detaching the click
 * listener. The two calls must happen in that order, once each: unbind clears the target reference
 * and throws if it runs again.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class MultipleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public MultipleChoiceFragment target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  public View postView;

  @UiThread
  public MultipleChoiceFragment_ViewBinding(final MultipleChoiceFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the layout lacks this id; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rtv_multiple_choice_post, "field 'rtvMultipleChoicePost' and method 'onViewClicked'");
    target.rtvMultipleChoicePost = Utils.castView(view, R.id.rtv_multiple_choice_post, "field 'rtvMultipleChoicePost'", RTextView.class);
    postView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each remaining view is found and cast in one step; a missing id or a view of the wrong type
    // throws.
    target.tvMultipleChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_title, "field 'tvMultipleChoiceTitle'", TextView.class);
    target.rvMultipleChoice = Utils.findRequiredViewAsType(source, R.id.rv_multiple_choice, "field 'rvMultipleChoice'", RecyclerView.class);
    target.tvExaminationAnalysisReference = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference, "field 'tvExaminationAnalysisReference'", TextView.class);
    target.tvExaminationAnalysisMine = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine, "field 'tvExaminationAnalysisMine'", TextView.class);
    target.tvExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer, "field 'tvExaminationAnalysisAnswer'", TextView.class);
    target.llExaminationAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis, "field 'llExaminationAnalysis'", LinearLayout.class);
    target.tvMultipleChoiceCurrent = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_current, "field 'tvMultipleChoiceCurrent'", TextView.class);
    target.tvMultipleChoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_count, "field 'tvMultipleChoiceCount'", TextView.class);
    target.tvMultipleChoiceType = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_type, "field 'tvMultipleChoiceType'", TextView.class);
    target.tvExaminationAnalysisReferenceText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference_text, "field 'tvExaminationAnalysisReferenceText'", TextView.class);
    target.tvExaminationAnalysisMineText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine_text, "field 'tvExaminationAnalysisMineText'", TextView.class);
    target.llExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis_answer, "field 'llExaminationAnalysisAnswer'", LinearLayout.class);
    target.tvExaminationAnalysisAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer_text, "field 'tvExaminationAnalysisAnswerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtvMultipleChoicePost = null;
    target.tvMultipleChoiceTitle = null;
    target.rvMultipleChoice = null;
    target.tvExaminationAnalysisReference = null;
    target.tvExaminationAnalysisMine = null;
    target.tvExaminationAnalysisAnswer = null;
    target.llExaminationAnalysis = null;
    target.tvMultipleChoiceCurrent = null;
    target.tvMultipleChoiceCount = null;
    target.tvMultipleChoiceType = null;
    target.tvExaminationAnalysisReferenceText = null;
    target.tvExaminationAnalysisMineText = null;
    target.llExaminationAnalysisAnswer = null;
    target.tvExaminationAnalysisAnswerText = null;

    // Detaching the listener stops the button from calling back into a fragment whose view fields
    // are now null.
    postView.setOnClickListener(null);
    postView = null;
  }
}
