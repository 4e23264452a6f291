/*
 * Shows one single-choice question and takes a single tap as the answer. initData sets up the
 * option list, reads the question from the arguments, turns the filled option fields A to J into
 * rows and re-marks any stored answer. A tap is ignored once answered or in analysis mode.
 * Otherwise it marks the row, records answerState, fills the "mine" label and reports the result
 * to ExaminationActivity. loadData uses the activity's modes and answerState to decide whether the
 * analysis block is visible.
 */
package com.aldelia.eduol.feature.question;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.AnswerChoiceLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.question.TopicRsBean;

import com.zzhoujay.richtext.RichText;
import ui.question.BaseQuestionFragment;
import app.feature.question.adapter.AnswerChoiceAdapter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 */
public class SingleChoiceFragment extends BaseQuestionFragment {

    @BindView(R.id.tv_single_choice_count)
    public TextView tvSingleChoiceCount;
    @BindView(R.id.tv_single_choice_current)
    public TextView tvSingleChoiceCurrent;
    @BindView(R.id.tv_single_choice_title)
    public TextView tvSingleChoiceTitle;
    @BindView(R.id.rv_single_choice)
    public RecyclerView rvSingleChoice;
    @BindView(R.id.tv_examination_analysis_mine)
    public TextView tvExaminationAnalysisMine;
    @BindView(R.id.tv_examination_analysis_answer)
    public TextView tvExaminationAnalysisAnswer;
    @BindView(R.id.tv_examination_analysis_reference)
    public TextView tvExaminationAnalysisReference;
    @BindView(R.id.ll_examination_analysis_answer)
    public LinearLayout llExaminationAnalysisAnswer;
    @BindView(R.id.ll_examination_analysis)
    public LinearLayout llExaminationAnalysis;
    @BindView(R.id.tv_single_choice_type)
    public TextView tvSingleChoiceType;
    @BindView(R.id.tv_examination_analysis_reference_text)
    public TextView tvExaminationAnalysisReferenceText;
    @BindView(R.id.tv_examination_analysis_mine_text)
    public TextView tvExaminationAnalysisMineText;
    @BindView(R.id.tv_examination_analysis_answer_text)
    public TextView tvExaminationAnalysisAnswerText;
    /**
     * Created on the first getAdapter call, which also configures the RecyclerView; later calls
     * reuse it.
     */
    public AnswerChoiceAdapter adapter;
    public ExaminationActivity activity;
    public TopicRsBean.VBean question;
    /**
     * Set on the first accepted tap or by a stored answer. Once it is true, taps are ignored.
     */
    public boolean answered = false;
    // 0 未作答，1 正确，2 错误
    public int answerState = 0;
    /**
     * Row of the last accepted tap. loadData marks it as wrong again when returning to a wrong
     * answer.
     */
    public int clickedPosition;

    /**
     * The set-up runs once. initData reaches it first through applyFontSize, before any options
     * exist.
     */
    private AnswerChoiceAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvSingleChoice.setLayoutManager(layoutManager);
            rvSingleChoice.setHasFixedSize(true);
            rvSingleChoice.setNestedScrollingEnabled(false);
            adapter = new AnswerChoiceAdapter(null);
            adapter.bindToRecyclerView(rvSingleChoice);
            adapter.isFirstOnly(true);
            // The answer types used are 0 for unmarked, 1 for marked as chosen or correct, and 2
            // for marked wrong.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (answered) {
                    /**
                     * 已经回答过了
                     */
                    return;
                }
                // Analysis mode only shows results, so the rows are read-only.
                if (activity.showAnalysis) {
                    return;
                }
                clickedPosition = position;
                // Exam mode marks the tapped row only as chosen, and correctness is kept in
                // answerState. The answer is trimmed, so " B " matches option B. A null answer
                // compares with null and scores 2.
                if (activity.isExamination) {
                    //考试模式，不显示正确与否
                    getAdapter().getItem(position).setAnswerType(1);
                    answerState = getAdapter().getItem(position).getOption().equals(question.getObAnswer() == null ? null : question.getObAnswer().trim()) ? 1 : 2;
                    this.adapter.notifyItemChanged(position);
                } else {
                    //普通模式，判断正确与否
                    if (getAdapter().getItem(position).getOption().equals(question.getObAnswer().trim())) {
                        getAdapter().getItem(position).setAnswerType(1);
                        adapter.notifyItemChanged(position);
                        answerState = 1;
                    } else {
                        // For a wrong answer, the tapped row gets type 2 and each row matching the
                        // answer gets type 1. loadData then opens the analysis because answerState
                        // is 2.
                        getAdapter().getItem(position).setAnswerType(2);
                        adapter.notifyItemChanged(position);
                        for (int i = 0; i < getAdapter().getData().size(); i++) {
                            if (getAdapter().getItem(i).getOption().equals(question.getObAnswer().trim())) {
                                getAdapter().getItem(i).setAnswerType(1);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        answerState = 2;
                        loadData();
                    }
                }
                answered = true;
                // Compares with the raw answer text, where null becomes the string "null", to
                // decide whether the mine label turns red.
                if (!getAdapter().getItem(position).getOption().equals(question.getObAnswer() + "")) {
                    tvExaminationAnalysisMine.setTextColor(Color.RED);
                }
                tvExaminationAnalysisMine.setText(getAdapter().getItem(position).getOption());
                // Reports state 1 or 2 and the chosen letter, so the activity gets the score even
                // though exam mode shows no colors.
                activity.onAnswered(answerState, getAdapter().getItem(position).getOption());
            });
        }
        return adapter;
    }

    /**
     * Restores a stored answer. An empty one leaves the question open. The stored letter is always
     * marked with type 1, even when it is wrong. A letter with no matching option is skipped, but answered
     * stays true. Must run after bindQuestion has filled the adapter.
     */
    private void checkSavedAnswer() {
        if (TextUtils.isEmpty(question.getAnswer())) {
            return;
        }
        answered = true;
        int index = AppHelper.letterToIndex(question.getAnswer());
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            // Matches by index rather than by letter text, so each row whose letter maps to the
            // stored one is marked.
            if (AppHelper.letterToIndex(adapter.getItem(i).getOption()) == index) {
                adapter.getItem(i).setAnswerType(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The page label is one-based, so CURRENT_PAGER 0 shows "1". The reference label shows the
     * answer text, and a null answer appears as "null".
     */
    private void bindQuestion() {
        question = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        tvSingleChoiceCurrent.setText(String.valueOf(getArguments().getInt("CURRENT_PAGER") + 1));
        tvSingleChoiceCount.setText("/" + getArguments().getInt("PAGER_SIZE"));

        //题干
        RichText.from(question.getQuestionTitle())
                .into(tvSingleChoiceTitle);
        //解析
        RichText.from(question.getAnalyzeWord() == null || question.getAnalyzeWord().isEmpty() ? "暂无" : question.getAnalyzeWord())
                .into(tvExaminationAnalysisAnswer);
        tvExaminationAnalysisReference.setText(question.getObAnswer()+"");
        // Options are added in letter order and empty ones are skipped, so letters keep their
        // names but not their rows. For example, with A, B and D filled, rows 0 to 2 hold A, B and
        // D. Each row starts at answer type 0.
        List<AnswerChoiceLocalBean> choices = new ArrayList<>();
        if (question.getA() != null && !question.getA().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("A", question.getA(), 0));
        }
        if (question.getB() != null && !question.getB().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("B", question.getB(), 0));
        }
        if (question.getC() != null && !question.getC().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("C", question.getC(), 0));
        }
        if (question.getD() != null && !question.getD().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("D", question.getD(), 0));
        }
        if (question.getE() != null && !question.getE().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("E", question.getE(), 0));
        }
        if (question.getF() != null && !question.getF().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("F", question.getF(), 0));
        }
        if (question.getG() != null && !question.getG().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("G", question.getG(), 0));
        }
        if (question.getH() != null && !question.getH().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("H", question.getH(), 0));
        }
        if (question.getI() != null && !question.getI().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("I", question.getI(), 0));
        }
        if (question.getJ() != null && !question.getJ().isEmpty()) {
            choices.add(new AnswerChoiceLocalBean("J", question.getJ(), 0));
        }
        // Replaces any previous rows, so calling bindQuestion again resets all marks to 0.
        getAdapter().setNewData(choices);
    }

    /**
     * FONT_TYPE 0, 1 and 2 give 15, 18 and 20sp, anything else gives 15, and the count label is
     * two smaller. The option rows take their size from the adapter, so every row is redrawn.
     */
    private void applyFontSize() {
        int fontType = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        int textSize = 15;
        switch (fontType) {
            case 0:
                textSize = 15;
                break;
            case 1:
                textSize = 18;
                break;
            case 2:
                textSize = 20;
                break;
            default:
                break;
        }
        tvSingleChoiceType.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvSingleChoiceCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvSingleChoiceCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
        tvSingleChoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        tvExaminationAnalysisReference.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisReferenceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        getAdapter().loadFontSize();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_choice;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * The analysis block is hidden in exam mode, and outside analysis mode it is hidden unless the
     * answer was wrong. For example, a wrong practice answer shows it, and analysis mode shows it
     * unless exam mode is on.
     */
    @Override
    public void loadData() {
        try {
            if ((!activity.showAnalysis && answerState != 2) || activity.isExamination) {
                llExaminationAnalysis.setVisibility(View.GONE);
            } else {
                llExaminationAnalysis.setVisibility(View.VISIBLE);
                // On returning to a wrong answer, the row at clickedPosition is marked wrong
                // again.
                if (activity.isReturned && answerState == 2) {
                    getAdapter().getItem(clickedPosition).setAnswerType(2);
                    getAdapter().notifyItemChanged(clickedPosition);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and dropped, for example when activity is still null
            // because initData has not run.
            e.printStackTrace();
        }
    }

    /**
     * Clears the RichText cache that initData set up.
     */
    @Override
    public void onDestroy() {
        RichText.clear(getActivity());
        super.onDestroy();
    }

    /**
     * Only UPDATE_FONT_SIZE is handled. It resizes the labels and redraws every option row.
     */
    @Override
    public void onEventBus(EventMessage message) {
        final String action = message.getAction();
        switch (action) {
            case "UPDATE_FONT_SIZE":
                applyFontSize();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: applyFontSize creates the adapter, bindQuestion fills it and sets
     * activity, and checkSavedAnswer marks rows in the filled list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        RichText.initCacheDir(getActivity());

        applyFontSize();
        bindQuestion();
        checkSavedAnswer();
    }
}
