/*
 * Finds thirteen views in the fragment's inflated layout by resource id and writes each into the
 * matching field of a SingleChoiceFragment, then sets those fields back to null in unbind. The
 * constructor must run on the UI thread after the layout exists, since every lookup is required.
 * unbind works once per instance: it clears target first, so a second call hits the null check and
 * throws.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that the
   * bindings were already released.
   */
  public SingleChoiceFragment target;

  @UiThread
  public SingleChoiceFragment_ViewBinding(SingleChoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not of the given
    // class, and the quoted text names the field in that error, so a layout change that drops or
    // retypes a view fails here rather than later.
    target.llExaminationAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis, "field 'llExaminationAnalysis'", LinearLayout.class);
    target.tvSingleChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_title, "field 'tvSingleChoiceTitle'", TextView.class);
    target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rv_single_choice, "field 'rvSingleChoice'", RecyclerView.class);
    target.tvExaminationAnalysisReference = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference, "field 'tvExaminationAnalysisReference'", TextView.class);
    target.tvExaminationAnalysisMine = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine, "field 'tvExaminationAnalysisMine'", TextView.class);
    target.tvExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer, "field 'tvExaminationAnalysisAnswer'", TextView.class);
    target.tvSingleChoiceCurrent = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_current, "field 'tvSingleChoiceCurrent'", TextView.class);
    target.tvSingleChoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_count, "field 'tvSingleChoiceCount'", TextView.class);
    target.tvExaminationAnalysisReferenceText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference_text, "field 'tvExaminationAnalysisReferenceText'", TextView.class);
    target.tvExaminationAnalysisMineText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine_text, "field 'tvExaminationAnalysisMineText'", TextView.class);
    target.llExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis_answer, "field 'llExaminationAnalysisAnswer'", LinearLayout.class);
    target.tvExaminationAnalysisAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer_text, "field 'tvExaminationAnalysisAnswerText'", TextView.class);
    target.tvSingleChoiceType = Utils.findRequiredViewAsType(source, R.id.tv_single_choice_type, "field 'tvSingleChoiceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the views are still reachable for
    // nulling.
    SingleChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding its old view hierarchy; any
    // field added to the constructor needs a matching null here.
    target.llExaminationAnalysis = null;
    target.tvSingleChoiceTitle = null;
    target.rvSingleChoice = null;
    target.tvExaminationAnalysisReference = null;
    target.tvExaminationAnalysisMine = null;
    target.tvExaminationAnalysisAnswer = null;
    target.tvSingleChoiceCurrent = null;
    target.tvSingleChoiceCount = null;
    target.tvExaminationAnalysisReferenceText = null;
    target.tvExaminationAnalysisMineText = null;
    target.llExaminationAnalysisAnswer = null;
    target.tvExaminationAnalysisAnswerText = null;
    target.tvSingleChoiceType = null;
  }
}
