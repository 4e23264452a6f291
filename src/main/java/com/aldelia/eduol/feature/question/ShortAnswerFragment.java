/*
 * Shows one short-answer question: initData reads the question and page position from the
 * arguments, renders the stem and analysis as rich text, sizes every label from the stored font
 * choice and opens the analysis block. loadData then reports the question to the hosting
 * ExaminationActivity, and a font-size event re-runs the sizing. The activity field is set in
 * bindQuestion, so initData must run before loadData.
 */
package com.aldelia.eduol.feature.question;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.question.TopicRsBean;

import com.zzhoujay.richtext.RichText;
import ui.question.BaseQuestionFragment;

/**
 * 简答题
 */
public class ShortAnswerFragment extends BaseQuestionFragment {
    @BindView(R.id.tv_short_answer_count)
    public TextView tvShortAnswerCount;
    @BindView(R.id.tv_short_answer_current)
    public TextView tvShortAnswerCurrent;
    @BindView(R.id.tv_short_answer_title)
    public TextView tvShortAnswerTitle;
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
    @BindView(R.id.tv_short_answer_type)
    public TextView tvShortAnswerType;
    @BindView(R.id.tv_short_answer_hint)
    public TextView tvShortAnswerHint;
    @BindView(R.id.tv_examination_analysis_reference_text)
    public TextView tvExaminationAnalysisReferenceText;
    @BindView(R.id.tv_examination_analysis_mine_text)
    public TextView tvExaminationAnalysisMineText;
    @BindView(R.id.tv_examination_analysis_answer_text)
    public TextView tvExaminationAnalysisAnswerText;
    /**
     * Set from the DATA argument in bindQuestion; null until initData has run.
     */
    public TopicRsBean.VBean question;
    public ExaminationActivity activity;

    /**
     * The page label is one-based, so CURRENT_PAGER 0 and PAGER_SIZE 20 show "1" and "/20". An
     * analysis text that is null or empty is replaced by a fixed placeholder string.
     */
    private void bindQuestion() {
        question = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        tvShortAnswerCurrent.setText(String.valueOf(getArguments().getInt("CURRENT_PAGER") + 1));
        tvShortAnswerCount.setText("/" + getArguments().getInt("PAGER_SIZE"));

        //题干
        RichText.from(question.getQuestionTitle())
                .into(tvShortAnswerTitle);
        //解析
        RichText.from(question.getAnalyzeWord() == null || question.getAnalyzeWord().isEmpty() ? "暂无" : question.getAnalyzeWord())
                .into(tvExaminationAnalysisAnswer);
    }

    /**
     * Maps the stored FONT_TYPE to an sp size: 0 gives 15, 1 gives 18, 2 gives 20, and any other
     * value keeps 15. The total count label is set two smaller, so type 1 puts it at 16sp.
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
        tvShortAnswerType.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvShortAnswerCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvShortAnswerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
        tvShortAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvShortAnswerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        tvExaminationAnalysisReference.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisReferenceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Shows the analysis container and hides the answer row, whatever state the question is in.
     */
    private void showAnalysisPanel() {
        llExaminationAnalysis.setVisibility(View.VISIBLE);
        llExaminationAnalysisAnswer.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_answer;
    }

    /**
     * Opts this fragment in to event messages, which are handled in onEventBus.
     */
    @Override
    public boolean usesEventBus() {
        return true;
    }

    public int currentTab;

    /**
     * Reports this question to the activity with state 3 and true, and currentTab records the same
     * 3. It uses the activity set in bindQuestion, so it must follow initData.
     */
    @Override
    public void loadData() {
        currentTab = 3;
        activity.updateAnswerResult(3, true);
    }

    /**
     * Sizes the labels before binding text. bindQuestion also assigns question and activity, which
     * loadData relies on.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with RichText.clear in onDestroy; keep the two calls matched.
        RichText.initCacheDir(getActivity());

        applyFontSize();
        showAnalysisPanel();
        bindQuestion();
    }

    /**
     * Clears the RichText cache for the activity before the base fragment tears down.
     */
    @Override
    public void onDestroy() {
        RichText.clear(getActivity());
        super.onDestroy();
    }

    /**
     * Only UPDATE_FONT_SIZE is handled, and it re-applies sizes to the views that are already
     * bound. Other actions are ignored.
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

}
