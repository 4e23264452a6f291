package com.aldelia.eduol.feature.counsel.message;

import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.counsel.fragment.PolicyNoticeFragment;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageAllActivityTest {

    @Test
    public void channelListOpensOnTheNamedChannelWithItsNews() throws Exception {
        AppTestSupport.startBackend();
        MessageAllActivity channels = Robolectric.buildActivity(MessageAllActivity.class,
                new Intent().putExtra("NAME", "笔试详情")).setup().get();
        waitFor(() -> channels.titles.contains("笔试详情"), 10000);
        int written = channels.titles.indexOf("笔试详情");
        assertEquals(written, channels.vp.getCurrentItem());

        BaseMessageFragment page = (BaseMessageFragment) channels.fragments.get(written);
        waitFor(() -> titles(page).contains("笔试科目与题型说明") && titles(page).contains("下半年笔试报名时间公布"), 10000);
    }

    @Test
    public void channelHeadersShowTheProvincesExamTime() throws Exception {
        AppTestSupport.startBackend();
        // the home page loads the exam time of the chosen province (广东省 by default)
        Robolectric.buildActivity(com.aldelia.eduol.feature.common.MainActivity.class).setup();
        waitFor(() -> app.config.AppConstants.examTimeBean != null, 10000);
        MessageAllActivity channels = Robolectric.buildActivity(MessageAllActivity.class,
                new Intent().putExtra("NAME", "政策公告")).setup().get();
        waitFor(() -> channels.titles.contains("政策公告"), 10000);
        PolicyNoticeFragment policy = (PolicyNoticeFragment) channels.fragments.get(channels.titles.indexOf("政策公告"));
        waitFor(() -> policy.headerView != null, 10000);
        TextView notice = policy.headerView.findViewById(R.id.tv_notice);
        assertTrue(notice.getText().toString(), notice.getText().toString().startsWith("广东省教师资格证笔试时间暂定"));
    }

    private static List<String> titles(BaseMessageFragment page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; page.messageAdapter != null && i < page.messageAdapter.getData().size(); i++) {
            if (page.messageAdapter.getItem(i).getPostsLocalBean() != null) {
                titles.add(page.messageAdapter.getItem(i).getPostsLocalBean().getTitle());
            }
        }
        return titles;
    }
}
