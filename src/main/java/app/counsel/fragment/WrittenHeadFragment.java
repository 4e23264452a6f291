/*
 * Builds the header for the written-exam channel. getHeaderView inflates its layout once, sends
 * clicks from six shortcut labels to this fragment's onClick, shows the exam time in the notice
 * view and loads a banner. onClick maps each label id to an inherited navigation method.
 * newInstance stores the channel bean and its id as text, which getChannelId returns.
 */
package app.counsel.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;

/**
 * 笔试头部
 */

public class WrittenHeadFragment extends BaseMessageFragment implements View.OnClickListener {

    public View headView;
    public ChannelRsBean.VBean channelBean = null;
    /**
     * Set only by newInstance; otherwise null.
     */
    public String channelId = null;

    /**
     * 获取渠道ID
     */
    @Override
    public String getChannelId() {
        return channelId;
    }

    /**
     * 获取headerView
     */
    @Override
    public View getHeaderView() {
        // The null check limits inflation, listener setup and the banner load to the first call.
        if (null == headView) {
            headView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_written, null);
            // The inherited banner field is assigned here, before loadBanner runs at the end of
            // this block.
            banner = headView.findViewById(R.id.banner);
            headView.findViewById(R.id.tv_attention).setOnClickListener(this);
            headView.findViewById(R.id.tv_resource).setOnClickListener(this);
            headView.findViewById(R.id.tv_book).setOnClickListener(this);
            headView.findViewById(R.id.tv_flow).setOnClickListener(this);
            headView.findViewById(R.id.tv_topic).setOnClickListener(this);
            headView.findViewById(R.id.tv_course).setOnClickListener(this);
            showExamTime(headView.findViewById(R.id.tv_notice));
            loadBanner();
        }
        return headView;
    }

    /**
     * 新建该Fragment的实例
     */
    public static Fragment newInstance(ChannelRsBean.VBean channelBean) {
        WrittenHeadFragment writtenFragment = new WrittenHeadFragment();
        writtenFragment.channelBean = channelBean;
        // getId is read right away, so a null bean throws here.
        writtenFragment.channelId = String.valueOf(channelBean.getId());
        return writtenFragment;
    }

    /**
     * 点击事件
     *
     * @param v item
     */
    @Override
    public void onClick(View v) {
        // Clicks from any view id not listed below are ignored.
        switch (v.getId()) {
            case R.id.tv_resource://备考资料
                openMemberCenter();
                break;
            case R.id.tv_flow://考试流程
                openExamFlow();
                break;
            case R.id.tv_topic://历年真题
                skipToQuestionFragment();
                break;
            case R.id.tv_book://教材品书
                openBookAbout();
                break;
            case R.id.tv_attention://关注公众号
                openAttention();
                break;
            case R.id.tv_course://更多课程
                skipToChoiceCourse();
                break;
        }
    }
}
