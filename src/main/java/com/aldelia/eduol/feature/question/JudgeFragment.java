/*
 * Shows one true/false question: it reads the topic from the fragment arguments, draws the title
 * and analysis with RichText, builds choices A to J from the non-empty option fields, and sets the
 * correct letter from obAnswer. A click is accepted once. It grades the choice, marks the items
 * and reports to ExaminationActivity through onAnswered. loadData then shows or hides the analysis
 * from the activity flags showAnalysis, isExamination and isReturned. Text size follows the stored
 * FONT_TYPE and is refreshed on an UPDATE_FONT_SIZE event.
 */
package com.aldelia.eduol.feature.question;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zzhoujay.richtext.RichText;
import ui.question.BaseQuestionFragment;
import app.feature.question.adapter.AnswerChoiceAdapter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName JudgeFragment
 * @Description 判断题
 */
public class JudgeFragment extends BaseQuestionFragment {
    @BindView(R.id.tv_judge_title)
    public TextView tvJudgeTitle;//判断题
    @BindView(R.id.rv_judge_choice)
    public RecyclerView rvJudgeChoice;//选项
    @BindView(R.id.tv_examination_analysis_reference)
    public TextView tvExaminationAnalysisReference;//参考答案
    @BindView(R.id.tv_examination_analysis_mine)
    public TextView tvExaminationAnalysisMine;//我的答案
    @BindView(R.id.tv_examination_analysis_answer)
    public TextView tvExaminationAnalysisAnswer;//解析
    @BindView(R.id.ll_examination_analysis)
    public LinearLayout llExaminationAnalysis;//解析
    @BindView(R.id.tv_judge_current)
    public TextView tvJudgeCurrent;//当前题号
    @BindView(R.id.tv_judge_count)
    public TextView tvJudgeCount;
    @BindView(R.id.tv_judge_type)
    public TextView tvJudgeType;
    @BindView(R.id.tv_examination_analysis_reference_text)
    public TextView tvExaminationAnalysisReferenceText;
    @BindView(R.id.tv_examination_analysis_mine_text)
    public TextView tvExaminationAnalysisMineText;
    @BindView(R.id.ll_examination_analysis_answer)
    public LinearLayout llExaminationAnalysisAnswer;
    @BindView(R.id.tv_examination_analysis_answer_text)
    public TextView tvExaminationAnalysisAnswerText;

    public AnswerChoiceAdapter choiceAdapter;
    public TopicRsBean.VBean topic;

    public boolean answered = false;//回答否，用于禁止重复点击
    /**
     * 0 means not yet answered in this view, 1 right, 2 wrong. restoreAnswer does not set it, so a
     * restored answer keeps 0.
     */
    public int answerType = 0;//记录答对还答错,用于传递给activity
    /**
     * Only loadData reads it, to re-mark a wrong choice after returning to the question.
     */
    public int currentChoiceIndex;//记录当前项，在数据返回时显示用
    /**
     * Always "A" or "B"; it is compared to the choice letter, not to the position.
     */
    public String correctOption;//用于记录这个题的对的选项

    /**
     * Set in bindTopic; the click handler and loadData both read its flags.
     */
    public ExaminationActivity activity; //获取activity

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Builds the adapter on first use and returns the same one afterwards. updateFontSize calls it
     * before bindTopic, so rvJudgeChoice must already be bound.
     */
    private AnswerChoiceAdapter ensureChoiceAdapter() {
        if (choiceAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvJudgeChoice.setLayoutManager(layoutManager);
            rvJudgeChoice.setHasFixedSize(true);
            rvJudgeChoice.setNestedScrollingEnabled(false);
            choiceAdapter = new AnswerChoiceAdapter(null);
            choiceAdapter.bindToRecyclerView(rvJudgeChoice);

            choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click is ignored once answered is set, whether by an earlier click or by
                    // restoreAnswer, and also while the activity is showing analysis.
                    if (!answered && !activity.showAnalysis) {//在没有回答的情况下才可以点
                        answered = true;//已经回答了,防止重复点击
                        currentChoiceIndex = position;//保存当前选项位置

                        // In an exam the chosen item is always drawn with state 1, so right and
                        // wrong look the same on screen. The real result is kept in answerType
                        // only.
                        if (activity.isExamination) {//如果是考试，只提交，不显示对或错,收集做题情况
                            choiceAdapter.getData().get(position).setAnswerType(1);
                            choiceAdapter.notifyItemChanged(position);
                            answerType = choiceAdapter.getData().get(position).getOption().equals(correctOption) ? 1 : 2;//根据选择，是对还是错
                        } else {//如果是练习，会显示对错
                            if (choiceAdapter.getData().get(position).getOption().equals(correctOption)) {
                                choiceAdapter.getData().get(position).setAnswerType(1);//选对状态码1
                                choiceAdapter.notifyItemChanged(position);
                                answerType = 1;
                            } else {//选错时标记当前项为错，并标记正确项
                                choiceAdapter.getData().get(position).setAnswerType(2);//选错状态码2
                                choiceAdapter.notifyItemChanged(position);
                                for (int i = 0; i < choiceAdapter.getData().size(); i++) {//标记正确项
                                    if (choiceAdapter.getData().get(i).getOption().equals(correctOption)) {
                                        choiceAdapter.getData().get(i).setAnswerType(1);//选对状态码1
                                        choiceAdapter.notifyItemChanged(i);
                                    }
                                }
                                answerType = 2;//选择错误的标志
                                loadData();//显示解析
                            }
                        }
                        tvExaminationAnalysisMine.setText(choiceAdapter.getData().get(position).getOption());//显示我的答案
                        // The letter is sent, not the position, so a list with skipped empty
                        // options still reports the right answer.
                        activity.onAnswered(answerType, choiceAdapter.getData().get(position).getOption());//回调activity
                    }
                }
            });
        }
        return choiceAdapter;
    }

    /**
     * Restores a stored answer from an earlier visit. It blocks further clicks and draws the
     * matching item in the neutral selected state 1, without showing whether it was right. A
     * stored answer that maps to an index at or past the list size is ignored.
     */
    private void restoreAnswer() {
        if (TextUtils.isEmpty(topic.getAnswer())) {
            return;
        }
        answered = true;
        int index = AppHelper.letterToIndex(topic.getAnswer());
        if (index < ensureChoiceAdapter().getData().size()) {
            choiceAdapter.getItem(index).setAnswerType(1);
            choiceAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_judge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: the font pass creates the empty adapter, bindTopic fills it, and
        // restoreAnswer needs those filled items to mark one.
        RichText.initCacheDir(getActivity());
        updateFontSize();
        bindTopic();
        restoreAnswer();
    }

    private void bindTopic() {
        topic = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        // CURRENT_PAGER is zero-based. For example, 0 and a PAGER_SIZE of 20 show "1" and "/20".
        tvJudgeCurrent.setText(String.valueOf(getArguments().getInt("CURRENT_PAGER") + 1));
        tvJudgeCount.setText("/" + getArguments().getInt("PAGER_SIZE"));

        RichText.from(topic.getQuestionTitle()).into(tvJudgeTitle);
        String analyse = "";
        // A null or empty analysis shows "暂无".
        if (topic.getAnalyzeWord() != null && !topic.getAnalyzeWord().isEmpty()) {
            analyse = topic.getAnalyzeWord();
        } else {
            analyse = "暂无";
        }
        RichText.from(analyse).into(tvExaminationAnalysisAnswer);

        // Only "对" and "正确" give A. Any other value, including null, gives B.
        if ("对".equals(topic.getObAnswer()) || "正确".equals(topic.getObAnswer())) {
            correctOption = "A";
        } else {
            correctOption = "B";
        }
        tvExaminationAnalysisReference.setText(correctOption);

        // Only non-empty options are added, so positions shift. If A were empty, B would sit at
        // position 0.
        List<AnswerChoiceLocalBean> choiceEntities = new ArrayList<>();
        if (topic.getA() != null && !topic.getA().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("A", topic.getA(), 0));
        }
        if (topic.getB() != null && !topic.getB().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("B", topic.getB(), 0));
        }
        if (topic.getC() != null && !topic.getC().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("C", topic.getC(), 0));
        }
        if (topic.getD() != null && !topic.getD().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("D", topic.getD(), 0));
        }
        if (topic.getE() != null && !topic.getE().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("E", topic.getE(), 0));
        }
        if (topic.getF() != null && !topic.getF().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("F", topic.getF(), 0));
        }
        if (topic.getG() != null && !topic.getG().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("G", topic.getG(), 0));
        }
        if (topic.getH() != null && !topic.getH().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("H", topic.getH(), 0));
        }
        if (topic.getI() != null && !topic.getI().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("I", topic.getI(), 0));
        }
        if (topic.getJ() != null && !topic.getJ().isEmpty()) {
            choiceEntities.add(new AnswerChoiceLocalBean("J", topic.getJ(), 0));
        }
        ensureChoiceAdapter().setNewData(choiceEntities);
    }

    /**
     * FONT_TYPE 0, or any unknown value, gives 15sp, 1 gives 18sp and 2 gives 20sp. The count
     * label is 2sp smaller, so 18 gives 16.
     */
    private void updateFontSize() {
        int fontType = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        int textSize;
        switch (fontType) {
            case 0:
            default:
                textSize = 15;
                break;
            case 1:
                textSize = 18;
                break;
            case 2:
                textSize = 20;
                break;
        }
        tvJudgeType.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvJudgeCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvJudgeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
        tvJudgeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisReference.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisReferenceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisMineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExaminationAnalysisAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // The choices draw their own text, so the adapter reloads its size and redraws every item.
        ensureChoiceAdapter().loadFontSize();
        ensureChoiceAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadData() {//根据作答状态显示或隐藏解析
        // An exam always hides the analysis. Otherwise it shows when the activity is showing
        // analysis or the pick was wrong.
        if ((!activity.showAnalysis && answerType != 2) || activity.isExamination) {
            llExaminationAnalysis.setVisibility(View.GONE);
        } else {
            llExaminationAnalysis.setVisibility(View.VISIBLE);
            // On returning to a wrongly answered question, the current choice is painted as wrong
            // again.
            if (activity.isReturned && answerType == 2) {
                ensureChoiceAdapter().getItem(currentChoiceIndex).setAnswerType(2);
                ensureChoiceAdapter().notifyItemChanged(currentChoiceIndex);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears RichText for the activity before the fragment's own teardown.
        RichText.clear(getActivity());
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage event) {
        // Every other action is ignored.
        switch (event.getAction()) {
            case "UPDATE_FONT_SIZE":
                updateFontSize();
                break;
        }
    }
}
