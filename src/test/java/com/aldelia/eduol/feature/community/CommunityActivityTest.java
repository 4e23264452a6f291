/*
 * Goes through CommunityActivity's three tabs. From the forum tab, tapping 笔试交流 opens a forum at
 * position 1 whose first list holds a written-exam post but not the video post. The hot tab shows
 * topics as a header above the hot posts, and tapping on the video tab opens VideoPlayerActivity
 * at post 2103. Tapping the post button without signing in puts AlertLoginPop on top of the
 * content.
 */
package com.aldelia.eduol.feature.community;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.settle;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.user.AlertLoginPop;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    /**
     * Waits for the text to appear anywhere in the window's views.
     */
    private static void waitShown(android.app.Activity a, String text) {
        AppTestSupport.waitForLayout(() -> AppTestSupport.find(a.getWindow().getDecorView(), text) != null, 10000);
    }

    /**
     * Joins the titles with '|' so that one contains call checks the whole list; a null title
     * appends "null".
     */
    private static String titles(List<PostsLocalBean> posts) {
        StringBuilder s = new StringBuilder();
        for (PostsLocalBean post : posts) s.append(post.getTitle()).append('|');
        return s.toString();
    }

    @Test
    public void tabsForumsAndVideosListTheirPosts() throws Exception {
        AppTestSupport.startBackend();
        CommunityActivity a = Robolectric.buildActivity(CommunityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().get();
        // opens on the hot tab; the forum tab at once, so that the video tab's list loads while that page is away
        assertEquals(1, a.vpCommunity.getCurrentItem());
        a.vpCommunity.setCurrentItem(0, false);
        waitShown(a, "笔试交流");
        settle(600);
        AppTestSupport.tap(a, "笔试交流");
        Intent forumIntent = nextStarted(5000);
        // The tapped forum is expected to be sent as POSITION 1; -1 means the extra was missing.
        assertEquals(1, forumIntent.getIntExtra("POSITION", -1));
        CommunityForumActivity forum = Robolectric.buildActivity(CommunityForumActivity.class, forumIntent).setup().get();
        CommunityForumChildFragment first = (CommunityForumChildFragment) forum.fragments.get(0);
        waitFor(() -> first.adapter != null && titles(first.adapter.getData()).contains("综合素质作文素材整理"), 10000);
        // The video post must not appear in this forum's list.
        assertFalse(titles(first.adapter.getData()).contains("普通话朗读示范"));

        // hot topics over the hot posts (topics that come after the posts go above them: scrolled up)
        a.vpCommunity.setCurrentItem(1, false);
        CommunityHotFragment hot = (CommunityHotFragment) a.fragments.get(1);
        // A header count above zero means the topics were added; the posts must also be loaded.
        waitFor(() -> hot.postsAdapter != null && hot.postsAdapter.getHeaderLayoutCount() > 0
                && titles(hot.postsAdapter.getData()).contains("面试试讲十分钟怎么安排？"), 10000);
        // Scrolls to the top so that the header topics are laid out and can be found.
        hot.rvCommunityHotPosts.scrollToPosition(0);
        waitShown(a, "#试讲时间分配#");

        a.vpCommunity.setCurrentItem(2, false);
        waitShown(a, "普通话朗读示范");
        settle(600);
        AppTestSupport.tap(a, "普通话朗读示范");
        Intent video = nextStarted(5000);
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The intent carries the whole list and a POSITION index; the item at that index must be
        // post 2103.
        assertEquals(2103, ((List<PostsLocalBean>) video.getSerializableExtra("POSTS_VIDEO"))
                .get(video.getIntExtra("POSITION", -1)).getId());

        a.ivCommunityPost.performClick();
        settle(100);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The login popup is expected as the last child added to content, since no user is signed
        // in here.
        assertTrue("login first", content.getChildAt(content.getChildCount() - 1) instanceof AlertLoginPop);
    }
}
