/*
 * Connects JudgeFragment's view fields to the inflated layout. The constructor looks up each view
 * by id and type and writes it into the fragment. unbind clears those fields again and can be used
 * only once.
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

public class JudgeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound. unbind sets it to null and uses that to detect a second
     * call.
     */
    public JudgeFragment target;

    /**
     * Must run on the UI thread with the fragment's root view. Each field must exist in the layout
     * with a compatible type, or the lookup throws IllegalStateException. The quoted string only
     * names the field in that error.
     */
    @UiThread
    public JudgeFragment_ViewBinding(JudgeFragment target, View source) {
        this.target = target;

        target.tvJudgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_title, "field 'tvJudgeTitle'", TextView.class);
        target.rvJudgeChoice = Utils.findRequiredViewAsType(source, R.id.rv_judge_choice, "field 'rvJudgeChoice'", RecyclerView.class);
        target.tvExaminationAnalysisReference = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference, "field 'tvExaminationAnalysisReference'", TextView.class);
        target.tvExaminationAnalysisMine = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine, "field 'tvExaminationAnalysisMine'", TextView.class);
        target.tvExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer, "field 'tvExaminationAnalysisAnswer'", TextView.class);
        target.llExaminationAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis, "field 'llExaminationAnalysis'", LinearLayout.class);
        target.tvJudgeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_judge_current, "field 'tvJudgeCurrent'", TextView.class);
        target.tvJudgeCount = Utils.findRequiredViewAsType(source, R.id.tv_judge_count, "field 'tvJudgeCount'", TextView.class);
        target.tvJudgeType = Utils.findRequiredViewAsType(source, R.id.tv_judge_type, "field 'tvJudgeType'", TextView.class);
        target.tvExaminationAnalysisReferenceText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_reference_text, "field 'tvExaminationAnalysisReferenceText'", TextView.class);
        target.tvExaminationAnalysisMineText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_mine_text, "field 'tvExaminationAnalysisMineText'", TextView.class);
        target.llExaminationAnalysisAnswer = Utils.findRequiredViewAsType(source, R.id.ll_examination_analysis_answer, "field 'llExaminationAnalysisAnswer'", LinearLayout.class);
        target.tvExaminationAnalysisAnswerText = Utils.findRequiredViewAsType(source, R.id.tv_examination_analysis_answer_text, "field 'tvExaminationAnalysisAnswerText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so a repeated call fails at the
        // check above.
        this.target = null;

        // After this, the fragment's view fields are null. Code that still uses them, for example
        // a later font update, finds null.
        target.tvJudgeTitle = null;
        target.rvJudgeChoice = null;
        target.tvExaminationAnalysisReference = null;
        target.tvExaminationAnalysisMine = null;
        target.tvExaminationAnalysisAnswer = null;
        target.llExaminationAnalysis = null;
        target.tvJudgeCurrent = null;
        target.tvJudgeCount = null;
        target.tvJudgeType = null;
        target.tvExaminationAnalysisReferenceText = null;
        target.tvExaminationAnalysisMineText = null;
        target.llExaminationAnalysisAnswer = null;
        target.tvExaminationAnalysisAnswerText = null;
    }
}
