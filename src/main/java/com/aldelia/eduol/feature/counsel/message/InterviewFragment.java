/*
 * Builds the header of one channel's message list: a banner, an exam date notice and six text
 * buttons. onClick sends each button to an action that BaseMessageFragment provides. getHeadView
 * inflates the layout on its first call, wires the buttons, fills the notice through
 * setExamDateNotice and requests the banner.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.widget.MarqueeTextView;

public class InterviewFragment extends BaseMessageFragment implements View.OnClickListener {
    private ChannelRsBean.VBean vBean = null;
    private String typeId = null;

    private View headView;

    /**
     * vBean must be non-null. typeId is kept only in this field, not in the arguments, so only
     * instances made here carry it.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vBean) {
        InterviewFragment fragment = new InterviewFragment();
        fragment.vBean = vBean;
        fragment.typeId = String.valueOf(vBean.getId());
        return fragment;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    protected View getHeadView() {
        // Built once; later calls return the same view, so the listeners, the notice and the
        // banner request are set up only once.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_interview, null);
            banner = headView.findViewById(R.id.banner);
            headView.findViewById(R.id.tv_attention).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_resource).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_book).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_flow).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_topic).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_course).setOnClickListener(this::onClick);
            MarqueeTextView marqueeTextView = headView.findViewById(R.id.tv_notice);
            setExamDateNotice(marqueeTextView);
            getBanner();
        }
        return headView;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored. These taps have no fast-click guard, so quick repeated
        // taps each run their action.
        switch (v.getId()) {
            case R.id.tv_attention:
                onAttention();
                break;
            case R.id.tv_resource:
                onGetResource();
                break;
            case R.id.tv_course:
                onCourse();
                break;
            case R.id.tv_book:
                onBook();
                break;
            case R.id.tv_topic:
                onTopic();
                break;
            case R.id.tv_flow:
                onFlow();
                break;
        }
    }
}
