/*
 * Opens the main screen and checks the home tab. Its news tabs must match the server's channel
 * names, with an empty first entry, and the pager must start on 推荐. The 推荐 page must show the hot
 * post, today's live lesson and notices. The 笔试详情 page must list its news. On 教招考试, the guide link
 * must start a page whose DATA extra points at the exam guide.
 */
package com.aldelia.eduol.feature.counsel;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.counsel.home.ExamHeadFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void newsTabsFollowTheServerChannelsAndShowTheirNews() throws Exception {
        AppTestSupport.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The expected list has nine titles, so waiting for more than one means the server
        // channels have arrived.
        waitFor(() -> home.titles.size() > 1, 10000);
        assertEquals(Arrays.asList("", "推荐", "笔试详情", "面试详情", "资格认定", "教招考试", "政策公告", "普通话", "名师解读"), home.titles);
        // The pager opens on index 1, 推荐, and skips the empty first tab.
        assertEquals(1, home.vp.getCurrentItem());
        // 推荐: the hot posts, today's lives and the notices
        HomeRecommendFragment recommend = (HomeRecommendFragment) home.fragments.get(1);
        // The notices are waited on as a sign that the recommend page has finished loading. Its
        // hot post and live list are read after that.
        waitFor(() -> recommend.noticeAdapter != null && recommend.noticeAdapter.getData().size() > 0, 10000);
        assertEquals("教师资格证报名条件", recommend.tvHot1.getText().toString());
        assertEquals("综合素质考前冲刺直播", recommend.liveAdapter.getItem(0).getTitle());

        home.tl.setCurrentTab(2);
        // A page's view stays null until the pager creates it, so the view is checked before it is
        // searched.
        waitFor(() -> home.fragments.get(2).getView() != null
                && find(home.fragments.get(2).getView(), "笔试科目与题型说明") != null, 10000);

        // 教招考试: 报考指南 opens the exam guide of the province's links
        home.tl.setCurrentTab(5);
        ExamHeadFragment exam = (ExamHeadFragment) home.fragments.get(5);
        // The guide button is clicked only once the exam page's content is shown.
        waitFor(() -> exam.contentView != null && exam.contentView.isShown(), 10000);
        exam.contentView.findViewById(R.id.tv_guide).performClick();
        // nextStarted waits up to 5 seconds for the started intent, and only the end of its DATA
        // extra is compared.
        assertTrue(nextStarted(10000).getStringExtra("DATA").endsWith("h5/exam-guide.html"));
    }
}
