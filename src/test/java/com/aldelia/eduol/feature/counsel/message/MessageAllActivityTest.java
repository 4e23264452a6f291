/*
 * Tests the channel list screen, which is opened on the channel named in its NAME extra. It checks
 * that the pager lands on that channel with its news. It checks that the 政策公告 header shows the
 * exam time of the chosen province and falls back when there is none. It also covers a channel
 * list that answers after the first layout, and channel banners for posts without media. Title
 * indexes are shared by the titles list, the pager and the fragments list, so one index finds a
 * channel's page.
 */
package com.aldelia.eduol.feature.counsel.message;

import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.counsel.fragment.PolicyNoticeFragment;
import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.ChoiceCityActivity;
import com.aldelia.eduol.feature.common.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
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
        // The same index selects the pager item and the fragment.
        int written = channels.titles.indexOf("笔试详情");
        assertEquals(written, channels.vp.getCurrentItem());

        BaseMessageFragment page = (BaseMessageFragment) channels.fragments.get(written);
        waitFor(() -> titles(page).contains("笔试科目与题型说明") && titles(page).contains("下半年笔试报名时间公布"), 10000);
    }

    @Test
    public void channelHeadersShowTheProvincesExamTime() throws Exception {
        AppTestSupport.startBackend();
        // the home page loads the exam time of the chosen province (广东省 by default)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page fills the static examTimeBean and the user's city list; both must be set
        // before the notice is read.
        waitFor(() -> app.config.AppConstants.examTimeBean != null && UserManager.getInstance().getCityList() != null, 10000);
        // The actual notice is the failure message.
        assertTrue(policyNotice(), policyNotice().startsWith("广东省教师资格证笔试时间暂定"));

        // 上海市 has no exam time: the notice falls back to its default
        main.tbMain.provinceView.performClick();
        // The province screen is built from the intent the province button started, and 上海市 is
        // tapped there.
        AppTestSupport.tap(Robolectric.buildActivity(ChoiceCityActivity.class, AppTestSupport.nextStarted(5000)).setup().get(), "上海市");
        // examTimeBean turning null marks that the answer for 上海市 has arrived.
        waitFor(() -> app.config.AppConstants.examTimeBean == null, 10000);
        assertEquals("暂无公告", policyNotice());
    }

    /** The exam-time notice of the 政策公告 channel. */
    private static String policyNotice() {
        // A new channel screen is built on each call, so the notice reflects the province chosen
        // at that moment.
        MessageAllActivity channels = Robolectric.buildActivity(MessageAllActivity.class,
                new Intent().putExtra("NAME", "政策公告")).setup().get();
        waitFor(() -> channels.titles.contains("政策公告"), 10000);
        PolicyNoticeFragment policy = (PolicyNoticeFragment) channels.fragments.get(channels.titles.indexOf("政策公告"));
        waitFor(() -> policy.headerView != null, 10000);
        return ((TextView) policy.headerView.findViewById(R.id.tv_notice)).getText().toString();
    }

    @Test
    public void hotTabReachedByATapShowsItsNews() throws Exception {
        AppTestSupport.startBackend();
        // the channel list answers after the screen's first layout, as on a phone: the pager starts on 热点推荐,
        // which loads its news, and moves on to 笔试详情 before they arrive
        TestScheduler later = new TestScheduler();
        // A TestScheduler replaces the io scheduler, so the channel request stays queued until
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> later);
        MessageAllActivity channels = Robolectric.buildActivity(MessageAllActivity.class,
                new Intent().putExtra("NAME", "笔试详情")).setup().get();
        AppTestSupport.settle(100);
        // The handler is cleared before triggering, so work scheduled from then on runs on the
        // normal io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        later.triggerActions();
        waitFor(() -> channels.titles != null && channels.titles.contains("笔试详情"), 10000);
        // Index 0 is the 热点推荐 page the pager started on.
        BaseMessageFragment hot = (BaseMessageFragment) channels.fragments.get(0);
        waitFor(() -> hot.messageAdapter != null && hot.messageAdapter.getItemCount() > 0, 10000);
        AppTestSupport.tap(channels, "热点推荐");
        // The news row is looked for through layout, so the check covers rows that are actually
        // drawn after the tap.
        AppTestSupport.waitForLayout(() -> AppTestSupport.rowWith(hot.rv, "教师资格证报名条件") != null, 10000);
    }

    @Test
    public void channelBannerPostWithoutMediaLeavesTheChannelShown() throws Exception {
        AppTestSupport.startBackend();
        // Every seeded post gets an empty urls array before the screen is built, so each banner
        // post has no media.
        for (com.google.gson.JsonElement post : AppTestSupport.backendData().getAsJsonArray("posts")) {
            post.getAsJsonObject().add("urls", new com.google.gson.JsonArray());
        }
        MessageAllActivity channels = Robolectric.buildActivity(MessageAllActivity.class,
                new Intent().putExtra("NAME", "笔试详情")).setup().get();
        waitFor(() -> channels.titles.contains("笔试详情"), 10000);
        BaseMessageFragment page = (BaseMessageFragment) channels.fragments.get(channels.titles.indexOf("笔试详情"));
        waitFor(() -> page.bannerAdapter != null && titles(page).contains("笔试科目与题型说明"), 10000);
        // The final pause gives the banner time to handle the media-less posts before the test
        // ends.
        AppTestSupport.settle(500);
    }

    private static List<String> titles(BaseMessageFragment page) {
        List<String> titles = new ArrayList<>();
        // Returns an empty list while the adapter is null and skips items that carry no post, so
        // only news titles are collected.
        for (int i = 0; page.messageAdapter != null && i < page.messageAdapter.getData().size(); i++) {
            if (page.messageAdapter.getItem(i).getPostsLocalBean() != null) {
                titles.add(page.messageAdapter.getItem(i).getPostsLocalBean().getTitle());
            }
        }
        return titles;
    }
}
