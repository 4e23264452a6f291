/*
 * Shows a short-answer question that comes with source material. The material text is rendered
 * here, and the question itself is shown by a ShortAnswerFragment nested in the frame container.
 * The child receives the same question and page arguments, and loadData is passed straight to it.
 * Font-size events resize only this fragment's two labels; the child handles the event itself.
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

import com.zzhoujay.richtext.RichText;
import ui.question.BaseQuestionFragment;

/**
 * 简答题（含资料）
 */
public class ShortAnswerWithResFragment extends BaseQuestionFragment {
    @BindView(R.id.tv_short_answer_with_res_content)
    public TextView tvShortAnswerWithResContent;
    @BindView(R.id.fl_short_answer_with_res)
    public FrameLayout flShortAnswerWithRes;
    @BindView(R.id.tv_short_answer_with_res_title)
    public TextView tvShortAnswerWithResTitle;
    /**
     * Child that shows the question. loadContent sets it, either by finding it in the container or
     * by adding a new one.
     */
    public ShortAnswerFragment answerFragment;
    public TopicRsBean.VBean question;
    public ExaminationActivity activity;

    /**
     * Uses the same FONT_TYPE to size mapping as the child: 0, 1 and 2 give 15, 18 and 20sp, and
     * anything else gives 15.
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
        tvShortAnswerWithResTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvShortAnswerWithResContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void loadContent() {
        RichText.initCacheDir(getActivity());

        question = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();
        RichText.from(question.getSituationData().getContent()).into(tvShortAnswerWithResContent);

        // If the container already holds a ShortAnswerFragment, as when the child fragment manager
        // has restored it, that child is reused so a second copy is not added.
        if (getChildFragmentManager().findFragmentById(R.id.fl_short_answer_with_res) instanceof ShortAnswerFragment) {
            answerFragment = (ShortAnswerFragment) getChildFragmentManager().findFragmentById(R.id.fl_short_answer_with_res);
            return;
        }
        // Forwards the three arguments unchanged. The child adds one to CURRENT_PAGER for its
        // label.
        Bundle data = new Bundle();
        data.putSerializable("DATA", question);
        data.putInt("CURRENT_PAGER", getArguments().getInt("CURRENT_PAGER"));
        data.putInt("PAGER_SIZE", getArguments().getInt("PAGER_SIZE"));
        answerFragment = new ShortAnswerFragment();
        answerFragment.setArguments(data);
        getChildFragmentManager().beginTransaction().add(R.id.fl_short_answer_with_res, answerFragment).commit();
    }

    /**
     * Delegates to the child, whose loadData uses state it sets in its own initData.
     * answerFragment stays null until initData has run here.
     */
    @Override
    public void loadData() {
        answerFragment.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_answer_with_res;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        applyFontSize();
        loadContent();
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        RichText.clear(getActivity());
        super.onDestroy();
    }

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
