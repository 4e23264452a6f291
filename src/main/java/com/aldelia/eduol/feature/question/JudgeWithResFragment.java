/*
 * Shows a true/false question that belongs to shared material. It draws the material's content
 * with RichText and places a JudgeFragment in the frame below it, passing the same DATA,
 * CURRENT_PAGER and PAGER_SIZE arguments. loadData is passed on to that child. Font changes here
 * resize only this fragment's two text views, and the child handles its own size.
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

public class JudgeWithResFragment extends BaseQuestionFragment {
    public TopicRsBean.VBean topic;
    public JudgeFragment judgeFragment;
    @BindView(R.id.fl_judge_with_res)
    public FrameLayout flJudgeWithRes;
    @BindView(R.id.tv_judge_with_res_content)
    public TextView tvJudgeWithResContent;
    @BindView(R.id.tv_judge_with_res_title)
    public TextView tvJudgeWithResTitle;
    public ExaminationActivity activity;

    @Override
    public boolean usesEventBus() {
        return true;
    }


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_judge_with_res;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        updateFontSize();
        loadContent();
    }

    /**
     * Uses the same FONT_TYPE mapping as JudgeFragment: 0 or unknown gives 15sp, 1 gives 18sp and
     * 2 gives 20sp.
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
        tvJudgeWithResTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvJudgeWithResContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void loadContent() {
        RichText.initCacheDir(getActivity());
        topic = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        activity = (ExaminationActivity) getActivity();

        // getSituationData() must be present for this type of question, since its content is read
        // directly.
        RichText.from(topic.getSituationData().getContent()).into(tvJudgeWithResContent);
        Bundle args = new Bundle();
        args.putSerializable("DATA", topic);
        args.putInt("CURRENT_PAGER", getArguments().getInt("CURRENT_PAGER"));
        args.putInt("PAGER_SIZE", getArguments().getInt("PAGER_SIZE"));
        // After recreation the child fragment manager already holds the restored child. Reusing it
        // avoids stacking a second question in the same frame.
        judgeFragment = (JudgeFragment) getChildFragmentManager().findFragmentById(R.id.fl_judge_with_res);
        if (judgeFragment == null) {
            judgeFragment = new JudgeFragment();
            judgeFragment.setArguments(args);
            // commit() runs later, so the child's views and initData exist only after the
            // transaction has executed.
            getChildFragmentManager().beginTransaction().add(R.id.fl_judge_with_res, judgeFragment).commit();
        }
    }

    @Override
    public void loadData() {

        // The child decides whether its analysis is shown.
        judgeFragment.loadData();//交给子fragment处理
    }

    @Override
    public void onDestroy() {
        // Clears RichText before the fragment's own teardown.
        RichText.clear(getActivity());
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            case "UPDATE_FONT_SIZE":
                updateFontSize();
                break;
        }
    }
}
