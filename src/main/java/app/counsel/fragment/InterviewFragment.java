/*
 * Channel fragment for interviews whose list header holds a banner, an exam-time notice and six
 * shortcut buttons. getHeaderView inflates the header on its first call, gives every button the
 * same click listener, fills the notice through showExamTime and starts the banner load. onClick
 * maps each button id to an inherited navigation method. newInstance stores the channel and its id
 * as a string, which getChannelId returns.
 */
package app.counsel.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;

public class InterviewFragment extends BaseMessageFragment implements View.OnClickListener {
    public ChannelRsBean.VBean channel3 = null;
    public String channelId3 = null;

    public View headerView;

    @Override
    public String getChannelId() {
        return channelId3;
    }

    @Override
    public View getHeaderView() {
        // Cached after the first inflate, so repeated calls from the base class neither rebuild
        // the header nor reload the banner. banner must be assigned before loadBanner reads it.
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_interview, null);
            banner = headerView.findViewById(R.id.banner);

            headerView.findViewById(R.id.tv_attention).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_resource).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_book).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_flow).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_topic).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.tv_course).setOnClickListener(this::onClick);

            showExamTime(headerView.findViewById(R.id.tv_notice));

            loadBanner();
        }
        return headerView;
    }

    @Override
    public void onClick(View view) {
        // Each id leads straight to one inherited action, with no loaded data checked first. Any
        // other id is ignored.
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
            case R.id.tv_book:
                openBookAbout();
                break;
            case R.id.tv_flow:
                openExamFlow();
                break;
            case R.id.tv_topic:
                skipToQuestionFragment();
                break;
        }
    }

    /**
     * channel3 must not be null, since its id is read at once and stored as a string.
     */
    public static Fragment newInstance(ChannelRsBean.VBean channel3) {
        InterviewFragment fragment = new InterviewFragment();
        fragment.channel3 = channel3;
        fragment.channelId3 = String.valueOf(channel3.getId());
        return fragment;
    }
}
