/*
 * Shows one multiple-choice question, lets the user toggle options, and grades a submission
 * against the stored correct answer. initData fills the option rows and restores any earlier
 * answer. The adapter's click listener records toggles in selectedOptions. onViewClicked sorts
 * those letters, joins them into selectedAnswer, sets resultState and reports to the host
 * ExaminationActivity. loadData then reveals the analysis panel and, after a wrong answer,
 * recolours each option; the answered flag, read by both the click listener and the submit
 * handler, locks the question once it is submitted or restored.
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
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.AnswerChoiceLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.ruffian.library.RTextView;

import ui.question.BaseQuestionFragment;
import app.feature.question.adapter.AnswerChoiceAdapter;
import app.util.AppHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 多选题页
 */

public class MultipleChoiceFragment extends BaseQuestionFragment {

    @BindView(R.id.rtv_multiple_choice_post)
    public RTextView rtvMultipleChoicePost;
    @BindView(R.id.tv_multiple_choice_title)
    public TextView  tvMultipleChoiceTitle;
    @BindView(R.id.rv_multiple_choice)
    public RecyclerView rvMultipleChoice;
    @BindView(R.id.tv_examination_analysis_reference)
    public TextView tvExaminationAnalysisReference;
    @BindView(R.id.tv_examination_analysis_mine)
    public TextView tvExaminationAnalysisMine;
    @BindView(R.id.tv_examination_analysis_answer)
    public TextView tvExaminationAnalysisAnswer;
    @BindView(R.id.ll_examination_analysis)
    public LinearLayout llExaminationAnalysis;
    @BindView(R.id.tv_multiple_choice_current)
    public TextView tvMultipleChoiceCurrent;
    @BindView(R.id.tv_multiple_choice_count)
    public TextView tvMultipleChoiceCount;
    @BindView(R.id.tv_multiple_choice_type)
    public TextView tvMultipleChoiceType;
    @BindView(R.id.tv_examination_analysis_reference_text)
    public TextView tvExaminationAnalysisReferenceText;
    @BindView(R.id.tv_examination_analysis_mine_text)
    public TextView tvExaminationAnalysisMineText;
    @BindView(R.id.ll_examination_analysis_answer)
    public LinearLayout llExaminationAnalysisAnswer;
    @BindView(R.id.tv_examination_analysis_answer_text)
    public TextView tvExaminationAnalysisAnswerText;

    /**
     * Created once by initAdapter, which updateFontSize calls first during initData, so the
     * RecyclerView is set up before any option data arrives.
     */
    public AnswerChoiceAdapter adapter;
    public TopicRsBean.VBean question;
    /**
     * Set by an accepted submission or by restoreAnswers; once true, option taps are ignored and a
     * second submit only shows a toast.
     */
    public boolean            answered        = false; //是否已回答
    /**
     * Maps each selected option letter to its adapter position; a second tap removes the entry.
     * Only the keys are used on submit, after sortByOption orders them.
     */
    public Map<String, Integer> selectedOptions = new LinkedHashMap<>();
    /**
     * Read by loadData: only the value 2 triggers the per-option recolouring.
     */
    public int                                   resultState     = 0;    //0:未交卷（默认，继续操作），1:答案正确，2答案错误
    public ExaminationActivity                        activity;
    /**
     * Comma-joined, letter-sorted selection from the last submit that got past the checks, e.g.
     * "A,C"; loadData matches option letters against it with contains.
     */
    public String selectedAnswer = "";

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_multiple_choice;
    }

    /**
     * Builds the adapter on the first call and returns the same instance afterwards, so repeated
     * calls reuse one adapter; rvMultipleChoice must already be bound because its layout manager
     * is set here.
     */
    private AnswerChoiceAdapter initAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
            rvMultipleChoice.setLayoutManager(layoutManager);
            rvMultipleChoice.setHasFixedSize(true);
            rvMultipleChoice.setNestedScrollingEnabled(false); //禁止滑动
            adapter = new AnswerChoiceAdapter(null);
            adapter.bindToRecyclerView(rvMultipleChoice);
            adapter.isFirstOnly(true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps do nothing once the question is answered or while the host shows
                    // analyses.
                    if (!answered && !activity.showAnalysis) {
                        // State 0 means unselected: a tap moves it to 1 and records its letter;
                        // any other state is treated as selected, so the tap resets it to 0 and
                        // drops the letter.
                        if (MultipleChoiceFragment.this.adapter.getData().get(position).getAnswerType() == 0) {
                            selectedOptions.put(MultipleChoiceFragment.this.adapter.getData().get(position).getOption(), position);
                            MultipleChoiceFragment.this.adapter.getData().get(position).setAnswerType(1);
                        } else {
                            selectedOptions.remove(MultipleChoiceFragment.this.adapter.getData().get(position).getOption());
                            MultipleChoiceFragment.this.adapter.getData().get(position).setAnswerType(0);
                        }
                        MultipleChoiceFragment.this.adapter.notifyItemChanged(position);
                    }
                }
            });
        }
        return adapter;
    }

    /**
     * 选中之前选过的答案，按逗号分隔
     */

    private void restoreAnswers() {
        // A null or empty stored answer means the question was never answered, so it stays open
        // for input.
        if (TextUtils.isEmpty(question.getAnswer())) {
            return;
        }
        answered = true;//多选题，已答过
        // A stored answer is comma-joined, e.g. "A,C". Each letter is matched to its option by
        // letter, since a skipped option shifts the positions after it.
        String[] oldSelecteds = question.getAnswer().split(",");
        for (String selected : oldSelecteds) {
            // selectedOptions is not filled here.
            for (int i = 0; i < initAdapter().getData().size(); i++) {
                if (adapter.getItem(i).getOption().equals(selected)) {
                    adapter.getItem(i).setAnswerType(1);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void loadQuestion() {
        // Both fields are set here and read later by loadData and onViewClicked, so those depend
        // on initData having run.
        question = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        // CURRENT_PAGER is zero-based, so index 0 shows as "1"; with PAGER_SIZE 20 the counter
        // reads 1 and /20.
        tvMultipleChoiceCurrent.setText(String.valueOf(getArguments().getInt("CURRENT_PAGER") + 1));
        tvMultipleChoiceCount.setText("/" + getArguments().getInt("PAGER_SIZE"));
        RichText.from(question.getQuestionTitle()).into(tvMultipleChoiceTitle);
        // A missing or empty analysis is replaced by a fixed placeholder text.
        RichText.from(question.getAnalyzeWord() == null || question.getAnalyzeWord().isEmpty() ? "暂无" : question.getAnalyzeWord()).into(tvExaminationAnalysisAnswer);
        tvExaminationAnalysisReference.setText(question.getObAnswer() + "");
        List<AnswerChoiceLocalBean> dataList = new ArrayList<>();
        // Only non-empty options become rows, in letter order A to J; if C is empty, D lands at
        // position 2, which is why other code matches options by letter rather than position.
        if (question.getA() != null && !question.getA().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("A", question.getA(), 0));
        }
        if (question.getB() != null && !question.getB().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("B", question.getB(), 0));
        }
        if (question.getC() != null && !question.getC().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("C", question.getC(), 0));
        }
        if (question.getD() != null && !question.getD().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("D", question.getD(), 0));
        }
        if (question.getE() != null && !question.getE().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("E", question.getE(), 0));

        }
        if (question.getF() != null && !question.getF().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("F", question.getF(), 0));

        }
        if (question.getG() != null && !question.getG().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("G", question.getG(), 0));

        }
        if (question.getH() != null && !question.getH().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("H", question.getH(), 0));

        }
        if (question.getI() != null && !question.getI().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("I", question.getI(), 0));

        }
        if (question.getJ() != null && !question.getJ().isEmpty()) {
            dataList.add(new AnswerChoiceLocalBean("J", question.getJ(), 0));
        }
        initAdapter().setNewData(dataList);
    }

    /**
     * 需要动态更新字号
     */

    private void updateFontSize() {
        // FONT_TYPE 0, 1 and 2 give 15, 18 and 20 sp; any other stored value keeps the 15 sp
        // default.
        int type = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        int fontSize = 15;
        switch (type) {
            case 0:
                fontSize = 15;
                break;
            case 1:
                fontSize = 18;
                break;
            case 2:
                fontSize = 20;
                break;
            default:
                break;
        }
        tvMultipleChoiceType.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvMultipleChoiceCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The counter stays 2 sp smaller than the rest, e.g. 16 sp when the base size is 18.
        tvMultipleChoiceCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 2);
        tvMultipleChoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisReference.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisReferenceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisMineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvExaminationAnalysisAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The adapter restyles its own rows; notifyDataSetChanged makes rows that are already
        // bound pick up the new size.
        initAdapter().loadFontSize();
        initAdapter().notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: updateFontSize creates the adapter, loadQuestion sets question and fills
        // the rows, and restoreAnswers needs both to mark earlier choices.
        RichText.initCacheDir(getActivity());      //初始化富文本
        updateFontSize();
        loadQuestion();
        restoreAnswers();
    }

    /**
     * Shows the analysis panel outside examination mode when the host is in analysis mode or the
     * last submission was wrong (resultState 2); otherwise hides it.
     */
    @Override
    public void loadData() {
        // 显示解析
        if ((activity.showAnalysis || resultState == 2) && !activity.isExamination) {
            llExaminationAnalysis.setVisibility(View.VISIBLE);
            //更新依据用户选择，展示答案的对与错
            if (resultState == 2) {
                // Recolours every option after a wrong submission: chosen and correct becomes 1,
                // chosen but not correct becomes 2, everything else 0. With selectedAnswer "A,C"
                // and correct answer "A,B", A gets 1, C gets 2 and B gets 0.
                for (int j = 0; j < initAdapter().getData().size(); j++) {
                    String selected = initAdapter().getItem(j).getOption();
                    if (selectedAnswer.contains(selected) && question.getObAnswer().contains(selected)) {
                        initAdapter().getItem(j).setAnswerType(1);
                    } else if (selectedAnswer.contains(selected) && !question.getObAnswer().contains(selected)) {
                        initAdapter().getItem(j).setAnswerType(2);
                    } else {
                        initAdapter().getItem(j).setAnswerType(0);
                    }
                    initAdapter().notifyItemChanged(j);
                }
            }
        } else {
            llExaminationAnalysis.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Paired with RichText.initCacheDir in initData.
        RichText.clear(getActivity());//释放富文本
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Only UPDATE_FONT_SIZE is handled; other actions fall through and are ignored.
        switch (message.getAction()) {
            case "UPDATE_FONT_SIZE":
                updateFontSize();
                break;
        }
    }

    @OnClick({R.id.rtv_multiple_choice_post})
    public void onViewClicked() {
        // In analysis mode submitting does nothing at all, not even a toast.
        if (activity.showAnalysis) return;
        if (answered) {
            ToastUtils.showShort("请勿重复提交答案");
            return;
        }
        // Sorting by letter makes the answer independent of tap order: tapping C then A still
        // yields "A,C".
        List<Map.Entry<String, Integer>> options = sortByOption(selectedOptions);
        // 每次提交都按当前选择重新拼接答案
        selectedAnswer = "";
        // Each letter gets a trailing comma, so A and C give "A,C,".
        for (Map.Entry<String, Integer> option : options) {
            selectedAnswer += option.getKey() + ",";
        }
        // No selection leaves the string empty.
        if (selectedAnswer.isEmpty()) {
            ToastUtils.showShort("请选择答案提交");
            return;
        }
        // One letter gives length 2 ("A,"), two give 4, so this rejects single selections and
        // requires at least two.
        if (selectedAnswer.length() < 3) {
            ToastUtils.showShort("多选题有多个答案");
            return;
        }
        // Drops the trailing comma: "A,C," becomes "A,C".
        selectedAnswer = selectedAnswer.substring(0, selectedAnswer.length() - 1);
        tvExaminationAnalysisMine.setText(selectedAnswer);
        // Grading is an exact string comparison, so the stored answer must use the same sorted,
        // comma-joined form; only a mismatch turns the user's answer red.
        if (!question.getObAnswer().equals(selectedAnswer)) {
            tvExaminationAnalysisMine.setTextColor(Color.RED);
        }
        resultState = question.getObAnswer().equals(selectedAnswer) ? 1 : 2;
        // In examination mode the analysis panel stays hidden and the result only goes to the
        // host.
        if(!activity.isExamination) loadData();
        answered = true;
        // Passes the result state (1 right, 2 wrong) and the joined answer to the host activity.
        activity.onAnswered(resultState, selectedAnswer);
    }

    /**
     * 根据 A、B、C 、D排序
     */
    public List<Map.Entry<String, Integer>> sortByOption(Map<String, Integer> selectedOptions) {
        // Copies the entries into a new list and sorts it by key with String.compareTo, so single
        // letters A to J come out alphabetical; the map passed in is not reordered.
        List<Map.Entry<String, Integer>> entryList = new ArrayList<Map.Entry<String, Integer>>(selectedOptions.entrySet());
        Collections.sort(entryList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        return entryList;
    }
}
