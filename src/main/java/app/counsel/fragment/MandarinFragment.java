/*
 * Channel fragment for Mandarin whose list header holds a banner and four shortcut buttons:
 * attention, exam flow, resources and course choice. getHeaderView inflates the header once, wires
 * the buttons to onClick and starts the inherited banner load. onClick sends each button to an
 * inherited navigation method. newInstance stores the channel and its id string for getChannelId.
 */
package app.counsel.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;

public class MandarinFragment extends BaseMessageFragment implements View.OnClickListener {
    public ChannelRsBean.VBean channel4 = null;
    public String channelId4 = null;

    public View headerView;
    public View placeholderView;

    @Override
    public String getChannelId() {
        return channelId4;
    }

    @Override
    public View getHeaderView() {
        // Built only on the first call, so the listeners and the banner request happen once per
        // fragment. The inherited banner field is set before loadBanner runs.
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_mandarin, null);
            banner = headerView.findViewById(R.id.banner);
            headerView.findViewById(R.id.tv_attention).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_flow).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_resource).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_course).setOnClickListener(this::onClick);
            loadBanner();
        }
        return headerView;
    }


    @Override
    public void onClick(View view) {
        // Ids not listed below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_course:
                skipToChoiceCourse();
                break;
            case R.id.tv_attention:
                openAttention();
                break;
            case R.id.tv_resource:
                openMemberCenter();
                break;
            case R.id.tv_flow:
                openExamFlow();
                break;
        }
    }

    /**
     * channel4 must not be null; its id becomes the string that getChannelId returns.
     */
    public static Fragment newInstance(ChannelRsBean.VBean channel4) {
        MandarinFragment fragment = new MandarinFragment();
        fragment.channel4 = channel4;
        fragment.channelId4 = String.valueOf(channel4.getId());
        return fragment;
    }
}
