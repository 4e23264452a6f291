/*
 * Shows a question's shared situation content above a single-choice question: the content is
 * rendered as rich text into a TextView, and a child SingleChoiceFragment is placed in a frame
 * with the same question object and pager position. initData applies the stored font size before
 * building that child, and an UPDATE_FONT_SIZE event reapplies it to the title and content.
 * loadData forwards to the child, so it depends on initData having created it.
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

public class SingleChoiceWithResFragment extends BaseQuestionFragment {

    @BindView(R.id.fl_single_choice_with_res)
    public FrameLayout flSingleChoiceWithRes;
    @BindView(R.id.tv_single_choice_with_res_title)
    public TextView tvSingleChoiceWithResTitle;


    public SingleChoiceFragment singleChoiceFragment;
    public ExaminationActivity examinationActivity;
    public TopicRsBean.VBean topicData;
    @BindView(R.id.tv_single_choice_with_res_content)
    public TextView tvSingleChoiceWithResContent;

    @Override
    public void loadData() {
        singleChoiceFragment.loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        applyFontSize();
        loadContent();
    }

    /**
     * FONT_TYPE 1 gives 18 sp, 2 gives 20 sp, and 0, a missing key or any other value gives 15 sp;
     * title and content always get the same size.
     */
    private void applyFontSize() {
        int fontType = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        int textSizeSp;
        switch (fontType) {
            case 1:
                textSizeSp = 18;
                break;
            case 2:
                textSizeSp = 20;
                break;
            case 0:
            default:
                textSizeSp = 15;
                break;
        }
        tvSingleChoiceWithResTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tvSingleChoiceWithResContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    @Override
    public void onDestroy() {
        RichText.clear(getActivity());
        super.onDestroy();
    }

    private void loadContent() {
        // Cache setup comes before the first RichText.from call; the RichText.clear in onDestroy
        // is its counterpart for this activity.
        RichText.initCacheDir(getActivity());
        // The DATA argument must hold a TopicRsBean.VBean with situation data, and the host must
        // be an ExaminationActivity, or the cast or dereference below throws.
        topicData = (TopicRsBean.VBean) getArguments().getSerializable("DATA");
        examinationActivity = (ExaminationActivity) getActivity();
        RichText.from(topicData.getSituationData().getContent()).into(tvSingleChoiceWithResContent);
        singleChoiceFragment = new SingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", topicData);
        // getInt yields 0 when a key is absent, so a parent started without pager values passes
        // zeros to the child.
        bundle.putInt("CURRENT_PAGER", getArguments().getInt("CURRENT_PAGER"));
        bundle.putInt("PAGER_SIZE", getArguments().getInt("PAGER_SIZE"));
        singleChoiceFragment.setArguments(bundle);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_single_choice_with_res, singleChoiceFragment)
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_choice_with_res;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage messageEvent) {
        switch (messageEvent.getAction()) {
            case "UPDATE_FONT_SIZE":
                applyFontSize();
                break;
        }
    }
}
