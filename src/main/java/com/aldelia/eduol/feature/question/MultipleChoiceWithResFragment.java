/*
 * Shows a shared reading passage above a nested MultipleChoiceFragment that handles the question
 * itself. initData sizes the text, renders the passage with RichText and attaches the child with
 * the same question data and pager position. loadData is passed straight to the child. Font-size
 * events resize only this fragment's two text views, while the child's own onEventBus handles its
 * own views.
 */
package com.aldelia.eduol.feature.question;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.question.TopicRsBean;

import ui.question.BaseQuestionFragment;
import com.zzhoujay.richtext.RichText;

/**
 * @desc 带材料的多选题
 */

public class MultipleChoiceWithResFragment extends BaseQuestionFragment {

    @BindView(R.id.tv_multiple_choice_with_res_title)
    public TextView tvMultipleChoiceWithResTitle;
    @BindView(R.id.tv_multiple_choice_with_res_content)
    public TextView tvMultipleChoiceWithResContent;
    @BindView(R.id.fl_multiple_choice_with_res)
    public FrameLayout flMultipleChoiceWithRes;

    public TopicRsBean.VBean question;
    public ExaminationActivity activity;
    /**
     * Set by loadChildFragment; loadData dereferences it, so initData must have run first.
     */
    public MultipleChoiceFragment multipleChoiceFragment;

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_multiple_choice_with_res;
    }

    /**
     * Same mapping as in the child: FONT_TYPE 0, 1 and 2 give 15, 18 and 20 sp, and anything else
     * gives 15.
     */
    private void updateFontSize() {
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
        tvMultipleChoiceWithResTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvMultipleChoiceWithResContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * 加载子多选题页
     */

    private void loadChildFragment() {
        // Paired with the RichText.clear call in onDestroy.
        RichText.initCacheDir(getActivity());      //初始化富文本
        question = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        // The passage comes from the question's situation data, which must be present here.
        RichText.from(question.getSituationData().getContent()).into(tvMultipleChoiceWithResContent);
        // The child reads these same three keys, so it shows the same question and page counter.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", question);
        bundle.putInt("CURRENT_PAGER", getArguments().getInt("CURRENT_PAGER"));
        bundle.putInt("PAGER_SIZE", getArguments().getInt("PAGER_SIZE"));
        multipleChoiceFragment = new MultipleChoiceFragment();
        multipleChoiceFragment.setArguments(bundle);
        // commit schedules the transaction rather than running it at once, so the child's views
        // and fields exist only after the transaction executes.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_multiple_choice_with_res, multipleChoiceFragment)
                .commit();
    }

    @Override
    public void loadData() {
        // Grading display and analysis are entirely the child's work.
        multipleChoiceFragment.loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        updateFontSize();
        loadChildFragment();
    }

    @Override
    public void onDestroy() {
        RichText.clear(getActivity());//释放富文本
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()) {
            case "UPDATE_FONT_SIZE":
                updateFontSize();
                break;
        }
    }
}
