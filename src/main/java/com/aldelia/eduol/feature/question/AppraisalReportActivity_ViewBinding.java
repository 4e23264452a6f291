/*
 * Binds the report activity's views. The constructor looks up each required view in the source
 * view, casts it and writes it into the activity's field, and wires the five clickable ones to
 * onViewClicked through debouncing listeners. It keeps those five views in its own fields so
 * unbind() can remove their listeners. unbind() nulls every bound field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.aldelia.eduol.feature.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

public class AppraisalReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already released.
     */
    public AppraisalReportActivity target;

    /**
     * The five clickable views are held here so their listeners can be detached after the
     * activity's own fields are nulled.
     */
    public View courseView;
    public View checkAnswerView;
    public View examinationAgainView;
    public View scoreView;
    public View checkWrongView;

    @UiThread
    public AppraisalReportActivity_ViewBinding(AppraisalReportActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppraisalReportActivity_ViewBinding(final AppraisalReportActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once as a plain View, cast for the typed
        // field and then kept for the listener.
        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type. The quoted text names the field in that error.
        target.tvReportAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_report_accuracy, "field 'tvReportAccuracy'", TextView.class);
        target.tvReportDuration = Utils.findRequiredViewAsType(source, R.id.tv_report_duration, "field 'tvReportDuration'", TextView.class);
        target.tvReportWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_report_wrong_num, "field 'tvReportWrongNum'", TextView.class);
        target.tvReportAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_report_answer_count, "field 'tvReportAnswerCount'", TextView.class);
        // The plain lookup comes first so that the same View object gets the click listener and is
        // stored in checkAnswerView.
        view = Utils.findRequiredView(source, R.id.rtv_report_check_answer, "field 'rtvReportCheckAnswer' and method 'onViewClicked'");
        target.rtvReportCheckAnswer = Utils.castView(view, R.id.rtv_report_check_answer, "field 'rtvReportCheckAnswer'", RTextView.class);
        checkAnswerView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them after the current click. This way a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.ivReportWrongAndUndo = Utils.findRequiredViewAsType(source, R.id.iv_report_wrong_and_undo, "field 'ivReportWrongAndUndo'", ImageView.class);
        target.tvReportCheckWrong = Utils.findRequiredViewAsType(source, R.id.tv_report_check_wrong, "field 'tvReportCheckWrong'", TextView.class);
        target.tvReportWrongAndUndo = Utils.findRequiredViewAsType(source, R.id.tv_report_wrong_and_undo, "field 'tvReportWrongAndUndo'", TextView.class);
        // Same pattern as the check-answer button. All five buttons share the one handler and tell
        // themselves apart by id.
        view = Utils.findRequiredView(source, R.id.rl_report_check_wrong, "field 'rlReportCheckWrong' and method 'onViewClicked'");
        target.rlReportCheckWrong = Utils.castView(view, R.id.rl_report_check_wrong, "field 'rlReportCheckWrong'", RelativeLayout.class);
        checkWrongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivReportExaminationAgain = Utils.findRequiredViewAsType(source, R.id.iv_report_examination_again, "field 'ivReportExaminationAgain'", ImageView.class);
        target.tvReportExaminationAgain = Utils.findRequiredViewAsType(source, R.id.tv_report_examination_again, "field 'tvReportExaminationAgain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_report_examination_again, "field 'rlReportExaminationAgain' and method 'onViewClicked'");
        target.rlReportExaminationAgain = Utils.castView(view, R.id.rl_report_examination_again, "field 'rlReportExaminationAgain'", RelativeLayout.class);
        examinationAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivReportScore = Utils.findRequiredViewAsType(source, R.id.iv_report_score, "field 'ivReportScore'", ImageView.class);
        target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_report_score, "field 'rlReportScore' and method 'onViewClicked'");
        target.rlReportScore = Utils.castView(view, R.id.rl_report_score, "field 'rlReportScore'", RelativeLayout.class);
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivReportCourse = Utils.findRequiredViewAsType(source, R.id.iv_report_course, "field 'ivReportCourse'", ImageView.class);
        target.tvReportCourse = Utils.findRequiredViewAsType(source, R.id.tv_report_course, "field 'tvReportCourse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_report_course, "field 'rlReportCourse' and method 'onViewClicked'");
        target.rlReportCourse = Utils.castView(view, R.id.rl_report_course, "field 'rlReportCourse'", RelativeLayout.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last two views get no listener; the toolbar is only assigned to its field.
        target.tvReportSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_report_suggestion, "field 'tvReportSuggestion'", TextView.class);
        target.tbAppraisalReport = Utils.findRequiredViewAsType(source, R.id.tb_appraisal_report, "field 'tbAppraisalReport'", CustomToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field first, so that a second unbind() fails
        // the null check and throws.
        final AppraisalReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer references any bound view, and its code must not use
        // these fields again.
        target.tvReportAccuracy = null;
        target.tvReportDuration = null;
        target.tvReportWrongNum = null;
        target.tvReportAnswerCount = null;
        target.rtvReportCheckAnswer = null;
        target.ivReportWrongAndUndo = null;
        target.tvReportCheckWrong = null;
        target.tvReportWrongAndUndo = null;
        target.rlReportCheckWrong = null;
        target.ivReportExaminationAgain = null;
        target.tvReportExaminationAgain = null;
        target.rlReportExaminationAgain = null;
        target.ivReportScore = null;
        target.tvReportScore = null;
        target.rlReportScore = null;
        target.ivReportCourse = null;
        target.tvReportCourse = null;
        target.rlReportCourse = null;
        target.tvReportSuggestion = null;
        target.tbAppraisalReport = null;

        // The listeners capture target, so they are removed before the references are dropped.
        // Otherwise the views would keep the activity reachable.
        checkAnswerView.setOnClickListener(null);
        checkAnswerView = null;
        checkWrongView.setOnClickListener(null);
        checkWrongView = null;
        examinationAgainView.setOnClickListener(null);
        examinationAgainView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        courseView.setOnClickListener(null);
        courseView = null;
    }
}
