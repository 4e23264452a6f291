/*
 * Acts as a message-list fragment for one channel type, supplying its type id and header view to
 * BaseMessageFragment. newInstance stores the channel id both in a field and in the arguments
 * Bundle, and getTypeId falls back to the Bundle when the field is empty, as in a fragment the
 * system has recreated. The header is inflated once, wires six text views to this click listener,
 * and fills the inherited banner and notice. onClick passes each tap to the inherited handler for
 * that view.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

public class WrittenFragment extends BaseMessageFragment
        implements View.OnClickListener {

    private View headView;
    /**
     * Set only by newInstance and not read in this class.
     */
    private ChannelRsBean.VBean vBean = null;
    /**
     * Cached form of the "typeId" argument; null until newInstance or getTypeId fills it.
     */
    private String typeId = null;

    /**
     * vbean must be non-null, since getId() is called on it.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vbean) {
        WrittenFragment writtenFragment = new WrittenFragment();
        writtenFragment.vBean = vbean;
        // The id is kept as a String, so numeric id 5 becomes "5" both here and in the Bundle.
        writtenFragment.typeId = String.valueOf(vbean.getId());
        Bundle args = new Bundle();
        args.putString("typeId", writtenFragment.typeId);
        writtenFragment.setArguments(args);
        return writtenFragment;
    }

    @Override
    public String getTypeId() {
        // Restores the id from the Bundle when the field is empty. It returns null only if no
        // arguments were set.
        if (typeId == null && getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        return typeId;
    }

    @Override
    protected View getHeadView() {
        // Inflated once and reused, so the listeners and banner setup run a single time per
        // fragment.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_written, null);
            // Assigns the inherited banner field before getBanner runs, so the banner view exists
            // when the call is made.
            banner = headView.findViewById(R.id.banner);
            headView.findViewById(R.id.tv_attention).setOnClickListener(this);
            headView.findViewById(R.id.tv_resource).setOnClickListener(this);
            headView.findViewById(R.id.tv_book).setOnClickListener(this);
            headView.findViewById(R.id.tv_flow).setOnClickListener(this);
            headView.findViewById(R.id.tv_topic).setOnClickListener(this);
            headView.findViewById(R.id.tv_course).setOnClickListener(this);
            // The notice view is handed to an inherited helper.
            setExamDateNotice(headView.findViewById(R.id.tv_notice));
            getBanner();
        }
        return headView;
    }

    @Override
    public void onClick(View v) {
        // Each id maps to exactly one inherited handler. Any other view is ignored.
        switch (v.getId()) {
            case R.id.tv_attention:
                onAttention();
                break;
            case R.id.tv_resource:
                onGetResource();
                break;
            case R.id.tv_book:
                onBook();
                break;
            case R.id.tv_flow:
                onFlow();
                break;
            case R.id.tv_topic:
                onTopic();
                break;
            case R.id.tv_course:
                onCourse();
                break;
        }
    }
}
