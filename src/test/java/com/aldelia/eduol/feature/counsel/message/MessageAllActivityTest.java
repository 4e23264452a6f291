package com.aldelia.eduol.feature.counsel.message;

import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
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
