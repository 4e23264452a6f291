/*
 * Connects ShortAnswerFragment's view fields to its layout. The constructor looks up each view by
 * id in the given root and stores it in the matching public field. unbind later clears the same
 * fields, so the fragment no longer holds the views. The binding keeps a reference to its fragment
 * from construction until unbind, which must be called at most once.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class ShortAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Target of the binding. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public ShortAnswerFragment fragment;

  /**
   * Must be called on the UI thread with a root that contains every id listed. The fields are
   * filled in one pass before the fragment uses them.
   */
  @UiThread
  public ShortAnswerFragment_ViewBinding(ShortAnswerFragment target, View source) {
    this.fragment = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message. A layout change that drops a view therefore fails here instead of later.
    target.tvShortAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_title, "field 'tvShortAnswerTitle'", TextView.class);
    target.tvExaminationAnalysisReference = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference, "field 'tvExaminationAnalysisReference'", TextView.class);
    target.tvExaminationAnalysisMine = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine, "field 'tvExaminationAnalysisMine'", TextView.class);
    target.tvExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer, "field 'tvExaminationAnalysisAnswer'", TextView.class);
    target.llExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis_answer, "field 'llExaminationAnalysisAnswer'", LinearLayout.class);
    target.llExaminationAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis, "field 'llExaminationAnalysis'", LinearLayout.class);
    target.tvShortAnswerCurrent = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_current, "field 'tvShortAnswerCurrent'", TextView.class);
    target.tvShortAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_count, "field 'tvShortAnswerCount'", TextView.class);
    target.tvShortAnswerType = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_type, "field 'tvShortAnswerType'", TextView.class);
    target.tvShortAnswerHint = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_hint, "field 'tvShortAnswerHint'", TextView.class);
    target.tvExaminationAnalysisReferenceText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference_text, "field 'tvExaminationAnalysisReferenceText'", TextView.class);
    target.tvExaminationAnalysisMineText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine_text, "field 'tvExaminationAnalysisMineText'", TextView.class);
    target.tvExaminationAnalysisAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer_text, "field 'tvExaminationAnalysisAnswerText'", TextView.class);
  }

  /**
   * Nulls the target first and then each of the thirteen fields set in the constructor, matching
   * them one for one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShortAnswerFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvShortAnswerTitle = null;
    target.tvExaminationAnalysisReference = null;
    target.tvExaminationAnalysisMine = null;
    target.tvExaminationAnalysisAnswer = null;
    target.llExaminationAnalysisAnswer = null;
    target.llExaminationAnalysis = null;
    target.tvShortAnswerCurrent = null;
    target.tvShortAnswerCount = null;
    target.tvShortAnswerType = null;
    target.tvShortAnswerHint = null;
    target.tvExaminationAnalysisReferenceText = null;
    target.tvExaminationAnalysisMineText = null;
    target.tvExaminationAnalysisAnswerText = null;
  }
}
