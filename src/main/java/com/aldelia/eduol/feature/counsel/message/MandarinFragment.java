/*
 * Builds the header of one channel's message list: a banner and four text buttons. The buttons'
 * clicks go to the attention, flow, resource and course actions provided by BaseMessageFragment.
 * getHeadView inflates the layout only on its first call, wires the buttons and requests the
 * banner; later calls return the same view.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

public class MandarinFragment extends BaseMessageFragment implements View.OnClickListener {
    private ChannelRsBean.VBean vBean = null;
    private String typeId = null;

    private View headView, footView;

    /**
     * vBean must be non-null; its id becomes typeId as text, held only in this field and not in
     * the arguments.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vBean) {
        MandarinFragment fragment = new MandarinFragment();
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
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_mandarin, null);
            banner = headView.findViewById(R.id.banner);
            headView.findViewById(R.id.tv_attention).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_flow).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_resource).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_course).setOnClickListener(this::onClick);
            getBanner();
        }
        return headView;
    }


    @Override
    public void onClick(View v) {
        // Ids without a case are ignored; there is no fast-click guard, so repeated taps each
        // start their action.
        switch (v.getId()) {
            case R.id.tv_attention:
                onAttention();
                break;
            case R.id.tv_flow:
                onFlow();
                break;
            case R.id.tv_resource:
                onGetResource();
                break;
            case R.id.tv_course:
                onCourse();
                break;
        }
    }
}
